/*
 * Confirms an add from the sheet as one no-argument callback. When invoked, it reads the current
 * values of several Compose MutableState holders and stores them as the instance preferences
 * through onPreferencesChange. It then builds the entity to create and passes it, with the
 * search-on-add flag, to onAdd. The two public constructors pick the variant: the ComicVolume one
 * stores classId 0 and the ArrSeries one stores 1. The states are read at invoke time, not at
 * construction, so the latest selections are used. Preferences are always saved before onAdd, and
 * nothing at all happens if a required selection is null.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.datastore.InstancePreferences

/**
 * Each shared field holds a different state per variant. For a volume the five states are root
 * folder, monitored, monitor new issues, monitoring scheme and special version. For a series they
 * are quality profile, root folder, monitor type, series type and season folder.
 */
class AddComicSheetKtExternalSyntheticLambda11 private constructor(
    val classId: Byte,
    val onPreferencesChange: (InstancePreferences) -> Unit,
    val preferences: InstancePreferences,
    val entity: Any,
    val onAdd: Function2<*, Boolean, Unit>,
    val folderOrProfileState: MutableState<*>,
    val monitoredOrFolderState: MutableState<*>,
    val monitorNewOrMonitorTypeState: MutableState<*>,
    val schemeOrSeriesTypeState: MutableState<*>,
    val versionOrSeasonFolderState: MutableState<*>,
    val searchOnAddState: MutableState<*>,
    val extra: Any
) : () -> Unit {

    /**
     * Series variant, classId 1. The seasons list is kept in extra so it can later be handed to
     * copyForCreation.
     */
    constructor(
        onPreferencesChange: (InstancePreferences) -> Unit,
        preferences: InstancePreferences,
        series: ArrSeries,
        seasons: SnapshotStateList<*>,
        onAdd: (ArrSeries, Boolean) -> Unit,
        qualityProfileState: MutableState<*>,
        rootFolderState: MutableState<*>,
        monitorTypeState: MutableState<*>,
        seriesTypeState: MutableState<*>,
        seasonFolderState: MutableState<*>,
        searchOnAddState: MutableState<*>
    ) : this(
        1,
        onPreferencesChange,
        preferences,
        series,
        onAdd,
        qualityProfileState,
        rootFolderState,
        monitorTypeState,
        seriesTypeState,
        seasonFolderState,
        searchOnAddState,
        seasons
    )

    /**
     * Volume variant, classId 0. The folder name state goes into extra because no shared field
     * remains for it.
     */
    constructor(
        onPreferencesChange: (InstancePreferences) -> Unit,
        preferences: InstancePreferences,
        volume: ComicVolume,
        onAdd: (ComicVolume, Boolean) -> Unit,
        rootFolderState: MutableState<*>,
        monitoredState: MutableState<*>,
        monitorNewIssuesState: MutableState<*>,
        monitoringSchemeState: MutableState<*>,
        specialVersionState: MutableState<*>,
        searchOnAddState: MutableState<*>,
        folderNameState: MutableState<*>
    ) : this(
        0,
        onPreferencesChange,
        preferences,
        volume,
        onAdd,
        rootFolderState,
        monitoredState,
        monitorNewIssuesState,
        monitoringSchemeState,
        specialVersionState,
        searchOnAddState,
        folderNameState
    )

    /**
     * The casts of extra and onAdd to generic types are unchecked. A state holding a different
     * type than the variant expects fails with ClassCastException only when its value is read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any classId other than 0 takes the series path. Only the two constructors can set it,
        // because the primary constructor is private.
        when (classId.toInt()) {
            0 -> {
                val volume = entity as ComicVolume
                val folderNameState = extra as MutableState<String>
                // With no root folder selected, the volume path neither saves preferences nor
                // calls onAdd.
                val rootFolder = folderOrProfileState.value as RootFolder?
                if (rootFolder != null) {
                    val monitored = monitoredOrFolderState.value as Boolean
                    val monitorNewIssues = monitorNewOrMonitorTypeState.value as Boolean
                    val monitoringScheme = schemeOrSeriesTypeState.value as MonitoringScheme
                    val specialVersion = versionOrSeasonFolderState.value as SpecialVersion
                    val path = rootFolder.path
                    val searchOnAdd = searchOnAddState.value as Boolean
                    // The preferences keep the root folder as its path, while the volume below
                    // gets its id.
                    onPreferencesChange(
                        preferences.copy(
                            rootFolderPath = path,
                            searchOnAdd = searchOnAdd,
                            comicMonitored = monitored,
                            comicMonitorNewIssues = monitorNewIssues,
                            comicMonitoringScheme = monitoringScheme,
                            comicSpecialVersion = specialVersion
                        )
                    )
                    // The states are read again here rather than reusing the locals, so they match
                    // the saved preferences unless a state changes between the reads.
                    // specialVersion is stored as its value property, and the folder name fills
                    // both volumeFolder and folder.
                    val newVolume = volume.copy(
                        specialVersion = (versionOrSeasonFolderState.value as SpecialVersion).value,
                        monitored = monitoredOrFolderState.value as Boolean,
                        monitorNewIssues = monitorNewOrMonitorTypeState.value as Boolean,
                        volumeFolder = folderNameState.value,
                        rootFolderId = rootFolder.id,
                        folder = folderNameState.value,
                        monitoringScheme = schemeOrSeriesTypeState.value as MonitoringScheme,
                        autoSearch = searchOnAddState.value as Boolean
                    )
                    (onAdd as (ComicVolume, Boolean) -> Unit)(newVolume, searchOnAddState.value as Boolean)
                }
            }
            else -> {
                val series = entity as ArrSeries
                val seasons = extra as SnapshotStateList<*>
                // A series needs both a quality profile and a root folder. If either is null,
                // nothing is saved or added.
                val qualityProfile = folderOrProfileState.value as QualityProfile?
                val rootFolder = monitoredOrFolderState.value as RootFolder?
                if (qualityProfile != null && rootFolder != null) {
                    val monitorType = monitorNewOrMonitorTypeState.value as SeriesMonitorType
                    val seriesType = schemeOrSeriesTypeState.value as SeriesType
                    val path = rootFolder.path
                    val seasonFolder = versionOrSeasonFolderState.value as Boolean
                    val searchOnAdd = searchOnAddState.value as Boolean
                    // The quality profile is stored by id and the root folder by path.
                    onPreferencesChange(
                        preferences.copy(
                            qualityProfileId = qualityProfile.id,
                            rootFolderPath = path,
                            searchOnAdd = searchOnAdd,
                            seriesMonitorType = monitorType,
                            seriesType = seriesType,
                            seasonFolder = seasonFolder
                        )
                    )
                    // Arguments are positional: monitor type, profile id, series type,
                    // season-folder flag, root path, then the seasons list taken from extra.
                    val newSeries = series.copyForCreation(
                        monitorNewOrMonitorTypeState.value as SeriesMonitorType,
                        qualityProfile.id,
                        schemeOrSeriesTypeState.value as SeriesType,
                        versionOrSeasonFolderState.value as Boolean,
                        rootFolder.path,
                        seasons
                    )
                    (onAdd as (ArrSeries, Boolean) -> Unit)(newSeries, searchOnAddState.value as Boolean)
                }
            }
        }
    }
}
