/*
 * Converts raw Radarr API results into the app's models and stamps each one with the owning
 * client's instance. The untyped input is cast according to classId: 0 and 1 turn a wanted page
 * into a WantedPage, 2 and 4 map movie lists, 3 reduces a history response to its records, and any
 * other value maps a plain list of history items. If the input is not the type its branch casts
 * to, the cast throws.
 */
package com.ixdavo.arrmatey.arr.api.client

import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.RadarrHistoryItem
import com.ixdavo.arrmatey.arr.api.model.RadarrHistoryResponse
import com.ixdavo.arrmatey.arr.api.model.RadarrWantedPage
import com.ixdavo.arrmatey.arr.api.model.WantedPage

/**
 * Tags results returned by the Radarr API with the client's instance;
 * [classId] selects which kind of result is mapped.
 */
internal class RadarrResultMapper(
    private val client: RadarrClient,
    private val classId: Int,
) : (Any) -> Any? {
    override fun invoke(p1: Any): Any? {
        return when (classId) {
            0 -> {
                // Page, pageSize and totalRecords are copied unchanged, and only the records are
                // rewritten. Each record gets local images from the instance first, and then its
                // instanceId.
                val page = p1 as RadarrWantedPage
                WantedPage(
                    page = page.page,
                    pageSize = page.pageSize,
                    totalRecords = page.totalRecords,
                    records = page.records.map { it.withLocalImages(client.instance).copy(instanceId = client.instance.id) }
                )
            }

            1 -> {
                val page = p1 as RadarrWantedPage
                WantedPage(
                    page = page.page,
                    pageSize = page.pageSize,
                    totalRecords = page.totalRecords,
                    records = page.records.map { it.withLocalImages(client.instance).copy(instanceId = client.instance.id) }
                )
            }
            2 -> {
                // The List cast checks only that the input is a List. A wrong element type fails
                // later, inside map. These movies get only an instanceId, and unlike branch 4
                // their images stay as returned.
                val items = p1 as List<ArrMovie>
                items.map { it.copy(instanceId = client.instance.id) }
            }
            3 -> {
                val page = p1 as RadarrHistoryResponse
                // Returns a bare List of history items, so the response's paging data is dropped.
                // A null movie stays null through ?.
                page.records.map {
                    it.copy(
                        instanceId = client.instance.id,
                        instanceName = client.instance.label,
                        instanceType = client.instance.type,
                        movie = it.movie?.withLocalImages(client.instance)
                    )
                }
            }
            4 -> {
                val items = p1 as List<ArrMovie>
                items.map {
                    it.withLocalImages(client.instance).copy(instanceId = client.instance.id)
                }
            }
            else -> {
                // Applies the same per-item stamping as branch 3, but the input is already a list
                // rather than a response.
                val items = p1 as List<RadarrHistoryItem>
                items.map {
                    it.copy(
                        instanceId = client.instance.id,
                        instanceName = client.instance.label,
                        instanceType = client.instance.type,
                        movie = it.movie?.withLocalImages(client.instance)
                    )
                }
            }
        }
    }
}
