package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.tracearr.api.client.TracearrClient
import com.ixdavo.arrmatey.tracearr.api.model.TracearrTodayStats
import com.ixdavo.networking.NetworkResult

/** The repository of one Tracearr instance, over its client. */
class TracearrRepository(
    private var instance: Instance,
    @JvmField val client: TracearrClient,
) : InstanceScopedRepository {
    /** Today's stats for the monitoring and dashboard views; null until a stats refresh sets them. */
    val todayStats = kotlinx.coroutines.flow.MutableStateFlow<TracearrTodayStats?>(null)

    override fun getInstance(): Instance = instance

    override fun setInstance(instance: Instance) {
        this.instance = instance
    }

    /** A page of the plays of the media item [ref], from [cursor] (the first page without one). */
    suspend fun getMediaHistory(ref: String, cursor: String? = null, pageSize: Int? = null) = client.getMediaHistory(ref, cursor, pageSize)

    override suspend fun testConnection(): NetworkResult<Unit> = client.getVersion().map { }

    override fun close() = client.httpClient.close()
}
