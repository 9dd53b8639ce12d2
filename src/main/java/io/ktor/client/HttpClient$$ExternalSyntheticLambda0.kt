/*
 * Implements one Function1 whose behaviour is fixed by a byte tag given at construction, with one
 * captured object per instance. On each call the tag picks a branch that casts the captured object
 * and the argument to the types that branch expects. Most branches change view-model or Compose
 * state, or add rows to a lazy list, and return Unit. Branch 8 returns a String key, and branches
 * 9 and 13 return a Boolean. If the tag does not match the types actually passed, the cast fails
 * with an exception, so each creator must pair the tag with the right receiver.
 */
package io.ktor.client

import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.lifecycle.ViewModelKt

import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`

import com.ixdavo.arrmatey.arr.api.model.ManualImportFile
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ManualImportViewModel
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.DashboardManager
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.model.SearchFilter
import com.ixdavo.arrmatey.discover.viewmodel.UnifiedSearchViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.IssueType
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.RequestStatus
import com.ixdavo.arrmatey.seerr.api.model.RequestUser
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.api.model.UserPermission
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState
import com.ixdavo.arrmatey.tautulli.state.TautulliUsersState
import com.ixdavo.arrmatey.tracearr.api.model.TracearrHistoryItem
import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod
import com.ixdavo.arrmatey.tracearr.state.TracearrViolationsState
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrActivityViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrHistoryViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$ProvidersContent$lambda$0$1$0$$inlined$items$3`
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$1`
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$2`
import com.ixdavo.arrmatey.ui.screens.`ComposableSingletons$TracearrViolationsScreenKt`
import com.ixdavo.arrmatey.ui.screens.`HomeScreenKt$HomeScreen$3$1`
import com.ixdavo.arrmatey.ui.screens.`SettingsScreenKt$$ExternalSyntheticLambda21`
import com.ixdavo.arrmatey.ui.screens.requests.`IssuesListKt$IssuesList$lambda$4$0$$inlined$items$default$2`




import kotlinx.coroutines.DelayKt
import kotlinx.coroutines.sync.`MutexImpl$$ExternalSyntheticLambda0`


// One shared callback class; `$r8$classId` selects which callback runs on the captured `f$0`.
class `HttpClient$$ExternalSyntheticLambda0`(o: Any?, b: Byte) : Function1<Any?, Any?> {
    /**
     * Branch selector, compared as an Int in invoke. Any value without its own branch, including
     * negatives, runs the calendar-filter branch.
     */
    @JvmField
    val `$r8$classId`: Byte = b

    /**
     * Receiver for the chosen branch. Only branch 9 accepts null here, and there null makes the
     * result false.
     */
    @JvmField
    val `f$0`: Any? = o

    override fun invoke(obj: Any?): Any? {
        // Read once so every branch works on the same local reference.
        val captured = `f$0`
        return when (`$r8$classId`.toInt()) {
            // 0, 10 and 15-28 and the old default were the libraries' own bodies (Ktor's engine, client,
            // plugin and channel callbacks, the about-libraries parser, the bottom-sheet window and
            // the collection toString); their jars hold them, so they are dropped here, and 14, the
            // last app body, is the default.
            1 -> {
                // The state is cast to Success with no check, so other TautulliUsersState variants
                // fail here.
                val success = captured as TautulliUsersState.Success
                val scope = obj as LazyListScope
                val list = success.filteredUsers
                // An empty filtered list still gets one item built from the captured state, so the
                // list shows a single entry instead of nothing.
                if (list.isEmpty()) {
                    LazyListScope.`item$default`(scope, null, ComposableLambdaImpl(-1906768017, true, `MutexImpl$$ExternalSyntheticLambda0`(success, 1.toByte())), 3)
                } else {
                    // This lambda goes into the key/content helper below, together with the same
                    // list that the item lambdas index into.
                    val settingsScreenLambda = `SettingsScreenKt$$ExternalSyntheticLambda21`(7.toByte())
                    // The row count comes from this size, so the helpers must see the same list.
                    val size = list.size
                    (scope as LazyListIntervalContent).items(size, `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$1`(settingsScreenLambda, list, 29.toByte()), `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$2`(list, 13.toByte()), ComposableLambdaImpl(802480018, true, `BazarrScreenKt$ProvidersContent$lambda$0$1$0$$inlined$items$3`(list, 1.toByte())))
                }
                Unit
            }
            2 -> {
                val tracearrActivityViewModel = captured as TracearrActivityViewModel
                val tracearrPeriod = obj as TracearrPeriod
                // The period is stored and a reload is considered only when it differs from the
                // current one. Picking the current period again does nothing.
                if (tracearrActivityViewModel._selectedPeriod.value != tracearrPeriod) {
                    tracearrActivityViewModel._selectedPeriod.updateState(null, tracearrPeriod)
                    // When no repository is set, the new period is still stored but no load
                    // starts.
                    val tracearrRepository = tracearrActivityViewModel.currentRepository.`$$delegate_0`.value as TracearrRepository?
                    if (tracearrRepository != null) {
                        // The load runs in the view model's scope, so it is cancelled when the
                        // view model is cleared. The period is passed in directly rather than read
                        // back from state.
                        DelayKt.`launch$default`(ViewModelKt.getViewModelScope(tracearrActivityViewModel), null, null, `HomeScreenKt$HomeScreen$3$1`(tracearrActivityViewModel, tracearrRepository, tracearrPeriod, null, 24.toByte()), 3)
                    }
                }
                Unit
            }
            3 -> {
                val tracearrHistoryViewModel = captured as TracearrHistoryViewModel
                // The history item is converted with toStreamSession before it is stored as the
                // selected session.
                tracearrHistoryViewModel._selectedSession.updateState(null, (obj as TracearrHistoryItem).toStreamSession())
                Unit
            }
            // Selection is delegated entirely to the view model's setSelectedHistoryStream.
            4 -> {
                (captured as TracearrViewModel).setSelectedHistoryStream(obj as TracearrHistoryItem)
                Unit
            }
            5 -> {
                val tracearrViolationsState = captured as TracearrViolationsState
                val scope = obj as LazyListScope
                // Like branch 1, this assumes the Success variant with no check.
                val success = tracearrViolationsState as TracearrViolationsState.Success
                val list2 = success.filteredViolations
                val settingsScreenLambda2 = `SettingsScreenKt$$ExternalSyntheticLambda21`(16.toByte())
                // One row per filtered violation. The key, content-type and item lambdas are each
                // given the same list.
                val size2 = list2.size
                (scope as LazyListIntervalContent).items(size2, `IssuesListKt$IssuesList$lambda$4$0$$inlined$items$default$2`(settingsScreenLambda2, list2, 7.toByte()), `BazarrScreenKt$WantedList$lambda$0$0$$inlined$items$2`(list2, 20.toByte()), ComposableLambdaImpl(802480018, true, `BazarrScreenKt$ProvidersContent$lambda$0$1$0$$inlined$items$3`(list2, 2.toByte())))
                // While more pages load, one extra item goes after all violation rows.
                if (success.isLoadingMore) {
                    LazyListScope.`item$default`(scope, null, `ComposableSingletons$TracearrViolationsScreenKt`.`lambda$670739098`, 3)
                }
                Unit
            }
            // Writes the filter straight into the flow's value, with no equality check.
            6 -> {
                (captured as UnifiedSearchViewModel)._selectedFilter.value = obj as SearchFilter
                Unit
            }
            7 -> {
                val combinedDashboardViewModel = captured as CombinedDashboardViewModel
                val cards = obj as DashboardCards
                val dashboardManager: DashboardManager = combinedDashboardViewModel.dashboardManager
                // Works on a mutable copy of the current order, so the stored list is not changed
                // in place.
                val listMutableListOf = (dashboardManager._cardsOrder.value as Collection<DashboardCards>).toMutableList()
                // A card already present keeps its position, and a new card goes at the end. For
                // example, [A, B] plus C gives [A, B, C], while [A, B] plus B stays [A, B].
                if (!listMutableListOf.contains(cards)) {
                    listMutableListOf.add(cards)
                }
                // The order is saved even when nothing was added.
                dashboardManager.saveCardOrder(listMutableListOf)
                Unit
            }
            8 -> {
                val discoverCategory = captured as DiscoverCategory
                val discoverResult = obj as DiscoverResult
                // The category name is included, so one result shown in two categories gets two
                // distinct keys. For example, TRENDING, id 42 and MOVIE give "TRENDING_42_MOVIE".
                discoverCategory.name + "_" + discoverResult.id + "_" + discoverResult.mediaType.name
            }
            9 -> {
                // A null user always yields false.
                val seerrUser = captured as SeerrUser?
                val mediaRequest = obj as MediaRequest
                // A request with no requester can only pass through the permission check.
                val requestedBy: RequestUser? = mediaRequest.requestedBy
                // Admins and request managers always qualify; otherwise only the requester of a pending request
                seerrUser != null && (seerrUser.hasAnyPermission(UserPermission.ADMIN, UserPermission.MANAGE_REQUESTS) || (requestedBy != null && requestedBy.id == seerrUser.id && mediaRequest.status == RequestStatus.Pending.value))
            }
            // Records the chosen instance's id in a Compose long state.
            11 -> {
                (captured as ParcelableSnapshotMutableLongState).longValue = (obj as Instance).id
                Unit
            }
            12 -> {
                val manualImportViewModel = captured as ManualImportViewModel
                val stableId = (obj as ManualImportFile).getStableId()
                val selectedIds = manualImportViewModel._selectedIds
                // Builds a new set from the current selection instead of changing it in place.
                val set = (selectedIds.value as Iterable<*>).toMutableSet()
                // Toggle the file's selection
                if (set.contains(stableId)) {
                    set.remove(stableId)
                } else {
                    set.add(stableId)
                }
                // Publishes the new set. For example, {a, b} toggling b becomes {a}, and toggling
                // c becomes {a, b, c}.
                selectedIds.updateState(null, set)
                Unit
            }
            13 -> {
                // Returns true only when the argument equals the state's current issueType.
                val reportIssueUiState = captured as ReportIssueUiState
                (obj as IssueType) == reportIssueUiState.issueType
            }
            else -> {
                // Tag 14 and every tag with no branch of its own end here, so the captured object
                // must be a CalendarViewModel.
                val calendarViewModel = captured as CalendarViewModel
                val contentFilter = obj as ContentFilter
                // The filter is not saved directly. A callback that captures it is passed to
                // safeSaveFilter.
                calendarViewModel.safeSaveFilter(`DiskLruCache$$ExternalSyntheticLambda0`(contentFilter, 23.toByte()))
                Unit
            }
        }
    }
}
