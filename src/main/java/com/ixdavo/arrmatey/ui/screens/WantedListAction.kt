/*
 * Bundles a click or selection handler into one callable, so a list row can hold a single object
 * in place of many lambda types. The two untyped slots, onSearch and item, are read according to
 * WantedListActionType: most branches cast onSearch to a callback or view model and item to the
 * row's data. Each call to invoke casts again, so a wrong pairing throws ClassCastException only
 * when the action fires. The result is an Any: a Color for the top bar branch, Unit for the
 * callback casts and assignments, and otherwise whatever the view model method returns. Several
 * branches write straight into view model backing fields such as _selectedSession and _cardsOrder.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.lerp
import androidx.lifecycle.viewModelScope

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.FilesystemItem
import com.ixdavo.arrmatey.arr.api.model.IndexerStatus
import com.ixdavo.arrmatey.arr.api.model.ManualImportFile
import com.ixdavo.arrmatey.arr.api.model.ProwlarrSearchResult
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMovie
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.bazarr.api.model.ProviderSubtitleResult
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrSubtitleSearchViewModel
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.DashboardManager
import com.ixdavo.arrmatey.downloadclient.model.DownloadItem
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaLibrary
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerLibraryViewModel
import com.ixdavo.arrmatey.monitoring.model.PlaybackHistoryItem
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringHistoryViewModel
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringViewModel
import com.ixdavo.arrmatey.seerr.api.model.CastMember
import com.ixdavo.arrmatey.seerr.api.model.CrewMember
import com.ixdavo.arrmatey.seerr.api.model.IssueState
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.api.model.RequestState
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.tracearr.api.model.TracearrUserDetail
import com.ixdavo.arrmatey.tracearr.state.TracearrState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrHistoryViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUserViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel

import io.ktor.util.toStreamSession

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Each constant decides which classes invoke expects in onSearch and item, so the constructor
 * arguments have to be chosen to match the type.
 */
enum class WantedListActionType {
    WantedSearch,
    TopAppBarContainerColor,
    CastMemberClick,
    CrewMemberClick,
    SubtitleDownload,
    BazarrMovieClick,
    BazarrSeriesClick,
    SelectMediaServerLibrary,
    MonitoringHistorySelectSession,
    MonitoringSelectSession,
    SelectIndexerStatus,
    SelectProwlarrResult,
    TracearrHistorySelectStream,
    TracearrHistorySelectItem,
    TracearrSelectActiveStream,
    TracearrSelectHistoryStream,
    TracearrUserSelectHistoryItem,
    TracearrUserClick,
    SelectUnifiedMediaServerLibrary,
    RemoveDashboardCard,
    SelectIssueState,
    SelectRequestState,
    IssueStateClick,
    IssueClick,
    RequestStateClick,
    RequestMediaClick,
    ManualImportFileClick,
    SelectFilesystemPath,
    ArrMediaClick,
    SelectDownloadItem
}

// For the MutableState actions, onSearch holds the new value and item holds the state.
@Suppress("UNCHECKED_CAST")
class WantedListAction(
    private val onSearch: Any,
    private val item: Any,

    val type: WantedListActionType
) : () -> Any  {
    /**
     * Nothing is cached, so one instance can be invoked many times and reads fresh state on each
     * call.
     */
    override fun invoke(): Any {
        return when(type) {
            // item is passed to the callback unchanged, with no cast.
            WantedListActionType.WantedSearch -> {
                (onSearch as (Any?) -> Unit)(item)
            }
            // onSearch is the top bar override scope and item is a function that returns the
            // scroll fraction.
            WantedListActionType.TopAppBarContainerColor -> {
                val colors = (onSearch as TwoRowsTopAppBarOverrideScope).colors
                // item is called on every invoke, so the color follows the current scroll position
                // and not the value at construction.
                val fraction = (item as () -> Number)().toFloat()
                // A fraction of 0 gives containerColor and 1 gives scrolledContainerColor; values
                // in between are eased first, so the color changes slowly at first and faster near
                // the end.
                lerp(
                    colors.containerColor,
                    colors.scrolledContainerColor,
                    FastOutLinearInEasing.transform(fraction)
                )
            }
            // Only the id reaches the callback, not the CastMember.
            WantedListActionType.CastMemberClick -> {
                val cast = item as CastMember
                (onSearch as (Any?) -> Unit)(cast.id)
            }
            WantedListActionType.CrewMemberClick -> {
                val crew = item as CrewMember
                (onSearch as (Any?) -> Unit)(crew.id)
            }
            WantedListActionType.SubtitleDownload -> {
                // onSearch is the view model here, not a callback.
                val model = onSearch as BazarrSubtitleSearchViewModel
                val subtitle = item as ProviderSubtitleResult
                // Launched in the view model's scope, so the download can keep running after the
                // row leaves composition; invoke returns before it finishes.
                model.viewModelScope.launch {
                    model.downloadSubtitle(subtitle)
                }
                // Gives Unit in place of the Job that launch returns, so callers get no handle to
                // the download.
                Unit
            }
            WantedListActionType.BazarrMovieClick -> {
                (onSearch as (Any?) -> Unit)(item as BazarrMovie)
            }
            WantedListActionType.BazarrSeriesClick -> {
                (onSearch as (Any?) -> Unit)(item as BazarrSeries)
            }
            WantedListActionType.SelectMediaServerLibrary -> {
                (onSearch as MediaServerLibraryViewModel).selectLibrary(item as UnifiedMediaLibrary)
            }
            WantedListActionType.MonitoringHistorySelectSession -> {
                val model = onSearch as MonitoringHistoryViewModel
                val historyItem = item as PlaybackHistoryItem
                // The history row is turned into a stream session before it becomes the selected
                // session.
                model._selectedSession.value = historyItem.toStreamSession()
            }
            WantedListActionType.MonitoringSelectSession -> {
                val model = onSearch as MonitoringViewModel
                val historyItem = item as PlaybackHistoryItem
                model._selectedSession.value = historyItem.toStreamSession()
            }
            // For this and the other MutableState branches the roles are swapped: onSearch is the
            // value to store.
            WantedListActionType.SelectIndexerStatus -> {
                (item as MutableState<IndexerStatus?>).value = onSearch as IndexerStatus
            }
            WantedListActionType.SelectProwlarrResult -> {
                (item as MutableState<ProwlarrSearchResult?>).value = onSearch as ProwlarrSearchResult
            }
            WantedListActionType.TracearrHistorySelectStream -> {
                val model = onSearch as TracearrHistoryViewModel
                val session = item as TracearrStreamSession
                model._selectedSession.value = session
            }
            WantedListActionType.TracearrHistorySelectItem -> {
                val model = onSearch as TracearrHistoryViewModel
                val historyItem = item as TracearrHistoryItem
                // Same as the stream case above, but a history row is converted into a session
                // first.
                model._selectedSession.value = historyItem.toStreamSession()
            }
            WantedListActionType.TracearrSelectActiveStream -> {
                val model = onSearch as TracearrViewModel
                // The passed session supplies only its id; the stored value comes from the view
                // model's current state.
                val session = item as TracearrStreamSession
                // Select the matching live stream from the current state, or clear the selection.
                model._selectedSession.update {
                    (model._state.value as? TracearrState.Success)
                        ?.streams
                        ?.firstOrNull { it.id == session.id }
                }
            }
            WantedListActionType.TracearrSelectHistoryStream -> {
                (onSearch as TracearrViewModel).setSelectedHistoryStream(item as TracearrHistoryItem)
            }
            WantedListActionType.TracearrUserSelectHistoryItem -> {
                val model = onSearch as TracearrUserViewModel
                val historyItem = item as TracearrHistoryItem
                model._selectedSession.value = historyItem.toStreamSession()
            }
            WantedListActionType.TracearrUserClick -> {
                val user = item as TracearrUserDetail
                (onSearch as (Any?) -> Unit)(user.id)
            }
            WantedListActionType.SelectUnifiedMediaServerLibrary -> {
                (onSearch as UnifiedLibraryViewModel).selectMediaServerLibrary(item as UnifiedMediaLibrary)
            }
            WantedListActionType.RemoveDashboardCard -> {
                val model = onSearch as CombinedDashboardViewModel
                val cards = item as DashboardCards
                val dashboardManager: DashboardManager = model.dashboardManager
                // A mutable copy of the saved order, so the order stored in the manager is not
                // edited in place.
                val order = dashboardManager._cardsOrder.value.toMutableList()
                // Removes only the first matching card; if the card is absent the order is saved
                // unchanged. Example: [A, B, C] minus B gives [A, C].
                order.remove(cards)
                // Saving the new list is what removes the card from the dashboard.
                dashboardManager.saveCardOrder(order)
            }
            WantedListActionType.SelectIssueState -> {
                (item as MutableState<IssueState?>).value = onSearch as IssueState
            }
            WantedListActionType.SelectRequestState -> {
                (item as MutableState<RequestState?>).value = onSearch as RequestState
            }
            WantedListActionType.IssueStateClick -> {
                (onSearch as (Any?) -> Unit)(item as IssueState)
            }
            WantedListActionType.IssueClick -> {
                (onSearch as (Any?) -> Unit)(item as MediaIssuePackage)
            }
            WantedListActionType.RequestStateClick -> {
                (onSearch as (Any?) -> Unit)(item as RequestState)
            }
            WantedListActionType.RequestMediaClick -> {
                // The callback takes two arguments: the request's TMDB id and its request type,
                // both read from the request inside the package.
                val request = (item as MediaRequestPackage).request
                (onSearch as (Any?, Any?) -> Unit)(request.media.tmdbId, request.type)
            }
            WantedListActionType.ManualImportFileClick -> {
                (onSearch as (Any?) -> Unit)(item as ManualImportFile)
            }
            WantedListActionType.SelectFilesystemPath -> {
                (item as MutableState<Any?>).value = (onSearch as FilesystemItem).path
            }
            WantedListActionType.ArrMediaClick -> {
                (onSearch as (Any?) -> Unit)(item as ArrMedia)
            }
            WantedListActionType.SelectDownloadItem -> {
                (item as MutableState<DownloadItem?>).value = onSearch as DownloadItem
            }
        }
    }
}
