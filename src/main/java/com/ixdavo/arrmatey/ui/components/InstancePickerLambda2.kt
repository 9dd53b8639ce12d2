/*
 * Implements one Compose content lambda with three arguments. It holds seven untyped captures and
 * a classId, and its invoke draws one of eight bodies picked by classId: an instance dropdown
 * group, a media actions menu, an embedded Android view with a progress bar, a preferences and
 * logging page, a discover grid or list, a release search screen with a confirm dialog, a
 * pull-to-refresh history area, and a requests list. Each constructor fixes which slot holds which
 * value, and the branch for its classId casts the slots back in that same layout. Every branch
 * first asks the composer whether it may skip. It then emits layout nodes and remembers callbacks
 * in a fixed call order, and closes each group it opens before returning Unit.
 */
package com.ixdavo.arrmatey.ui.components

import android.content.Context
import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.text.selection.SimpleLayoutKt
import androidx.compose.material3.AndroidMenu_androidKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.Shapes
import androidx.compose.material3.ShapesKt
import androidx.compose.material3.`SnackbarKt$$ExternalSyntheticLambda11`
import androidx.compose.material3.TextKt
import androidx.compose.material3.`TooltipKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.material3.tokens.ScrimTokens
import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.draw.BlurKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import coil3.network.ConnectivityCheckerKt
import com.ixdavo.arrmatey.arr.api.client.logging.LoggerLevel
import com.ixdavo.arrmatey.arr.api.model.ArrRelease
import com.ixdavo.arrmatey.arr.api.model.ReleaseParams
import com.ixdavo.arrmatey.arr.state.ReleaseLibrary
import com.ixdavo.arrmatey.arr.state.`ReleaseLibrary$Error`
import com.ixdavo.arrmatey.arr.state.`ReleaseLibrary$Loading`
import com.ixdavo.arrmatey.arr.state.`ReleaseLibrary$Success`
import com.ixdavo.arrmatey.arr.viewmodel.InteractiveSearchViewModel
import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringHistoryViewModel
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.seerr.state.MediaButtonState
import com.ixdavo.arrmatey.seerr.state.RequestOperationsState
import com.ixdavo.arrmatey.seerr.viewmodel.RequestsViewModel
import com.ixdavo.arrmatey.shared.CommonMainStrings18_androidMainKt
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.unifiedmedia.menus.`ComposableSingletons$UnifiedMediaDetailsToolbarMenuKt`
import com.ixdavo.arrmatey.ui.helpers.CompositionLocalsKt
import com.ixdavo.arrmatey.ui.helpers.MinColumnsAdaptiveGridCells
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$$ExternalSyntheticLambda12`
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$$ExternalSyntheticLambda13`
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$$ExternalSyntheticLambda2`
import com.ixdavo.arrmatey.ui.screens.`BazarrScreenKt$$ExternalSyntheticLambda25`
import com.ixdavo.arrmatey.ui.screens.`ComposableSingletons$DevSettingsScreenKt`
import com.ixdavo.arrmatey.ui.screens.`ComposableSingletons$InteractiveSearchScreenKt`
import com.ixdavo.arrmatey.ui.screens.`DevSettingsScreenKt$$ExternalSyntheticLambda5`
import com.ixdavo.arrmatey.ui.screens.`DiscoverCategoryScreenKt$$ExternalSyntheticLambda5`
import com.ixdavo.arrmatey.ui.screens.`HomeScreenKt$$ExternalSyntheticLambda7`
import com.ixdavo.arrmatey.ui.screens.`InteractiveSearchScreenKt$$ExternalSyntheticLambda11`
import com.ixdavo.arrmatey.ui.screens.`MonitoringHistoryScreenKt$$ExternalSyntheticLambda6`
import com.ixdavo.arrmatey.ui.screens.`RequestsScreenKt$$ExternalSyntheticLambda4`
import com.ixdavo.arrmatey.ui.screens.`RequestsScreenKt$$ExternalSyntheticLambda9`
import com.ixdavo.arrmatey.ui.screens.`SettingsScreenKt$$ExternalSyntheticLambda20`
import com.ixdavo.arrmatey.ui.screens.`SettingsScreenKt$$ExternalSyntheticLambda21`
import com.ixdavo.arrmatey.ui.screens.`SettingsScreenKt$$ExternalSyntheticLambda7`
import com.ixdavo.arrmatey.ui.screens.`TracearrHomeScreenKt$$ExternalSyntheticLambda9`
import com.ixdavo.arrmatey.ui.screens.`WebViewScreenKt$$ExternalSyntheticLambda11`
import com.ixdavo.arrmatey.ui.screens.`WebViewScreenKt$$ExternalSyntheticLambda12`
import com.ixdavo.arrmatey.ui.screens.requests.IssuesListKt
import com.ixdavo.arrmatey.ui.sheets.`AddArtistSheetKt$$ExternalSyntheticLambda7`
import com.ixdavo.arrmatey.ui.sheets.`DirectoryManualImportSheetKt$$ExternalSyntheticLambda1`
import com.ixdavo.arrmatey.ui.tabs.`DiscoverTabKt$$ExternalSyntheticLambda1`
import com.ixdavo.arrmatey.ui.tabs.`DownloadsTabKt$$ExternalSyntheticLambda17`
import com.ixdavo.arrmatey.ui.theme.ViewType
import com.ixdavo.arrmatey.utils.MokoKt
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import com.skydoves.flexible.core.`SwipeableV2Kt$$ExternalSyntheticLambda2`

/**
 * The first argument is the content scope value, read as PaddingValues in branches 2 to 6 and
 * ignored by the others. The second argument is the composer and the third is the changed-flags
 * Int.
 */
class InstancePickerLambda2 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Picks the branch in invoke. Values 0 to 6 have their own bodies, and any other value, such
     * as the 7 set by the RequestsViewModel constructor, falls through to the requests body.
     */
    val classId: Byte
    /**
     * The seven capture slots are untyped, and each branch casts them to the types it expects. The
     * slot a constructor writes must match the slot its branch reads, or invoke fails with
     * ClassCastException.
     */
    val capture0: Any?
    val capture5: Any?
    val capture1: Any?
    val capture2: Any?
    val capture3: Any?
    val capture4: Any?
    val capture6: Any?

    constructor(
        state: LazyGridState,
        function: Function1<*, *>,
        discoverPage: MutableState<*>,
        model: DiscoverViewModel,
        category: DiscoverCategory,
        listState: LazyListState,
        viewType: MutableState<*>
    ) {
        // Fixed to branch 4. That branch reads capture0 as the grid state, capture1 as the page
        // State, capture4 as the list state and capture5 as the item action. Both lazy states come
        // from the caller, so the grid and the list each keep their own state across
        // recompositions.
        this.classId = 4
        this.capture0 = state
        this.capture5 = function
        this.capture1 = discoverPage
        this.capture2 = model
        this.capture3 = category
        this.capture4 = listState
        this.capture6 = viewType
    }

    constructor(
        webpage: MutableState<*>,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        progress: ParcelableSnapshotMutableFloatState,
        fifthState: MutableState<*>,
        sixthState: MutableState<*>
    ) {
        // Fixed to branch 2. Note that firstState goes to capture6 and sixthState to capture5, so
        // the slot order differs from the argument order. Branch 2 restores the argument order
        // when it builds the view factory.
        this.classId = 2
        this.capture0 = webpage
        this.capture6 = firstState
        this.capture1 = secondState
        this.capture2 = thirdState
        this.capture3 = progress
        this.capture4 = fifthState
        this.capture5 = sixthState
    }

    constructor(
        model: RequestsViewModel,
        navigateToMedia: Function2<*, *, *>,
        pagedState: State<*>,
        userState: State<*>,
        operationsState: State<*>,
        snackbarHostState: MutableState<*>,
        addFromLidarr: MutableState<*>
    ) {
        // Value 7 has no case in invoke, so this instance runs the else body. capture6 holds
        // snackbarHostState and capture5 holds addFromLidarr, the reverse of their argument order.
        classId = 7
        capture0 = model
        capture1 = navigateToMedia
        capture2 = pagedState
        capture3 = userState
        capture4 = operationsState
        capture6 = snackbarHostState
        capture5 = addFromLidarr
    }

    constructor(
        first: Any?,
        second: Any?,
        third: MutableState<*>,
        manager: NavigationManager,
        fifth: Any?,
        sixth: MutableState<*>,
        seventh: Any?,
        classId: Byte
    ) {
        // The caller supplies classId. third goes to capture3 and manager to capture2, which is
        // the layout branches 5 and 6 read back: capture2 as NavigationManager and capture3 as a
        // State.
        this.classId = classId
        this.capture0 = first
        this.capture1 = second
        this.capture3 = third
        this.capture2 = manager
        this.capture4 = fifth
        this.capture5 = sixth
        this.capture6 = seventh
    }

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        sixth: Any?,
        seventh: Any?,
        classId: Byte
    ) {
        // Arguments land in capture0 to capture6 in argument order. This suits branches whose slot
        // reads follow that order, as in branches 0, 1 and 3.
        this.classId = classId
        this.capture0 = first
        this.capture1 = second
        this.capture2 = third
        this.capture3 = fourth
        this.capture4 = fifth
        this.capture5 = sixth
        this.capture6 = seventh
    }

    /**
     * Every branch casts composerArg to GapComposer and flagsArg to Int, so callers must pass
     * those types. The result is always Unit, whether the body ran or was skipped.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, flagsArg: Any?): Any? {
        // The node setters and the node constructor are read once and reused by every branch that
        // emits a Box or Column node. Each node applies them in the same sequence: measure policy,
        // composition locals, key hash, reconcile, then modifier.
        val setModifier = `ComposeUiNode$Companion`.SetModifier
        val setCompositeKeyHash = `ComposeUiNode$Companion`.SetCompositeKeyHash
        val setResolvedCompositionLocals = `ComposeUiNode$Companion`.SetResolvedCompositionLocals
        val setMeasurePolicy = `ComposeUiNode$Companion`.SetMeasurePolicy
        val nodeConstructor = LayoutNode.Constructor
        val modifierCompanion = `Modifier$Companion`.`$$INSTANCE`
        // Empty is the composer's marker for a remember slot that has not been written yet. Each
        // remember step below compares against it with === to decide whether to build its lambda.
        val empty = `Composer$Companion`.Empty
        val unit = Unit
        // Each classId selects the composable body whose captures were stored by a constructor.
        when (classId.toInt()) {
            // Draws a dropdown menu group using the menu group shape and a color looked up from
            // ScrimTokens, with source as the interaction source. The group's content is a
            // remembered lambda built from the instance list, manager, type, current instance,
            // onSelect and expanded.
            0 -> {
                val source = capture0 as MutableInteractionSource
                val instances = capture1 as List<*>
                val manager = capture2 as NavigationManager
                val type = capture3 as InstanceType
                val instance = capture4 as Instance
                val onSelect = capture5 as Function1<*, *>
                val expanded = capture6 as MutableState<*>
                val flags = flagsArg as Int
                // shouldRun is false only when bit 4 is set and bit 0 is clear. For example, flags
                // 16 gives 16 and 0x11 = 16, so the composer may skip, while flags 17 or 0 give
                // true and the body runs.
                val shouldRun = (flags and 0x11) != 16
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(flags and 1, shouldRun)) {
                    MenuKt.DropdownMenuGroup_BfByrIA(
                        MenuDefaults.groupShape(0, composer, 1), null,
                        ColorSchemeKt.getValue(ScrimTokens.`ContainerColor$5`, composer), 0.0f, null, source,
                        Expect_jvmKt.rememberComposableLambda(
                            1346298391,
                            `BazarrScreenKt$$ExternalSyntheticLambda2`(instances, manager, type, instance, onSelect, expanded),
                            composer
                        ),
                        composer, 113246208, 122
                    )
                } else {
                    // Skipping leaves the previously emitted group untouched.
                    composer.skipToGroupEnd()
                }
            }

            // Emits up to four menu items, each gated by a MediaButtonState flag: report issue,
            // mark available, remove from service and clear data. Every gate opens a replace group
            // with its own key in both arms. Toggling one flag therefore swaps only that item's
            // group and does not shift the remembered slots of later items.
            1 -> {
                val buttonState = capture0 as MediaButtonState
                val onReportIssue = capture1 as Function0<*>
                val onDismiss = capture2 as Function0<*>
                val onMarkAvailable = capture3 as Function0<*>
                val requestType = capture4 as RequestType
                val onRemoveFromService = capture5 as Function0<*>
                val onClearData = capture6 as Function0<*>
                val flags = flagsArg as Int
                val shouldRun = (flags and 0x11) != 16
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(flags and 1, shouldRun)) {
                    if (buttonState.showReportIssueButton) {
                        composer.startReplaceGroup(575824937)
                        // The click lambda is rebuilt only on first composition or when
                        // onReportIssue or onDismiss changes. Recomposition with the same two
                        // callbacks reuses the stored lambda.
                        val changed = composer.changed(onReportIssue) or composer.changed(onDismiss)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            // Built from the item's action and onDismiss with selector 1. The
                            // other three items use selectors 2, 3 and 4 with their own actions.
                            onClick = `DirectoryManualImportSheetKt$$ExternalSyntheticLambda1`(onReportIssue, onDismiss, 1.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(
                            `ComposableSingletons$UnifiedMediaDetailsToolbarMenuKt`.`_lambda$_4512233`,
                            onClick as Function0<*>, null,
                            `ComposableSingletons$UnifiedMediaDetailsToolbarMenuKt`.`lambda$1975109082`, false,
                            null, null, composer, 3078, 500
                        )
                        // Closes the replace group opened for the shown item.
                        composer.end(false)
                    } else {
                        // An empty group with a different key from the shown arm keeps the two
                        // states apart in the group structure.
                        composer.startReplaceGroup(576298710)
                        composer.end(false)
                    }
                    if (buttonState.showMarkAsAvailableButton) {
                        composer.startReplaceGroup(576360276)
                        // Same rebuild rule as the report item, keyed on onMarkAvailable and
                        // onDismiss.
                        val changed = composer.changed(onMarkAvailable) or composer.changed(onDismiss)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = `DirectoryManualImportSheetKt$$ExternalSyntheticLambda1`(onMarkAvailable, onDismiss, 2.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(
                            `ComposableSingletons$UnifiedMediaDetailsToolbarMenuKt`.`_lambda$_378952818`,
                            onClick as Function0<*>, null,
                            `ComposableSingletons$UnifiedMediaDetailsToolbarMenuKt`.`_lambda$_633381231`, false,
                            null, null, composer, 3078, 500
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(576669718)
                        composer.end(false)
                    }
                    if (buttonState.showRemoveFromServiceButton) {
                        composer.startReplaceGroup(576749016)
                        // When buttonState gives no serviceName, it falls back by request type:
                        // RequestType.Movie picks the first literal and any other type picks the
                        // second. A non-null name is used as it is.
                        var serviceName = buttonState.serviceName
                        if (serviceName == null) {
                            if (requestType == RequestType.Movie) serviceName = "Radarr" else serviceName = "Sonarr"
                        }
                        // This item's label is a remembered composable lambda over the resolved
                        // serviceName. The other three items use fixed singleton labels instead.
                        val label = Expect_jvmKt.rememberComposableLambda(
                            1450253519,
                            `SnackbarKt$$ExternalSyntheticLambda11`(serviceName, 20.toByte()),
                            composer
                        )
                        // Rebuilt when onRemoveFromService or onDismiss changes, like the items
                        // above.
                        val changed = composer.changed(onRemoveFromService) or composer.changed(onDismiss)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = `DirectoryManualImportSheetKt$$ExternalSyntheticLambda1`(onRemoveFromService, onDismiss, 3.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(
                            label, onClick as Function0<*>, null,
                            `ComposableSingletons$UnifiedMediaDetailsToolbarMenuKt`.`lambda$1195825106`, false,
                            null, null, composer, 3078, 500
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(577546646)
                        composer.end(false)
                    }
                    if (buttonState.showClearDataButton) {
                        composer.startReplaceGroup(577613203)
                        // The last item follows the same rule, keyed on onClearData and onDismiss,
                        // with selector 4.
                        val changed = composer.changed(onClearData) or composer.changed(onDismiss)
                        var onClick = composer.rememberedValue()
                        if (changed || onClick === empty) {
                            onClick = `DirectoryManualImportSheetKt$$ExternalSyntheticLambda1`(onClearData, onDismiss, 4.toByte())
                            composer.updateRememberedValue(onClick)
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(
                            `ComposableSingletons$UnifiedMediaDetailsToolbarMenuKt`.`_lambda$_1015507440`,
                            onClick as Function0<*>, null,
                            `ComposableSingletons$UnifiedMediaDetailsToolbarMenuKt`.`_lambda$_1269935853`, false,
                            null, null, composer, 3078, 500
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(578261878)
                        composer.end(false)
                    }
                } else {
                    // Skipping keeps whichever items were emitted last time.
                    composer.skipToGroupEnd()
                }
            }

            // Fills the padded area with a Box that holds an Android view for the current page. A
            // linear progress bar is aligned at the top center while progress is between 0 and 1.
            2 -> {
                val webpage = capture0 as State<*>
                val firstState = capture6 as MutableState<*>
                val secondState = capture1 as MutableState<*>
                val thirdState = capture2 as MutableState<*>
                val progress = capture3 as ParcelableSnapshotMutableFloatState
                val fifthState = capture4 as MutableState<*>
                val sixthState = capture5 as MutableState<*>
                val padding = receiver as PaddingValues
                val composer = composerArg as GapComposer
                var flags = flagsArg as Int
                // If the caller left bits 1 and 2 unset, padding is compared here: a change sets 4
                // and no change sets 2. The skip test below then reflects the real padding state.
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                // Skipping is possible only when flags and 0x13 equals 18. Flags 18 may skip;
                // flags 20, after a padding change, gives 16 and runs; flags 19 gives 19 and runs.
                val shouldRun = (flags and 0x13) != 18
                if (composer.shouldExecute(flags and 1, shouldRun)) {
                    // The same fill-max-size modifier sizes both the padded Box and the Android
                    // view inside it.
                    val fillMod = SizeKt.FillWholeMaxSize
                    val boxModifier = OffsetKt.padding(fillMod, padding)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val local = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, boxModifier)
                    // A new layout node is created while inserting; otherwise the existing one is
                    // reused. The setters must run before any child is composed. The end(true)
                    // after the progress group closes this node.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, local, setResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKey, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    // A null page emits only an empty group, so no Android view exists until a
                    // page is set.
                    val page = webpage.value as CustomWebpage?
                    if (page == null) {
                        composer.startReplaceGroup(-459351832)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-459351831)
                        // The factory is rebuilt whenever a different page instance arrives. It
                        // captures that page together with all six states in argument order, with
                        // progress fourth.
                        val changed = composer.changedInstance(page)
                        var factory = composer.rememberedValue()
                        if (changed || factory === empty) {
                            factory = `DownloadsTabKt$$ExternalSyntheticLambda17`(
                                page, firstState, secondState, thirdState, progress, fifthState, sixthState, 1.toByte()
                            )
                            composer.updateRememberedValue(factory)
                        }
                        // onReset and onUpdate are built only when their slot is empty, so they
                        // keep whatever they captured on first composition. The three remembered
                        // reads in this group must stay in this order, or a slot would hand back
                        // the wrong lambda.
                        var onReset = composer.rememberedValue()
                        if (onReset === empty) {
                            onReset = `BazarrScreenKt$$ExternalSyntheticLambda25`(9.toByte())
                            composer.updateRememberedValue(onReset)
                        }
                        var onUpdate = composer.rememberedValue()
                        if (onUpdate === empty) {
                            onUpdate = `WebViewScreenKt$$ExternalSyntheticLambda11`(firstState, secondState, 2.toByte())
                            composer.updateRememberedValue(onUpdate)
                        }
                        // The view fills the Box and gets the factory, the reset callback and the
                        // update callback, in that order.
                        AndroidView_androidKt.AndroidView(
                            factory as Function1<*, *>, fillMod, onReset as Function1<*, *>, onUpdate as Function1<*, *>,
                            composer, 27696
                        )
                        composer.end(false)
                    }
                    // The bar shows only when progress is strictly between 0 and 1. For example,
                    // 0.4 shows it, while exactly 0.0 or 1.0 hides it and emits an empty group.
                    if (progress.floatValue > 0.0f && progress.floatValue < 1.0f) {
                        composer.startReplaceGroup(-455435384)
                        // The indicator receives a lambda over the float state rather than a copy
                        // of its current value. That lambda is remembered once.
                        var progressValue = composer.rememberedValue()
                        if (progressValue === empty) {
                            progressValue = `WebViewScreenKt$$ExternalSyntheticLambda12`(progress, 1.toByte())
                            composer.updateRememberedValue(progressValue)
                        }
                        // The bar spans the full width and is aligned to the top center of the
                        // Box.
                        val barModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                        val alignment = `Alignment$Companion`.TopCenter
                        ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U(
                            progressValue as Function0<*>,
                            BoxScopeInstance.INSTANCE.align(barModifier, alignment), 0L, 0L, 0, 0.0f, null,
                            composer, 6, 124
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-455173992)
                        composer.end(false)
                    }
                    // Closes the Box node opened for this branch.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Builds a padded Box holding a full-size vertical Column with 16 dp spacing and 16 dp
            // inner padding. The Column contains a preferences card, a logger level picker, an
            // outlined button, a 250 dp text panel and a final button.
            3 -> {
                val store = capture0 as DefaultPreferencesStore
                val onOutlinedClick = capture1 as Function0<*>
                val context = capture2 as Context
                val preferenceState = capture3 as State<*>
                val loggerLevelState = capture4 as State<*>
                val scrollState = capture5 as ScrollState
                val contentState = capture6 as MutableState<*>
                val padding = receiver as PaddingValues
                val composer = composerArg as GapComposer
                var flags = flagsArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                if (composer.shouldExecute(flags and 1, shouldRun)) {
                    val boxModifier = OffsetKt.padding(modifierCompanion, padding)
                    val topStart = `Alignment$Companion`.TopStart
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val local = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, local, setResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKey, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    val spacing = `Arrangement$SpacedAligned`(16.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte()))
                    // The Column scrolls with a scroll state remembered here. The captured
                    // scrollState is a separate state and goes only to the panel's content.
                    val columnModifier = OffsetKt.padding_3ABfNKs(
                        ImageKt.`scroll$default`(SizeKt.FillWholeMaxSize, ImageKt.rememberScrollState(composer), true),
                        16.0f
                    )
                    // Children are aligned to the start and separated by the 16 dp spacing built
                    // above.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(spacing, `Alignment$Companion`.Start, composer, 6)
                    val columnKey = composer.compositeKeyHashCode.hashCode()
                    val columnLocal = composer.currentCompositionLocalScope()
                    val columnMaterialized = AbsoluteAlignment.materializeModifier(composer, columnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, columnLocal, setResolvedCompositionLocals)
                    Updater.set_impl(composer, columnKey, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, columnMaterialized, setModifier)
                    // The card's content is a remembered lambda built from store and
                    // preferenceState.
                    AppIconKt.ContainerCard(
                        null, null, null, null, null, null, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            1908274399,
                            `DiscoverTabKt$$ExternalSyntheticLambda1`(store, preferenceState, 2.toByte()),
                            composer
                        ),
                        composer, 100663296, 255
                    )
                    // A null current level is passed unchanged to the picker, which lists every
                    // LoggerLevel entry.
                    val loggerLevel = loggerLevelState.value as LoggerLevel?
                    val pickerModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f)
                    // onLevelSelected is rebuilt only when a different store instance arrives.
                    val changedStore = composer.changedInstance(store)
                    var onLevelSelected = composer.rememberedValue()
                    if (changedStore || onLevelSelected === empty) {
                        onLevelSelected = `DevSettingsScreenKt$$ExternalSyntheticLambda5`(store, 0.toByte())
                        composer.updateRememberedValue(onLevelSelected)
                    }
                    DropdownPickerKt.DropdownPicker(
                        LoggerLevel.`$ENTRIES`, loggerLevel, onLevelSelected as Function1<*, *>, pickerModifier, null, null,
                        `ComposableSingletons$DevSettingsScreenKt`.`_lambda$_1193872230`, false, null, null, null,
                        null, false, false, composer, 12585984, 0, 32624
                    )
                    // The outlined button calls the captured onOutlinedClick directly, without
                    // remembering a wrapper.
                    CardKt.OutlinedButton(
                        onOutlinedClick, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), false, null, null, null,
                        null, `ComposableSingletons$DevSettingsScreenKt`.`lambda$1004432603`, composer, 805306416,
                        508
                    )
                    // The panel is 250 dp high and full width. It is clipped to the theme's large
                    // shape before the surfaceContainerHighest background is drawn, so the
                    // rectangle background still follows the clipped outline.
                    val panelModifier = ImageKt.background_bw27NRU(
                        BlurKt.clip(
                            SizeKt.fillMaxWidth(SizeKt.height_3ABfNKs(modifierCompanion, 250.0f), 1.0f),
                            (composer.consume(ShapesKt.LocalShapes) as Shapes).large
                        ),
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceContainerHighest,
                        ColorKt.RectangleShape
                    )
                    val panelPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false)
                    val panelKey = composer.compositeKeyHashCode.hashCode()
                    val panelLocal = composer.currentCompositionLocalScope()
                    val panelMaterialized = AbsoluteAlignment.materializeModifier(composer, panelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, panelPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, panelLocal, setResolvedCompositionLocals)
                    Updater.set_impl(composer, panelKey, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, panelMaterialized, setModifier)
                    // SelectionContainer makes the panel's content selectable. That content is
                    // built from the captured scrollState and contentState.
                    SimpleLayoutKt.SelectionContainer(
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1857335236,
                            `BazarrScreenKt$$ExternalSyntheticLambda13`(scrollState, contentState, 4.toByte()),
                            composer
                        ),
                        composer, 48
                    )
                    // Closes the panel Box node. The two end(true) calls after the button then
                    // close the Column and the outer Box, in reverse order of opening.
                    composer.end(true)
                    // The final button's click lambda is rebuilt only when a different Context
                    // instance arrives.
                    val changedContext = composer.changedInstance(context)
                    var onButtonClick = composer.rememberedValue()
                    if (changedContext || onButtonClick === empty) {
                        onButtonClick = `SettingsScreenKt$$ExternalSyntheticLambda20`(context, 1.toByte())
                        composer.updateRememberedValue(onButtonClick)
                    }
                    CardKt.Button(
                        onButtonClick as Function0<*>, SizeKt.fillMaxWidth(modifierCompanion, 1.0f), false, null, null, null,
                        null, null, `ComposableSingletons$DevSettingsScreenKt`.`lambda$1364479261`, composer,
                        805306416, 508
                    )
                    composer.end(true)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Fills the padded area with a Box that shows a loading indicator, a grid or a list of
            // the discover page items, depending on the page state and the view type.
            4 -> {
                val gridState = capture0 as LazyGridState
                val itemAction = capture5 as Function1<*, *>
                val discoverPage = capture1 as State<*>
                val model = capture2 as DiscoverViewModel
                val category = capture3 as DiscoverCategory
                val listState = capture4 as LazyListState
                val viewType = capture6 as MutableState<*>
                val padding = receiver as PaddingValues
                val composer = composerArg as GapComposer
                var flags = flagsArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                if (composer.shouldExecute(flags and 1, shouldRun)) {
                    val paddedModifier = OffsetKt.padding(modifierCompanion, padding)
                    val fillMod = SizeKt.FillWholeMaxSize
                    // Padding is applied before fill, so the Box fills only the space left inside
                    // the padding.
                    val boxModifier = paddedModifier.then(fillMod)
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.TopStart, false)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val local = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, local, setResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKey, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    // items comes from one read of the page State, and isLoading reads that State
                    // again.
                    val items = (discoverPage.value as PagedData<*>).items
                    // There are three cases. Loading with no items shows a centered 96 dp
                    // indicator. Any items show the grid or list, even while a load is running.
                    // Not loading with no items emits an empty group, so nothing is drawn.
                    if ((discoverPage.value as PagedData<*>).isLoading && items.isEmpty()) {
                        composer.startReplaceGroup(1737175295)
                        // An inner Box centers the indicator; it fills the whole outer Box.
                        val centerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.Center, false)
                        val centerKey = composer.compositeKeyHashCode.hashCode()
                        val centerLocal = composer.currentCompositionLocalScope()
                        val centerMaterialized = AbsoluteAlignment.materializeModifier(composer, fillMod)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeConstructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, centerPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, centerLocal, setResolvedCompositionLocals)
                        Updater.set_impl(composer, centerKey, setCompositeKeyHash)
                        Updater.reconcile_impl(composer)
                        Updater.set_impl(composer, centerMaterialized, setModifier)
                        CardKt.LoadingIndicator_3IgeMak(SizeKt.size_3ABfNKs(modifierCompanion, 96.0f), 0L, null, composer, 6, 6)
                        composer.end(true)
                        composer.end(false)
                    } else if (!items.isEmpty()) {
                        composer.startReplaceGroup(1737594446)
                        // The Grid view type picks the grid. Any other value, including null,
                        // picks the list.
                        if (viewType.value as ViewType? == ViewType.Grid) {
                            composer.startReplaceGroup(1737566949)
                            // Grid cells are built from MinColumnsAdaptiveGridCells with 120 dp.
                            // Spacing is 12 dp both vertically and horizontally.
                            val cells = MinColumnsAdaptiveGridCells(120.0f)
                            // Bottom padding is the floating bar padding from composition locals
                            // plus 16 dp, so 80 dp gives 96 dp. The other three sides get 16 dp.
                            val bottom = (composer.consume(CompositionLocalsKt.LocalFloatingBarBottomPadding) as Dp).value + 16.0f
                            val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, bottom)
                            val verticalSpacing = `Arrangement$SpacedAligned`(12.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte()))
                            val horizontalSpacing = `Arrangement$SpacedAligned`(12.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte()))
                            // The content lambda is rebuilt when items, itemAction, discoverPage,
                            // model or the category ordinal changes.
                            val changed = composer.changedInstance(items) or composer.changed(itemAction) or
                                composer.changed(discoverPage) or composer.changedInstance(model) or
                                composer.changed(category.ordinal)
                            var gridContent = composer.rememberedValue()
                            if (changed || gridContent === empty) {
                                // Selector 0 builds the grid content. The list below uses the same
                                // lambda type with selector 1.
                                gridContent = `DiscoverCategoryScreenKt$$ExternalSyntheticLambda5`(items, itemAction, discoverPage, model, category, 0.toByte())
                                composer.updateRememberedValue(gridContent)
                            }
                            // The grid keeps its position in the captured gridState, and the list
                            // keeps its position in listState.
                            ConnectivityCheckerKt.LazyVerticalGrid(
                                cells, fillMod, gridState, contentPadding, horizontalSpacing, verticalSpacing,
                                null, false, null, gridContent as Function1<*, *>, composer, 1769520, 912
                            )
                            composer.end(false)
                        } else {
                            composer.startReplaceGroup(1741200087)
                            // The list gets the same padding rule as the grid: floating bar
                            // padding plus 16 dp at the bottom and 16 dp elsewhere, with 12 dp
                            // spacing.
                            val bottom = (composer.consume(CompositionLocalsKt.LocalFloatingBarBottomPadding) as Dp).value + 16.0f
                            val contentPadding = PaddingValuesImpl(16.0f, 16.0f, 16.0f, bottom)
                            val spacing = `Arrangement$SpacedAligned`(12.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte()))
                            val changed = composer.changedInstance(items) or composer.changed(itemAction) or
                                composer.changed(discoverPage) or composer.changedInstance(model) or
                                composer.changed(category.ordinal)
                            var listContent = composer.rememberedValue()
                            if (changed || listContent === empty) {
                                listContent = `DiscoverCategoryScreenKt$$ExternalSyntheticLambda5`(items, itemAction, discoverPage, model, category, 1.toByte())
                                composer.updateRememberedValue(listContent)
                            }
                            LazyDslKt.LazyColumn(
                                fillMod, listState, contentPadding, spacing, null, null, false, null,
                                listContent as Function1<*, *>, composer, 24582, 488
                            )
                            composer.end(false)
                        }
                        // Closes the group for the non-empty case that wraps both layouts.
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1744124441)
                        composer.end(false)
                    }
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Fills the padded area with a centered Box that shows the release library state. On
            // top of it, a confirm dialog appears while a release is selected.
            5 -> {
                val searchState = capture0 as State<*>
                val model = capture1 as InteractiveSearchViewModel
                val errorActionState = capture3 as State<*>
                val manager = capture2 as NavigationManager
                val params = capture4 as ReleaseParams
                val releasesState = capture5 as State<*>
                val selectedRelease = capture6 as MutableState<*>
                val padding = receiver as PaddingValues
                val composer = composerArg as GapComposer
                var flags = flagsArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(padding)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                if (composer.shouldExecute(flags and 1, shouldRun)) {
                    val paddedModifier = OffsetKt.padding(modifierCompanion, padding)
                    val fillMod = SizeKt.FillWholeMaxSize
                    val boxModifier = paddedModifier.then(fillMod)
                    // Center alignment is what centers the loading indicator and the error view in
                    // the Box.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(`Alignment$Companion`.Center, false)
                    val compositeKey = composer.compositeKeyHashCode.hashCode()
                    val local = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeConstructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, local, setResolvedCompositionLocals)
                    Updater.set_impl(composer, compositeKey, setCompositeKeyHash)
                    Updater.reconcile_impl(composer)
                    Updater.set_impl(composer, materialized, setModifier)
                    // Loading shows a 96 dp indicator, Success shows a list, and Error shows an
                    // error view. Null or any other value emits an empty group.
                    val releases = releasesState.value as ReleaseLibrary?
                    if (releases is `ReleaseLibrary$Loading`) {
                        composer.startReplaceGroup(-1302693969)
                        CardKt.LoadingIndicator_3IgeMak(SizeKt.size_3ABfNKs(modifierCompanion, 96.0f), 0L, null, composer, 6, 6)
                        composer.end(false)
                    } else if (releases is `ReleaseLibrary$Success`) {
                        composer.startReplaceGroup(-1302431368)
                        // The list gets 18 dp horizontal padding and 18 dp spacing. Content
                        // padding is 12 dp at the top and the floating bar padding plus 12 dp at
                        // the bottom, so 80 dp gives 92 dp.
                        val listModifier = OffsetKt.`padding_VpY3zN4$default`(fillMod, 18.0f, 0.0f, 2)
                        val spacing = `Arrangement$SpacedAligned`(18.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte()))
                        val contentPadding = OffsetKt.`PaddingValues_a9UjIt4$default`(
                            0.0f, 12.0f, 0.0f,
                            (composer.consume(CompositionLocalsKt.LocalFloatingBarBottomPadding) as Dp).value + 12.0f, 5
                        )
                        // The list content is rebuilt when releases, searchState or model changes.
                        // selectedRelease is captured but is not part of this check.
                        val changed = composer.changedInstance(releases) or composer.changed(searchState) or
                            composer.changedInstance(model)
                        var listContent = composer.rememberedValue()
                        if (changed || listContent === empty) {
                            val content = `SwipeableV2Kt$$ExternalSyntheticLambda2`(releases, model, searchState, selectedRelease, 10.toByte())
                            composer.updateRememberedValue(content)
                            listContent = content
                        }
                        LazyDslKt.LazyColumn(
                            listModifier, null, contentPadding, spacing, null, null, false, null,
                            listContent as Function1<*, *>, composer, 24582, 490
                        )
                        composer.end(false)
                    } else if (releases is `ReleaseLibrary$Error`) {
                        composer.startReplaceGroup(-1300356755)
                        // The error view gets the type and message from the error state. Its
                        // navigate action is rebuilt only when errorActionState or manager
                        // changes. Its retry action is rebuilt only when model or params changes.
                        val type = releases.type
                        val message = releases.message
                        val changedNavigation = composer.changed(errorActionState) or composer.changed(manager)
                        var onNavigate = composer.rememberedValue()
                        if (changedNavigation || onNavigate === empty) {
                            onNavigate = `TracearrHomeScreenKt$$ExternalSyntheticLambda9`(errorActionState, manager, 1.toByte())
                            composer.updateRememberedValue(onNavigate)
                        }
                        val changedSearch = composer.changedInstance(model) or composer.changedInstance(params)
                        var onRetry = composer.rememberedValue()
                        if (changedSearch || onRetry === empty) {
                            onRetry = `BazarrScreenKt$$ExternalSyntheticLambda12`(model, params, 8.toByte())
                            composer.updateRememberedValue(onRetry)
                        }
                        ErrorViewKt.ErrorView(type, message, onNavigate as Function0<*>, onRetry as Function0<*>, null, composer, 0, 16)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1299861003)
                        composer.end(false)
                    }
                    // The dialog depends only on selectedRelease, not on the library state. A
                    // non-null release shows it even while the list is loading or showing an
                    // error.
                    val release = selectedRelease.value as ArrRelease?
                    if (release == null) {
                        composer.startReplaceGroup(-1299771600)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1299771599)
                        // onDismiss is built only on first composition, from selectedRelease.
                        var onDismiss = composer.rememberedValue()
                        if (onDismiss === empty) {
                            onDismiss = `HomeScreenKt$$ExternalSyntheticLambda7`(selectedRelease, 22.toByte())
                            composer.updateRememberedValue(onDismiss)
                        }
                        // Confirm, dismiss and text are remembered composable lambdas. Confirm
                        // captures model, release and selectedRelease, dismiss captures only
                        // selectedRelease, and text captures only release.
                        val confirmButton = Expect_jvmKt.rememberComposableLambda(
                            955134369,
                            `SettingsScreenKt$$ExternalSyntheticLambda7`(model, release, selectedRelease, 3.toByte()),
                            composer
                        )
                        val dismissButton = Expect_jvmKt.rememberComposableLambda(
                            259755427,
                            `AlbumCoverKt$$ExternalSyntheticLambda0`(selectedRelease, 27.toByte()),
                            composer
                        )
                        val dialogText = Expect_jvmKt.rememberComposableLambda(
                            1364170662,
                            `InteractiveSearchScreenKt$$ExternalSyntheticLambda11`(release, 0.toByte()),
                            composer
                        )
                        CardKt.AlertDialog_Oix01E0(
                            onDismiss as Function0<*>, confirmButton, null, dismissButton,
                            `ComposableSingletons$InteractiveSearchScreenKt`.`_lambda$_435623515`, dialogText, null, 0L,
                            0L, 0L, 0L, null, composer, 1772598, 16276
                        )
                        composer.end(false)
                    }
                    // Closes the Box node, which holds both the state content and the dialog.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Wraps the history content in a pull-to-refresh box that fills the padded area. No
            // layout node is emitted directly here, so this branch has no end(true).
            6 -> {
                val model = capture0 as MonitoringHistoryViewModel
                val refreshingState = capture1 as State<*>
                val instanceState = capture3 as State<*>
                val manager = capture2 as NavigationManager
                val historyState = capture4 as State<*>
                val filterState = capture5 as State<*>
                val onItemClick = capture6 as Function2<*, *, *>
                val innerPadding = receiver as PaddingValues
                val composer = composerArg as GapComposer
                var flags = flagsArg as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if (composer.changed(innerPadding)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                if (composer.shouldExecute(flags and 1, shouldRun)) {
                    // refreshingState must hold a non-null Boolean, or this cast fails.
                    val isRefreshing = refreshingState.value as Boolean
                    val changedModel = composer.changedInstance(model)
                    var onRefresh = composer.rememberedValue()
                    if (changedModel || onRefresh === empty) {
                        // onRefresh is rebuilt only when a different model instance arrives.
                        onRefresh = `MonitoringHistoryScreenKt$$ExternalSyntheticLambda6`(model, 0.toByte())
                        composer.updateRememberedValue(onRefresh)
                    }
                    // The content lambda receives instanceState, manager, model, historyState,
                    // filterState and onItemClick.
                    PullToRefreshKt.PullToRefreshBox(
                        isRefreshing, onRefresh as Function0<*>,
                        OffsetKt.padding(modifierCompanion, innerPadding).then(SizeKt.FillWholeMaxSize), null, null, null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1946061589,
                            `BazarrScreenKt$$ExternalSyntheticLambda2`(instanceState, manager, model, historyState, filterState, onItemClick),
                            composer
                        ),
                        composer, 1572864, 56
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any classId outside 0 to 6 lands here, and the RequestsViewModel constructor
                // sets 7. The body emits a full-size Column with a heading and then RequestsList,
                // fed from the paged data, user and operations states.
                val model = capture0 as RequestsViewModel
                val navigateToMedia = capture1 as Function2<*, *, *>
                val pagedDataState = capture2 as State<*>
                val userState = capture3 as State<*>
                val operationsState = capture4 as State<*>
                val snackbarHostState = capture6 as MutableState<*>
                val addFromLidarr = capture5 as MutableState<*>
                // Flags are used as passed; there is no receiver to compare, so the skip rule
                // matches branches 0 and 1.
                val idx = flagsArg as Int

                val shouldRun = (idx and 0x11) != 16
                val result = idx and 1

                val state = composerArg as GapComposer
                if (state.shouldExecute(result, shouldRun)) {

                    val fillMod = SizeKt.FillWholeMaxSize

                    // The Column is arranged from the top and aligned to the start. It is closed
                    // by the end(true) after RequestsList.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(
                        OffsetKt.Top,
                        `Alignment$Companion`.Start,
                        state,
                        0
                    )

                    val compositeKey = state.compositeKeyHashCode.hashCode()
                    val local = state.currentCompositionLocalScope()
                    val colModifier = AbsoluteAlignment.materializeModifier(state, fillMod)

                    state.startReusableNode()

                    if (state.inserting) {
                        state.createNode(nodeConstructor)
                    } else {
                        state.useNode()
                    }

                    Updater.set_impl(state, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(state, local, setResolvedCompositionLocals)
                    Updater.set_impl(state, compositeKey, setCompositeKeyHash)
                    Updater.reconcile_impl(state)
                    Updater.set_impl(state, colModifier, setModifier)

                    // The heading is resolved through mokoString from the requests string
                    // resource.
                    val strReq = MokoKt.mokoString(CommonMainStrings18_androidMainKt.getRequests(MR.strings.INSTANCE), state)

                    val typography = (state.consume(TypographyKt.LocalTypography) as Typography).titleLarge
                    val fontWeight = FontWeight.Bold

                    // The heading is drawn bold in titleLarge, with 24 dp horizontal and 8 dp
                    // vertical padding.
                    TextKt.Text_Nvy7gAk(
                        strReq,
                        OffsetKt.padding_VpY3zN4(modifierCompanion, 24f, 8f),
                        0L, 0L, null, fontWeight, 0L, null, null,
                        0L, 0, false, 0, 0, null, typography, state, 1572912, 0, 131004
                    )

                    // items, hasMore and isLoadingMore each read pagedDataState.value separately
                    // and cast it to PagedData every time.
                    val items = (pagedDataState.value as PagedData<*>).items
                    val hasNext = (pagedDataState.value as PagedData<*>).hasMore
                    val isNextPageLoading = (pagedDataState.value as PagedData<*>).isLoadingMore

                    // user and operations may be null and are passed to RequestsList unchanged.
                    val user = userState.value as SeerrUser?
                    val operations = operationsState.value as RequestOperationsState?

                    val changedModel = state.changedInstance(model)
                    // Each remembered callback takes the next slot in this order: fnOnRefresh,
                    // fnLoad, fnApproved, fnDeclined, fnDeleted, fnRequests, fnLoadMore,
                    // fnAddArtist. Keep the reads in this order and unconditional, or a slot would
                    // pair with the wrong lambda.
                    val rememberedLambda0 = state.rememberedValue()
                    // Callbacks built from the model are rebuilt whenever a different model
                    // instance arrives. Selectors 20 to 23 on the same lambda type tell them
                    // apart.
                    val fnOnRefresh = if (changedModel || rememberedLambda0 === empty) {
                        val newFn = `RequestsScreenKt$$ExternalSyntheticLambda9`(model, 20.toByte())
                        state.updateRememberedValue(newFn)
                        newFn
                    } else rememberedLambda0

                    val changedModel2 = state.changedInstance(model)
                    val rememberedLambda1 = state.rememberedValue()
                    val fnLoad = if (changedModel2 || rememberedLambda1 === empty) {
                        val newFn = `RequestsScreenKt$$ExternalSyntheticLambda9`(model, 21.toByte())
                        state.updateRememberedValue(newFn)
                        newFn
                    } else rememberedLambda1

                    val rememberedFn2 = state.rememberedValue()
                    // fnApproved captures only its selector, so it is built only when its slot is
                    // empty.
                    val fnApproved = if (rememberedFn2 === empty) {
                        val newFn = `SettingsScreenKt$$ExternalSyntheticLambda21`(23.toByte())
                        state.updateRememberedValue(newFn)
                        newFn
                    } else rememberedFn2

                    val changedModel3 = state.changedInstance(model)
                    val rememberedLambda2 = state.rememberedValue()
                    val fnDeclined = if (changedModel3 || rememberedLambda2 === empty) {
                        val newFn = `RequestsScreenKt$$ExternalSyntheticLambda9`(model, 22.toByte())
                        state.updateRememberedValue(newFn)
                        newFn
                    } else rememberedLambda2

                    val changedModel4 = state.changedInstance(model)
                    val rememberedLambda3 = state.rememberedValue()
                    val fnDeleted = if (changedModel4 || rememberedLambda3 === empty) {
                        val newFn = `RequestsScreenKt$$ExternalSyntheticLambda9`(model, 23.toByte())
                        state.updateRememberedValue(newFn)
                        newFn
                    } else rememberedLambda3

                    val changedNavigate = state.changed(navigateToMedia)
                    val rememberedRequests = state.rememberedValue()
                    // fnRequests is rebuilt when navigateToMedia changes. snackbarHostState is
                    // captured but is not compared.
                    val fnRequests = if (changedNavigate || rememberedRequests === empty) {
                        val newFn = `TooltipKt$$ExternalSyntheticLambda1`(navigateToMedia, snackbarHostState, 4.toByte())
                        state.updateRememberedValue(newFn)
                        newFn
                    } else rememberedRequests

                    val changedModel5 = state.changedInstance(model)
                    val rememberedLambda5 = state.rememberedValue()
                    // fnLoadMore uses a different lambda type from the other model callbacks, with
                    // selector 20, and is rebuilt on a model change.
                    val fnLoadMore = if (changedModel5 || rememberedLambda5 === empty) {
                        val newFn = `RequestsScreenKt$$ExternalSyntheticLambda4`(model, 20.toByte())
                        state.updateRememberedValue(newFn)
                        newFn
                    } else rememberedLambda5

                    val rememberedLambdaAddArtist = state.rememberedValue()
                    // fnAddArtist is built only on first composition, from addFromLidarr.
                    val fnAddArtist = if (rememberedLambdaAddArtist === empty) {
                        val newFn = `AddArtistSheetKt$$ExternalSyntheticLambda7`(addFromLidarr, 8.toByte())
                        state.updateRememberedValue(newFn)
                        newFn
                    } else rememberedLambdaAddArtist

                    // RequestsList takes its callbacks by position. fnRequests is the only
                    // two-argument callback and fnLoadMore the only one with no argument.
                    IssuesListKt.RequestsList(
                        items, hasNext, isNextPageLoading, user, operations,
                        fnOnRefresh as Function1<*, *>, fnLoad as Function1<*, *>,
                        fnApproved as Function1<*, *>, fnDeclined as Function1<*, *>, fnDeleted as Function1<*, *>,
                        fnRequests as Function2<*, *, *>, fnLoadMore as Function0<*>, null, false,
                        fnAddArtist as Function1<*, *>, false, null, state, 12587008, 24576, 110592
                    )

                    // Closes the Column node opened for this branch.
                    state.end(true)
                } else {
                    state.skipToGroupEnd()
                }
            }
        }
        // Unit is returned for every branch, whether it ran or was skipped.
        return unit
    }
}
