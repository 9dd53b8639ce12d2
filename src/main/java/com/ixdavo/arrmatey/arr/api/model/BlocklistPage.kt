/*
 * One serializable page of blocklist results, with paging counters and the records on that page.
 * Each record is decoded through BlocklistItemSerializer. Equality compares all four properties,
 * and hashCode mixes them in the same order.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
class BlocklistPage(
    val page: Int,
    val pageSize: Int,
    val totalRecords: Int,
    val records: List<BlocklistItem>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BlocklistPage) return false

        if (page != other.page) return false
        if (pageSize != other.pageSize) return false
        if (totalRecords != other.totalRecords) return false
        if (records != other.records) return false

        return true
    }

    override fun hashCode(): Int {
        // For example, page=1, pageSize=20, totalRecords=5 gives 51, then 1586, then 1586*31 plus
        // the records' hash.
        var result = page
        result = 31 * result + pageSize
        result = 31 * result + totalRecords
        result = 31 * result + records.hashCode()
        return result
    }

    override fun toString(): String {
        return "BlocklistPage(page=$page, pageSize=$pageSize, totalRecords=$totalRecords, records=$records)"
    }
}
