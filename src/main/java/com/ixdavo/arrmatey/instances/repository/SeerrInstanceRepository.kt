package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.seerr.api.client.SeerrClient
import com.ixdavo.networking.NetworkResult

/** The repository of one Seerr instance, over its client. */
class SeerrInstanceRepository(
    private var instance: Instance,
    @JvmField val client: SeerrClient,
) : InstanceScopedRepository {
    override fun getInstance(): Instance = instance

    override fun setInstance(instance: Instance) {
        this.instance = instance
    }

    override suspend fun testConnection(): NetworkResult<Unit> = client.testConnection()

    override fun close() = client.httpClient.close()
}
