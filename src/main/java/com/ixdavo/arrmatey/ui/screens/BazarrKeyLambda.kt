/*
 * Maps one argument to a value chosen by classId: key or content-type tags for lazy items, a
 * label, a grid span, a WebView teardown, or a callback that ignores its argument. Each branch
 * casts p1 to the type it expects, so null or a value of another type fails at the cast. Callers
 * must know which result shape their classId yields.
 */
package com.ixdavo.arrmatey.ui.screens

import android.webkit.WebView
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.ProwlarrIndexer
import com.ixdavo.arrmatey.arr.api.model.ProwlarrSearchResult
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMovie
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.bazarr.api.model.ProviderStatus
import com.ixdavo.arrmatey.bazarr.api.model.BazarrWantedEpisode
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.arrmatey.monitoring.model.PlaybackHistoryItem
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult

/**
 * Item keys, content types, labels and callbacks selected by [classId].
 */
internal class BazarrKeyLambda(
    private val classId: Byte,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? =
        when (classId.toInt()) {
            // For episodeNumber 3 and episodeTitle Pilot, this yields 3 · Pilot.
            0 -> (p1 as BazarrWantedEpisode).let { "${it.episodeNumber} · ${it.episodeTitle}" }
            1 -> (p1 as BazarrWantedEpisode).missingSubtitles
            2 -> (p1 as BazarrMovie).serviceId
            3 -> (p1 as BazarrMovie).run { "bazarr_movie" }
            4 -> (p1 as BazarrSeries).serviceId
            5 -> (p1 as BazarrSeries).run { "bazarr_series" }
            6 -> (p1 as ProviderStatus).name
            7 -> (p1 as ProviderStatus).run { "bazarr_provider" }
            8 -> "bazarr_missing_item"
            9 ->
                (p1 as WebView).run {
                    stopLoading()
                    loadUrl("about:blank")
                    clearHistory()
                    clearCache(true)
                    removeAllViews()
                    destroy()
                }
            10 -> (p1 as DiscoverResult).let {
                "${it.mediaType}_${it.id}"
            }
            11 -> (p1 as DiscoverResult).run { "discover_category_list_item" }
            12 -> (p1 as DiscoverResult).let {
                "${it.mediaType}_${it.id}"
            }
            13 -> (p1 as DiscoverResult).run { "discover_category_grid_item" }
            // The item spans the whole row, so in a 3-column grid maxLineSpan is 3 and the item
            // takes all three columns.
            14 -> (p1 as LazyGridItemSpanScope).run { GridItemSpan(maxLineSpan) }
            15 -> (p1 as LazyGridItemSpanScope).run { GridItemSpan(maxLineSpan) }
            // Returns Unit after the cast, so this acts as a callback that does nothing with its
            // String.
            16 -> (p1 as String).run {  }
            17 -> (p1 as ArrRelease).guid
            18 -> (p1 as ArrRelease).run { "release_item" }
            19 -> (p1 as UnifiedMediaLibrary).id
            20 -> (p1 as UnifiedMediaLibrary).run { "media_library_chip" }
            21 -> (p1 as PlaybackHistoryItem).let { "history_${it.id}" }
            22 -> (p1 as PlaybackStreamSession).sessionId
            23 -> (p1 as PlaybackHistoryItem).let { "history_${it.id}" }
            24 -> (p1 as ProwlarrIndexer).id
            25 -> (p1 as ProwlarrIndexer).run { "prowlarr_indexer" }
            26 -> (p1 as ProwlarrSearchResult).let {
                // Falls back from guid to title to the hash code, so a result with a null guid and
                // title X gets the key X. The key can therefore be a String or an Int.
                it.guid ?: it.title ?: it.hashCode()
            }
            27 -> (p1 as Long).run {  }
            28 -> (p1 as Long).run {  }
            else -> (p1 as Long).run {  }
        }
}
