/*
 * Pairs one Prowlarr client with its instance record; the connection test and closing both go
 * straight to the client, whose HTTP client is closed by close.
 */
package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult

/** The repository of one Prowlarr instance, over its client. */
class ProwlarrInstanceRepository(
    private var instance: Instance,
    @JvmField val client: ProwlarrClient,
) : InstanceScopedRepository {
    override fun getInstance(): Instance = instance

    /**
     * Replaces only the record; the client is not rebuilt.
     */
    override fun setInstance(instance: Instance) {
        this.instance = instance
    }

    override suspend fun testConnection(): NetworkResult<Unit> = client.testConnection()

    override fun close() = client.httpClient.close()
}
