/*
 * Provides the combine step for Flows with many sources: each function takes the array of latest
 * values, in source order, and the collector, then emits one derived value per call. Functions
 * either read values by fixed position and cast each one, or cast the whole array at once. They
 * only work if the caller supplies sources in exactly the order and types the function expects;
 * otherwise a cast or index fails at runtime. The object keeps no state, so the functions are
 * independent.
 */
package com.ixdavo.arrmatey.discover.viewmodel

import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.state.ArrInstanceDashboardState
import com.ixdavo.arrmatey.arr.state.BazarrDashboardState
import com.ixdavo.arrmatey.arr.state.PlaybackDashboardState
import com.ixdavo.arrmatey.arr.state.ProwlarrDashboardState
import com.ixdavo.arrmatey.arr.state.SeerrDashboardState
import com.ixdavo.arrmatey.arr.state.TracearrDashboardState
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.DiscoverSectionPreferences
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.GridSpacing
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import com.ixdavo.networking.NetworkResult

import kotlinx.coroutines.flow.FlowCollector

data object DiscoverViewModelSpecialCombineTransform {

    // Emits true while any visible section is loading and has no items yet.
    suspend fun anyVisibleSectionLoading(
        collector: FlowCollector<Any?>,
        values: Array<out Any?>
    ) {
        // Positions 0 to 4 must be the five paged sections and position 5 the section preferences;
        // a different order throws a cast failure.
        val trending = values[0] as PagedData<*>
        val popularMovies = values[1] as PagedData<*>
        val popularSeries = values[2] as PagedData<*>
        val upcomingMovies = values[3] as PagedData<*>
        val upcomingSeries = values[4] as PagedData<*>
        val sectionPreferences = values[5] as DiscoverSectionPreferences

        // Keying the pages by category lets the visibility preferences pick sections. A visible
        // category missing from this map yields null, and the == true check below counts it as not
        // loading.
        val byCategory = mapOf(
            DiscoverCategory.TRENDING to trending,
            DiscoverCategory.POPULAR_MOVIES to popularMovies,
            DiscoverCategory.POPULAR_SERIES to popularSeries,
            DiscoverCategory.UPCOMING_MOVIES to upcomingMovies,
            DiscoverCategory.UPCOMING_SERIES to upcomingSeries,
        )

        // The set removes duplicate categories. Example: visible [TRENDING, UPCOMING_SERIES] with
        // trending loading and empty gives true. If trending already has items, a reload counts as
        // not loading, giving false.
        val visibleLoading = sectionPreferences.visibleCategories.toSet()
            .any { byCategory[it]?.let { paging -> paging.isLoading && paging.items.isEmpty() } == true }

        // A Boolean is emitted on every combine tick, even when it matches the previous value.
        collector.emit(visibleLoading)
    }

    /**
     * These dashboard functions cast the whole array to one state type and emit its entries as a
     * List, one per source flow, in combine order.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun arrDashboardStates(
        collector: FlowCollector<Any?>,
        values: Array<out Any?>
    ) {
        collector.emit(
            (values as Array<ArrInstanceDashboardState>).toList()
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun bazarrDashboardStates(
        collector: FlowCollector<Any?>,
        values: Array<out Any?>
    ) {
        collector.emit(
            (values as Array<BazarrDashboardState>).toList()
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun playbackDashboardStates(
        collector: FlowCollector<Any?>,
        values: Array<out Any?>
    ) {
        collector.emit(
            (values as Array<PlaybackDashboardState>).toList()
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun prowlarrDashboardStates(
        collector: FlowCollector<Any?>,
        values: Array<out Any?>
    ) {
        collector.emit(
            (values as Array<ProwlarrDashboardState>).toList()
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun seerrDashboardStates(
        collector: FlowCollector<Any?>,
        values: Array<out Any?>
    ) {
        collector.emit(
            (values as Array<SeerrDashboardState>).toList()
        )
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun tracearrDashboardStates(
        collector: FlowCollector<Any?>,
        values: Array<out Any?>
    ) {
        collector.emit(
            (values as Array<TracearrDashboardState>).toList()
        )
    }

    /**
     * Every value must be a Pair. Zero values give an empty map.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun pairsToMap(
        collector: FlowCollector<Any?>,
        values: Array<out Any?>
    ) {
        // With duplicate keys the later pair wins, so [(a,1), (b,2), (a,3)] gives {a=3, b=2}.
        collector.emit(
            mapOf(*(values as Array<Pair<Any?, Any?>>))
        )
    }

    suspend fun instancePreferences(
        collector: FlowCollector<Any?>,
        values: Array<out Any?>
    ) {
        // Positions do not follow the parameter order, and the array needs at least 30 entries.
        // Layout: 0–2 sort, order and filter; 3–8 view, overlay flags and dynamic theming; 9–12
        // density, spacing, elevation and radius; 13 rating threshold; 14–16 optional fields;
        // 17–29 add-media options. Only positions 14, 15 and 16 use as?, so a null or mistyped
        // value there becomes null, while every other position fails on a mismatch.
        val result = InstancePreferences(
            sortBy = values[0] as SortBy,
            sortOrder = values[1] as SortOrder,
            filterBy = values[2] as FilterBy,
            qualityProfileId = values[14] as? Long,
            view = values[3] as ViewType,
            showOverlay = values[4] as Boolean,
            showExpandedFilterSort = values[5] as Boolean,
            isExpandedOverlay = values[6] as Boolean,
            densityLevel = values[9] as GridDensity,
            spacing = values[10] as GridSpacing,
            overlayOpacity = values[7] as Boolean,
            dynamicTheming = values[8] as Blur,
            ratingThreshold = values[13] as Boolean,
            importListExclusionId = values[15] as? Int,
            tag = values[16] as? String,
            isAirDateInFuture = values[17] as Boolean,
            monitorType = values[18] as SeriesMonitorType,
            seriesType = values[19] as SeriesType,
            hasMonitorTypeChanged = values[20] as Boolean,
            alwaysSearch = values[21] as Boolean,
            mediaStatus = values[22] as MediaStatus,
            monitorNew = values[23] as ArtistMonitorType,
            monitorNewItems = values[24] as ArtistMonitorType,
            monitor = values[25] as AuthorMonitorType,
            newItemMonitorType = values[26] as AuthorMonitorType,
            searchNewBook = values[27] as Boolean,
            searchNewAuthor = values[28] as Boolean,
            music = values[29] as Boolean,
            elevation = values[11] as PosterElevation,
            radius = values[12] as PosterRadius,
        )

        collector.emit(result)
    }

    // Flattens the list data of all successful results; anything else contributes nothing.
    @Suppress("UNCHECKED_CAST")
    suspend fun successfulListData(
        collector: FlowCollector<Any?>,
        values: Array<out Any?>
    ) {
        // Results are appended in source order, and a Success whose data is null adds nothing. A
        // non-null data that is not a List fails the cast. Example: [Success([a, b]), null,
        // Success([c])] emits [a, b, c].
        collector.emit(
            buildList {
                (values as Array<NetworkResult<*>?>)
                    .forEach { networkResult ->
                        addAll(
                            (networkResult as? NetworkResult.Success<*>)?.data as List<Any?>? ?: emptyList<Any?>()
                        )
                    }
            }
        )
    }
}
