/*
 * Runs one of thirty actions picked by lambdaId, using first and second as the two captured values
 * that each action casts to the types it expects. Most branches write to a Compose state, pass a
 * value to a callback, navigate, or launch a coroutine in a view model's scope, and then return
 * Unit. Branches 1, 4 and 9 instead return a parameter set built from the two values. Branches 10
 * and 12 to 15 return a Boolean telling whether a list has scrolled close enough to its end to
 * load more. A wrong type in first or second shows up only as a ClassCastException when invoke
 * runs, not when the object is built.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import coil3.disk.`DiskLruCache$launchCleanup$1`
import coil3.network.`NetworkFetcher$doFetch$2`
import coil3.util.toSearch

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.state.ArrInstanceDashboardState
import com.ixdavo.arrmatey.arr.usecase.`UpdateMediaUseCase$edit$2$1`
import com.ixdavo.arrmatey.arr.viewmodel.BookDetailsViewModel
import com.ixdavo.arrmatey.arr.viewmodel.`BookDetailsViewModel$deleteBook$1`
import com.ixdavo.arrmatey.arr.viewmodel.EditInstanceViewModel
import com.ixdavo.arrmatey.arr.viewmodel.EpisodeDetailsViewModel
import com.ixdavo.arrmatey.arr.viewmodel.`EpisodeDetailsViewModel$deleteEpisode$1`
import com.ixdavo.arrmatey.arr.viewmodel.InteractiveSearchViewModel
import com.ixdavo.arrmatey.bazarr.state.BazarrSection
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrViewModel
import com.ixdavo.arrmatey.compose.`DashboardManager$saveCardOrder$1`
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsTab
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.monitoring.state.MonitoringHistoryState
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.viewmodel.IssueDetailsViewModel
import com.ixdavo.arrmatey.tracearr.api.model.TracearrPeriod
import com.ixdavo.arrmatey.tracearr.state.TracearrHistoryState
import com.ixdavo.arrmatey.tracearr.state.TracearrUserState
import com.ixdavo.arrmatey.tracearr.state.TracearrUsersState
import com.ixdavo.arrmatey.tracearr.state.TracearrViolationsState
import com.ixdavo.arrmatey.wol.model.WolDevice

import kotlin.uuid.openLink

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import okhttp3.Handshake

/** Lambdas with two captured values shared by several screens; [lambdaId] selects which one runs. */
class BazarrScreenKtExternalSyntheticLambda12(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val lambdaId: Byte
) : Function0<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        // Both fields are read once into locals; obj is always second and obj2 is always first,
        // and each branch casts them in that fixed pairing.
        val obj = second
        val obj2 = first
        when (lambdaId.toInt()) {
            0 -> {
                val bazarrSection = obj as BazarrSection
                (obj2 as BazarrViewModel)._selectedSection.value = bazarrSection
                return Unit
            }
            1 ->
                return Handshake.Companion.parametersOf((obj2 as Author).id, obj as Book)
            2 -> {
                val bookDetailsViewModel = obj2 as BookDetailsViewModel
                val mutableState2 = obj as MutableState<Boolean>
                // The Boolean state is cleared before the delete coroutine is launched; launch
                // returns at once and the deletion runs asynchronously in viewModelScope, which is
                // cancelled when the view model is cleared.
                mutableState2.value = false
                bookDetailsViewModel.viewModelScope.launch(
                    block = `BookDetailsViewModel$deleteBook$1`(bookDetailsViewModel, null, 0)
                        as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            3 -> {
                (obj2 as CoroutineScope).launch(
                    block = `DiskLruCache$launchCleanup$1`(12, obj as EditInstanceViewModel, null)
                        as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            4 -> {
                val arrSeries = obj2 as ArrSeries
                // The parameters are built in the order series id, episode, then the series
                // itself.
                return Handshake.Companion.parametersOf(arrSeries.id, obj as Episode, arrSeries)
            }
            5 -> {
                val episodeDetailsViewModel = obj2 as EpisodeDetailsViewModel
                val mutableState3 = obj as MutableState<Boolean>
                // As in branch 2, the flag is cleared first and the episode deletion then runs
                // asynchronously.
                mutableState3.value = false
                episodeDetailsViewModel.viewModelScope.launch(
                    block = `EpisodeDetailsViewModel$deleteEpisode$1`(episodeDetailsViewModel, null, 0)
                        as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            6 -> {
                (obj as MutableState<EpisodeDetailsTab>).value = obj2 as EpisodeDetailsTab
                return Unit
            }
            7 -> {
                val function1 = obj2 as ((ArrRelease) -> Unit)?
                function1?.invoke(obj as ArrRelease)
                return Unit
            }
            8 -> {
                val interactiveSearchViewModel = obj2 as InteractiveSearchViewModel
                // The release parameters are handed to a coroutine in the search view model's
                // scope.
                interactiveSearchViewModel.viewModelScope.launch(
                    block = `NetworkFetcher$doFetch$2`(20, interactiveSearchViewModel, obj as ReleaseParams, null)
                        as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            9 -> {
                val arrMedia = obj2 as ArrMedia
                return Handshake.Companion.parametersOf(arrMedia, obj as InstanceType)
            }
            10 -> {
                // True when the list is scrolled near its end and more items can be loaded
                val lazyListState = obj2 as LazyListState
                val success = obj as MonitoringHistoryState.Success
                // With 20 items, the last visible index must be at least 17; if nothing is
                // visible, lastOrNull gives null and the result is false.
                val index = lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                // With no items, size minus 3 is negative, so any visible index passes and the
                // result depends only on hasMore and isLoadingMore.
                return index != null && index >= success.items.size - 3 && success.hasMore && !success.isLoadingMore
            }
            11 -> {
                val tracearrPeriod = obj as TracearrPeriod
                (obj2 as (TracearrPeriod) -> Unit).invoke(tracearrPeriod)
                return Unit
            }
            12 -> {
                val lazyListState2 = obj2 as LazyListState
                val success2 = obj as TracearrHistoryState.Success
                val index2 = lazyListState2.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                // Uses the same three-from-the-end rule as branch 10, applied to the Tracearr
                // history list.
                return index2 != null && index2 >= success2.items.size - 3 && success2.hasMore && !success2.isLoadingMore
            }
            13 -> {
                val lazyListState3 = obj2 as LazyListState
                val success3 = obj as TracearrUserState.Success
                val index3 = lazyListState3.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                val size3 = success3.history.size
                // Here the threshold is two from the end and an empty history returns false; for
                // example, with 10 entries the last visible index must reach 8.
                return index3 != null && size3 > 0 && index3 >= size3 - 2 &&
                    success3.hasMoreHistory && !success3.isLoadingMoreHistory
            }
            14 -> {
                val lazyListState4 = obj2 as LazyListState
                val success4 = obj as TracearrUsersState.Success
                val index4 = lazyListState4.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                val size4 = success4.users.size
                // Uses the same two-from-the-end rule, with an empty list returning false, applied
                // to the users list.
                return index4 != null && size4 > 0 && index4 >= size4 - 2 &&
                    success4.hasMore && !success4.isLoadingMore
            }
            15 -> {
                val lazyListState5 = obj2 as LazyListState
                val violationsState = obj as TracearrViolationsState
                val index5 = lazyListState5.layoutInfo.visibleItemsInfo.lastOrNull()?.index
                // This cast throws ClassCastException if the violations state is any other
                // variant, so the branch may only run while that state is Success.
                val success5 = violationsState as TracearrViolationsState.Success
                val size5 = success5.violations.size
                return index5 != null && size5 > 0 && index5 >= size5 - 2 &&
                    success5.hasMore && !success5.isLoadingMore
            }
            16 -> {
                (obj2 as NavigationManager).openEditInstanceScreen((obj as Instance).id)
                return Unit
            }
            17 -> {
                (obj2 as (String) -> Unit).invoke((obj as TextFieldState).text.toString())
                return Unit
            }
            18 -> {
                val context = obj2 as Context
                // The instance's url is opened through the given context.
                openLink(context, (obj as Instance).url)
                return Unit
            }
            19 -> {
                val unifiedMediaDetailsTab = obj2 as UnifiedMediaDetailsTab
                (obj as MutableState<UnifiedMediaDetailsTab>).value = unifiedMediaDetailsTab
                return Unit
            }
            20 -> {
                val playbackStreamSession = obj as PlaybackStreamSession
                (obj2 as (PlaybackStreamSession) -> Unit).invoke(playbackStreamSession)
                return Unit
            }
            21 -> {
                val discoverResult = obj as DiscoverResult
                (obj2 as (Any?, Any?) -> Unit).invoke(discoverResult.id, discoverResult.mediaType)
                return Unit
            }
            22 -> {
                (obj2 as (Any?) -> Unit).invoke((obj as ArrInstanceDashboardState).instance.id)
                return Unit
            }
            23 -> {
                val tabItem = obj as TabItem?
                toSearch(obj2 as BaseNavigator, "", tabItem?.associatedType, null)
                return Unit
            }
            24 -> {
                (obj2 as (AppColor) -> Unit).invoke(obj as AppColor)
                return Unit
            }
            25 -> {
                (obj2 as (AppTheme) -> Unit).invoke(obj as AppTheme)
                return Unit
            }
            26 -> {
                val issueDetailsViewModel = obj2 as IssueDetailsViewModel
                // Only the issue id is passed to the coroutine, and it is read at the moment
                // invoke runs.
                val id = (obj as MediaIssuePackage).issue.id
                issueDetailsViewModel.viewModelScope.launch(
                    block = `UpdateMediaUseCase$edit$2$1`(issueDetailsViewModel, id, null, 7)
                        as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            27 -> {
                val issueDetailsViewModel2 = obj2 as IssueDetailsViewModel
                // The state's value is read now, so later edits to the text do not change what the
                // launched coroutine receives.
                val str = (obj as MutableState<String>).value
                issueDetailsViewModel2.viewModelScope.launch(
                    block = `DashboardManager$saveCardOrder$1`(25, issueDetailsViewModel2, str, null)
                        as suspend CoroutineScope.() -> Unit
                )
                return Unit
            }
            28 -> {
                val wolDevice = obj as WolDevice
                (obj2 as (Any?) -> Unit).invoke(wolDevice.id)
                return Unit
            }
            else -> {
                // Any id without its own case, including negative bytes, lands here and requires
                // second to be an Instance; the callback receives its id and type.
                val instance = obj as Instance
                (obj2 as (Any?, Any?) -> Unit).invoke(instance.id, instance.type)
                return Unit
            }
        }
    }
}
