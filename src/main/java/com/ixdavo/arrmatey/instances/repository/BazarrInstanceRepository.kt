package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.bazarr.api.client.BazarrClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult

/** The repository of one Bazarr instance, over its client. */
class BazarrInstanceRepository(
    private var instance: Instance,
    @JvmField val client: BazarrClient,
) : InstanceScopedRepository {
    override fun getInstance(): Instance = instance

    override fun setInstance(instance: Instance) {
        this.instance = instance
    }

    override suspend fun testConnection(): NetworkResult<Unit> = client.testConnection()

    override fun close() = client.httpClient.close()
}
