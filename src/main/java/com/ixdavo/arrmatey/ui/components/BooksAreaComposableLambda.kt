/*
 * Provides one composable-lambda class whose [kind] byte picks among six bodies: a series' book
 * list (0), a selection bottom bar for an ArrMediaViewModel (1) or for a UnifiedLibraryViewModel
 * (any other kind), the instance picker with the library filter menu (2), back, forward and
 * overflow-menu controls for the custom web page viewer (3), and the download client dashboard
 * body with an optional dialog and pull-to-refresh (4). Each constructor fills eight untyped
 * slots, and invoke casts them back to the types its branch expects, so the slot a value is stored
 * in must agree with the branch that reads it. Compose calls invoke with the composer as p2 and
 * the changed bitmask as p3, and only kind 4 reads p1, as padding. In every branch, callbacks are
 * cached in the composer's remembered slots, rebuilt only when the object they capture changes,
 * and handed to composables such as BookRow, SelectionBottomBar and LibraryFilterMenu.
 */
package com.ixdavo.arrmatey.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.DropdownMenuPopup
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.IconButton
import androidx.compose.material3.`SearchBarKt$$ExternalSyntheticLambda18`
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookFile
import com.ixdavo.arrmatey.arr.api.model.BookSeries
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.ReadarrQueueItem
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientDashboardViewModel
import com.ixdavo.arrmatey.instances.model.InstanceData
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.ui.menu.LibraryFilterMenu
import com.ixdavo.arrmatey.ui.screens.`ComposableSingletons$CustomWebpageViewerScreenKt`
import com.ixdavo.arrmatey.ui.screens.`ComposableSingletons$DownloadClientDashboardKt`
import com.ixdavo.arrmatey.ui.screens.DashboardRefreshLambda
import com.ixdavo.arrmatey.ui.screens.HomeStateActionLambda
import com.ixdavo.arrmatey.ui.screens.InstanceSelectLambda
import com.ixdavo.arrmatey.ui.screens.LibraryViewModelActionLambda
import com.ixdavo.arrmatey.ui.screens.MediaViewModelActionLambda
import com.ixdavo.arrmatey.ui.screens.MediaViewModelSetterLambda
import com.ixdavo.arrmatey.ui.screens.MutableStateActionLambda
import com.ixdavo.arrmatey.ui.screens.SelectionBottomBar
import com.ixdavo.arrmatey.ui.screens.SelectionStateLambda
import com.ixdavo.arrmatey.ui.screens.SettingsContentLambda
import com.ixdavo.arrmatey.ui.screens.SettingsStateActionLambda
import com.ixdavo.arrmatey.ui.screens.WebpageMenuContentLambda
import com.ixdavo.arrmatey.ui.tabs.CalendarContentLambda
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.webpage.viewmodel.CustomWebpageViewerViewModel

/**
 * Composable content lambdas shared by several screens; [kind] selects which one runs.
 */
class BooksAreaComposableLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. The first two constructors fix it at 0 and 4, and the third
     * takes it from the caller. Any value other than 0 to 4, negative bytes included, runs the
     * last branch.
     */
    val kind: Byte
    /**
     * first to eighth are untyped slots whose meaning depends on kind. invoke casts each one to
     * the type its branch expects, so a value in the wrong slot fails there with
     * ClassCastException, not at construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val seventh: Any?
    val eighth: Any?

    constructor(
        series: BookSeries,
        books: List<*>,
        queueItems: List<*>,
        bookFiles: List<*>,
        rowAction: Function1<*, *>,
        rowSecondaryAction: Function1<*, *>,
        selectedMedia: Set<*>,
        onBookClick: Function1<*, *>
    ) {
        // Each slot keeps the parameter of the same position, and the kind 0 branch reads them
        // back in that order.
        kind = 0
        first = series
        second = books
        third = queueItems
        fourth = bookFiles
        fifth = rowAction
        sixth = rowSecondaryAction
        seventh = selectedMedia
        eighth = onBookClick
    }

    /**
     * Kind 4 constructor. The slots do not follow parameter order: refreshingState goes to sixth,
     * onItemAction to fifth, actionState to eighth and strings to seventh, matching where the kind
     * 4 branch reads them, so both places must change together.
     */
    constructor(
        viewModel: DownloadClientDashboardViewModel,
        dialogState: MutableState<*>,
        onDialogAction: Function0<*>,
        dashboardState: MutableState<*>,
        refreshingState: MutableState<*>,
        onItemAction: Function1<*, *>,
        actionState: MutableState<*>,
        strings: MokoStrings
    ) {
        kind = 4
        first = viewModel
        second = dialogState
        third = onDialogAction
        fourth = dashboardState
        sixth = refreshingState
        fifth = onItemAction
        eighth = actionState
        seventh = strings
    }

    /**
     * Used for kinds 1, 2, 3 and the default branch. The seventh parameter (eighthValue) is stored
     * in eighth and the eighth parameter (seventhState) in seventh, so seventh always holds a
     * MutableState. Only fourth, fifth and seventh are type-checked here; the other slots are
     * checked by the casts in invoke.
     */
    constructor(
        firstValue: Any?,
        secondValue: Any?,
        thirdValue: Any?,
        fourthState: State<*>,
        fifthState: State<*>,
        sixthValue: Any?,
        eighthValue: Any?,
        seventhState: MutableState<*>,
        kind: Byte
    ) {
        this.kind = kind
        first = firstValue
        second = secondValue
        third = thirdValue
        fourth = fourthState
        fifth = fifthState
        sixth = sixthValue
        eighth = eighthValue
        seventh = seventhState
    }

    /**
     * Runs the body chosen by kind; p2 is the Composer and p3 the caller's changed bitmask, and
     * every branch returns Unit. Each branch either emits its content or calls skipToGroupEnd,
     * which keeps what the previous composition emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Composer.Empty marks a remembered slot that was never written, and each cache check
        // below compares against it by identity so the callback is built on first composition.
        val empty = Composer.Empty
        when (kind.toInt()) {
            0 -> {
                val series = first as BookSeries
                val books = second as List<*>
                val queueItems = third as List<*>
                val bookFiles = fourth as List<*>
                val rowAction = fifth as Function1<*, *>
                val rowSecondaryAction = sixth as Function1<*, *>
                val selectedMedia = seventh as Set<*>
                val onBookClick = eighth as Function1<*, *>
                val composer = p2 as Composer
                val changed = p3 as Int
                // The first argument is false only when (changed and 0x11) equals exactly 16. For
                // example, changed = 16 may skip unless bit 0 forces execution, while changed = 0
                // or 17 always runs the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Column layout node holding one row per book of the series
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    // The key hash, composition locals and materialized modifier are read before
                    // the node starts. The Updater calls below write each of them onto the node
                    // only when inserting or when the value differs from the stored one.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = materializeModifier(composer, Modifier)
                    composer.startReusableNode()
                    // A new layout node is created only while inserting, and recomposition reuses
                    // the existing one through useNode. Everything emitted before endNode below
                    // becomes a child of this column.
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // The loop body sits in its own group, and each link opens one of two groups
                    // with different keys, so a link that gains or loses its book switches groups
                    // instead of reusing the other case's slots.
                    composer.startReplaceGroup(1407318592)
                    // Links are re-sorted on every composition and matched to books by id. A link
                    // whose bookId is null, or names no book in books, emits only an empty group.
                    // Example: links for bookIds 7 and 9, with books of ids 3 and 7, give one row
                    // for book 7 and one empty group.
                    for (link in series.links.sortedWith(SeriesLinkComparator(0))) {
                        // firstOrNull keeps the first book with a matching id, so a duplicate id
                        // in books still yields one row per link.
                        val book = books.firstOrNull {
                            val id = (it as Book).id
                            val linkBookId = link.bookId
                            linkBookId != null && id == linkBookId
                        } as Book?
                        if (book != null) {
                            val bookId = book.id
                            composer.startReplaceGroup(-641113661)
                            // A queue entry matches either by its book id or by its embedded book
                            val queueItem: QueueItem? = queueItems.filterIsInstance<ReadarrQueueItem>().firstOrNull { item ->
                                val itemBookId = item.bookId
                                (itemBookId != null && itemBookId == bookId) || item.book?.id == bookId
                            }
                            // The file is matched on the link's bookId, which here equals book.id.
                            // With no matching file, null is passed on. Each row scans books,
                            // queue items and files linearly, so the cost grows with the number of
                            // links times the list sizes.
                            val file = bookFiles.firstOrNull { (it as BookFile).bookId == link.bookId } as BookFile?
                            val inQueue = queueItem != null
                            // Only ReadarrQueueItem entries are considered, so any other QueueItem
                            // type never marks a book as queued, and progressLabel is null
                            // whenever no entry matched.
                            val progressLabel = queueItem?.progressLabel
                            val position = link.position
                            // changedInstance compares references, so the selection predicate is
                            // rebuilt only when a different selectedMedia set instance is passed.
                            val selectedChanged = composer.changedInstance(selectedMedia)
                            var isSelected = composer.rememberedValue()
                            if (selectedChanged || isSelected === empty) {
                                isSelected = SelectedSetLambda(selectedMedia, 2)
                                composer.updateRememberedValue(isSelected)
                            }
                            // `or` is used instead of `||` so both checks always run. Each check
                            // reads and writes its own slot, and short-circuiting would shift slot
                            // positions between compositions.
                            val clickChanged = composer.changed(onBookClick) or composer.changedInstance(book)
                            var onClick = composer.rememberedValue()
                            if (clickChanged || onClick === empty) {
                                onClick = ItemCallbackLambda(onBookClick, book, 0)
                                composer.updateRememberedValue(onClick)
                            }
                            // BookRow gets both the raw onBookClick and onClick bound to this
                            // book, plus the position taken from the series link, not from the
                            // book.
                            BookRow(
                                book, file, inQueue, rowAction, rowSecondaryAction, isSelected as Function1<*, *>,
                                onBookClick, null, onClick as Function0<*>, progressLabel, position, composer, 72, 128
                            )
                            // A divider follows every row, the last one included, with 4 dp of
                            // vertical padding.
                            HorizontalDivider(Modifier.padding(vertical = 4.dp), Dp(0f), Color(0UL), composer, 6, 6)
                            composer.endReplaceGroup()
                        } else {
                            composer.startReplaceGroup(-641113662)
                            composer.endReplaceGroup()
                        }
                    }
                    composer.endReplaceGroup()
                    // Closes the column node opened above. Every group started in this branch has
                    // to be ended before this call, or the slot table is left unbalanced.
                    composer.endNode()
                } else {
                    // Reached when the changed bits allow skipping; the column emitted last time
                    // is kept unchanged.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 1: the selection bottom bar for an ArrMediaViewModel. The slots hold the type,
            // a State of the first selected item, the view model, a count State, an enabled State,
            // and three dialog MutableStates in sixth, eighth and seventh.
            1 -> {
                val type = first as InstanceType
                val firstSelectedState = second as State<*>
                val viewModel = third as ArrMediaViewModel
                val countState = fourth as State<*>
                val enabledState = fifth as State<*>
                val dialogState = sixth as MutableState<*>
                val secondDialogState = eighth as MutableState<*>
                val thirdDialogState = seventh as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The State values are read inside the executed body, so a change to any of
                    // them reruns this lambda. The count is cast through Number, so any numeric
                    // type works and a non-number fails the cast.
                    val count = (countState.value as Number).toInt()
                    val enabled = enabledState.value as Boolean
                    // monitored is false when nothing is selected (value null); otherwise it is
                    // the first selected item's flag. For example, two selected items whose first
                    // is unmonitored give false even if the second is monitored.
                    val firstSelected = firstSelectedState.value as ArrMedia?
                    val monitored = firstSelected != null && firstSelected.monitored
                    // The check uses equality on the State object itself, not on its value, so the
                    // toggle is rebuilt only if a different State is passed, not whenever the
                    // selection changes.
                    val stateChanged = composer.changed(firstSelectedState)
                    var onMonitorToggle = composer.rememberedValue()
                    if (stateChanged || onMonitorToggle === empty) {
                        onMonitorToggle = SelectionStateLambda(firstSelectedState, dialogState, 0)
                        composer.updateRememberedValue(onMonitorToggle)
                    }
                    // Four actions are built from the same view model with tags 4 to 7. Each calls
                    // changedInstance separately because every call uses its own slot, so all four
                    // rebuild together when the view model instance changes.
                    val modelChanged = composer.changedInstance(viewModel)
                    var firstAction = composer.rememberedValue()
                    if (modelChanged || firstAction === empty) {
                        firstAction = MediaViewModelActionLambda(viewModel, 4)
                        composer.updateRememberedValue(firstAction)
                    }
                    val modelChanged1 = composer.changedInstance(viewModel)
                    var secondAction = composer.rememberedValue()
                    if (modelChanged1 || secondAction === empty) {
                        secondAction = MediaViewModelActionLambda(viewModel, 5)
                        composer.updateRememberedValue(secondAction)
                    }
                    val modelChanged2 = composer.changedInstance(viewModel)
                    var thirdAction = composer.rememberedValue()
                    if (modelChanged2 || thirdAction === empty) {
                        thirdAction = MediaViewModelActionLambda(viewModel, 6)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val modelChanged3 = composer.changedInstance(viewModel)
                    var fourthAction = composer.rememberedValue()
                    if (modelChanged3 || fourthAction === empty) {
                        fourthAction = MediaViewModelActionLambda(viewModel, 7)
                        composer.updateRememberedValue(fourthAction)
                    }
                    // Built once with no key, this lambda keeps the MutableState passed in the
                    // first composition. The same state instance must therefore be passed on every
                    // later composition, and likewise for the next opener.
                    var showSecondDialog = composer.rememberedValue()
                    if (showSecondDialog === empty) {
                        showSecondDialog = MutableStateActionLambda(secondDialogState, 17)
                        composer.updateRememberedValue(showSecondDialog)
                    }
                    var showThirdDialog = composer.rememberedValue()
                    if (showThirdDialog === empty) {
                        showThirdDialog = MutableStateActionLambda(thirdDialogState, 18)
                        composer.updateRememberedValue(showThirdDialog)
                    }
                    // Remembered values are matched by position, so the order of the cache reads
                    // above (toggle, four actions, two openers) must stay the same on every
                    // composition.
                    SelectionBottomBar(
                        count, type, enabled, monitored, onMonitorToggle as Function0<*>, firstAction as Function0<*>,
                        secondAction as Function0<*>, thirdAction as Function0<*>, fourthAction as Function0<*>,
                        showSecondDialog as Function0<*>, showThirdDialog as Function0<*>, composer, 805306368
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 2: the instance picker, then the library filter menu for an ArrMediaViewModel.
            // fourth holds the hide flag, fifth the InstancesState, sixth the InstancePreferences,
            // eighth the nullable InstanceData and seventh the menu MutableState.
            2 -> {
                val type = first as InstanceType
                val instancesViewModel = second as InstancesViewModel
                val mediaViewModel = third as ArrMediaViewModel
                val hideSinglePickerState = fourth as State<*>
                val instancesState: State<*> = fifth as MutableState<*>
                val preferencesState = sixth as State<*>
                val instanceDataState = eighth as State<*>
                val menuState = seventh as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The instance picker is hidden when requested and there is at most one instance
                    if ((hideSinglePickerState.value as Boolean) && (instancesState.value as InstancesState).instances.size <= 1) {
                        // Example: a true hide flag with one instance takes this empty group. A
                        // true flag with two instances, or a false flag with any count, shows the
                        // picker. Both branches emit exactly one group.
                        composer.startReplaceGroup(2120599059)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(2120180063)
                        val selectedInstance = (instancesState.value as InstancesState).selectedInstance
                        val instances = (instancesState.value as InstancesState).instances
                        // onInstanceSelected is rebuilt only when a different InstancesViewModel
                        // instance is passed.
                        val modelChanged = composer.changedInstance(instancesViewModel)
                        var onInstanceSelected = composer.rememberedValue()
                        if (modelChanged || onInstanceSelected === empty) {
                            onInstanceSelected = InstanceSelectLambda(instancesViewModel, 0)
                            composer.updateRememberedValue(onInstanceSelected)
                        }
                        InstancePicker(
                            type, selectedInstance, instances, onInstanceSelected as Function1<*, *>, null, null,
                            composer, 0
                        )
                        composer.endReplaceGroup()
                    }
                    // The four filter and sort values are each read from the current preferences.
                    // Each setter below carries its own tag, 11 to 14, and is cached against the
                    // media view model instance.
                    val filterBy = (preferencesState.value as InstancePreferences).filterBy
                    val modelChanged = composer.changedInstance(mediaViewModel)
                    var onFilterBy = composer.rememberedValue()
                    if (modelChanged || onFilterBy === empty) {
                        onFilterBy = MediaViewModelSetterLambda(mediaViewModel, 11)
                        composer.updateRememberedValue(onFilterBy)
                    }
                    // Without InstanceData, the menu gets an empty custom filter list instead of
                    // null.
                    val instanceData = instanceDataState.value as InstanceData?
                    val customFilters = instanceData?.customFilters ?: emptyList()
                    val customFilterId = (preferencesState.value as InstancePreferences).customFilterId
                    val modelChanged1 = composer.changedInstance(mediaViewModel)
                    var onCustomFilter = composer.rememberedValue()
                    if (modelChanged1 || onCustomFilter === empty) {
                        onCustomFilter = MediaViewModelSetterLambda(mediaViewModel, 12)
                        composer.updateRememberedValue(onCustomFilter)
                    }
                    val sortBy = (preferencesState.value as InstancePreferences).sortBy
                    val modelChanged2 = composer.changedInstance(mediaViewModel)
                    var onSortBy = composer.rememberedValue()
                    if (modelChanged2 || onSortBy === empty) {
                        onSortBy = MediaViewModelSetterLambda(mediaViewModel, 13)
                        composer.updateRememberedValue(onSortBy)
                    }
                    val sortOrder = (preferencesState.value as InstancePreferences).sortOrder
                    val modelChanged3 = composer.changedInstance(mediaViewModel)
                    var onSortOrder = composer.rememberedValue()
                    if (modelChanged3 || onSortOrder === empty) {
                        onSortOrder = MediaViewModelSetterLambda(mediaViewModel, 14)
                        composer.updateRememberedValue(onSortOrder)
                    }
                    // This callback has no key, so it keeps the first menu state instance passed.
                    var onMenuAction = composer.rememberedValue()
                    if (onMenuAction === empty) {
                        onMenuAction = MutableStateActionLambda(menuState, 19)
                        composer.updateRememberedValue(onMenuAction)
                    }
                    // The menu is emitted after the picker's group whether or not the picker was
                    // shown.
                    LibraryFilterMenu(
                        type, filterBy, onFilterBy as Function1<*, *>, customFilters, customFilterId,
                        onCustomFilter as Function1<*, *>, sortBy, onSortBy as Function1<*, *>, sortOrder,
                        onSortOrder as Function1<*, *>, onMenuAction as Function0<*>, composer, 0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 3: back, forward and overflow-menu controls for the custom web page viewer.
            // first holds the web view MutableState, second and third the can-go-back and
            // can-go-forward flags, fourth the menu-expanded state, fifth a page State, sixth an
            // Android Context, eighth the CustomWebpageViewerViewModel and seventh an extra
            // MutableState.
            3 -> {
                val webViewState = first as MutableState<*>
                val canGoBackState: State<*> = second as MutableState<*>
                val canGoForwardState: State<*> = third as MutableState<*>
                val menuExpandedState = fourth as MutableState<*>
                val pageState = fifth as State<*>
                val context = sixth as Context
                val viewModel = eighth as CustomWebpageViewerViewModel
                val extraState = seventh as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Both navigation callbacks act on the web view state (tags 26 and 27) and are
                    // built once. The enabled flags are read from the two States, so this branch
                    // reruns when either flag changes.
                    var onBack = composer.rememberedValue()
                    if (onBack === empty) {
                        onBack = MutableStateActionLambda(webViewState, 26)
                        composer.updateRememberedValue(onBack)
                    }
                    IconButton(
                        onBack as Function0<*>, null, canGoBackState.value as Boolean, null, null,
                        `ComposableSingletons$CustomWebpageViewerScreenKt`.`_lambda$_537124960`, composer, 1572870, 58
                    )
                    var onForward = composer.rememberedValue()
                    if (onForward === empty) {
                        onForward = MutableStateActionLambda(webViewState, 27)
                        composer.updateRememberedValue(onForward)
                    }
                    IconButton(
                        onForward as Function0<*>, null, canGoForwardState.value as Boolean, null, null,
                        `ComposableSingletons$CustomWebpageViewerScreenKt`.`_lambda$_856678263`, composer, 1572870, 58
                    )
                    // Box layout node anchoring the overflow menu
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    // The box node starts after the two buttons, so only the menu button and the
                    // popup below are its children. The back and forward buttons are siblings in
                    // the enclosing layout.
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = materializeModifier(composer, Modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(ComposeUiNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater<ComposeUiNode>(composer).set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater<ComposeUiNode>(composer).reconcile(ComposeUiNode.ApplyOnDeactivatedNodeAssertion)
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // The open and dismiss callbacks both act on menuExpandedState, with tags 28
                    // and 29, and each is built once.
                    var onOpenMenu = composer.rememberedValue()
                    if (onOpenMenu === empty) {
                        onOpenMenu = MutableStateActionLambda(menuExpandedState, 28)
                        composer.updateRememberedValue(onOpenMenu)
                    }
                    IconButton(
                        onOpenMenu as Function0<*>, null, false, null, null,
                        `ComposableSingletons$CustomWebpageViewerScreenKt`.`lambda$1823821914`, composer, 1572870, 62
                    )
                    // Reading the flag here reruns the branch when the menu opens or closes, which
                    // passes the new expanded value to the popup.
                    val expanded = menuExpandedState.value as Boolean
                    var onDismissMenu = composer.rememberedValue()
                    if (onDismissMenu === empty) {
                        onDismissMenu = MutableStateActionLambda(menuExpandedState, 29)
                        composer.updateRememberedValue(onDismissMenu)
                    }
                    // The menu content receives the page state, context, view model, menu state,
                    // web view state and extra state. rememberComposableLambda with a fixed key
                    // keeps one lambda instance across recompositions and updates what it
                    // captures.
                    DropdownMenuPopup(
                        expanded, onDismissMenu as Function0<*>, null, DpOffset.Zero, null,
                        rememberComposableLambda(
                            1336722460,
                            WebpageMenuContentLambda(
                                pageState, context, viewModel, menuExpandedState, webViewState, extraState, 0
                            ),
                            composer
                        ),
                        composer, 196656
                    )
                    // Closes the box node; the popup must be emitted before this call to be one of
                    // its children.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            // Kind 4: the download client dashboard body. Unlike the other branches it reads p1 as
            // PaddingValues, so the padding's own changed bits are settled before the skip check.
            4 -> {
                val viewModel = first as DownloadClientDashboardViewModel
                val dialogState = second as MutableState<*>
                val onDialogAction = third as Function0<*>
                val dashboardState = fourth as State<*>
                val refreshingState = sixth as State<*>
                val onItemAction = fifth as Function1<*, *>
                val actionState = eighth as State<*>
                val strings = seventh as MokoStrings
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var dirty = p3 as Int
                // Bits 1 and 2 of dirty describe padding. When the caller left both clear,
                // composer.changed decides: 4 means changed and 2 means the same. Example: p3 = 0
                // with a new padding gives dirty = 4, and (4 and 0x13) = 0, which is not 18, so
                // the body runs.
                if ((dirty and 6) == 0) {
                    dirty = dirty or (if (composer.changed(padding)) 4 else 2)
                }
                // Skipping requires the masked bits to equal exactly 18, which needs the padding
                // marked the same (2), the 16 bit set by the caller, and bit 0 clear.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // The dialog is composed only while dialogState holds true. The else branch
                    // emits an empty group under a different key, so the two cases keep separate
                    // slots.
                    if (dialogState.value as Boolean) {
                        composer.startReplaceGroup(858779183)
                        // The dismiss callback is built once with tag 8 on dialogState and keeps
                        // that first state instance.
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = HomeStateActionLambda(dialogState, 8)
                            composer.updateRememberedValue(onDismiss)
                        }
                        // The confirm, dismiss and title contents are each wrapped under a fixed
                        // key. Confirm gets the view model, onDialogAction and dialogState,
                        // dismiss gets only dialogState, and the title reads dashboardState.
                        val confirmButton = rememberComposableLambda(
                            -603401080,
                            SettingsContentLambda(viewModel, onDialogAction, dialogState, 2),
                            composer
                        )
                        val dismissButton = rememberComposableLambda(
                            -706697274,
                            StateContentLambda(dialogState, 25),
                            composer
                        )
                        val title = rememberComposableLambda(
                            1285842083,
                            CalendarContentLambda(dashboardState, 5),
                            composer
                        )
                        AlertDialog(
                            onDismiss as Function0<*>, confirmButton, null, dismissButton,
                            `ComposableSingletons$DownloadClientDashboardKt`.`_lambda$_809993468`, title, null,
                            Color(0UL), Color(0UL), Color(0UL), Color(0UL), null, composer, 1772598, 16276
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(859669069)
                        composer.endReplaceGroup()
                    }
                    // refreshing comes from the State on each run, and onRefresh is rebuilt only
                    // when a different view model instance is passed.
                    val refreshing = refreshingState.value as Boolean
                    val modelChanged = composer.changedInstance(viewModel)
                    var onRefresh = composer.rememberedValue()
                    if (modelChanged || onRefresh === empty) {
                        onRefresh = DashboardRefreshLambda(viewModel, 0)
                        composer.updateRememberedValue(onRefresh)
                    }
                    // Only the top of the incoming padding is applied, and the box then fills the
                    // rest. The bottom and side padding are not used by this branch.
                    val topPadding = padding.calculateTopPadding()
                    // The content lambda captures dashboardState, onItemAction, the view model,
                    // actionState and strings, and is wrapped under a fixed key so one instance
                    // survives recomposition.
                    PullToRefreshBox(
                        refreshing, onRefresh as Function0<*>,
                        Modifier.padding(top = topPadding).fillMaxSize(), null,
                        Alignment.Center, null,
                        rememberComposableLambda(
                            -1707203761,
                            `SearchBarKt$$ExternalSyntheticLambda18`(
                                dashboardState, onItemAction, viewModel, actionState, strings, 10
                            ),
                            composer
                        ),
                        composer, 1597440, 40
                    )
                } else {
                    // Reached when the padding is unchanged and the caller allows skipping; the
                    // dialog and refresh box from last time are kept.
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Default branch for any kind other than 0 to 4. It builds the same bottom bar as
                // kind 1, but its actions come from a UnifiedLibraryViewModel with tags 7 to 10,
                // and the dialog openers from SettingsStateActionLambda with tags 13 and 14.
                val type = first as InstanceType
                val firstSelectedState = second as State<*>
                val viewModel = third as UnifiedLibraryViewModel
                val countState = fourth as State<*>
                val enabledState = fifth as State<*>
                val dialogState = sixth as MutableState<*>
                val secondDialogState = eighth as MutableState<*>
                val thirdDialogState = seventh as MutableState<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val count = (countState.value as Number).toInt()
                    val enabled = enabledState.value as Boolean
                    val firstSelected = firstSelectedState.value as ArrMedia?
                    val monitored = firstSelected != null && firstSelected.monitored
                    val stateChanged = composer.changed(firstSelectedState)
                    var onMonitorToggle = composer.rememberedValue()
                    if (stateChanged || onMonitorToggle === empty) {
                        // This is the same toggle as in kind 1 but with tag 2. It is still keyed
                        // on the State object, not on its value.
                        onMonitorToggle = SelectionStateLambda(firstSelectedState, dialogState, 2)
                        composer.updateRememberedValue(onMonitorToggle)
                    }
                    val modelChanged = composer.changedInstance(viewModel)
                    var firstAction = composer.rememberedValue()
                    if (modelChanged || firstAction === empty) {
                        firstAction = LibraryViewModelActionLambda(viewModel, 7)
                        composer.updateRememberedValue(firstAction)
                    }
                    val modelChanged1 = composer.changedInstance(viewModel)
                    var secondAction = composer.rememberedValue()
                    if (modelChanged1 || secondAction === empty) {
                        secondAction = LibraryViewModelActionLambda(viewModel, 8)
                        composer.updateRememberedValue(secondAction)
                    }
                    val modelChanged2 = composer.changedInstance(viewModel)
                    var thirdAction = composer.rememberedValue()
                    if (modelChanged2 || thirdAction === empty) {
                        thirdAction = LibraryViewModelActionLambda(viewModel, 9)
                        composer.updateRememberedValue(thirdAction)
                    }
                    val modelChanged3 = composer.changedInstance(viewModel)
                    var fourthAction = composer.rememberedValue()
                    if (modelChanged3 || fourthAction === empty) {
                        fourthAction = LibraryViewModelActionLambda(viewModel, 10)
                        composer.updateRememberedValue(fourthAction)
                    }
                    // As in kind 1, both openers are built once and keep the first dialog states
                    // passed.
                    var showSecondDialog = composer.rememberedValue()
                    if (showSecondDialog === empty) {
                        showSecondDialog = SettingsStateActionLambda(secondDialogState, 13)
                        composer.updateRememberedValue(showSecondDialog)
                    }
                    var showThirdDialog = composer.rememberedValue()
                    if (showThirdDialog === empty) {
                        showThirdDialog = SettingsStateActionLambda(thirdDialogState, 14)
                        composer.updateRememberedValue(showThirdDialog)
                    }
                    // The arguments follow the same order as in kind 1, so SelectionBottomBar
                    // receives its callbacks in the same positions whichever view model backs the
                    // selection.
                    SelectionBottomBar(
                        count, type, enabled, monitored, onMonitorToggle as Function0<*>, firstAction as Function0<*>,
                        secondAction as Function0<*>, thirdAction as Function0<*>, fourthAction as Function0<*>,
                        showSecondDialog as Function0<*>, showThirdDialog as Function0<*>, composer, 805306368
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
