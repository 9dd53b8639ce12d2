/*
 * Turns Lidarr API results into copies stamped with the owning client's instance, picking the
 * input shape from the byte id fixed at construction. The input is cast without checks, so passing
 * the wrong shape for the id throws instead of returning null.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.LidarrHistoryResponse

class LidarrClientMapper(
    private val client: LidarrClient,
    private val classId: Byte,
) : (Any?) -> Any? {
    override fun invoke(
        p1: Any?,
    ): Any? {
        // Id 0 tags albums with the client's instance; every other id tags history records
        when (classId.toInt()) {
            0 -> {
                // Only the instance id is stamped on albums, not the label or type.
                return (p1 as List<ArrAlbum>).map {
                    it.copy(
                        instanceId = client.instance.id,
                    )
                }
            }
            1 -> {
                // Instance fields are read once before mapping, so every record in this call gets
                // the same values.
                val instanceId = client.instance.id
                val instanceLabel = client.instance.label
                val instanceType = client.instance.type
                return (p1 as LidarrHistoryResponse).records.map {
                    it.copy(
                        instanceId = instanceId,
                        instanceName = instanceLabel,
                        instanceType = instanceType,
                    )
                }
            }
            else -> {
                // This branch repeats branch 1, so ids such as 2 or -1 also treat the input as a
                // history response.
                val instanceId = client.instance.id
                val instanceLabel = client.instance.label
                val instanceType = client.instance.type
                return (p1 as LidarrHistoryResponse).records.map {
                    it.copy(
                        instanceId = instanceId,
                        instanceName = instanceLabel,
                        instanceType = instanceType,
                    )
                }
            }
        }
    }
}
