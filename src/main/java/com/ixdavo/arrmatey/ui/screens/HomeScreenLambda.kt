/*
 * Bundles many screen effects as suspend bodies in one class. A constructor stores a mode number
 * and up to four captured values in generic slots, and invoke switches on the mode, casts the
 * slots (and sometimes its input) to the types that body needs, and runs it. Several bodies react
 * to an operation status held in a MutableState by showing a Toast, closing a dialog or calling
 * back, then resetting that status in a view model. Others launch groups of coroutines in a given
 * scope or write fetched results into view model state. Each constructor maps its arguments to
 * slots differently, so a caller must pick the one whose mapping matches the casts of the chosen
 * mode. The file-wide UNCHECKED_CAST suppression covers the generic casts, which check only the
 * raw type at runtime.
 */
@file:Suppress("UNCHECKED_CAST")

package com.ixdavo.arrmatey.ui.screens

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.compose.foundation.text.`CoreTextFieldKt$TextFieldCursorHandle$2$1$1$1`
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.material3.`SliderKt$Thumb$1$1`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import coil3.ImageLoader
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.CalendarItem
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.EpisodeGroup
import com.ixdavo.arrmatey.arr.service.CalendarService
import com.ixdavo.arrmatey.arr.state.MediaPreviewUiState
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.arr.viewmodel.`CombinedDashboardViewModel$1$1$1$2`
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.di.`ModulesKt$$ExternalSyntheticLambda1`
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientConfigurationUiState
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientMutationState
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientSettingsViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.notifications.NotificationReceiver
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails
import com.ixdavo.arrmatey.seerr.usecase.`GetCurrentSeerrUserUseCase$invoke$1$1$1`
import com.ixdavo.arrmatey.seerr.usecase.`GetSimilarUseCase$$ExternalSyntheticLambda1`
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.tracearr.api.model.TracearrActivityResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryResponse
import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod
import com.ixdavo.arrmatey.tracearr.state.TracearrActivityState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrActivityViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUserViewModel
import com.ixdavo.arrmatey.viewmodel.details.`UnifiedMediaDetailsRecommendationsHandler$observeRecommendations$1$3$1`
import com.ixdavo.arrmatey.viewmodel.details.`UnifiedMediaDetailsSeerrServiceHandler$observeSeerrRepo$1$1$2`
import com.ixdavo.arrmatey.webpage.state.CustomWebpageUiState
import com.ixdavo.arrmatey.webpage.viewmodel.CustomWebpageConfigurationViewModel
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationUiState
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel
import com.skydoves.flexible.core.`SwipeableV2State$swipe$2`
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlin.jvm.internal.Ref
import kotlin.time.Clock

/**
 * Coroutine bodies selected by [mode]; the four slots hold the values each body captures.
 */
class `HomeScreenKt$HomeScreen$2$1` : suspend (Any?) -> Unit {
    /**
     * Picks the branch of invoke. Values 0 to 15 have their own branch; any other value, including
     * negatives since this is a Byte, runs the default branch.
     */
    val mode: Byte
    /**
     * Stays null when built by the Tracearr constructor. Mode 4 is the only body that never reads
     * it.
     */
    var overlayTabDelegate: Any? = null
    /**
     * Stays null when built by the three-argument constructor. Modes 1, 3, 5 and 15 and the
     * default branch are the bodies that never read it.
     */
    var visibleTabs: Any? = null
    /**
     * Holds a NavigationManager only in mode 0. Elsewhere it holds a Context, an InstanceType, a
     * period, a Ref, a fallback String, a callback, a scope or a state flow, whatever that mode
     * casts it to.
     */
    val navigationManager: Any?
    val selectedTabDelegate: Any?

    constructor(
        previewState: MutableState<MediaPreviewUiState>,
        onItemAdded: (Long, InstanceType, Long?) -> Unit,
        defaultType: InstanceType,
        showPreview: MutableState<Boolean>,
    ) {
        // The mode 10 body casts each slot to exactly these arguments: preview state, item-added
        // callback, fallback instance type and visibility flag.
        mode = 10
        overlayTabDelegate = previewState
        visibleTabs = onItemAdded
        navigationManager = defaultType
        selectedTabDelegate = showPreview
    }

    /**
     * Fixes mode 8, whose body reads the view model from visibleTabs, the status from
     * overlayTabDelegate, the Context from navigationManager and the dialog flag from
     * selectedTabDelegate.
     */
    constructor(
        viewModel: ArrMediaViewModel,
        monitorStatus: MutableState<OperationStatus>,
        context: Context,
        showDialog: MutableState<Boolean>,
    ) {
        mode = 8
        visibleTabs = viewModel
        overlayTabDelegate = monitorStatus
        navigationManager = context
        selectedTabDelegate = showDialog
    }

    /**
     * Leaves overlayTabDelegate null. Mode 4 takes its response from the input and wraps it with
     * the period and list stored here.
     */
    constructor(viewModel: TracearrActivityViewModel, period: TracearrPeriod, list: List<*>) {
        mode = 4
        selectedTabDelegate = viewModel
        navigationManager = period
        visibleTabs = list
    }

    /**
     * Maps first to visibleTabs, second to navigationManager, and the two states to
     * overlayTabDelegate and selectedTabDelegate in that order.
     */
    constructor(first: Any?, second: Any?, state: MutableState<*>, state1: MutableState<*>, mode: Byte) {
        this.mode = mode
        visibleTabs = first
        navigationManager = second
        overlayTabDelegate = state
        selectedTabDelegate = state1
    }

    /**
     * Maps first to visibleTabs, second to selectedTabDelegate, third to navigationManager and the
     * state to overlayTabDelegate; note the order differs from the constructor above.
     */
    constructor(first: Any?, second: Any?, third: Any?, state: MutableState<*>, mode: Byte) {
        this.mode = mode
        visibleTabs = first
        selectedTabDelegate = second
        navigationManager = third
        overlayTabDelegate = state
    }

    /**
     * Maps first to visibleTabs, second to overlayTabDelegate, third to selectedTabDelegate and
     * fourth to navigationManager.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, mode: Byte) {
        this.mode = mode
        visibleTabs = first
        overlayTabDelegate = second
        selectedTabDelegate = third
        navigationManager = fourth
    }

    /**
     * Maps first to overlayTabDelegate, second to selectedTabDelegate and third to
     * navigationManager, leaving visibleTabs null.
     */
    constructor(first: Any?, second: Any?, third: Any?, mode: Byte) {
        this.mode = mode
        overlayTabDelegate = first
        selectedTabDelegate = second
        navigationManager = third
    }

    /**
     * Only modes 1, 3, 4, 5 and 15 and the default branch read input; the other bodies work from
     * the captured slots alone. A slot of the wrong type throws ClassCastException when the body
     * casts it, not when the object is built.
     */
    override suspend fun invoke(input: Any?) {
        when (mode.toInt()) {
            0 -> {
                val tabs = visibleTabs as List<TabItem>
                val overlayTab = overlayTabDelegate as MutableState<TabItem?>
                val selectedTab = selectedTabDelegate as MutableState<TabItem?>
                // Fall back to the first visible tab when the selected one is gone
                if (overlayTab.value == null && (selectedTab.value == null || selectedTab.value !in tabs)) {
                    // With no visible tabs nothing is selected and the stale selection stays.
                    // While an overlay tab is set, the selection is left alone even if it is gone.
                    // Example: tabs [A, B], selected C, no overlay, so A is selected.
                    val firstTab = tabs.firstOrNull()
                    if (firstTab != null) (navigationManager as NavigationManager).setSelectedTab(firstTab)
                }
            }
            1 -> {
                // UNDISPATCHED runs each coroutine in the calling thread up to its first
                // suspension before the next launch line runs. Both share one PointerInputScope;
                // the first gets the drag observer and the second the selection manager.
                val scope = input as CoroutineScope
                val pointerInputScope = overlayTabDelegate as PointerInputScope
                val observer = selectedTabDelegate as TextDragObserver
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = `CoreTextFieldKt$TextFieldCursorHandle$2$1$1$1`(pointerInputScope, observer, null, 0),
                )
                val manager = navigationManager as TextFieldSelectionManager
                scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = `SliderKt$Thumb$1$1`(11, pointerInputScope, manager, null),
                )
            }
            // Ignores input. The cast needs the captured list to be an ArrayList specifically, so
            // any other List implementation throws ClassCastException here.
            2 -> {
                // The release alarms of one instance's calendar items: CalendarService schedules them after
                // each load of that instance.
                (overlayTabDelegate as CalendarService).scheduleNotifications(
                    visibleTabs as ArrayList<CalendarItem>,
                    selectedTabDelegate as Instance,
                    navigationManager as InstanceType,
                )
            }
            3 -> {
                // Every launch gets the same view model and instance set plus a number; each
                // number from 0 to 10 appears once. Example: cards {RecentlyAdded, Network} launch
                // the ones numbered 0 and 7, and an empty set launches none. The launches are not
                // awaited, so invoke returns while they still run in the scope.
                val instanceSet = navigationManager as Set<*>
                val viewModel = selectedTabDelegate as CombinedDashboardViewModel
                val scope = input as CoroutineScope
                val cards = overlayTabDelegate as Set<DashboardCards>
                // Start one loader per group of enabled dashboard cards
                if (cards.any { it in setOf(DashboardCards.ArrOverview, DashboardCards.InstanceDashboard, DashboardCards.Network) }) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 0))
                }
                if (DashboardCards.RecentlyAdded in cards) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 7))
                }
                if (DashboardCards.ActivityQueue in cards) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 8))
                }
                if (cards.any { it in setOf(DashboardCards.OnToday, DashboardCards.UpcomingReleases) }) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 9))
                }
                if (cards.any { it in setOf(DashboardCards.SeerrOverview, DashboardCards.PendingRequests, DashboardCards.PendingIssues) }) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 10))
                }
                if (cards.any { it in setOf(DashboardCards.DiscoverFeed, DashboardCards.DiscoverSpotlight, DashboardCards.DiscoverQuickPick) }) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 1))
                }
                if (DashboardCards.ProwlarrOverview in cards) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 2))
                }
                if (DashboardCards.BazarrOverview in cards) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 3))
                }
                if (cards.any { it in setOf(DashboardCards.PlaybackOverview, DashboardCards.ActiveStreams) }) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 4))
                }
                if (DashboardCards.DownloadClients in cards) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 5))
                }
                if (DashboardCards.ContinueWatching in cards) {
                    scope.launch(block = `CombinedDashboardViewModel$1$1$1$2`(viewModel, instanceSet, null, 6))
                }
            }
            4 -> {
                val data = input as TracearrActivityResponse
                val tracearrActivityViewModel = selectedTabDelegate as TracearrActivityViewModel
                // Replaces the whole state in one assignment. The period and list come from
                // construction, not from the response.
                tracearrActivityViewModel._state.value = TracearrActivityState.Success(
                    data,
                    navigationManager as TracearrPeriod,
                    visibleTabs as List<Nothing>,
                )
            }
            5 -> {
                // Results go out through the Ref holders, so whoever holds the same holders sees
                // the page data and a has-more flag; the cursor for the next request is kept on
                // the view model.
                val result = input as TracearrHistoryResponse
                (overlayTabDelegate as Ref.ObjectRef<Any?>).element = result.data
                val tracearrUserViewModel = selectedTabDelegate as TracearrUserViewModel
                // A null meta, a null cursor and a blank cursor all mean no further page: "" gives
                // false, "abc" gives true.
                val nextCursor = result.meta?.nextCursor
                tracearrUserViewModel.nextCursor = nextCursor
                (navigationManager as Ref.BooleanRef).element = !nextCursor.isNullOrBlank()
            }
            6 -> {
                // On Success the whole UI state is replaced by a default CustomWebpageUiState
                // before the callback runs. On Error a Toast shows the message. A null or any
                // other result does nothing.
                val saveResult = (overlayTabDelegate as MutableState<CustomWebpageUiState>).value.saveResult
                if (saveResult is InsertResult.Success) {
                    (visibleTabs as CustomWebpageConfigurationViewModel)._uiState.value = CustomWebpageUiState()
                    (selectedTabDelegate as () -> Unit).invoke()
                } else if (saveResult is InsertResult.Error) {
                    Toast.makeText(navigationManager as Context, saveResult.message, Toast.LENGTH_SHORT).show()
                }
            }
            7 -> {
                // Unlike mode 6, only saveResult is cleared here and every other field of the UI
                // state is kept.
                val saveResult = (overlayTabDelegate as MutableState<WolDeviceConfigurationUiState>).value.saveResult
                if (saveResult is InsertResult.Success) {
                    (visibleTabs as WolDeviceConfigurationViewModel)._uiState.update { it.copy(saveResult = null) }
                    (selectedTabDelegate as () -> Unit).invoke()
                } else if (saveResult is InsertResult.Error) {
                    Toast.makeText(navigationManager as Context, saveResult.message, Toast.LENGTH_SHORT).show()
                }
            }
            8 -> {
                // On Success the dialog closes, the status is reset and selection mode ends. On
                // Error only a Toast and the reset happen, so the dialog stays open and the
                // selection is kept. Any other status does nothing.
                val context = navigationManager as Context
                val arrMediaViewModel = visibleTabs as ArrMediaViewModel
                val monitorStatus = (overlayTabDelegate as MutableState<OperationStatus>).value
                when (monitorStatus) {
                    is OperationStatus.Success -> {
                        monitorStatus.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                        (selectedTabDelegate as MutableState<Boolean>).value = false
                        arrMediaViewModel.resetMonitorStatus()
                        arrMediaViewModel.selectionState.exitSelectionMode()
                    }
                    is OperationStatus.Error -> {
                        monitorStatus.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                        arrMediaViewModel.resetMonitorStatus()
                    }
                    else -> {}
                }
            }
            9 -> {
                val context = visibleTabs as Context
                // The status is never reset here. On Success the fallback text in
                // navigationManager is cast only when the status has no message, because the elvis
                // skips the cast otherwise.
                val addItemStatus = (overlayTabDelegate as MutableState<MediaPreviewUiState>).value.addItemStatus
                when (addItemStatus) {
                    is OperationStatus.Success -> {
                        (selectedTabDelegate as MutableState<Boolean>).value = false
                        Toast.makeText(context, addItemStatus.message ?: navigationManager as String, Toast.LENGTH_SHORT).show()
                    }
                    is OperationStatus.Error -> {
                        addItemStatus.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                    }
                    else -> {}
                }
            }
            10 -> {
                val previewState = overlayTabDelegate as State<MediaPreviewUiState>
                // Does nothing until an item id appears. Example: id 42 with no selected instance
                // calls onItemAdded(42L, defaultType, null).
                val lastAddedItemId = previewState.value.lastAddedItemId
                if (lastAddedItemId != null) {
                    val onItemAdded = visibleTabs as (Long, InstanceType, Long?) -> Unit
                    val showPreview = selectedTabDelegate as MutableState<Boolean>
                    showPreview.value = false
                    val type = previewState.value.selectedInstance?.type ?: navigationManager as InstanceType
                    val selectedInstanceId = previewState.value.selectedInstance?.id
                    onItemAdded(lastAddedItemId.toLong(), type, selectedInstanceId)
                }
            }
            11 -> {
                // Acts only on Success: clears the held item, lowers the flag and sets the view
                // model's removal state back to Idle. Error and Idle leave everything as is.
                if ((overlayTabDelegate as MutableState<OperationStatus>).value is OperationStatus.Success) {
                    (selectedTabDelegate as MutableState<Any?>).value = null
                    (navigationManager as MutableState<Boolean>).value = false
                    (visibleTabs as CombinedDashboardViewModel)._removeItemState.value = OperationStatus.Idle
                }
            }
            12 -> {
                // On Success the conflict fields are left as they were. Any state other than
                // Success or Conflict sets them to an empty list, so earlier conflicts disappear.
                val uiState = overlayTabDelegate as MutableState<DownloadClientConfigurationUiState>
                val conflictFields = selectedTabDelegate as MutableState<Any?>
                when (val mutationState = uiState.value.mutationState) {
                    is DownloadClientMutationState.Success -> {
                        (visibleTabs as DownloadClientSettingsViewModel).resetMutationState()
                        (navigationManager as () -> Unit).invoke()
                    }
                    is DownloadClientMutationState.Conflict -> {
                        conflictFields.value = mutationState.fields
                    }
                    else -> {
                        conflictFields.value = emptyList<Any?>()
                    }
                }
            }
            13 -> {
                val context = visibleTabs as Context
                // Same pattern as mode 9, except that success calls onDismiss instead of lowering
                // a flag. Errors without a message show nothing.
                val status = (overlayTabDelegate as MutableState<OperationStatus>).value
                val successMessage = selectedTabDelegate as String
                val onDismiss = navigationManager as () -> Unit
                when (status) {
                    is OperationStatus.Success -> {
                        Toast.makeText(context, status.message ?: successMessage, Toast.LENGTH_SHORT).show()
                        onDismiss()
                    }
                    is OperationStatus.Error -> {
                        status.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                    }
                    else -> {}
                }
            }
            14 -> {
                val newRequest = visibleTabs as MediaRequest
                val serviceDetails = navigationManager as ServiceDetails?
                val selectedProfileIdRef = overlayTabDelegate as MutableState<Long?>
                val selectedRootFolderRef = selectedTabDelegate as MutableState<String?>
                // Fills each choice only while it is still null, so a value the user picked is
                // never overwritten. The request's own value wins over the server's active one.
                // Example: profileId null and activeProfileId 3 gives 3. If both are null the
                // choice stays null, and the check repeats on every run.
                if (selectedProfileIdRef.value == null) {
                    selectedProfileIdRef.value = newRequest.profileId ?: serviceDetails?.server?.activeProfileId
                }
                if (selectedRootFolderRef.value == null) {
                    selectedRootFolderRef.value = newRequest.rootFolder ?: serviceDetails?.server?.activeDirectory
                }
            }
            15 -> {
                // A non-null input builds two objects with the same scope but different arguments,
                // stores them in handler.application and handler.defaults, loads each one's
                // initial page and only then launches one observer coroutine for each. A null
                // input clears both fields and puts a fresh PagedData into both flows.
                val scope = navigationManager as CoroutineScope
                val pagerScope = selectedTabDelegate as CloseableCoroutineScope
                val handler = overlayTabDelegate as ImageLoader.Builder
                val request = input as Triple<*, *, *>?
                if (request != null) {
                    val repository = request.first as SeerrInstanceRepository
                    // Casting to Number accepts an Int or a Long id before widening it to Long.
                    val requestInstanceId = (request.second as Number).toLong()
                    val requestMediaType = request.third as RequestType
                    val firstPager = ImageLoader.Builder(
                        pagerScope,
                        `ModulesKt$$ExternalSyntheticLambda1`(20),
                        `GetSimilarUseCase$$ExternalSyntheticLambda1`(requestMediaType, repository, requestInstanceId, 1),
                    )
                    handler.application = firstPager
                    val secondPager = ImageLoader.Builder(
                        pagerScope,
                        `ModulesKt$$ExternalSyntheticLambda1`(22),
                        `GetSimilarUseCase$$ExternalSyntheticLambda1`(requestMediaType, repository, requestInstanceId, 0),
                    )
                    handler.defaults = secondPager
                    // Both initial loads are started before the observers are launched in the
                    // scope.
                    firstPager.loadInitialPage()
                    secondPager.loadInitialPage()
                    scope.launch(
                        block = `UnifiedMediaDetailsRecommendationsHandler$observeRecommendations$1$3$1`(firstPager, handler, null, 0),
                    )
                    scope.launch(
                        block = `UnifiedMediaDetailsRecommendationsHandler$observeRecommendations$1$3$1`(secondPager, handler, null, 1),
                    )
                } else {
                    // Nothing here cancels observers launched by an earlier run; they stop only
                    // when their scope ends.
                    handler.application = null
                    handler.defaults = null
                    (handler.memoryCacheLazy as MutableStateFlow<Any?>).value = PagedData()
                    (handler.componentRegistry as MutableStateFlow<Any?>).value = PagedData()
                }
            }
            else -> {
                // Catches every mode not listed above. A null repository does nothing, and
                // coroutines started by an earlier run keep running until their scope ends.
                val scope = overlayTabDelegate as CoroutineScope
                val serviceHandler = selectedTabDelegate as RememberEventDispatcher
                val repository = input as SeerrInstanceRepository?
                if (repository != null) {
                    scope.launch(block = `GetCurrentSeerrUserUseCase$invoke$1$1$1`(repository, null, 6))
                    scope.launch(block = `UnifiedMediaDetailsSeerrServiceHandler$observeSeerrRepo$1$1$2`(repository, serviceHandler, null, 0))
                    scope.launch(block = `GetCurrentSeerrUserUseCase$invoke$1$1$1`(repository, null, 7))
                    scope.launch(block = `UnifiedMediaDetailsSeerrServiceHandler$observeSeerrRepo$1$1$2`(repository, serviceHandler, null, 1))
                    scope.launch(block = `GetCurrentSeerrUserUseCase$invoke$1$1$1`(repository, null, 8))
                    scope.launch(block = `GetCurrentSeerrUserUseCase$invoke$1$1$1`(repository, null, 9))
                    scope.launch(block = `UnifiedMediaDetailsSeerrServiceHandler$observeSeerrRepo$1$1$2`(repository, serviceHandler, null, 2))
                    scope.launch(block = `UnifiedMediaDetailsSeerrServiceHandler$observeSeerrRepo$1$1$2`(repository, serviceHandler, null, 3))
                    // The last launch is the only one that also gets the captured state flow; all
                    // nine launches share the same repository.
                    val stateFlow = navigationManager as MutableStateFlow<*>
                    scope.launch(block = `SwipeableV2State$swipe$2`(stateFlow, serviceHandler, repository, null, 5))
                }
            }
        }
    }
}
