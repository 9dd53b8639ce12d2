/*
 * Submits the media sheet either as a request or as a direct add, reading every choice from the
 * Compose state holders it was built with. In request mode it passes the seasons, server, user and
 * 4K flag to requestMedia. Otherwise it branches on the media type (series, movie or comic
 * volume). It saves the chosen values as instance preferences through updatePreferences, builds a
 * copy of the media with those choices, and hands that copy to smartAdd together with the search
 * flag and the target instance id. The object is itself a no-argument function, so it can be
 * passed directly wherever a click callback is expected.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.ComicVolume
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.api.model.MonitoringScheme
import com.ixdavo.arrmatey.arr.api.model.QualityProfile
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.api.model.SeriesType
import com.ixdavo.arrmatey.arr.api.model.SpecialVersion
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.model.AddSheetUiState
import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.TvDetails
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import com.ixdavo.arrmatey.viewmodel.requestMedia

/**
 * Holds state references rather than values, so each invoke reads whatever the sheet's state holds
 * at the moment of submission.
 */
internal class MediaRequestOrAddSheetSubmit(
    private val details: RequestMediaDetails,
    private val checkUser: Boolean,
    private val model: UnifiedMediaDetailsViewModel,
    private val media: ArrMedia,
    private val seriesTags: SnapshotStateList<Int>,
    private val movieTags: SnapshotStateList<Int>,
    private val sheetMode: MutableState<SheetMode>,
    private val selectedSeasons: MutableState<Set<Int>>,
    private val requestUserId: MutableState<Long?>,
    private val seerrUser: MutableState<SeerrUser?>,
    private val selectedServerId: MutableState<Long?>,
    private val requestNote: MutableState<String>,
    private val requestFlag: MutableState<Boolean>,
    private val qualityProfile: MutableState<QualityProfile?>,
    private val rootFolder: MutableState<RootFolder?>,
    private val instancePreferences: MutableState<InstancePreferences>,
    private val seriesMonitorType: MutableState<SeriesMonitorType>,
    private val seriesType: MutableState<SeriesType>,
    private val seasonFolder: MutableState<Boolean>,
    private val searchOnAdd: MutableState<Boolean>,
    private val addSheetState: MutableState<AddSheetUiState>,
    private val movieQualityProfile: MutableState<QualityProfile?>,
    private val movieRootFolder: MutableState<RootFolder?>,
    private val movieMonitored: MutableState<Boolean>,
    private val movieStatus: MutableState<MediaStatus?>,
    private val movieSearchOnAdd: MutableState<Boolean>,
    private val comicRootFolder: MutableState<RootFolder?>,
    private val comicSearchOnAdd: MutableState<Boolean>,
    private val volumeMonitored: MutableState<Boolean>,
    private val volumeWanted: MutableState<Boolean>,
    private val volumeTitle: MutableState<String?>,
    private val specialVersion: MutableState<SpecialVersion>,
    private val monitoringScheme: MutableState<MonitoringScheme?>,
) : () -> Unit {
    // Nothing is sent when a required choice is missing. A series or movie needs both a quality
    // profile and a root folder, and a comic volume needs a root folder. Media of any other type
    // is ignored.
    override fun invoke() {
        if (sheetMode.value == SheetMode.Request) {
            // Seasons are sent only for TV details. For anything else this is null and becomes an
            // empty set at the requestMedia call.
            val selectedSeasons = if (details is TvDetails) {
                selectedSeasons.value.toList()
            } else null
            // A user id is sent only when checkUser is set and the chosen id differs from the
            // signed-in user's id. For example, a chosen id of 7 with seerrUser id 7 gives null,
            // while a chosen id of 12 sends 12.
            val user = if (checkUser) {
                if (requestUserId.value != seerrUser.value?.id) {
                    requestUserId.value
                } else null
            } else null
            val serverId = selectedServerId.value
            val is4k = requestFlag.value
            // The server's own profile and root folder apply.
            model.requestMedia(selectedSeasons.orEmpty().toSet(), serverId, null, null, user, is4k)
        } else {
            val media = media
            when (media) {
                is ArrSeries -> {
                    val qualityProfile = qualityProfile.value
                    val rootFolder = rootFolder.value
                    if (qualityProfile != null && rootFolder != null) {
                        // Preferences are saved before the add, so the chosen profile, folder,
                        // search, monitor, series type and season-folder settings become the next
                        // defaults even if smartAdd then fails.
                        val prefs =
                            instancePreferences.value.copy(addQualityProfileId = qualityProfile.id, addRootFolderPath = rootFolder.path, addSearchOnAdd = searchOnAdd.value, addSeriesMonitor = seriesMonitorType.value, addSeriesType = seriesType.value, addSeriesSeasonFolder = seasonFolder.value)
                        model.instanceHandler.updatePreferences(prefs)
                        val item = media.copyForCreation(
                            monitor = seriesMonitorType.value,
                            qualityProfileId = qualityProfile.id,
                            seriesType = seriesType.value,
                            seasonFolder = seasonFolder.value,
                            rootFolderPath = rootFolder.path,
                            tags = seriesTags,
                        )
                        // The search flag passed here is the same value just stored as
                        // addSearchOnAdd. A missing target instance passes a null id.
                        model.smartAdd(item, searchOnAdd.value, addSheetState.value.targetInstance?.id)
                    }
                }

                is ArrMovie -> {
                    val qualityProfile = movieQualityProfile.value
                    val rootFolder = movieRootFolder.value
                    if (qualityProfile != null && rootFolder != null) {
                        // A null movieStatus keeps the stored minimum availability in the
                        // preferences, while the item itself is still built with the null status.
                        val prefs = instancePreferences.value.copy(
                            addQualityProfileId = qualityProfile.id,
                            addRootFolderPath = rootFolder.path,
                            addSearchOnAdd = movieSearchOnAdd.value,
                            addMovieMonitored = movieMonitored.value,
                            addMovieMinimumAvailability = movieStatus.value ?: instancePreferences.value.addMovieMinimumAvailability,
                        )
                        model.instanceHandler.updatePreferences(prefs)
                        // The movie item gets the same profile, folder and monitored flag that
                        // were just saved to the preferences, and the live movieTags list as its
                        // tags.
                        val item = media.copyForCreation(
                            monitor = movieMonitored.value,
                            status = movieStatus.value,
                            qualityProfileId = qualityProfile.id,
                            rootFolderPath = rootFolder.path,
                            tags = movieTags,
                        )
                        model.smartAdd(item, movieSearchOnAdd.value, addSheetState.value.targetInstance?.id)
                    }
                }

                is ComicVolume -> {
                    val rootFolder = comicRootFolder.value
                    if (rootFolder != null) {
                        // For comics only the root folder path and the search flag are stored as
                        // defaults. The monitoring, wanted and special-version choices are not
                        // kept.
                        val prefs = instancePreferences.value.copy(
                            addRootFolderPath = rootFolder.path,
                            addSearchOnAdd = comicSearchOnAdd.value,
                        )
                        model.instanceHandler.updatePreferences(prefs)
                        // The root folder is referenced by id here, not by path as for series and
                        // movies. volumeTitle is the volume's folder; without one the title stays.
                        val newItem = media.copy(
                            specialVersion = specialVersion.value.value,
                            monitored = volumeMonitored.value,
                            monitorNewIssues = volumeWanted.value,
                            title = volumeTitle.value ?: media.title,
                            rootFolder = rootFolder.id,
                            volumeFolder = volumeTitle.value,
                            monitoringScheme = monitoringScheme.value,
                        )
                        // Unlike the series and movie branches, the comic item is built with a
                        // plain data-class copy rather than copyForCreation.
                        model.smartAdd(newItem, comicSearchOnAdd.value, addSheetState.value.targetInstance?.id)
                    }
                }

                else -> {}
            }
        }
    }
}
