/*
 * Builds the body of a LazyColumn: invoking it with a LazyListScope adds one item per element of
 * list, and classId picks which key provider, content-type provider and row content to use. Every
 * branch passes the same list as the count, so the providers see indices from 0 to list.size minus
 * one. The stored callback is handed to each row content. A classId above 4, or a negative one,
 * falls through to the last branch.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.`Latch$await$2$2`
import com.ixdavo.arrmatey.ui.components.MediaListLambda12
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabItemsDefault2
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabItemsDefault3
import com.ixdavo.arrmatey.ui.tabs.SeerrTabLambda1
import com.skydoves.flexible.core.`ScrimKt$$ExternalSyntheticLambda2`

/**
 * Fills a lazy list with [list], using the key, content type and item content selected by [classId].
 */
internal class BazarrItemsLambda(
    private val list: List<*>,
    private val function: (Any?) -> Unit,
    private val classId: Byte,
) : ((LazyListScope) -> Unit) {
    override operator fun invoke(LazyColumn: LazyListScope) {
        when (classId.toInt()) {
            0 -> {
                // BazarrKeyLambda(4) maps a BazarrSeries to its serviceId, and BazarrKeyLambda(5)
                // maps it to the constant bazarr_series. Compose requires keys to be unique across
                // the list, so two series sharing a serviceId would make it throw.
                LazyColumn.items(
                    count = list.size,
                    key = ItemSelectorLambda(BazarrKeyLambda(4), list, 3),
                    contentType = ItemSelectorLambda(BazarrKeyLambda(5), list, 4),
                    itemContent = BazarrMoviesListItems3(list, function, 4),
                )
            }
            1 -> {
                LazyColumn.items(
                    count = list.size,
                    key = `Latch$await$2$2`(MediaListLambda12(21), list, 23),
                    contentType = ItemListLambda(list, 2),
                    itemContent = BazarrMoviesListItems3(list, function, 2),
                )
            }
            2 -> {
                LazyColumn.items(
                    count = list.size,
                    key = `Latch$await$2$2`(MediaListLambda12(22), list, 24),
                    contentType = ItemListLambda(list, 3),
                    itemContent = BazarrMoviesListItems3(list, function, 3),
                )
            }
            3 -> {
                // This is the movie counterpart of branch 0: BazarrKeyLambda(2) gives serviceId
                // keys and BazarrKeyLambda(3) gives the bazarr_movie content type.
                LazyColumn.items(
                    count = list.size,
                    key = ItemSelectorLambda(BazarrKeyLambda(2), list, 1),
                    contentType = ItemSelectorLambda(BazarrKeyLambda(3), list, 2),
                    itemContent = BazarrMoviesListItems3(list, function, 0),
                )
            }
            4 -> {
                LazyColumn.items(
                    count = list.size,
                    key = DownloadsTabItemsDefault2(SeerrTabLambda1(13), list, 8),
                    contentType = DownloadsTabItemsDefault2(SeerrTabLambda1(14), list, 9),
                    itemContent = BazarrMoviesListItems3(list, function, 10),
                )
            }
            else -> {
                // With an empty list no items are added, so none of the providers are ever called.
                LazyColumn.items(
                    count = list.size,
                    key = DownloadsTabItemsDefault2(`ScrimKt$$ExternalSyntheticLambda2`(1), list, 11),
                    contentType = DownloadsTabItemsDefault3(list, 5),
                    itemContent = BazarrMoviesListItems3(list, function, 11),
                )
            }
        }
    }
}
