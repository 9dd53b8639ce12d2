/*
 * Routes one untyped argument from UI callbacks into UnifiedMediaDetailsViewModel, with classId
 * choosing one of 29 numbered branches or a fallback. Each branch first casts the argument to the
 * type it expects, so a classId paired with the wrong argument throws at the cast. Simple branches
 * call a view-model method or write a state flow directly. Search branches pass arrActionsHandler,
 * viewModelScope, an update callback and an id provider to runSearch, and the remaining action
 * branches launch a coroutine on viewModelScope. Several classId values produce the same effect,
 * and the caller receives Unit from every branch.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.lifecycle.viewModelScope

import coil3.compose.`AsyncImagePainter$launchJob$1`
import coil3.network.`NetworkFetcher$doFetch$fetchResult$1`

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.model.TracearrStatsWindowType
import com.ixdavo.arrmatey.seerr.api.model.IssueType
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState
import com.ixdavo.arrmatey.seerr.usecase.`CloseIssueUseCase$invoke$1`
import com.ixdavo.arrmatey.tracearr.viewmodel.`TracearrViolationsViewModel$loadMore$1`
import com.ixdavo.arrmatey.ui.screens.`UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import com.ixdavo.arrmatey.viewmodel.`UnifiedMediaDetailsViewModel$$ExternalSyntheticLambda2`
import com.ixdavo.arrmatey.viewmodel.`UnifiedMediaDetailsViewModel$editItem$1`

import io.ktor.util.`ByteChannelsKt$split$1`

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.ixdavo.arrmatey.shared.refresh

// Shared callback that forwards its argument to one of several view-model actions, chosen by classId.
class MediaRequestOrAddSheetKtExternalSyntheticLambda17(
    @JvmField val viewModel: UnifiedMediaDetailsViewModel,
    @JvmField val classId: Byte
) : (Any?) -> Any? {

    /**
     * Needed because the casts to MutableStateFlow<...> and to suspend CoroutineScope.() -> Unit
     * cannot be checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        val unifiedMediaDetailsViewModel = viewModel
        // classId is widened to Int for matching; any byte outside 0..28, negative values
        // included, lands in the else branch.
        when (classId.toInt()) {
            // Branches 0, 11, 27 and 28 have the same effect: the Instance argument becomes the
            // add-sheet target.
            0 -> {
                val it = obj as Instance
                unifiedMediaDetailsViewModel.setAddSheetTargetInstance(it)
            }
            // The cast checks only List<*>, so element types are not verified here. The list is
            // handed to a coroutine on viewModelScope, which is cancelled when the view model is
            // cleared.
            1 -> {
                val libraries = obj as List<*>
                val arrActionsHandler = unifiedMediaDetailsViewModel.arrActionsHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 23.toByte())
                scope.launch(
                    block = `NetworkFetcher$doFetch$fetchResult$1`(onUpdate, libraries, arrActionsHandler, null)
                        as suspend CoroutineScope.() -> Unit
                )
            }
            2 -> {
                val itemToSearch = obj as Long
                val arrActionsHandler = unifiedMediaDetailsViewModel.arrActionsHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 16.toByte())
                val itemIdProvider = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(unifiedMediaDetailsViewModel, 22.toByte())
                val resolvedInstanceType = unifiedMediaDetailsViewModel.resolvedInstanceType
                // The same Long is both the search target and the eighth runSearch argument, with
                // slots six and seven null; branch 25 uses this layout with different tag bytes.
                arrActionsHandler.runSearch(scope, itemToSearch, onUpdate, itemIdProvider, resolvedInstanceType, null, null, itemToSearch)
            }
            3 -> {
                // Nullable cast, so a null argument is accepted and passed to declineRequest
                // unchanged; branch 21 does the same.
                val requestId = obj as Long?
                unifiedMediaDetailsViewModel.declineRequest(requestId)
            }
            4 -> {
                val windowType = obj as TracearrStatsWindowType
                unifiedMediaDetailsViewModel.tracearrHandler.selectTracearrStatsWindow(windowType)
            }
            5 -> {
                // The cast unboxes to Int, so a null argument throws here instead of reaching the
                // launched block.
                val intValue = obj as Int
                val arrActionsHandler = unifiedMediaDetailsViewModel.arrActionsHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 26.toByte())
                val action = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(unifiedMediaDetailsViewModel, 23.toByte())
                scope.launch(
                    block = `TracearrViolationsViewModel$loadMore$1`(onUpdate, action, arrActionsHandler, intValue, null, 2.toByte())
                        as suspend CoroutineScope.() -> Unit
                )
            }
            6 -> {
                val episode = obj as Episode
                val arrActionsHandler = unifiedMediaDetailsViewModel.arrActionsHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 24.toByte())
                // Branches 24 and 26 launch this same block shape for an ArrAlbum and a Book,
                // differing only in argument type and tag byte.
                scope.launch(
                    block = `AsyncImagePainter$launchJob$1`(onUpdate, arrActionsHandler, episode, null, 27.toByte())
                        as suspend CoroutineScope.() -> Unit
                )
            }
            7 -> {
                val itemToSearch2 = obj as Long
                val arrActionsHandler = unifiedMediaDetailsViewModel.arrActionsHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 17.toByte())
                val itemIdProvider = `UnifiedMediaDetailsViewModel$$ExternalSyntheticLambda2`(unifiedMediaDetailsViewModel, 1.toByte())
                val resolvedInstanceType = unifiedMediaDetailsViewModel.resolvedInstanceType
                // Unlike branches 2 and 25, the id provider here is
                // UnifiedMediaDetailsViewModel$$ExternalSyntheticLambda2, and the Long sits in
                // runSearch's sixth slot, with slots seven and eight null.
                arrActionsHandler.runSearch(scope, itemToSearch2, onUpdate, itemIdProvider, resolvedInstanceType, itemToSearch2, null, null)
            }
            8 -> {
                val requestId2 = obj as Int
                val arrActionsHandler = unifiedMediaDetailsViewModel.arrActionsHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 18.toByte())
                val itemIdProvider = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(unifiedMediaDetailsViewModel, 26.toByte())
                val resolvedInstanceType = unifiedMediaDetailsViewModel.resolvedInstanceType
                // Only search when an item id is currently available.
                val itemId = itemIdProvider.invoke() as Long?
                if (itemId != null) {
                    // The target passed here is the id read from the provider, not the argument.
                    // The Int argument travels in the seventh slot, while slots six and eight stay
                    // null.
                    arrActionsHandler.runSearch(scope, itemId, onUpdate, itemIdProvider, resolvedInstanceType, null, requestId2, null)
                }
            }
            9 -> {
                val item = obj as ArrMedia
                // The argument is cast to the general ArrMedia type, so any subtype is accepted
                // and sent to editItem with false as its flag.
                unifiedMediaDetailsViewModel.editItem(item, false)
            }
            10 -> {
                val itemToDownload = obj as ArrAlbum
                val arrActionsHandler = unifiedMediaDetailsViewModel.arrActionsHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 27.toByte())
                val action = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(unifiedMediaDetailsViewModel, 18.toByte())
                // Unlike branch 24, which also takes an ArrAlbum, this launch also receives an
                // action built from UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5 and uses
                // a different block.
                scope.launch(
                    block = `ByteChannelsKt$split$1`(onUpdate, arrActionsHandler, itemToDownload, action, null, 20.toByte())
                        as suspend CoroutineScope.() -> Unit
                )
            }
            11 -> {
                val it2 = obj as Instance
                unifiedMediaDetailsViewModel.setAddSheetTargetInstance(it2)
            }
            12 -> {
                val type = obj as SeriesMonitorType
                // Branches 12, 13 and 14 each cast to their own monitor type, so the matching
                // updateMonitoring overload is chosen at compile time.
                unifiedMediaDetailsViewModel.updateMonitoring(type)
            }
            13 -> {
                val type2 = obj as ArtistMonitorType
                unifiedMediaDetailsViewModel.updateMonitoring(type2)
            }
            14 -> {
                val type3 = obj as AuthorMonitorType
                unifiedMediaDetailsViewModel.updateMonitoring(type3)
            }
            15 -> {
                val issueType = obj as IssueType
                // The report state is changed with a compare-and-set loop: read the current
                // ReportIssueUiState, copy it with only issueType replaced, and retry if another
                // writer swapped the value in between. For example, if branch 16 stores a new
                // message while this runs, compareAndSet fails, and the loop rereads the state
                // that already holds that message before copying issueType onto it, so neither
                // edit is lost.
                val mutableStateFlow = unifiedMediaDetailsViewModel.issueHandler.runningSyncCalls as MutableStateFlow<ReportIssueUiState>
                do {
                    val value = mutableStateFlow.value
                } while (!mutableStateFlow.compareAndSet(value, value.copy(issueType = issueType)))
            }
            16 -> {
                val it3 = obj as String
                // Same retry loop as branch 15, replacing only message.
                val mutableStateFlow2 = unifiedMediaDetailsViewModel.issueHandler.runningSyncCalls as MutableStateFlow<ReportIssueUiState>
                do {
                    val value2 = mutableStateFlow2.value
                } while (!mutableStateFlow2.compareAndSet(value2, value2.copy(message = it3)))
            }
            17 -> {
                // The nullable cast lets a null clear problemSeason through the same retry loop.
                val season = obj as Int?
                val mutableStateFlow3 = unifiedMediaDetailsViewModel.issueHandler.runningSyncCalls as MutableStateFlow<ReportIssueUiState>
                do {
                    val value3 = mutableStateFlow3.value
                } while (!mutableStateFlow3.compareAndSet(value3, value3.copy(problemSeason = season)))
            }
            18 -> {
                // As in branch 17, a null argument clears problemEpisode instead of throwing.
                val episodeNumber = obj as Int?
                val mutableStateFlow4 = unifiedMediaDetailsViewModel.issueHandler.runningSyncCalls as MutableStateFlow<ReportIssueUiState>
                do {
                    val value4 = mutableStateFlow4.value
                } while (!mutableStateFlow4.compareAndSet(value4, value4.copy(problemEpisode = episodeNumber)))
            }
            // Branches 19 and 20 ignore the argument and set seerrHandler.head to true. A
            // StateFlow does not notify collectors again when it is assigned the value it already
            // holds.
            19 -> {
                (unifiedMediaDetailsViewModel.seerrHandler.head as MutableStateFlow<Boolean?>).value = true
            }
            20 -> {
                (unifiedMediaDetailsViewModel.seerrHandler.head as MutableStateFlow<Boolean?>).value = true
            }
            21 -> {
                val requestId3 = obj as Long?
                unifiedMediaDetailsViewModel.declineRequest(requestId3)
            }
            22 -> {
                // Non-null cast: unlike branches 3 and 21, a null Long throws here. The launched
                // block receives seerrHandler, this id and a bound reference to refresh, so any
                // refresh it triggers runs on this same view model.
                val requestId4 = obj as Long
                val seerrHandler = unifiedMediaDetailsViewModel.seerrHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 2.toByte())
                val refresh = unifiedMediaDetailsViewModel::refresh
                scope.launch(
                    block = `CloseIssueUseCase$invoke$1`(onUpdate, seerrHandler, requestId4, refresh, null, 11.toByte())
                        as suspend CoroutineScope.() -> Unit
                )
            }
            23 -> {
                // A null instanceId is passed through to selectInstance as is.
                val instanceId = obj as Long?
                unifiedMediaDetailsViewModel.selectInstance(instanceId)
            }
            24 -> {
                val itemToDownload2 = obj as ArrAlbum
                val arrActionsHandler = unifiedMediaDetailsViewModel.arrActionsHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 21.toByte())
                scope.launch(
                    block = `AsyncImagePainter$launchJob$1`(onUpdate, arrActionsHandler, itemToDownload2, null, 25.toByte())
                        as suspend CoroutineScope.() -> Unit
                )
            }
            25 -> {
                val id = obj as Long
                val arrActionsHandler6 = unifiedMediaDetailsViewModel.arrActionsHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 14.toByte())
                val itemIdProvider = `UnifiedMediaDetailsScreenKt$$ExternalSyntheticLambda5`(unifiedMediaDetailsViewModel, 29.toByte())
                val resolvedInstanceType = unifiedMediaDetailsViewModel.resolvedInstanceType
                // The same id is passed both as the search target and in the eighth slot, matching
                // branch 2's argument layout.
                arrActionsHandler6.runSearch(scope, id, onUpdate, itemIdProvider, resolvedInstanceType, null, null, id)
            }
            26 -> {
                val itemToDownload3 = obj as Book
                val arrActionsHandler7 = unifiedMediaDetailsViewModel.arrActionsHandler
                val scope = unifiedMediaDetailsViewModel.viewModelScope
                val onUpdate = `UnifiedMediaDetailsViewModel$editItem$1`(unifiedMediaDetailsViewModel, null, 22.toByte())
                scope.launch(
                    block = `AsyncImagePainter$launchJob$1`(onUpdate, arrActionsHandler7, itemToDownload3, null, 26.toByte())
                        as suspend CoroutineScope.() -> Unit
                )
            }
            27 -> {
                val it4 = obj as Instance
                unifiedMediaDetailsViewModel.setAddSheetTargetInstance(it4)
            }
            28 -> {
                val it5 = obj as Instance
                unifiedMediaDetailsViewModel.setAddSheetTargetInstance(it5)
            }
            else -> {
                // Fallback for every classId not matched above. The argument must be a non-null
                // Boolean and is written straight to _isMonitored without going through a
                // view-model method.
                val monitored = obj as Boolean
                unifiedMediaDetailsViewModel._isMonitored.value = monitored
            }
        }
        // Every branch reaches this return, so callers get Unit. Coroutines launched above keep
        // running on viewModelScope after invoke returns.
        return Unit
    }
}
