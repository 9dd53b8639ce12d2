/*
 * Models one serializable page of queue records, with a helper that tags each record with the
 * instance it came from.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlinx.serialization.Serializable

@Serializable
data class QueuePage(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val records: List<QueueItem>,
) {
    fun setInstance(
        instanceId: Long,
        instanceName: String,
        type: InstanceType?,
    ): QueuePage {
        // Writes onto the existing items, so this page's records change too.
        records.forEach {
            it.instanceId = instanceId
            it.instanceName = instanceName
            it.instanceType = type
        }
        // The new page shares the same list and items as this one.
        return QueuePage(
            page = page,
            pageSize = pageSize,
            totalRecords = totalRecords,
            records = records,
        )
    }
}
