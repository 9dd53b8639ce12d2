/*
 * Adapts a flow of preference snapshots into a flow of one typed setting. Each snapshot passed to
 * emit is read with the key that the numeric class id selects. Stored text is turned into its enum
 * constant, or the raw value is taken as it is, and the result goes to the wrapped downstream
 * collector. The class keeps no state besides its three constructor values, so each emission is
 * mapped on its own. The id must match T, because nothing here checks that pairing.
 */
package com.ixdavo.arrmatey.datastore

import androidx.datastore.preferences.core.MutablePreferences

import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.GridSpacing
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius

import kotlinx.coroutines.flow.FlowCollector

/**
 * The suppression covers the cast of result, whose static type is Any?, to the generic T? before
 * it is forwarded.
 */
@Suppress("UNCHECKED_CAST")
class PreferenceMapCollector<T>(
    private val collector: FlowCollector<T?>,
    private val instancePreferenceStore: InstancePreferenceStore,
    private val classId: Byte
) : FlowCollector<MutablePreferences> {
    /**
     * Runs once for each preference snapshot and maps and forwards it before returning, so a
     * downstream collector that suspends also suspends the upstream flow.
     */
    override suspend fun emit(value: MutablePreferences) {
        // classId picks which preference is read and how it is mapped to its value
        val result = when (classId.toInt()) {
            // Enum settings are stored by constant name. valueOf throws IllegalArgumentException
            // when the stored name matches no constant, and that exception propagates out of emit.
            // A missing key falls back to the store's defaultSortBy instead of a fixed constant.
            0 -> value[instancePreferenceStore.sortByKey]?.let { SortBy.valueOf(it) }
                ?: instancePreferenceStore.defaultSortBy
            1 -> value[instancePreferenceStore.gridDensityKey]?.let { GridDensity.valueOf(it) }
                ?: GridDensity.Normal
            2 -> value[instancePreferenceStore.gridSpacingKey]?.let { GridSpacing.valueOf(it) }
                ?: GridSpacing.Medium
            3 -> value[instancePreferenceStore.posterElevationKey]?.let { PosterElevation.valueOf(it) }
                ?: PosterElevation.Medium
            4 -> value[instancePreferenceStore.posterRadiusKey]?.let { PosterRadius.valueOf(it) }
                ?: PosterRadius.Medium
            // Boolean settings fall back to a literal when the key is absent, so an unset
            // applyGlobally reads as false.
            5 -> value[instancePreferenceStore.applyGloballyKey] ?: false
            // Ids 6, 7 and 8 have no fallback, so an unset key sends null downstream.
            6 -> value[instancePreferenceStore.customFilterIdKey]
            7 -> value[instancePreferenceStore.addQualityProfileIdKey]
            8 -> value[instancePreferenceStore.addRootFolderPathKey]
            9 -> value[instancePreferenceStore.addSearchOnAddKey] ?: false
            10 -> value[instancePreferenceStore.addSeriesMonitorKey]?.let { SeriesMonitorType.valueOf(it) }
                ?: SeriesMonitorType.All
            11 -> value[instancePreferenceStore.sortOrderKey]?.let { SortOrder.valueOf(it) }
                ?: SortOrder.Asc
            12 -> value[instancePreferenceStore.addSeriesTypeKey]?.let { SeriesType.valueOf(it) }
                ?: SeriesType.Standard
            13 -> value[instancePreferenceStore.addSeriesSeasonFolderKey] ?: true
            14 -> value[instancePreferenceStore.addMovieMonitoredKey] ?: true
            15 -> value[instancePreferenceStore.addMovieMinimumAvailabilityKey]?.let {
                MediaStatus.valueOf(it)
            }
                ?: MediaStatus.Announced
            16 -> value[instancePreferenceStore.addArtistMonitorKey]?.let { ArtistMonitorType.valueOf(it) }
                ?: ArtistMonitorType.All
            // Unlike id 16, which defaults to All, this monitor-new setting defaults to None when
            // unset.
            17 -> value[instancePreferenceStore.addArtistMonitorNewKey]?.let { ArtistMonitorType.valueOf(it) }
                ?: ArtistMonitorType.None
            18 -> value[instancePreferenceStore.addAuthorMonitorKey]?.let { AuthorMonitorType.valueOf(it) }
                ?: AuthorMonitorType.All
            19 -> value[instancePreferenceStore.addAuthorMonitorNewKey]?.let { AuthorMonitorType.valueOf(it) }
                ?: AuthorMonitorType.All
            20 -> value[instancePreferenceStore.addAudiobookMonitoredKey] ?: true
            21 -> value[instancePreferenceStore.deleteDeleteFilesKey] ?: false
            22 -> value[instancePreferenceStore.filterByKey]?.let { FilterBy.valueOf(it) }
                ?: FilterBy.All
            23 -> value[instancePreferenceStore.deleteAddExclusionKey] ?: false
            24 -> value[instancePreferenceStore.viewTypeKey]?.let { ViewType.valueOf(it) }
                ?: ViewType.Grid
            25 -> value[instancePreferenceStore.showFullDetailsKey] ?: false
            26 -> value[instancePreferenceStore.showOverlayKey] ?: true
            27 -> value[instancePreferenceStore.showBannerBackgroundKey] ?: true
            // Id 28 is the last explicit case. Any other id, including negative values or values
            // above 28, falls through to the banner blur setting.
            28 -> value[instancePreferenceStore.includeOverviewKey] ?: false
            else -> value[instancePreferenceStore.bannerBlurKey]?.let { Blur.valueOf(it) }
                ?: Blur.Normal
        }
        // Because of type erasure, this cast performs no check here. A T that does not match the
        // id's value type fails only where the consumer uses the value.
        collector.emit(result as T?)
    }
}
