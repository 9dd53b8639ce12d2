/*
 * Statistics of a library item; ArrStatisticsSerializer picks the concrete class from the JSON
 * keys.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable(with = ArrStatisticsSerializer::class)
interface ArrStatistics {
    val sizeOnDisk: Long
}
