/*
 * Packs the arguments of one of five composable calls into a single two-argument callable that
 * takes a Composer and a changed-flags Int. Each public constructor writes a fixed classId and
 * spreads its arguments over the generic slots first to ninth, always putting its one Boolean in
 * seventh. invoke then switches on classId, casts the slots back and runs the matching UI: the
 * activity tab's top bar (0), a search input field inside a Box (1), the report-issue sheet host
 * (2), a BazarrItem row (3) or the add-dashboard-card sheet (4). Parameter order and slot order
 * differ, so a change to one constructor must be matched in the branch that reads its slots.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.`MenuKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SheetState
import androidx.compose.material3.`SnackbarHostKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.`SnackbarKt$$ExternalSyntheticLambda11`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.SoftwareKeyboardController
import coil3.disk.`DiskLruCache$$ExternalSyntheticLambda0`
import com.ixdavo.arrmatey.arr.state.ActivityQueueUiState
import com.ixdavo.arrmatey.arr.state.ActivityTabSegment
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.seerr.state.ReportIssueUiState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.activity
import com.ixdavo.arrmatey.shared.blocklist
import com.ixdavo.arrmatey.shared.cutoff_unmet
import com.ixdavo.arrmatey.shared.history
import com.ixdavo.arrmatey.shared.missing
import com.ixdavo.arrmatey.shared.recently_downloaded
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearch
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearchLambda7
import com.ixdavo.arrmatey.ui.components.ArrAppBarWithSearchLambda8
import com.ixdavo.arrmatey.ui.components.InputFieldPointerBlocker
import com.ixdavo.arrmatey.ui.components.downloads.DownloadSelectionTopBar
import com.ixdavo.arrmatey.ui.screens.BazarrItem
import com.ixdavo.arrmatey.ui.screens.dashboard.AddDashboardCardSheet
import com.ixdavo.arrmatey.utils.mokoString
import kotlin.uuid.SeerrReportIssueSheetHost
import kotlinx.coroutines.CoroutineScope

/**
 * Holds untyped slots whose meaning depends only on classId. The invoke branch for that id must
 * cast each slot back to the type its constructor stored, or a ClassCastException follows at
 * composition time.
 */
class ActivityTabLambda8 private constructor(
    private val classId: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
    private val sixth: Function<*>?,
    private val seventh: Boolean,
    private val eighth: Any?,
    private val ninth: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Stores id 1. It swaps the first two arguments, putting searchBarState in first and
     * searchBarText in second. It also puts onExpanded in sixth, backAction in eighth and
     * placeholder in ninth, which is where branch 1 reads them back.
     */
    constructor(
        searchBarText: TextFieldState,
        searchBarState: SearchBarState,
        keyboardController: SoftwareKeyboardController?,
        modifier: Modifier,
        expanded: Boolean,
        placeholder: String?,
        scope: CoroutineScope,
        backAction: Function2<*, *, *>?,
        onExpanded: Function2<*, *, *>?,
    ) : this(1, searchBarState, searchBarText, keyboardController, modifier, scope, onExpanded, expanded, backAction, placeholder)

    /**
     * Stores id 0 and keeps parameter order, except that navigationEnabled goes into seventh.
     * Branch 0 reads selectedCount and actionsState only through State, so their writable side is
     * not touched there.
     */
    constructor(
        model: ActivityQueueViewModel,
        searchState: TextFieldState,
        selectionMode: MutableState<*>,
        uiState: MutableState<*>,
        selectedCount: MutableState<*>,
        navigationAction: Function0<*>,
        navigationEnabled: Boolean,
        actionsState: MutableState<*>,
        actionsMenuState: MutableState<*>,
    ) : this(0, model, searchState, selectionMode, uiState, selectedCount, navigationAction, navigationEnabled, actionsState, actionsMenuState)

    /**
     * Stores id 3. modifier goes to fifth, onClick to sixth, content to eighth and thirdInfo to
     * ninth. The changed argument is not kept, because branch 3 computes its own flags.
     */
    constructor(
        title: String?,
        subtitle: String?,
        firstInfo: String?,
        secondInfo: String?,
        thirdInfo: String?,
        enabled: Boolean,
        modifier: Modifier?,
        onClick: Function0<*>?,
        content: ComposableLambdaImpl?,
        changed: Int,
    ) : this(3, title, subtitle, firstInfo, secondInfo, modifier, onClick, enabled, content, thirdInfo)

    /**
     * Stores id 4. sheetState goes to third, onSelectionChange to fourth, onItemSecondaryAction to
     * fifth, onDismissRequest to sixth, onDone to eighth and onItemAction to ninth. isVisible is
     * the Boolean in seventh.
     */
    constructor(
        items: List<*>?,
        onItemSelected: Function1<*, *>?,
        onDismissRequest: Function0<*>?,
        sheetState: SheetState?,
        isVisible: Boolean,
        onSelectionChange: Function1<*, *>?,
        onItemAction: Function2<*, *, *>?,
        onItemSecondaryAction: Function2<*, *, *>?,
        onDone: Function0<*>?,
        changed: Int,
    ) : this(4, items, onItemSelected, sheetState, onSelectionChange, onItemSecondaryAction, onDismissRequest, isVisible, onDone, onItemAction)

    /**
     * Stores id 2. onDismiss goes to fifth, onSubmit to sixth, onDismissed to eighth and
     * onEpisodeChange to ninth. visible is the Boolean in seventh.
     */
    constructor(
        visible: Boolean,
        uiState: ReportIssueUiState?,
        onIssueTypeChange: Function1<*, *>?,
        onMessageChange: Function1<*, *>?,
        onSeasonChange: Function1<*, *>?,
        onEpisodeChange: Function1<*, *>?,
        onSubmit: Function0<*>?,
        onDismiss: Function0<*>?,
        onDismissed: Function0<*>?,
        changed: Int,
    ) : this(2, uiState, onIssueTypeChange, onMessageChange, onSeasonChange, onDismiss, onSubmit, visible, onDismissed, onEpisodeChange)

    /**
     * composerArg must be a Composer, a GapComposer for ids 0 and 1, and changedArg must be an
     * Int, or the casts throw. Every branch returns Unit.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Sentinel that rememberedValue returns when a slot has never been written. The remember
        // blocks below compare against it to decide whether to build a value.
        val empty = Composer.Empty
        when (classId) {
            0 -> {
                val model = first as ActivityQueueViewModel
                val searchState = second as TextFieldState
                val selectionMode = third as MutableState<*>
                val uiState = fourth as MutableState<*>
                val selectedCount = fifth as State<*>
                val navigationAction = sixth as Function0<*>
                val actionsState = eighth as State<*>
                val actionsMenuState = ninth as MutableState<*>
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                // In the usual Compose encoding, changed bits 0 and 1 equal to 2 mean nothing
                // changed and the call was not forced. In that case the composer may skip the
                // body, and skipToGroupEnd keeps the slot table aligned. For example, changed = 2
                // gives a second argument of false, while changed = 1 asks for execution.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The selection bar shows only when selection mode is on and the Activity tab
                    // is selected. On any other tab, the normal search app bar shows even in
                    // selection mode.
                    if (selectionMode.value as Boolean &&
                        (uiState.value as ActivityQueueUiState).selectedTab == ActivityTabSegment.Activity
                    ) {
                        // The two branches open replace groups with different keys, so switching
                        // between them replaces the group's slots instead of reusing mismatched
                        // ones.
                        composer.startReplaceGroup(533314719)
                        val count = (selectedCount.value as Number).toInt()
                        // Each callback is rebuilt only when the model instance changes or its
                        // slot is still empty. Otherwise the remembered instance is reused, so
                        // DownloadSelectionTopBar receives the same lambdas across recompositions.
                        val selectAllChanged = composer.changedInstance(model)
                        var onSelectAll = composer.rememberedValue()
                        if (selectAllChanged || onSelectAll === empty) {
                            onSelectAll = ActivityTabLambda7(model, 11)
                            composer.updateRememberedValue(onSelectAll)
                        }
                        // A second rememberedValue read takes the next slot, so the two callbacks
                        // are stored in order and must stay in this order.
                        val clearChanged = composer.changedInstance(model)
                        var onClear = composer.rememberedValue()
                        if (clearChanged || onClear === empty) {
                            onClear = ActivityTabLambda7(model, 12)
                            composer.updateRememberedValue(onClear)
                        }
                        DownloadSelectionTopBar(
                            count,
                            onSelectAll as Function0<*>,
                            onClear as Function0<*>,
                            model.areAllItemsSelected(),
                            composer,
                            0,
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(533934409)
                        val title: String
                        // The title is chosen by the ordinal of the selected tab, so it follows
                        // the declaration order of ActivityTabSegment. For example, ordinal 2
                        // gives the recently_downloaded string. Each case wraps mokoString in its
                        // own replace group, so a tab change swaps that group's slots.
                        when ((uiState.value as ActivityQueueUiState).selectedTab.ordinal) {
                            0 -> {
                                composer.startReplaceGroup(-1645342557)
                                title = mokoString(MR.strings.activity, composer)
                                composer.end(false)
                            }
                            1 -> {
                                composer.startReplaceGroup(-1645339806)
                                title = mokoString(MR.strings.history, composer)
                                composer.end(false)
                            }
                            2 -> {
                                composer.startReplaceGroup(-1645336978)
                                title = mokoString(MR.strings.recently_downloaded, composer)
                                composer.end(false)
                            }
                            3 -> {
                                composer.startReplaceGroup(-1645333820)
                                title = mokoString(MR.strings.blocklist, composer)
                                composer.end(false)
                            }
                            4 -> {
                                composer.startReplaceGroup(-1645331038)
                                title = mokoString(MR.strings.missing, composer)
                                composer.end(false)
                            }
                            5 -> {
                                composer.startReplaceGroup(-1645328185)
                                title = mokoString(MR.strings.cutoff_unmet, composer)
                                composer.end(false)
                            }
                            else -> throw `MenuKt$$ExternalSyntheticOutline0`.m(composer, -1645344686, false)
                        }
                        // Only the search state, title, navigation slot and actions slot are
                        // supplied here; the nulls and the trailing Int flags leave the remaining
                        // parameters to ArrAppBarWithSearch.
                        ArrAppBarWithSearch(
                            searchState, null, null, false, null, title, null, null,
                            rememberComposableLambda(
                                1000002867,
                                ProwlarrTabLambda3(navigationAction, seventh, 10),
                                composer,
                            ),
                            rememberComposableLambda(
                                650798809,
                                `SnackbarHostKt$$ExternalSyntheticLambda1`(model, actionsState, uiState, actionsMenuState, 27),
                                composer,
                            ),
                            null, null, composer, 805306368, 6, 6622,
                        )
                        composer.end(false)
                    }
                } else {
                    // The skipped path must still close the group, which skipToGroupEnd does
                    // without emitting anything.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val searchBarText = second as TextFieldState
                val searchBarState = first as SearchBarState
                val keyboardController = third as SoftwareKeyboardController?
                val modifier = fourth as Modifier
                val placeholder = ninth as String?
                val scope = fifth as CoroutineScope
                val backAction = eighth as Function2<*, *, *>?
                val onExpanded = sixth as Function2<*, *, *>?
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // These steps emit one Box layout node by hand: a top-start measure policy,
                    // the composite key hash, the current composition locals and the materialized
                    // empty Modifier. Everything emitted before composer.end(true) becomes a child
                    // of this node.
                    val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalScope()
                    val materialized = composer.materializeModifier(Modifier)
                    composer.startReusableNode()
                    // A fresh node is created only while inserting new content. On recomposition,
                    // useNode reuses the existing one, and the Updater calls below write only
                    // values that changed.
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, ComposeUiNode.SetModifier)
                    val colors = SearchBarDefaults.inputFieldColors_JVEmHcM(0L, 0L, 0L, composer, 8388607)
                    // onSearch is remembered and rebuilt only when keyboardController changes,
                    // giving InputField a stable callback.
                    val searchChanged = composer.changed(keyboardController) or composer.changed(null)
                    var onSearch = composer.rememberedValue()
                    if (searchChanged || onSearch === empty) {
                        onSearch = `DiskLruCache$$ExternalSyntheticLambda0`(keyboardController, 26)
                        composer.updateRememberedValue(onSearch)
                    }
                    // placeholder, leadingIcon and trailingIcon are keyed composable lambdas. The
                    // leading icon captures searchBarState, scope and backAction, and the trailing
                    // icon captures searchBarText and onExpanded.
                    val placeholderContent = rememberComposableLambda(
                        1720113029,
                        `SnackbarKt$$ExternalSyntheticLambda11`(placeholder, 3),
                        composer,
                    )
                    val leadingIcon = rememberComposableLambda(
                        -1193693980,
                        ArrAppBarWithSearchLambda7(searchBarState, scope, backAction, 0),
                        composer,
                    )
                    val trailingIcon = rememberComposableLambda(
                        187466307,
                        ArrAppBarWithSearchLambda8(searchBarText, onExpanded, 0),
                        composer,
                    )
                    // seventh holds the expanded flag from the constructor. It drives both the
                    // input field and whether the overlay below is emitted.
                    val expanded = seventh
                    SearchBarDefaults.InputField(
                        searchBarText, searchBarState, onSearch as Function1<*, *>, modifier, expanded, null,
                        placeholderContent, leadingIcon, trailingIcon, null, null, null, null, colors,
                        composer, 918552576, 785504,
                    )
                    // Box over the input field that takes pointer input while not expanded
                    if (!expanded) {
                        // The overlay is emitted after the input field, so it sits above it within
                        // the Box. matchParentSize makes it cover exactly the Box's bounds, which
                        // the input field sets.
                        composer.startReplaceGroup(-1504145848)
                        val overlay = with(BoxScopeInstance) { Modifier.matchParentSize() }
                        var pointerHandler = composer.rememberedValue()
                        // The handler is remembered with no key, so it is stored once.
                        // pointerInput is keyed on Unit, so the handler is not restarted on
                        // recomposition.
                        if (pointerHandler === empty) {
                            pointerHandler = InputFieldPointerBlocker
                            composer.updateRememberedValue(pointerHandler)
                        }
                        Box(overlay.pointerInput(Unit, pointerHandler as PointerInputEventHandler), composer, 0)
                        composer.end(false)
                    } else {
                        // An empty group with its own key keeps the group structure parallel when
                        // expanded flips, so the overlay's slots are dropped cleanly.
                        composer.startReplaceGroup(-1503575975)
                        composer.end(false)
                    }
                    // Closes the node opened by startReusableNode. end(true) marks it as a node
                    // group, so this pairing must stay intact.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                val uiState = first as ReportIssueUiState?
                val onIssueTypeChange = second as Function1<*, *>?
                val onMessageChange = third as Function1<*, *>?
                val onSeasonChange = fourth as Function1<*, *>?
                val onEpisodeChange = ninth as Function1<*, *>?
                val onSubmit = sixth as Function0<*>?
                val onDismiss = fifth as Function0<*>?
                val onDismissed = eighth as Function0<*>?
                val composer = composerArg as Composer
                // changedArg passes only a cast check here. The flags handed on come from
                // updateChangedFlags over a fixed constant, so every call forwards the same flags.
                changedArg as Int
                val changedFlags = updateChangedFlags(65)
                // visible, stored in seventh, comes first in this call, in the callee's own
                // parameter order.
                SeerrReportIssueSheetHost(
                    seventh, uiState, onIssueTypeChange, onMessageChange, onSeasonChange, onEpisodeChange,
                    onSubmit, onDismiss, onDismissed, composer, changedFlags,
                )
            }
            3 -> {
                val title = first as String?
                val subtitle = second as String?
                val firstInfo = third as String?
                val secondInfo = fourth as String?
                val thirdInfo = ninth as String?
                val modifier = fifth as Modifier?
                val onClick = sixth as Function0<*>?
                val content = eighth as ComposableLambdaImpl?
                val composer = composerArg as Composer
                changedArg as Int
                val changedFlags = updateChangedFlags(100663297)
                // The enabled flag from seventh is passed between thirdInfo and modifier, matching
                // BazarrItem's parameter order.
                BazarrItem(
                    title, subtitle, firstInfo, secondInfo, thirdInfo, seventh, modifier, onClick, content,
                    composer, changedFlags,
                )
            }
            else -> {
                // Only the constructor that stores id 4 reaches this branch, since the other
                // constructors store 0 to 3. isVisible from seventh is passed fifth to
                // AddDashboardCardSheet.
                val items = first as List<*>?
                val onItemSelected = second as Function1<*, *>?
                val onDismissRequest = sixth as Function0<*>?
                val sheetState = third as SheetState?
                val onSelectionChange = fourth as Function1<*, *>?
                val onItemAction = ninth as Function2<*, *, *>?
                val onItemSecondaryAction = fifth as Function2<*, *, *>?
                val onDone = eighth as Function0<*>?
                val composer = composerArg as Composer
                changedArg as Int
                val changedFlags = updateChangedFlags(385)
                AddDashboardCardSheet(
                    items, onItemSelected, onDismissRequest, sheetState, seventh, onSelectionChange,
                    onItemAction, onItemSecondaryAction, onDone, composer, changedFlags,
                )
            }
        }
        // Every branch, including the skipped paths, returns Unit, so callers never see a UI
        // value.
        return Unit
    }
}
