/*
 * Bundles many small UI callbacks into one zero-argument function object. Each instance holds a
 * case number and three captured values. invoke picks the branch for that number, casts the
 * captured values to the types that branch expects, and runs it. Most branches update view-model
 * or preference state, close a dialog by writing to a MutableState, or forward to caller-supplied
 * callbacks, then return Unit. A few return a value instead: a load-more flag, a Koin parameter
 * holder or a log message. The secondary constructors only rearrange their arguments into the
 * captured slots, so each branch's slot reads must match the constructor used to build it.
 */
package com.ixdavo.arrmatey.ui.sheets

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.setTextAndPlaceCursorAtEnd
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.arr.api.model.SeriesMonitorType
import com.ixdavo.arrmatey.arr.viewmodel.ArrInstanceDashboardViewModel
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.arr.viewmodel.InteractiveSearchViewModel
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryTabTarget.Arr
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryTabTarget.MediaServer
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.backup.viewmodel.BackupViewModel
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientDashboardViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerLibraryViewModel
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import com.ixdavo.arrmatey.monitoring.model.PlaybackStreamSession
import com.ixdavo.arrmatey.seerr.api.model.MediaRequest
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.webpage.viewmodel.CustomWebpageViewerViewModel
import com.ixdavo.arrmatey.utils.format
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import com.ixdavo.arrmatey.utils.openLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.parameter.parametersOf
import com.ixdavo.arrmatey.shared.bug_report_link

/**
 * A mismatch between classId and the captured values shows up only when invoke runs, as a
 * ClassCastException from the branch's casts.
 */
@OptIn(ExperimentalTime::class)
class AddAuthorSheetLambda16(
    private val classId: Byte,
    private val captured0: Any?,
    private val captured1: Any?,
    private val captured2: Any?,
) : Function0<Any?> {

    /**
     * Builds case 9: the read-only State goes to captured0, the context to captured1 and the
     * MutableState to captured2, which is the order branch 9 reads them in.
     */
    constructor(state: MutableState<Any?>, state1: State<Any?>, context: Context) :
            this(9, state1, context, state)

    /**
     * Puts state1 in captured1 and state in captured2, the reverse of their parameter order.
     */
    constructor(value: Any?, state: MutableState<Any?>, state1: MutableState<Any?>, b: Byte) :
            this(classId = b, captured0 = value, captured1 = state1, captured2 = state)

    /**
     * Stores the three values in parameter order, with the case chosen by b.
     */
    constructor(value: Any?, value1: Any?, value2: Any?, b: Byte) :
            this(classId = b, captured0 = value, captured1 = value1, captured2 = value2)

    /**
     * Swaps the two functions: function1 becomes captured0 and function becomes captured1, so
     * branches that read captured0 as the one-argument callback get function1.
     */
    constructor(function: Function0<Any?>, function1: Function1<Any?, Any?>, value: Any?, b: Byte) :
            this(classId = b, captured0 = function1, captured1 = function, captured2 = value)

    /**
     * MutableState values are read here at invoke time, not at construction, so each branch acts
     * on the state as it is when the callback fires.
     */
    override fun invoke(): Any? = when (classId.toInt()) {
        0 -> {
            @Suppress("UNCHECKED_CAST") val function = captured0 as (Any?) -> Unit
            val instancePreferences = captured1 as InstancePreferences
            val mediaTypeState = captured2 as MutableState<Any?>
            // The cast fails if the state holds anything but a BookMediaType at the moment of
            // invocation.
            val mediaType = mediaTypeState.value as BookMediaType
            function.invoke(
                instancePreferences.copy(
                    addChaptarrMediaType = mediaType
                )
            )
            // Only addChaptarrMediaType changes; every other preference is carried over from the copied
            // instance.
            Unit
        }

        1 -> {
            @Suppress("UNCHECKED_CAST") val function = captured0 as (Any?) -> Unit
            val type = captured1 as AuthorMonitorType
            val function1 = captured2 as Function0<Any?>
            // The chosen type is delivered before the second callback runs, so whatever that
            // callback does happens after the selection.
            function.invoke(type)
            function1.invoke()
            Unit
        }

        2 -> {
            @Suppress("UNCHECKED_CAST") val function = captured0 as (Any?) -> Unit
            val type = captured1 as SeriesMonitorType
            val function1 = captured2 as Function0<Any?>
            // Same order as branch 1, but for a series monitor type.
            function.invoke(type)
            function1.invoke()
            Unit
        }

        3 -> {
            val state = captured0 as AddInstanceUiState
            val s = captured1 as String
            val context = captured2 as Context
            // The endpoint and s are joined with one slash, so endpoint E and s S open E/S; no
            // slash is trimmed from either side.
            context.openLink("${state.apiEndpoint}/$s")
            Unit
        }

        4 -> {
            val context = captured0 as Context
            val s = captured1 as String
            val s1 = captured2 as String
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is fixed text; only s is copied, while s1 is the message shown in the
            // short toast.
            val clip = ClipData.newPlainText("Plex Sign-in Link", s)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, s1, Toast.LENGTH_SHORT)
                .show()
        }

        5 -> {
            val arrInstanceDashboardViewModel = captured0 as ArrInstanceDashboardViewModel
            val function = captured1 as Function0<Any?>
            val showDialog = captured2 as MutableState<Any?>
            // Starts the sync, then closes the dialog and only then calls the caller's callback.
            arrInstanceDashboardViewModel.runRssSync()
            showDialog.value = false
            function.invoke()
            Unit
        }

        6 -> {
            val viewModel = captured0 as CustomWebpageViewerViewModel
            val showEditDialog = captured2 as MutableState<Any?>
            val localUrlText = captured1 as MutableState<Any?>
            // The dialog is closed before the URL is applied; the URL is whatever text the state
            // holds at this moment.
            showEditDialog.value = false
            val url = localUrlText.value as String
            viewModel.updateUrl(url)
            Unit
        }

        7 -> {
            val arrList = captured0 as LazyGridState
            val tvShowList = captured1 as LazyListState
            val viewType = captured2 as MutableState<Any?>
            // Load more once the last visible item is within five of the end
            var shouldLoadMore: Boolean
            // Grid view reads the grid state; any other view type reads the list state.
            if (viewType.value == ViewType.Grid) {
                val totalItems = arrList.layoutInfo.totalItemsCount
                val lastVisibleItem = arrList.layoutInfo.visibleItemsInfo.lastOrNull()
                // With 20 items and last visible index 15, 15 >= 20 - 5 is true. With no items,
                // the totalItems > 0 check keeps the result false, even though the null fallback 0
                // is >= -5.
                shouldLoadMore =
                    (lastVisibleItem?.index ?: 0) >= totalItems - 5 && totalItems > 0
            } else {
                val totalItems = tvShowList.layoutInfo.totalItemsCount
                val lastVisibleItem = tvShowList.layoutInfo.visibleItemsInfo.lastOrNull()
                shouldLoadMore =
                    (lastVisibleItem?.index ?: 0) >= totalItems - 5 && totalItems > 0
            }
            // Returns a Boolean rather than Unit, so callers use this branch as a condition.
            shouldLoadMore
        }

        8 -> {
            val downloadClientDashboardViewModel =
                captured0 as DownloadClientDashboardViewModel
            val function = captured1 as Function0<Any?>
            val showDialog = captured2 as MutableState<Any?>
            // Same close-then-notify order as branch 5, after starting a refresh.
            downloadClientDashboardViewModel.refresh()
            showDialog.value = false
            function.invoke()
            Unit
        }

        9 -> {
            val showDialog = captured2 as MutableState<Any?>
            @Suppress("UNCHECKED_CAST") val downloadClient = captured0 as State<DownloadClient?>
            val context = captured1 as Context
            showDialog.value = false
            // The dialog closes even when there is no client or no URL; in that case nothing is
            // opened.
            downloadClient.value?.url?.let { url ->
                context.openLink(url)
            }
            Unit
        }

        10 -> {
            // Koin parameters are positional, so the receiving definition must expect instance
            // type, filter and a nullable Long in this order.
            parametersOf(
                captured0 as InstanceType,
                captured1 as ReleaseFilterBy,
                captured2 as Long?
            )
        }

        11 -> {
            val interactiveSearchViewModel =
                captured0 as InteractiveSearchViewModel
            val selectedRelease = captured1 as ArrRelease
            @Suppress("UNCHECKED_CAST") val releaseToGrab = captured2 as MutableState<ArrRelease?>
            // Grabs the chosen release with the flag set to true, then clears the pending release
            // held in the state.
            interactiveSearchViewModel.grabRelease(selectedRelease, true)
            releaseToGrab.value = null
        }

        12 -> {
            val state = captured0 as TextFieldState
            val viewModel = captured1 as MediaServerLibraryViewModel
            val server = captured2 as MediaServerIntegration
            // Search text is emptied before the selection changes, the same order used in branches
            // 14 and 15.
            state.setTextAndPlaceCursorAtEnd("")
            viewModel.selectServer(server)
            Unit
        }

        13 -> {
            val context = captured0 as Context
            val strings = captured1 as MokoStrings
            val showBugReportDialog = captured2 as MutableState<Any?>
            showBugReportDialog.value = false
            context.openLink(strings.getString(MR.strings.bug_report_link))
            Unit
        }

        14 -> {
            // Branches 14 and 15 differ only in the tab subtype the cast requires; a tab of the
            // other subtype throws here.
            val tab = captured2 as Arr
            val searchState = captured0 as TextFieldState
            val viewModel = captured1 as UnifiedLibraryViewModel
            searchState.setTextAndPlaceCursorAtEnd("")
            viewModel.selectTab(tab, true)
            Unit
        }

        15 -> {
            val tab = captured2 as MediaServer
            val searchState = captured0 as TextFieldState
            val viewModel = captured1 as UnifiedLibraryViewModel
            searchState.setTextAndPlaceCursorAtEnd("")
            viewModel.selectTab(tab, true)
            Unit
        }

        16 -> {
            val type = captured0 as InstanceType
            val openRadarrSheet = captured2 as MutableState<Any?>
            val openSonarrSheet = captured1 as MutableState<Any?>
            // Only an exact match on this one type sets captured2's flag; every other instance
            // type opens the sheet flagged through captured1.
            if (type == InstanceType.Radarr) {
                openRadarrSheet.value = true
            } else {
                openSonarrSheet.value = true
            }
            Unit
        }

        17 -> {
            val viewModel = captured0 as CombinedDashboardViewModel
            val coroutineScope = captured1 as CoroutineScope
            val lazyStaggeredGridState = captured2 as LazyStaggeredGridState
            // Resets the card order to the default entries before scrolling back to the first
            // item.
            viewModel.dashboardManager.saveCardOrder(DashboardCards.defaultEntries)
            // The scroll runs in the launched coroutine, so invoke returns before the animation
            // finishes.
            coroutineScope.launch {
                lazyStaggeredGridState.animateScrollToItem(0)
            }
            Unit
        }

        18 -> {
            val tabManager = captured0 as TabManager
            val tabItem = captured1 as TabItem
            @Suppress("UNCHECKED_CAST") val showUndoSnackbar = captured2 as MutableState<String?>
            // Hides the tab first, then clears the undo message state.
            tabManager.hideTab(tabItem)
            showUndoSnackbar.value = null
        }

        19 -> {
            val value = captured2 as PlaybackStreamSession
            val function = captured0 as Function0<Any?>
            @Suppress("UNCHECKED_CAST") val function1 =
                captured1 as Function2<Any?, Any?, Any?>?
            function.invoke()
            // When the second callback is null, only the first one runs; otherwise it receives the
            // session's media type and TMDB id, in that order.
            function1?.invoke(value.mediaType, value.tmdbId)
            Unit
        }

        20 -> {
            val value = captured2 as PlaybackStreamSession
            val function = captured1 as Function0<Any?>
            @Suppress("UNCHECKED_CAST") val function1 =
                captured0 as Function1<Any?, Any?>
            function.invoke()
            // The session's user is passed only after the first callback has run.
            function1.invoke(value.user)
            Unit
        }

        21 -> {
            val value = captured2 as MediaServerType
            val function = captured1 as Function0<Any?>
            @Suppress("UNCHECKED_CAST") val function1 = captured0 as Function1<Any?, Any?>
            function.invoke()
            // Same ordering as branch 20, with a server type as the argument.
            function1.invoke(value)
            Unit
        }

        22 -> {
            @Suppress("UNCHECKED_CAST") val launcher =
                captured0 as ManagedActivityResultLauncher<Any?, Any?>
            val backupViewModel = captured1 as BackupViewModel
            val showBackupDialog = captured2 as MutableState<Any?>
            // The dialog closes before the file picker opens.
            showBackupDialog.value = false

            val now = Clock.System.now()
            val formatted = now.format("yyyy-MM-dd-HH:mm")
            // Colons from the time part become hyphens, so the name follows yyyy-MM-dd-HH-mm and
            // then the fixed suffix.
            val filename = formatted.replace(":", "-") + "_ArrMatey_Backup.json"

            // The launcher receives only the suggested file name; the chosen destination arrives
            // through its result callback, not here.
            launcher.launch(filename)
        }

        23 -> {
            val viewModel = captured0 as MoreScreenViewModel
            val action = captured1 as SmartAddSeerrAction
            val showPicker = captured2 as MutableState<Any?>
            // Stores the action, then closes the picker.
            viewModel.preferencesStore.setSmartAddSeerrAction(action)
            showPicker.value = false
        }

        24 -> {
            val viewModel = captured0 as MoreScreenViewModel
            val themeMode = captured1 as AppTheme
            val viewModelTheme = captured2 as MutableState<Any?>
            // Saves the theme and writes false to the captured2 state.
            viewModel.preferencesStore.updateAppTheme(themeMode)
            viewModelTheme.value = false
        }

        25 -> {
            val viewModel = captured0 as MoreScreenViewModel
            val color = captured1 as AppColor
            val viewModelAccent = captured2 as MutableState<Any?>
            // Same pattern as branch 24, applied to the accent color.
            viewModel.preferencesStore.updateAppColor(color)
            viewModelAccent.value = false
        }

        26 -> {
            @Suppress("UNCHECKED_CAST") val function = captured0 as Function1<Any?, Any?>
            val function1 = captured1 as Function0<Any?>
            @Suppress("UNCHECKED_CAST") val username = captured2 as MutableState<String?>
            // A null username is replaced by "/" before the callback sees it.
            function.invoke(username.value ?: "/")
            function1.invoke()
            Unit
        }

        27 -> {
            @Suppress("UNCHECKED_CAST") val requestClick =
                captured0 as Function2<Any?, Any?, Any?>
            val request = captured1 as MediaRequest
            val function = captured2 as Function0<Any?>
            // A request without media passes a null id alongside the request type.
            requestClick(request.media?.tmdbId, request.type)
            function.invoke()
            Unit
        }

        28 -> {
            // Returns a log message instead of acting; the message names the request and instance
            // types for which no instance type was resolved.
            val found = captured2 as ArrMedia
            val value = captured0 as RequestType?
            val value1 = captured1 as InstanceType?
            "UnifiedMediaDetailsViewModel.smartAdd: resolvedInstanceType is null (requestType=${value}, instanceType=${value1}); cannot add '${found.title}'"
        }

        else -> {
            // Every classId not matched above, including 29, yields this message. It names the
            // type and instance id for which no repository was resolved.
            val found = captured2 as ArrMedia
            val value = captured0 as InstanceType?
            val value1 = captured1 as Long?
            "UnifiedMediaDetailsViewModel.smartAdd: no repository resolved (type=${value}, effectiveInstanceId=${value1}); cannot add '${found.title}'"
        }
    }
}
