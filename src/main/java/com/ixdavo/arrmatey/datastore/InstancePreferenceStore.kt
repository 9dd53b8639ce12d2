/*
 * Persists one instance's display, sorting, filtering, add-item and delete settings in a
 * preferences DataStore whose name comes from the instance id. Thirty settings each get their own
 * flow, built from the store's data, this store and a fixed index. observePreferences combines
 * those thirty by position into one InstancePreferences, then reads the Chaptarr and Kapowarr add
 * settings straight from the stored preferences on top of it. savePreferences writes every field
 * back in one edit, storing enums by name and removing keys whose nullable value is null, so its
 * keys must be the ones the read paths look up.
 */
package com.ixdavo.arrmatey.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.Blur
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.GridSpacing
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The preferences file of one instance (media servers use ids below -10000). Each field flow maps
 * the file through its branch of PreferenceMapCollector; the Chaptarr and Kapowarr add defaults
 * have no branch there and are read directly.
 */
@Suppress("UNCHECKED_CAST")
class InstancePreferenceStore(
    val id: Long,
    dataStoreFactory: DataStoreFactory,
    val defaultSortBy: SortBy,
) {
    /**
     * The file name is built from id, so instance 7 reads and writes "instance_preferences_7"; two
     * stores built with the same id use the same name.
     */
    val dataStore: DataStore<Preferences> = dataStoreFactory.create("instance_preferences_$id")

    /**
     * The key name strings below are what is on disk. Renaming one leaves older values under the
     * old name, and reads then fall back to defaults. Enum settings are kept as their constant
     * names in string keys.
     */
    val sortByKey: Preferences.Key<String> = stringPreferencesKey("sortBy")
    val gridDensityKey: Preferences.Key<String> = stringPreferencesKey("gridDensity")
    val gridSpacingKey: Preferences.Key<String> = stringPreferencesKey("gridSpacing")
    val posterElevationKey: Preferences.Key<String> = stringPreferencesKey("posterElevation")
    val posterRadiusKey: Preferences.Key<String> = stringPreferencesKey("posterRadius")
    val applyGloballyKey: Preferences.Key<Boolean> = booleanPreferencesKey("applyGlobally")
    /**
     * Id and path keys hold nullable settings: savePreferences removes them when the value is null
     * rather than storing a placeholder.
     */
    val customFilterIdKey: Preferences.Key<Int> = intPreferencesKey("customFilterId")
    /**
     * addQualityProfileId and addRootFolderPath are the generic add settings; the Chaptarr keys
     * further down keep separate ebook and audiobook copies of the same kind of value.
     */
    val addQualityProfileIdKey: Preferences.Key<Int> = intPreferencesKey("addQualityProfileId")
    val addRootFolderPathKey: Preferences.Key<String> = stringPreferencesKey("addRootFolderPath")
    val addSearchOnAddKey: Preferences.Key<Boolean> = booleanPreferencesKey("addSearchOnAdd")
    val addSeriesMonitorKey: Preferences.Key<String> = stringPreferencesKey("addSeriesMonitor")
    val addSeriesTypeKey: Preferences.Key<String> = stringPreferencesKey("addSeriesType")
    val addSeriesSeasonFolderKey: Preferences.Key<Boolean> = booleanPreferencesKey("addSeriesSeasonFolder")
    val addMovieMonitoredKey: Preferences.Key<Boolean> = booleanPreferencesKey("addMovieMonitored")
    val addMovieMinimumAvailabilityKey: Preferences.Key<String> = stringPreferencesKey("addMovieMinimumAvailability")
    val addArtistMonitorKey: Preferences.Key<String> = stringPreferencesKey("addArtistMonitor")
    val addArtistMonitorNewKey: Preferences.Key<String> = stringPreferencesKey("addArtistMonitorNew")
    val addAuthorMonitorKey: Preferences.Key<String> = stringPreferencesKey("addAuthorMonitor")
    val addAuthorMonitorNewKey: Preferences.Key<String> = stringPreferencesKey("addAuthorMonitorNew")
    val addAudiobookMonitoredKey: Preferences.Key<Boolean> = booleanPreferencesKey("addAudiobookMonitored")
    val deleteDeleteFilesKey: Preferences.Key<Boolean> = booleanPreferencesKey("deleteDeleteFiles")
    val sortOrderKey: Preferences.Key<String> = stringPreferencesKey("sortOrder")
    val deleteAddExclusionKey: Preferences.Key<Boolean> = booleanPreferencesKey("deleteAddExclusion")
    val filterByKey: Preferences.Key<String> = stringPreferencesKey("filterBy")
    val viewTypeKey: Preferences.Key<String> = stringPreferencesKey("viewType")
    val showFullDetailsKey: Preferences.Key<Boolean> = booleanPreferencesKey("showFullDetails")
    val showOverlayKey: Preferences.Key<Boolean> = booleanPreferencesKey("showOverlay")
    val showBannerBackgroundKey: Preferences.Key<Boolean> = booleanPreferencesKey("showBannerBackground")
    val includeOverviewKey: Preferences.Key<Boolean> = booleanPreferencesKey("includeOverview")
    val bannerBlurKey: Preferences.Key<String> = stringPreferencesKey("bannerBlur")
    /**
     * Keys from here down have no indexed flow. observePreferences reads them from the raw
     * preferences, and for the string ones a name that valueOf rejects, such as one left by a
     * renamed constant, is caught by runCatching and treated as absent.
     */
    val addChaptarrMediaTypeKey: Preferences.Key<String> = stringPreferencesKey("addChaptarrMediaType")
    val addChaptarrEbookQualityProfileIdKey: Preferences.Key<Int> = intPreferencesKey("addChaptarrEbookQualityProfileId")
    val addChaptarrEbookMetadataProfileIdKey: Preferences.Key<Int> = intPreferencesKey("addChaptarrEbookMetadataProfileId")
    /**
     * Root folder paths are nullable here and are written with putOrRemove, so clearing one
     * deletes the key.
     */
    val addChaptarrEbookRootFolderPathKey: Preferences.Key<String> = stringPreferencesKey("addChaptarrEbookRootFolderPath")
    val addChaptarrEbookMonitorExistingKey: Preferences.Key<Boolean> = booleanPreferencesKey("addChaptarrEbookMonitorExisting")
    val addChaptarrEbookMonitorFutureKey: Preferences.Key<Boolean> = booleanPreferencesKey("addChaptarrEbookMonitorFuture")
    val addChaptarrAudiobookQualityProfileIdKey: Preferences.Key<Int> = intPreferencesKey("addChaptarrAudiobookQualityProfileId")
    val addChaptarrAudiobookMetadataProfileIdKey: Preferences.Key<Int> = intPreferencesKey("addChaptarrAudiobookMetadataProfileId")
    val addChaptarrAudiobookRootFolderPathKey: Preferences.Key<String> = stringPreferencesKey("addChaptarrAudiobookRootFolderPath")
    val addChaptarrAudiobookMonitorExistingKey: Preferences.Key<Boolean> = booleanPreferencesKey("addChaptarrAudiobookMonitorExisting")
    val addChaptarrAudiobookMonitorFutureKey: Preferences.Key<Boolean> = booleanPreferencesKey("addChaptarrAudiobookMonitorFuture")
    /**
     * The Kapowarr monitor flags are plain booleans: a missing key keeps the InstancePreferences
     * default, and savePreferences writes both on every save.
     */
    val addKapowarrMonitorVolumeKey: Preferences.Key<Boolean> = booleanPreferencesKey("addKapowarrMonitorVolume")
    val addKapowarrMonitorNewIssuesKey: Preferences.Key<Boolean> = booleanPreferencesKey("addKapowarrMonitorNewIssues")
    val addKapowarrMonitoringSchemeKey: Preferences.Key<String> = stringPreferencesKey("addKapowarrMonitoringScheme")
    val addKapowarrSpecialVersionKey: Preferences.Key<String> = stringPreferencesKey("addKapowarrSpecialVersion")

    /**
     * Properties initialize in declaration order, so every key above is already set when this
     * store is handed to each flow. The cast to Flow is checked, but its type argument is erased,
     * so an index paired with the wrong field fails only later, as a ClassCastException where a
     * consumer such as observePreferences casts the value.
     */
    val sortBy: Flow<SortBy> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 0) as Flow<SortBy>
    val gridDensity: Flow<GridDensity> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 1) as Flow<GridDensity>
    val gridSpacing: Flow<GridSpacing> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 2) as Flow<GridSpacing>
    val posterElevation: Flow<PosterElevation> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 3) as Flow<PosterElevation>
    val posterRadius: Flow<PosterRadius> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 4) as Flow<PosterRadius>
    val applyGlobally: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 5) as Flow<Boolean>
    /**
     * customFilterId, addQualityProfileId and addRootFolderPath are the nullable flows, matching
     * the keys savePreferences may remove.
     */
    val customFilterId: Flow<Int?> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 6) as Flow<Int?>
    val addQualityProfileId: Flow<Int?> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 7) as Flow<Int?>
    val addRootFolderPath: Flow<String?> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 8) as Flow<String?>
    val addSearchOnAdd: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 9) as Flow<Boolean>
    val addSeriesMonitor: Flow<SeriesMonitorType> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 10) as Flow<SeriesMonitorType>
    val addSeriesType: Flow<SeriesType> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 11) as Flow<SeriesType>
    val addSeriesSeasonFolder: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 12) as Flow<Boolean>
    val addMovieMonitored: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 13) as Flow<Boolean>
    val addMovieMinimumAvailability: Flow<MediaStatus> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 14) as Flow<MediaStatus>
    val addArtistMonitor: Flow<ArtistMonitorType> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 15) as Flow<ArtistMonitorType>
    val addArtistMonitorNew: Flow<ArtistMonitorType> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 16) as Flow<ArtistMonitorType>
    val addAuthorMonitor: Flow<AuthorMonitorType> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 17) as Flow<AuthorMonitorType>
    val addAuthorMonitorNew: Flow<AuthorMonitorType> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 18) as Flow<AuthorMonitorType>
    val addAudiobookMonitored: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 19) as Flow<Boolean>
    val deleteDeleteFiles: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 20) as Flow<Boolean>
    /**
     * sortOrder sits at index 21, after the delete settings and not beside sortBy, and it holds
     * the same position in observePreferences' list.
     */
    val sortOrder: Flow<SortOrder> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 21) as Flow<SortOrder>
    val deleteAddExclusion: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 22) as Flow<Boolean>
    val filterBy: Flow<FilterBy> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 23) as Flow<FilterBy>
    val viewType: Flow<ViewType> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 24) as Flow<ViewType>
    val showFullDetails: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 25) as Flow<Boolean>
    val showOverlay: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 26) as Flow<Boolean>
    val showBannerBackground: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 27) as Flow<Boolean>
    val includeOverview: Flow<Boolean> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 28) as Flow<Boolean>
    /**
     * bannerBlur is the last of the thirty indexed flows, 0 through 29; observePreferences expects
     * exactly these, in this order.
     */
    val bannerBlur: Flow<Blur> = InstancePreferenceStoreMappedFlow(dataStore.data, this, 29) as Flow<Blur>

    /**
     * Two stages. combine over the list waits until all thirty flows have emitted once, then emits
     * the latest value of each, in list order, whenever any changes, so values[n] must match the
     * nth flow. The second combine overlays the fifteen Chaptarr and Kapowarr fields from the raw
     * stored preferences. A missing key, or a stored name that valueOf rejects, keeps the value
     * the first stage left, which is the InstancePreferences default because that stage never sets
     * it. All flows read one store, so one edit may cause several emissions.
     */
    fun observePreferences(): Flow<InstancePreferences> =
        combine(listOf<Flow<Any?>>(sortBy, gridDensity, gridSpacing, posterElevation, posterRadius, applyGlobally, customFilterId, addQualityProfileId, addRootFolderPath, addSearchOnAdd, addSeriesMonitor, addSeriesType, addSeriesSeasonFolder, addMovieMonitored, addMovieMinimumAvailability, addArtistMonitor, addArtistMonitorNew, addAuthorMonitor, addAuthorMonitorNew, addAudiobookMonitored, deleteDeleteFiles, sortOrder, deleteAddExclusion, filterBy, viewType, showFullDetails, showOverlay, showBannerBackground, includeOverview, bannerBlur)) { values ->
            InstancePreferences(
                sortBy = values[0] as SortBy,
                gridDensity = values[1] as GridDensity,
                gridSpacing = values[2] as GridSpacing,
                posterElevation = values[3] as PosterElevation,
                posterRadius = values[4] as PosterRadius,
                applyGlobally = values[5] as Boolean,
                customFilterId = values[6] as Int?,
                addQualityProfileId = values[7] as Int?,
                addRootFolderPath = values[8] as String?,
                addSearchOnAdd = values[9] as Boolean,
                addSeriesMonitor = values[10] as SeriesMonitorType,
                addSeriesType = values[11] as SeriesType,
                addSeriesSeasonFolder = values[12] as Boolean,
                addMovieMonitored = values[13] as Boolean,
                addMovieMinimumAvailability = values[14] as MediaStatus,
                addArtistMonitor = values[15] as ArtistMonitorType,
                addArtistMonitorNew = values[16] as ArtistMonitorType,
                addAuthorMonitor = values[17] as AuthorMonitorType,
                addAuthorMonitorNew = values[18] as AuthorMonitorType,
                addAudiobookMonitored = values[19] as Boolean,
                deleteDeleteFiles = values[20] as Boolean,
                sortOrder = values[21] as SortOrder,
                deleteAddExclusion = values[22] as Boolean,
                filterBy = values[23] as FilterBy,
                viewType = values[24] as ViewType,
                showFullDetails = values[25] as Boolean,
                showOverlay = values[26] as Boolean,
                showBannerBackground = values[27] as Boolean,
                includeOverview = values[28] as Boolean,
                bannerBlur = values[29] as Blur,
            )
        }.combine(dataStore.data) { preferences, stored ->
            preferences.copy(
                addChaptarrMediaType = stored[addChaptarrMediaTypeKey]?.let { runCatching { BookMediaType.valueOf(it) }.getOrNull() } ?: preferences.addChaptarrMediaType,
                addChaptarrEbookQualityProfileId = stored[addChaptarrEbookQualityProfileIdKey] ?: preferences.addChaptarrEbookQualityProfileId,
                addChaptarrEbookMetadataProfileId = stored[addChaptarrEbookMetadataProfileIdKey] ?: preferences.addChaptarrEbookMetadataProfileId,
                addChaptarrEbookRootFolderPath = stored[addChaptarrEbookRootFolderPathKey] ?: preferences.addChaptarrEbookRootFolderPath,
                addChaptarrEbookMonitorExisting = stored[addChaptarrEbookMonitorExistingKey] ?: preferences.addChaptarrEbookMonitorExisting,
                addChaptarrEbookMonitorFuture = stored[addChaptarrEbookMonitorFutureKey] ?: preferences.addChaptarrEbookMonitorFuture,
                addChaptarrAudiobookQualityProfileId = stored[addChaptarrAudiobookQualityProfileIdKey] ?: preferences.addChaptarrAudiobookQualityProfileId,
                addChaptarrAudiobookMetadataProfileId = stored[addChaptarrAudiobookMetadataProfileIdKey] ?: preferences.addChaptarrAudiobookMetadataProfileId,
                addChaptarrAudiobookRootFolderPath = stored[addChaptarrAudiobookRootFolderPathKey] ?: preferences.addChaptarrAudiobookRootFolderPath,
                addChaptarrAudiobookMonitorExisting = stored[addChaptarrAudiobookMonitorExistingKey] ?: preferences.addChaptarrAudiobookMonitorExisting,
                addChaptarrAudiobookMonitorFuture = stored[addChaptarrAudiobookMonitorFutureKey] ?: preferences.addChaptarrAudiobookMonitorFuture,
                addKapowarrMonitorVolume = stored[addKapowarrMonitorVolumeKey] ?: preferences.addKapowarrMonitorVolume,
                addKapowarrMonitorNewIssues = stored[addKapowarrMonitorNewIssuesKey] ?: preferences.addKapowarrMonitorNewIssues,
                addKapowarrMonitoringScheme = stored[addKapowarrMonitoringSchemeKey]?.let { runCatching { MonitoringScheme.valueOf(it) }.getOrNull() } ?: preferences.addKapowarrMonitoringScheme,
                addKapowarrSpecialVersion = stored[addKapowarrSpecialVersionKey]?.let { runCatching { SpecialVersion.valueOf(it) }.getOrNull() } ?: preferences.addKapowarrSpecialVersion,
            )
        }

    /**
     * Writes every field in one DataStore edit, which is applied as a single transaction, so
     * readers never see half of a save. Each save overwrites every key, so fields meant to stay
     * unchanged must carry their current values in preferences.
     */
    suspend fun savePreferences(preferences: InstancePreferences) {
        // stored is the mutable copy that the edit commits when this block returns; an exception
        // thrown inside leaves the file as it was.
        dataStore.edit { stored ->
            stored[sortByKey] = preferences.sortBy.name
            stored[gridDensityKey] = preferences.gridDensity.name
            stored[gridSpacingKey] = preferences.gridSpacing.name
            stored[posterElevationKey] = preferences.posterElevation.name
            stored[posterRadiusKey] = preferences.posterRadius.name
            stored[applyGloballyKey] = preferences.applyGlobally
            // A null customFilterId removes the key rather than keeping the last id, so the next
            // read finds no stored value.
            stored.putOrRemove(customFilterIdKey, preferences.customFilterId)
            stored.putOrRemove(addQualityProfileIdKey, preferences.addQualityProfileId)
            stored.putOrRemove(addRootFolderPathKey, preferences.addRootFolderPath)
            stored[addSearchOnAddKey] = preferences.addSearchOnAdd
            // Enums are stored by name; renaming a constant makes older stored names fail to parse
            // on read.
            stored[addSeriesMonitorKey] = preferences.addSeriesMonitor.name
            stored[addSeriesTypeKey] = preferences.addSeriesType.name
            stored[addSeriesSeasonFolderKey] = preferences.addSeriesSeasonFolder
            stored[addMovieMonitoredKey] = preferences.addMovieMonitored
            stored[addMovieMinimumAvailabilityKey] = preferences.addMovieMinimumAvailability.name
            stored[addArtistMonitorKey] = preferences.addArtistMonitor.name
            stored[addArtistMonitorNewKey] = preferences.addArtistMonitorNew.name
            stored[addAuthorMonitorKey] = preferences.addAuthorMonitor.name
            stored[addAuthorMonitorNewKey] = preferences.addAuthorMonitorNew.name
            stored[addAudiobookMonitoredKey] = preferences.addAudiobookMonitored
            stored[deleteDeleteFilesKey] = preferences.deleteDeleteFiles
            // sortOrder is written by name beside the delete flags, in the same order as its flow
            // index.
            stored[sortOrderKey] = preferences.sortOrder.name
            stored[deleteAddExclusionKey] = preferences.deleteAddExclusion
            stored[filterByKey] = preferences.filterBy.name
            stored[viewTypeKey] = preferences.viewType.name
            stored[showFullDetailsKey] = preferences.showFullDetails
            stored[showOverlayKey] = preferences.showOverlay
            stored[showBannerBackgroundKey] = preferences.showBannerBackground
            stored[includeOverviewKey] = preferences.includeOverview
            stored[bannerBlurKey] = preferences.bannerBlur.name
            // The Chaptarr media type is written by name and parsed back with
            // BookMediaType.valueOf in observePreferences; a name that no longer parses reads back
            // as the default.
            stored[addChaptarrMediaTypeKey] = preferences.addChaptarrMediaType.name
            // Removing a null profile id means observePreferences reads it back through the elvis
            // fallback as the field's InstancePreferences default, not as a stored null.
            stored.putOrRemove(addChaptarrEbookQualityProfileIdKey, preferences.addChaptarrEbookQualityProfileId)
            stored.putOrRemove(addChaptarrEbookMetadataProfileIdKey, preferences.addChaptarrEbookMetadataProfileId)
            stored.putOrRemove(addChaptarrEbookRootFolderPathKey, preferences.addChaptarrEbookRootFolderPath)
            // The monitor-existing and monitor-future flags are non-null and written on every
            // save, so once saved their keys stay present.
            stored[addChaptarrEbookMonitorExistingKey] = preferences.addChaptarrEbookMonitorExisting
            stored[addChaptarrEbookMonitorFutureKey] = preferences.addChaptarrEbookMonitorFuture
            stored.putOrRemove(addChaptarrAudiobookQualityProfileIdKey, preferences.addChaptarrAudiobookQualityProfileId)
            stored.putOrRemove(addChaptarrAudiobookMetadataProfileIdKey, preferences.addChaptarrAudiobookMetadataProfileId)
            stored.putOrRemove(addChaptarrAudiobookRootFolderPathKey, preferences.addChaptarrAudiobookRootFolderPath)
            stored[addChaptarrAudiobookMonitorExistingKey] = preferences.addChaptarrAudiobookMonitorExisting
            stored[addChaptarrAudiobookMonitorFutureKey] = preferences.addChaptarrAudiobookMonitorFuture
            stored[addKapowarrMonitorVolumeKey] = preferences.addKapowarrMonitorVolume
            stored[addKapowarrMonitorNewIssuesKey] = preferences.addKapowarrMonitorNewIssues
            // Both Kapowarr enums go in by name and come back through valueOf with the same
            // fallback to the default on a rejected name.
            stored[addKapowarrMonitoringSchemeKey] = preferences.addKapowarrMonitoringScheme.name
            stored[addKapowarrSpecialVersionKey] = preferences.addKapowarrSpecialVersion.name
        }
    }

    /**
     * Bridges nullable settings to preferences, which cannot hold null: a null value deletes the
     * key and any other value replaces it. Example: customFilterId 3 stores 3, and a later save
     * with null removes the entry.
     */
    private fun <T> MutablePreferences.putOrRemove(key: Preferences.Key<T>, value: T?) {
        if (value == null) remove(key) else set(key, value)
    }
}
