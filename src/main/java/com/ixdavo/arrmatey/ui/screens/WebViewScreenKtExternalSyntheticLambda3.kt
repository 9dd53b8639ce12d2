/*
 * Supplies the bodies of several composable content slots from one Function3, whose invoke casts
 * its captured fields according to `$id` and emits UI through the composer passed as the second
 * argument. Id 0 lays out a web page screen with an optional banner, an embedded Android view and
 * a progress bar. Id 1 builds a dropdown menu group, ids 2 and 3 a media library area, id 4 a
 * unified search result area, and every other id a scrollable, zoomable chart canvas. Each branch
 * first uses the changed-flags integer to decide whether it may skip, then opens layout nodes or
 * replace groups that it closes in reverse order before returning Unit. Callbacks passed down are
 * cached in the composer's remembered slots, so the order of rememberedValue calls within a branch
 * must stay the same from one composition to the next.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.animation.CrossfadeKt
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.SplineBasedFloatDecayAnimationSpec_androidKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.gestures.DefaultFlingBehavior
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.MenuKt
import androidx.compose.material3.`NavigationBarKt$$ExternalSyntheticLambda9`
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.`SliderKt$sliderTapModifier$1`
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.`GapComposer$$ExternalSyntheticLambda0`
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.compose.runtime.`Recomposer$runRecomposeAndApplyChanges$2$$ExternalSyntheticLambda0`
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.composer.gapbuffer.changelist.ChangeList
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.viewinterop.AndroidView_androidKt
import androidx.datastore.core.`SimpleActor$$ExternalSyntheticLambda0`
import coil3.gif.`GifDecoder$$ExternalSyntheticLambda0`
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.discover.model.SearchFilter
import com.ixdavo.arrmatey.discover.viewmodel.UnifiedSearchViewModel
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceData
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.MediaInstanceFilterRowKt
import com.ixdavo.arrmatey.ui.components.MediaListKt
import com.ixdavo.arrmatey.ui.components.MediaListKtExternalSyntheticLambda4
import com.ixdavo.arrmatey.ui.components.MediaViewKt
import com.ixdavo.arrmatey.ui.tabs.ActivityTabKtExternalSyntheticLambda23
import com.ixdavo.arrmatey.ui.tabs.DownloadsTabKtExternalSyntheticLambda17
import com.ixdavo.arrmatey.utils.MokoKt
import com.patrykandpatrick.vico.compose.cartesian.CartesianChart
import com.patrykandpatrick.vico.compose.cartesian.`ModifierKt$pointerInput$1$1`
import com.patrykandpatrick.vico.compose.cartesian.`ModifierKt$pointerInput$2$1`
import com.patrykandpatrick.vico.compose.cartesian.VicoScrollState
import com.patrykandpatrick.vico.compose.cartesian.VicoZoomState
import com.patrykandpatrick.vico.compose.cartesian.data.CartesianChartModel
import com.patrykandpatrick.vico.compose.cartesian.layer.MutableCartesianLayerDimensions
import com.patrykandpatrick.vico.compose.common.ValueWrapper
import io.ktor.client.`HttpClient$$ExternalSyntheticLambda0`
import kotlinx.coroutines.CoroutineScope

/**
 * Several composable content lambdas merged into one class; `$id` selects the body that [invoke] runs.
 */
class WebViewScreenKtExternalSyntheticLambda3 : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set by the constructor: the four typed constructors fix it at 0, 1, 3 and 4, and the general
     * constructor takes it from its last argument. invoke sends ids 0 to 4 to their own branches
     * and any other value to the chart branch.
     */
    @JvmField val `$id`: Byte
    /**
     * The ten f$ slots hold captured values whose type and meaning depend on `$id`. Constructors
     * do not fill them in parameter order: for example, the id 3 constructor stores its seventh to
     * tenth arguments in f$8, f$9, f$2 and f$7. A slot must therefore be read with the cast its
     * branch in invoke uses.
     */
    @JvmField val `f$0`: Any?
    @JvmField val `f$1`: Any?
    @JvmField val `f$2`: Any?
    @JvmField val `f$3`: Any?
    @JvmField val `f$4`: Any?
    @JvmField val `f$5`: Any?
    @JvmField val `f$6`: Any?
    @JvmField val `f$7`: Any?
    @JvmField val `f$8`: Any?
    @JvmField val `f$9`: Any?

    constructor(str: String?, mutableState: MutableState<*>, function0: Function0<*>, str2: String?, mutableState2: MutableState<*>, mutableState3: MutableState<*>, mutableState4: MutableState<*>, parcelableSnapshotMutableFloatState: ParcelableSnapshotMutableFloatState, mutableState5: MutableState<*>, mutableState6: MutableState<*>) {
        // Id 0 keeps arguments in declaration order, so f$0 to f$9 line up one-to-one with the ten
        // parameters as branch 0 casts them.
        this.`$id` = 0
        this.`f$0` = str
        this.`f$1` = mutableState
        this.`f$2` = function0
        this.`f$3` = str2
        this.`f$4` = mutableState2
        this.`f$5` = mutableState3
        this.`f$6` = mutableState4
        this.`f$7` = parcelableSnapshotMutableFloatState
        this.`f$8` = mutableState5
        this.`f$9` = mutableState6
    }

    /**
     * Stores the first five callbacks in f$2 to f$6, the sixth and seventh in f$8 and f$9, the
     * eighth in f$7 and the menu state in f$1. Branch 1 reads f$8, f$9 and then f$7 as its sixth
     * to eighth actions, so the callbacks keep their argument order when they are passed on.
     */
    constructor(mutableInteractionSource: MutableInteractionSource, function0: Function0<*>, function02: Function0<*>, function03: Function0<*>, function04: Function0<*>, function05: Function0<*>, function06: Function0<*>, function07: Function0<*>, function08: Function0<*>, mutableState: MutableState<*>) {
        this.`$id` = 1
        this.`f$0` = mutableInteractionSource
        this.`f$2` = function0
        this.`f$3` = function02
        this.`f$4` = function03
        this.`f$5` = function04
        this.`f$6` = function05
        this.`f$8` = function06
        this.`f$9` = function07
        this.`f$7` = function08
        this.`f$1` = mutableState
    }

    /**
     * Puts the view model in f$1 and the two trailing states in f$2 and f$7, matching the casts in
     * branch 3. In this layout f$1 holds a UnifiedLibraryViewModel, not a MutableState as in the
     * other layouts.
     */
    constructor(success: ArrLibrary.Success, textFieldState: TextFieldState, unifiedLibraryViewModel: UnifiedLibraryViewModel, instanceType: InstanceType, function3: Function3<*, *, *, *>, instance: Instance, state: State<*>, function1: Function1<*, *>, state2: State<*>, state3: State<*>) {
        this.`$id` = 3
        this.`f$0` = success
        this.`f$3` = textFieldState
        this.`f$1` = unifiedLibraryViewModel
        this.`f$4` = instanceType
        this.`f$5` = function3
        this.`f$6` = instance
        this.`f$8` = state
        this.`f$9` = function1
        this.`f$2` = state2
        this.`f$7` = state3
    }

    /**
     * Places the search view model in f$0, the instance map in f$3 and the results state in f$1.
     * The three trailing mutable states go to f$9, f$2 and f$7, which branch 4 reads as the
     * searching flag, the filtered results and the list loading flag.
     */
    constructor(unifiedSearchViewModel: UnifiedSearchViewModel, map: Map<*, *>, state: MutableState<*>, state2: MutableState<*>, mutableState: MutableState<*>, textFieldState: TextFieldState, function1: Function1<*, *>, state3: MutableState<*>, state4: MutableState<*>, state5: MutableState<*>) {
        this.`$id` = 4
        this.`f$0` = unifiedSearchViewModel
        this.`f$3` = map
        this.`f$4` = state
        this.`f$5` = state2
        this.`f$1` = mutableState
        this.`f$6` = textFieldState
        this.`f$8` = function1
        this.`f$9` = state3
        this.`f$2` = state4
        this.`f$7` = state5
    }

    /**
     * Takes `$id` from its last argument. Branch 2 and the chart branch both read slots in this
     * layout: first to f$0, second to f$3, third to f$4, fourth to f$5, the function to f$6 and
     * the mutable state to f$1. The remaining four arguments go to f$8, f$9, f$2 and f$7, and any
     * id outside 0 to 4 passed here reaches the chart branch.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, function: Function<*>, mutableState: MutableState<*>, fifth: Any?, sixth: Any?, seventh: Any?, eighth: Any?, id: Byte) {
        this.`$id` = id
        this.`f$0` = first
        this.`f$3` = second
        this.`f$4` = third
        this.`f$5` = fourth
        this.`f$6` = function
        this.`f$1` = mutableState
        this.`f$8` = fifth
        this.`f$9` = sixth
        this.`f$2` = seventh
        this.`f$7` = eighth
    }

    /**
     * Runs the body selected by `$id`. obj is the slot parameter (PaddingValues in branches 0 and
     * 4, BoxScope in branches 2 and 3, unread in branch 1 and the chart branch), obj2 is the
     * Composer and obj3 is the changed-flags Int. Every branch returns Unit.
     */
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        // The empty Modifier that sizes and alignments are chained onto. The chart branch also
        // uses it as the no-op value when optional pointer modifiers are left out.
        val modifier: Modifier = Modifier.Companion.`$$INSTANCE`
        // Sentinel that rememberedValue returns for a slot that has not been written yet. Each
        // remember step below compares against it by identity to decide whether to build the
        // cached object for the first time.
        val empty = Composer.Companion.Empty
        when (this.`$id`.toInt()) {
            0 -> {
                val message = this.`f$0` as String?
                val bannerVisible = this.`f$1` as MutableState<*>
                val onBannerAction = this.`f$2` as Function0<*>
                val url = this.`f$3` as String?
                val webViewRef = this.`f$4` as MutableState<*>
                val pageState = this.`f$5` as MutableState<*>
                val loadState = this.`f$6` as MutableState<*>
                // Progress is a float state. It decides below whether the progress bar exists, and
                // it is captured by the view factory and by the progress provider.
                val progress = this.`f$7` as ParcelableSnapshotMutableFloatState
                val backState = this.`f$8` as MutableState<*>
                val forwardState = this.`f$9` as MutableState<*>
                val paddingValues = obj as PaddingValues
                val composer = obj2 as Composer
                // Declared var because the branch may add the changed or same bits for
                // paddingValues before the skip test.
                var changedFlags = obj3 as Int
                // When bits 1 and 2 are both clear, the caller has not said whether paddingValues
                // changed. The composer then compares the value itself and records 4 for changed
                // or 2 for same.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as GapComposer).changed(paddingValues)) 4 else 2
                }
                // Skipping is allowed only when the masked flags equal 18, meaning the argument is
                // known to be the same. For example, flags 0x12 give 0x12 & 0x13 = 18 and
                // shouldRun false, while 0x14 gives 0x10, so the body must run.
                val shouldRun = (changedFlags and 0x13) != 18
                val gapComposer = composer as GapComposer
                // shouldExecute combines shouldRun with bit 0 of the flags. When it returns false,
                // the else arm keeps the previous output through skipToGroupEnd.
                if (gapComposer.shouldExecute(changedFlags and 1, shouldRun)) {
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    // The column is first made to fill the whole space and is then inset by
                    // paddingValues. Branch 4 chains the same two modifiers in the reverse order.
                    val paddedModifier = OffsetKt.padding(fillMaxSize, paddingValues)
                    // The column stacks children from the top and aligns them to the start edge,
                    // so the banner sits above the web content.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, gapComposer, 0)
                    val columnKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val columnLocals = gapComposer.currentCompositionLocalScope()
                    val columnModifier = AbsoluteAlignment.materializeModifier(gapComposer, paddedModifier)
                    // Emits the Column's layout node. A new node is created only while the
                    // composer is inserting, and otherwise the existing node is reused. Its
                    // measure policy, composition locals, key hash and modifier are then written
                    // in this order. The node stays open until the final end(true) pair, so the
                    // banner and the Box become its children.
                    gapComposer.startReusableNode()
                    val nodeConstructor = LayoutNode.Constructor
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(gapComposer, columnKeyHash, setKeyHash)
                    // reconcile_impl sits between the key hash and the modifier writes, the same
                    // order every node emission in this class uses.
                    Updater.reconcile_impl(gapComposer)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, columnModifier, setModifier)
                    // The banner is shown only while the flag is true and a message exists. A true
                    // flag with a null message keeps it hidden.
                    val showBanner = (bannerVisible.value as Boolean) && message != null
                    val enter = EnterExitTransitionKt.`expandVertically$default`(null, 15)
                    val exit = EnterExitTransitionKt.`shrinkVertically$default`(null, 15)
                    // The banner body is remembered as a composable lambda under a fixed key and
                    // receives the visibility state, the banner action and the message.
                    val bannerContent = Expect_jvmKt.rememberComposableLambda(-1266548457,
                            ActivityTabKtExternalSyntheticLambda23(bannerVisible, onBannerAction, message, 12.toByte()), gapComposer)
                    // Called in ColumnScope, so the banner expands and shrinks vertically as a
                    // column child placed before the web content Box.
                    CrossfadeKt.AnimatedVisibility(ColumnScopeInstance.INSTANCE, showBanner, null, enter, exit, null,
                            bannerContent, gapComposer, 1600518, 18)
                    // The Box stacks the Android view and the progress bar, so the bar is drawn
                    // over the page, aligned to the top center.
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val boxKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val boxLocals = gapComposer.currentCompositionLocalScope()
                    val boxModifier = AbsoluteAlignment.materializeModifier(gapComposer, fillMaxSize)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, boxLocals, setLocals)
                    Updater.set_impl(gapComposer, boxKeyHash, setKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    Updater.set_impl(gapComposer, boxModifier, setModifier)
                    // The view factory is rebuilt whenever url changes by equality, and on the
                    // first pass. It captures url and the six states that branch 0 holds besides
                    // the banner ones.
                    val urlChanged = gapComposer.changed(url)
                    var factory = gapComposer.rememberedValue()
                    if (urlChanged || factory === empty) {
                        factory = DownloadsTabKtExternalSyntheticLambda17(url, webViewRef, pageState, loadState, progress,
                                backState, forwardState, 2.toByte())
                        gapComposer.updateRememberedValue(factory)
                    }
                    val viewFactory = factory as Function1<*, *>
                    // The update callback is remembered once with no keys. It keeps referring to
                    // the webViewRef and pageState instances captured on the first pass.
                    var update = gapComposer.rememberedValue()
                    if (update === empty) {
                        update = WebViewScreenKtExternalSyntheticLambda11(webViewRef, pageState, 0.toByte())
                        gapComposer.updateRememberedValue(update)
                    }
                    // Hosts the view made by the remembered factory, filling the Box, with the
                    // remembered update callback.
                    AndroidView_androidKt.AndroidView(viewFactory, fillMaxSize, update as Function1<*, *>, gapComposer, 432, 0)
                    // The bar appears only for progress strictly between 0 and 1. For example,
                    // 0.35 shows it, while 0.0 and 1.0 both hide it.
                    if (progress.floatValue > 0.0f && progress.floatValue < 1.0f) {
                        // Each side of the if opens its own replace group with a distinct key. The
                        // progress provider's remembered slot therefore exists only while the bar
                        // is shown, and the else side opens and closes an empty group to keep the
                        // structure matched.
                        gapComposer.startReplaceGroup(1460388489)
                        var progressProvider = gapComposer.rememberedValue()
                        if (progressProvider === empty) {
                            // The provider wraps the progress state and is passed as the
                            // indicator's progress function. Its single remembered instance is
                            // reused while the bar stays visible.
                            progressProvider = WebViewScreenKtExternalSyntheticLambda12(progress, 0.toByte())
                            gapComposer.updateRememberedValue(progressProvider)
                        }
                        val currentProgress = progressProvider as Function0<*>
                        val fullWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                        val topCenter = Alignment.Companion.TopCenter
                        // The indicator fills the Box width and is aligned to the top center
                        // through BoxScopeInstance.
                        ProgressIndicatorKt.LinearProgressIndicator_GJbTh5U(currentProgress,
                                BoxScopeInstance.INSTANCE.align(fullWidth, topCenter), 0L, 0L, 0, 0.0f, null,
                                gapComposer, 6, 124)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(1460680633)
                        gapComposer.end(false)
                    }
                    // Closes the Box node and then the Column node, mirroring the two
                    // startReusableNode calls above.
                    gapComposer.end(true)
                    gapComposer.end(true)
                } else {
                    // The input was reported unchanged, so the group's previous output is kept as
                    // is.
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            // Menu body: wraps eight actions and the menu state in a dropdown menu group that uses
            // the caller's interaction source.
            1 -> {
                val interactionSource = this.`f$0` as MutableInteractionSource
                val firstAction = this.`f$2` as Function0<*>
                val secondAction = this.`f$3` as Function0<*>
                val thirdAction = this.`f$4` as Function0<*>
                val fourthAction = this.`f$5` as Function0<*>
                val fifthAction = this.`f$6` as Function0<*>
                // f$8, f$9 and f$7 are read in that order as actions six to eight, matching how
                // the id 1 constructor stored them.
                val sixthAction = this.`f$8` as Function0<*>
                val seventhAction = this.`f$9` as Function0<*>
                val eighthAction = this.`f$7` as Function0<*>
                val menuState = this.`f$1` as MutableState<*>
                val composer = obj2 as Composer
                val changedFlags = obj3 as Int
                // Only bits 0 and 4 are tested because obj is never read here. A masked value of
                // 16 allows skipping; for example, flags 0x10 skip, while 0x11 or 0x00 run.
                val shouldRun = (changedFlags and 0x11) != 16
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // The group shape comes from MenuDefaults. The content is a remembered
                    // composable lambda that receives the eight actions in argument order plus
                    // menuState.
                    MenuKt.DropdownMenuGroup_BfByrIA(MenuDefaults.groupShape(0, gapComposer, 1), null, 0L, 0.0f, null,
                            interactionSource,
                            Expect_jvmKt.rememberComposableLambda(-1160742075,
                                    HomeScreenKtExternalSyntheticLambda17(firstAction, secondAction, thirdAction,
                                            fourthAction, fifthAction, sixthAction, seventhAction, eighthAction, menuState),
                                    gapComposer),
                            gapComposer, 113246208, 126)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            // Library body for a single ArrMediaViewModel. It chooses between an empty library
            // message, MediaView and an empty search message, based on the item count and the
            // query text.
            2 -> {
                val library = this.`f$0` as ArrLibrary.Success
                val searchState = this.`f$3` as TextFieldState
                val viewModel = this.`f$4` as ArrMediaViewModel
                val instanceType = this.`f$5` as InstanceType
                val onMediaClick = this.`f$6` as Function2<*, *, *>
                val navState = this.`f$1` as MutableState<*>
                val selectionMode = this.`f$8` as State<*>
                val onEmptySearchAction = this.`f$9` as Function3<*, *, *, *>
                val preferencesState = this.`f$2` as State<*>
                val instanceDataState = this.`f$7` as State<*>
                // obj is the BoxScope. It is checked for change like paddingValues in branch 0 and
                // used to center the empty library view.
                val scope = obj as BoxScope
                val composer = obj2 as Composer
                var changedFlags = obj3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as GapComposer).changed(scope)) 4 else 2
                }
                val shouldRun = (changedFlags and 0x13) != 18
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(changedFlags and 1, shouldRun)) {
                    // Cases are checked in order. No items and an empty query give the empty
                    // library view, and any items give MediaView. No items with a non-empty query,
                    // such as "abc" matching nothing, give the empty search results view.
                    val items = library.items
                    if (items.isEmpty() && searchState.`getValue$foundation`().text.length == 0) {
                        gapComposer.startReplaceGroup(-42616474)
                        ArrLibraryScreenKt.EmptyLibraryView(scope.align(modifier, Alignment.Companion.Center),
                                gapComposer, 0)
                        gapComposer.end(false)
                    } else if (!items.isEmpty()) {
                        gapComposer.startReplaceGroup(-42406883)
                        // Preferences may be null and are passed to MediaView as they are.
                        val preferences = preferencesState.value as InstancePreferences?
                        val selectionState = viewModel.selectionState
                        val instanceData = instanceDataState.value as InstanceData?
                        val qualityProfiles: List<*> = instanceData?.qualityProfiles ?: emptyList<Any?>()
                        val instanceDataForTags = instanceDataState.value as InstanceData?
                        val tags: List<*> = instanceDataForTags?.tags ?: emptyList<Any?>()
                        // The click handler is rebuilt when the click callback or the navigation
                        // state changes. `or` is used instead of `||`, so every changed() call
                        // runs and each key's slot is visited on every pass.
                        val clickChanged = gapComposer.changed(onMediaClick) or gapComposer.changed(navState)
                        var clickHandler = gapComposer.rememberedValue()
                        if (clickChanged || clickHandler === empty) {
                            clickHandler = MediaListKtExternalSyntheticLambda4(onMediaClick, navState, 12.toByte())
                            gapComposer.updateRememberedValue(clickHandler)
                        }
                        val onItemClick = clickHandler as Function1<*, *>
                        // The selection handler is keyed only on selectionMode, which it captures.
                        val selectionChanged = gapComposer.changed(selectionMode)
                        var selectionHandler = gapComposer.rememberedValue()
                        if (selectionChanged || selectionHandler === empty) {
                            selectionHandler = `NavigationBarKt$$ExternalSyntheticLambda9`(selectionMode, 9.toByte())
                            gapComposer.updateRememberedValue(selectionHandler)
                        }
                        val onItemSelect = selectionHandler as Function1<*, *>
                        MediaViewKt.MediaView(instanceType, items, onItemClick, onItemSelect, preferences,
                                selectionState, qualityProfiles, tags, gapComposer, 0)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(-41556491)
                        // The query text is shown in the message. The action remembered below is
                        // rebuilt when the callback, the search state, the instance type's ordinal
                        // or navState changes.
                        val query = searchState.`getValue$foundation`().text.toString()
                        val actionChanged = gapComposer.changed(onEmptySearchAction) or gapComposer.changed(searchState) or
                                gapComposer.changed(instanceType.ordinal) or gapComposer.changed(navState)
                        var emptyAction = gapComposer.rememberedValue()
                        if (actionChanged || emptyAction === empty) {
                            emptyAction = `GapComposer$$ExternalSyntheticLambda0`(onEmptySearchAction, searchState,
                                    instanceType, navState, 10.toByte())
                            gapComposer.updateRememberedValue(emptyAction)
                        }
                        ArrLibraryScreenKt.EmptySearchResultsView(instanceType, query, emptyAction as Function0<*>,
                                gapComposer, 0)
                        gapComposer.end(false)
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            // The same three cases as branch 2, but for UnifiedLibraryViewModel. Here the click
            // and selection handlers also capture the Instance.
            3 -> {
                val library = this.`f$0` as ArrLibrary.Success
                val searchState = this.`f$3` as TextFieldState
                val viewModel = this.`f$1` as UnifiedLibraryViewModel
                val instanceType = this.`f$4` as InstanceType
                val onMediaClick = this.`f$5` as Function3<*, *, *, *>
                val instance = this.`f$6` as Instance
                val selectionMode = this.`f$8` as State<*>
                val onEmptySearchAction = this.`f$9` as Function1<*, *>
                val preferencesState = this.`f$2` as State<*>
                val instanceDataState = this.`f$7` as State<*>
                val scope = obj as BoxScope
                val composer = obj2 as Composer
                var changedFlags = obj3 as Int
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as GapComposer).changed(scope)) 4 else 2
                }
                val shouldRun = (changedFlags and 0x13) != 18
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(changedFlags and 1, shouldRun)) {
                    val items = library.items
                    if (items.isEmpty() && searchState.`getValue$foundation`().text.length == 0) {
                        gapComposer.startReplaceGroup(750735161)
                        ArrLibraryScreenKt.EmptyLibraryView(scope.align(modifier, Alignment.Companion.Center),
                                gapComposer, 0)
                        gapComposer.end(false)
                    } else if (!items.isEmpty()) {
                        gapComposer.startReplaceGroup(750985579)
                        val preferences = preferencesState.value as InstancePreferences?
                        val selectionState = viewModel.selectionState
                        val instanceData = instanceDataState.value as InstanceData?
                        val qualityProfiles: List<*> = instanceData?.qualityProfiles ?: emptyList<Any?>()
                        val instanceDataForTags = instanceDataState.value as InstanceData?
                        val tags: List<*> = instanceDataForTags?.tags ?: emptyList<Any?>()
                        // Keyed on the instance type's ordinal and on the Instance through
                        // changedInstance. A different Instance object rebuilds the handler.
                        val clickChanged = gapComposer.changed(onMediaClick) or gapComposer.changed(instanceType.ordinal) or
                                gapComposer.changedInstance(instance)
                        var clickHandler = gapComposer.rememberedValue()
                        if (clickChanged || clickHandler === empty) {
                            clickHandler = `SimpleActor$$ExternalSyntheticLambda0`(onMediaClick, instanceType, instance,
                                    19.toByte())
                            gapComposer.updateRememberedValue(clickHandler)
                        }
                        val onItemClick = clickHandler as Function1<*, *>
                        // The selection handler captures the Instance together with selectionMode
                        // and is keyed on both.
                        val selectionChanged = gapComposer.changed(selectionMode) or gapComposer.changedInstance(instance)
                        var selectionHandler = gapComposer.rememberedValue()
                        if (selectionChanged || selectionHandler === empty) {
                            selectionHandler = MediaListKtExternalSyntheticLambda4(instance, selectionMode, 24.toByte())
                            gapComposer.updateRememberedValue(selectionHandler)
                        }
                        val onItemSelect = selectionHandler as Function1<*, *>
                        MediaViewKt.MediaView(instanceType, items, onItemClick, onItemSelect, preferences,
                                selectionState, qualityProfiles, tags, gapComposer, 0)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(752029287)
                        val query = searchState.`getValue$foundation`().text.toString()
                        // Keyed on the callback and the search state only, fewer keys than the
                        // matching step in branch 2.
                        val actionChanged = gapComposer.changed(onEmptySearchAction) or gapComposer.changed(searchState)
                        var emptyAction = gapComposer.rememberedValue()
                        if (actionChanged || emptyAction === empty) {
                            emptyAction = BazarrScreenKtExternalSyntheticLambda12(onEmptySearchAction, searchState,
                                    17.toByte())
                            gapComposer.updateRememberedValue(emptyAction)
                        }
                        ArrLibraryScreenKt.EmptySearchResultsView(instanceType, query, emptyAction as Function0<*>,
                                gapComposer, 0)
                        gapComposer.end(false)
                    }
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            // Search body: a column with the instance filter row, followed by a weighted Box whose
            // content depends on search progress, results and the selected filter.
            4 -> {
                val viewModel = this.`f$0` as UnifiedSearchViewModel
                val instanceMap = this.`f$3` as Map<*, *>
                val filterState = this.`f$4` as State<*>
                val instancesState = this.`f$5` as State<*>
                val resultsState: State<*> = this.`f$1` as MutableState<*>
                val searchState = this.`f$6` as TextFieldState
                val onItemClick = this.`f$8` as Function1<*, *>
                val searchingState = this.`f$9` as State<*>
                val filteredResultsState = this.`f$2` as State<*>
                val listLoadingState = this.`f$7` as State<*>
                val paddingValues = obj as PaddingValues
                val composer = obj2 as Composer
                var changedFlags = obj3 as Int
                // Hoisted so that both empty-state columns below use the same vertical arrangement
                // and alignments.
                val centerArrangement = OffsetKt.Center
                val centerHorizontally = Alignment.Companion.CenterHorizontally
                val center = Alignment.Companion.Center
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or if ((composer as GapComposer).changed(paddingValues)) 4 else 2
                }
                val shouldRun = (changedFlags and 0x13) != 18
                val skipFlag = changedFlags and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(skipFlag, shouldRun)) {
                    val paddedModifier = OffsetKt.padding(modifier, paddingValues)
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    // Padding is the outer modifier and fillMaxSize the inner one, the reverse of
                    // the chain in branch 0.
                    val filledModifier = paddedModifier.then(fillMaxSize)
                    val columnPolicy = ColumnKt.columnMeasurePolicy(OffsetKt.Top, Alignment.Companion.Start, gapComposer, 0)
                    val columnKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val columnLocals = gapComposer.currentCompositionLocalScope()
                    val columnModifier = AbsoluteAlignment.materializeModifier(gapComposer, filledModifier)
                    gapComposer.startReusableNode()
                    val nodeConstructor = LayoutNode.Constructor
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
                    Updater.set_impl(gapComposer, columnLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
                    Updater.set_impl(gapComposer, columnKeyHash, setKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    val setModifier = ComposeUiNode.Companion.SetModifier
                    Updater.set_impl(gapComposer, columnModifier, setModifier)
                    // Null means no filter is selected. The filter-specific empty case below needs
                    // a non-null value.
                    val selectedFilter = filterState.value as SearchFilter?
                    val viewModelChanged = gapComposer.changedInstance(viewModel)
                    var filterHandler = gapComposer.rememberedValue()
                    if (viewModelChanged || filterHandler === empty) {
                        filterHandler = `HttpClient$$ExternalSyntheticLambda0`(viewModel, 6.toByte())
                        gapComposer.updateRememberedValue(filterHandler)
                    }
                    // The count passed to the filter row is the size of the unfiltered results, so
                    // selecting a filter does not change it.
                    MediaInstanceFilterRowKt.MediaInstanceFilterRow(selectedFilter, filterHandler as Function1<*, *>,
                            instancesState.value as List<*>, instanceMap, (resultsState.value as List<*>).size, null,
                            null, gapComposer, 0)
                    // Full width plus weight 1 with fill true gives the Box the column height left
                    // after the filter row.
                    val weightedModifier = SizeKt.fillMaxWidth(modifier, 1.0f)
                            .then(LayoutWeightElement(1.0f, true))
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
                    val boxKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val boxLocals = gapComposer.currentCompositionLocalScope()
                    val boxModifier = AbsoluteAlignment.materializeModifier(gapComposer, weightedModifier)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, boxLocals, setLocals)
                    Updater.set_impl(gapComposer, boxKeyHash, setKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    Updater.set_impl(gapComposer, boxModifier, setModifier)
                    // Cases are tested in order, so a search that is running with no results yet
                    // shows the 96-size loading indicator even when a query is typed. For example,
                    // searching true with 0 results shows the indicator. Searching false with 0
                    // results and query "x" falls through to the next case.
                    if ((searchingState.value as Boolean) && (resultsState.value as List<*>).isEmpty()) {
                        gapComposer.startReplaceGroup(-494150956)
                        val indicatorSize = SizeKt.size_3ABfNKs(modifier, 96.0f)
                        CardKt.LoadingIndicator_3IgeMak(BoxScopeInstance.INSTANCE.align(indicatorSize, center), 0L,
                                null, gapComposer, 0, 6)
                        gapComposer.end(false)
                    } else if ((resultsState.value as List<*>).isEmpty()
                            && searchState.`getValue$foundation`().text.length > 0) {
                        // Nothing was found for a non-empty query and no search is running. The
                        // case shows a centered, padded column with a circled search icon, a
                        // spacer and a title-style message.
                        gapComposer.startReplaceGroup(-493785497)
                        // The column fills the Box, is padded by 24 and centers its children both
                        // ways.
                        val emptyColumnModifier = OffsetKt.padding_3ABfNKs(fillMaxSize, 24.0f)
                        val emptyColumnPolicy = ColumnKt.columnMeasurePolicy(centerArrangement, centerHorizontally,
                                gapComposer, 54)
                        val emptyColumnKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                        val emptyColumnLocals = gapComposer.currentCompositionLocalScope()
                        val emptyColumnMaterialized = AbsoluteAlignment.materializeModifier(gapComposer, emptyColumnModifier)
                        gapComposer.startReusableNode()
                        if (gapComposer.inserting) {
                            gapComposer.createNode(nodeConstructor)
                        } else {
                            gapComposer.useNode()
                        }
                        Updater.set_impl(gapComposer, emptyColumnPolicy, setMeasurePolicy)
                        Updater.set_impl(gapComposer, emptyColumnLocals, setLocals)
                        Updater.set_impl(gapComposer, emptyColumnKeyHash, setKeyHash)
                        Updater.reconcile_impl(gapComposer)
                        Updater.set_impl(gapComposer, emptyColumnMaterialized, setModifier)
                        // The circle is 72 by 72, filled with the highest surface container color.
                        // The 36-size icon in the primary color is centered by the inner Box's
                        // center alignment.
                        val circleSize = SizeKt.size_3ABfNKs(modifier, 72.0f)
                        val localColorScheme = ColorSchemeKt.LocalColorScheme
                        val circleModifier = ImageKt.background_bw27NRU(circleSize,
                                (gapComposer.consume(localColorScheme) as ColorScheme).surfaceContainerHighest,
                                RoundedCornerShapeKt.CircleShape)
                        val iconBoxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(center, false)
                        val iconBoxKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                        val iconBoxLocals = gapComposer.currentCompositionLocalScope()
                        val iconBoxModifier = AbsoluteAlignment.materializeModifier(gapComposer, circleModifier)
                        gapComposer.startReusableNode()
                        if (gapComposer.inserting) {
                            gapComposer.createNode(nodeConstructor)
                        } else {
                            gapComposer.useNode()
                        }
                        Updater.set_impl(gapComposer, iconBoxPolicy, setMeasurePolicy)
                        Updater.set_impl(gapComposer, iconBoxLocals, setLocals)
                        Updater.set_impl(gapComposer, iconBoxKeyHash, setKeyHash)
                        Updater.reconcile_impl(gapComposer)
                        Updater.set_impl(gapComposer, iconBoxModifier, setModifier)
                        IconKt.Icon_ww6aTOc_2(ChangeList.getSearch(), null, SizeKt.size_3ABfNKs(modifier, 36.0f),
                                (gapComposer.consume(localColorScheme) as ColorScheme).primary, gapComposer, 432, 0)
                        gapComposer.end(true)
                        OffsetKt.Spacer(gapComposer, SizeKt.height_3ABfNKs(modifier, 16.0f))
                        // The message text comes from the shared string resources through
                        // mokoString and uses the titleMedium style.
                        val emptyText = MokoKt.mokoString(MR.strings.empty_library, gapComposer)
                        val titleMedium = (gapComposer.consume(TypographyKt.LocalTypography) as Typography).titleMedium
                        TextKt.Text_Nvy7gAk(emptyText, null, 0L, 0L, null, null, 0L, null, TextAlign(3), 0L, 0, false,
                                0, 0, null, titleMedium, gapComposer, 0, 0, 130046)
                        // The first end(true) closes the empty-state column node, and end(false)
                        // then closes this case's replace group.
                        gapComposer.end(true)
                        gapComposer.end(false)
                    } else if ((filteredResultsState.value as List<*>).isEmpty() && (filterState.value as SearchFilter?) != null) {
                        gapComposer.startReplaceGroup(-492330109)
                        val emptyColumnModifier = OffsetKt.padding_3ABfNKs(fillMaxSize, 24.0f)
                        val emptyColumnPolicy = ColumnKt.columnMeasurePolicy(centerArrangement, centerHorizontally,
                                gapComposer, 54)
                        val emptyColumnKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                        val emptyColumnLocals = gapComposer.currentCompositionLocalScope()
                        val emptyColumnMaterialized = AbsoluteAlignment.materializeModifier(gapComposer, emptyColumnModifier)
                        gapComposer.startReusableNode()
                        if (gapComposer.inserting) {
                            gapComposer.createNode(nodeConstructor)
                        } else {
                            gapComposer.useNode()
                        }
                        Updater.set_impl(gapComposer, emptyColumnPolicy, setMeasurePolicy)
                        Updater.set_impl(gapComposer, emptyColumnLocals, setLocals)
                        Updater.set_impl(gapComposer, emptyColumnKeyHash, setKeyHash)
                        Updater.reconcile_impl(gapComposer)
                        Updater.set_impl(gapComposer, emptyColumnMaterialized, setModifier)
                        val currentFilter = filterState.value as SearchFilter?
                        val noResultsText = "No " + currentFilter?.displayName + " results found"
                        val titleMedium = (gapComposer.consume(TypographyKt.LocalTypography) as Typography).titleMedium
                        TextKt.Text_Nvy7gAk(noResultsText, null, 0L, 0L, null, null, 0L, null, TextAlign(3), 0L, 0,
                                false, 0, 0, null, titleMedium, gapComposer, 0, 0, 130046)
                        OffsetKt.Spacer(gapComposer, SizeKt.height_3ABfNKs(modifier, 12.0f))
                        // The button action captures the view model and is rebuilt only for a new
                        // view model instance. The button label is a shared composable lambda.
                        val viewModelChangedForButton = gapComposer.changedInstance(viewModel)
                        var buttonAction = gapComposer.rememberedValue()
                        if (viewModelChangedForButton || buttonAction === empty) {
                            buttonAction = `GifDecoder$$ExternalSyntheticLambda0`(viewModel, 22.toByte())
                            gapComposer.updateRememberedValue(buttonAction)
                        }
                        CardKt.Button(buttonAction as Function0<*>, null, false, null, null, null, null, null,
                                `ComposableSingletons$UnifiedSearchScreenKt`.`_lambda$_656271035`, gapComposer,
                                805306368, 510)
                        gapComposer.end(true)
                        gapComposer.end(false)
                    } else if (!(resultsState.value as List<*>).isEmpty()) {
                        gapComposer.startReplaceGroup(-491381447)
                        MediaListKt.SearchResultList(filteredResultsState.value as List<*>, onItemClick, fillMaxSize,
                                null, listLoadingState.value as Boolean, gapComposer, 24960)
                        gapComposer.end(false)
                    } else {
                        // No running search, no results and no match in the other cases: an empty
                        // group keeps the same group structure as the other cases.
                        gapComposer.startReplaceGroup(-491074330)
                        gapComposer.end(false)
                    }
                    // Closes the weighted Box and then the outer Column.
                    gapComposer.end(true)
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Chart body: builds a horizontally scrollable, zoomable, pointer-aware modifier
                // chain and draws the chart on a Canvas. extraModifier starts as the empty
                // Modifier and is replaced only when the tap handler is added.
                var extraModifier: Modifier = modifier
                val chart = this.`f$0` as CartesianChart
                val zoomState = this.`f$3` as VicoZoomState
                val scrollState = this.`f$4` as VicoScrollState
                val coroutineScope = this.`f$5` as CoroutineScope
                // The pointer callback is optional. When it is null, the callback pointer input is
                // left out and an empty replace group is opened instead.
                val pointerCallback = this.`f$6` as Function1<*, *>?
                val canvasState = this.`f$1` as MutableState<*>
                val layerDimensions = this.`f$8` as MutableCartesianLayerDimensions
                val chartModel = this.`f$9` as CartesianChartModel
                val valueWrapper = this.`f$2` as ValueWrapper
                val drawingModel = this.`f$7` as CartesianChartModel
                val composer = obj2 as Composer
                val changedFlags = obj3 as Int
                val shouldRun = (changedFlags and 0x11) != 16
                val skipFlag = changedFlags and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(skipFlag, shouldRun)) {
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    // The zoom handler is keyed on the zoom state, scroll state and coroutine
                    // scope. When zoom is disabled, null is remembered, so onZoom is null and the
                    // tap modifier further down is left out.
                    val zoomChanged = gapComposer.changed(zoomState) or gapComposer.changed(scrollState) or
                            gapComposer.changed(coroutineScope)
                    var zoomRemembered = gapComposer.rememberedValue()
                    if (zoomChanged || zoomRemembered === empty) {
                        val zoomHandler: SettingsScreenKtExternalSyntheticLambda7?
                        if (zoomState.zoomEnabled) {
                            zoomHandler = SettingsScreenKtExternalSyntheticLambda7(coroutineScope, zoomState, scrollState,
                                    19.toByte())
                        } else {
                            zoomHandler = null
                        }
                        gapComposer.updateRememberedValue(zoomHandler)
                        zoomRemembered = zoomHandler
                    }
                    val onZoom = zoomRemembered as Function2<*, *, *>?
                    val decay = SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(gapComposer)
                    val decayChanged = gapComposer.changed(decay)
                    var flingRemembered = gapComposer.rememberedValue()
                    if (decayChanged || flingRemembered === empty) {
                        flingRemembered = DefaultFlingBehavior(decay)
                        gapComposer.updateRememberedValue(flingRemembered)
                    }
                    var fling: Any? = flingRemembered as DefaultFlingBehavior
                    // A second decay and a second slot: the fling from above is stored here on the
                    // first pass or when the scroll state, fling or decay changes. Otherwise the
                    // value stored earlier is kept, so flingBehavior stays the same object across
                    // recompositions.
                    val secondDecay = SplineBasedFloatDecayAnimationSpec_androidKt.rememberSplineBasedDecay(gapComposer)
                    val flingChanged = gapComposer.changed(scrollState) or gapComposer.changed(fling) or
                            gapComposer.changed(secondDecay)
                    val rememberedFling = gapComposer.rememberedValue()
                    if (!flingChanged && rememberedFling !== empty) {
                        fling = rememberedFling
                    } else {
                        gapComposer.updateRememberedValue(fling)
                    }
                    val flingBehavior = fling as FlingBehavior
                    val scrollableState = scrollState.scrollableState
                    val scrollEnabled = scrollState.`getScrollEnabled$com_patrykandpatrick_vico_compose`()
                    // Horizontal scrolling on the full-size modifier, using the chart's scrollable
                    // state and enabled or disabled by the scroll state's flag, with the fling
                    // behavior chosen above.
                    val scrollableModifier = ScrollableKt.`scrollable$default`(fillMaxSize, scrollableState,
                            Orientation.Horizontal, scrollEnabled, true, flingBehavior, null, 128)
                    // The gesture handler is rebuilt when the scroll state instance, onZoom or the
                    // callback changes. pointerInput restarts its handler when its keys, onZoom
                    // and pointerCallback, change.
                    val pointerChanged = gapComposer.changedInstance(scrollState) or gapComposer.changed(onZoom) or
                            gapComposer.changed(pointerCallback) or gapComposer.changed(false)
                    var pointerHandler = gapComposer.rememberedValue()
                    if (pointerChanged || pointerHandler === empty) {
                        pointerHandler = `ModifierKt$pointerInput$1$1`(scrollState, onZoom, pointerCallback)
                        gapComposer.updateRememberedValue(pointerHandler)
                    }
                    val zoomPointerModifier = SuspendingPointerInputFilterKt.pointerInput(scrollableModifier, onZoom,
                            pointerCallback, pointerHandler as PointerInputEventHandler)
                    val callbackModifier: Modifier
                    // The callback-only pointer input is added only for a non-null callback,
                    // inside its own replace group. The null case opens an empty group, so the
                    // slot layout stays matched either way.
                    if (pointerCallback != null) {
                        gapComposer.startReplaceGroup(1260207385)
                        val callbackChanged = gapComposer.changed(pointerCallback) or gapComposer.changed(false)
                        var callbackHandler = gapComposer.rememberedValue()
                        if (callbackChanged || callbackHandler === empty) {
                            callbackHandler = `ModifierKt$pointerInput$2$1`(pointerCallback, 0.toByte())
                            gapComposer.updateRememberedValue(callbackHandler)
                        }
                        callbackModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, pointerCallback, false,
                                callbackHandler as PointerInputEventHandler)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(1260589894)
                        gapComposer.end(false)
                        callbackModifier = modifier
                    }
                    // The callback modifier is chained after the scroll and zoom input. With a
                    // null callback it is the empty Modifier and adds nothing.
                    val combinedModifier = zoomPointerModifier.then(callbackModifier)
                    // Tap handling is added only when scrolling is enabled and a zoom handler
                    // exists. For example, zoomEnabled false makes onZoom null above, so this
                    // takes the empty group.
                    if (scrollState.`getScrollEnabled$com_patrykandpatrick_vico_compose`() && onZoom != null) {
                        gapComposer.startReplaceGroup(1260694798)
                        val tapChanged = gapComposer.changed(pointerCallback) or gapComposer.changed(onZoom)
                        var tapHandler = gapComposer.rememberedValue()
                        if (tapChanged || tapHandler === empty) {
                            tapHandler = `SliderKt$sliderTapModifier$1`(pointerCallback, onZoom, 3.toByte())
                            gapComposer.updateRememberedValue(tapHandler)
                        }
                        extraModifier = SuspendingPointerInputFilterKt.pointerInput(modifier, pointerCallback, onZoom,
                                tapHandler as PointerInputEventHandler)
                        gapComposer.end(false)
                    } else {
                        gapComposer.startReplaceGroup(1260934118)
                        gapComposer.end(false)
                    }
                    // The final chain is scroll and zoom input, then the callback input, then the
                    // tap input when present.
                    val canvasModifier = combinedModifier.then(extraModifier)
                    // The draw lambda is rebuilt when any of its nine captured inputs changes.
                    // Every check uses non-short-circuit `or`, so each key's slot is visited on
                    // every pass.
                    val drawChanged = gapComposer.changed(canvasState) or gapComposer.changedInstance(layerDimensions) or
                            gapComposer.changed(chart) or gapComposer.changedInstance(zoomState) or
                            gapComposer.changedInstance(scrollState) or gapComposer.changedInstance(chartModel) or
                            gapComposer.changedInstance(valueWrapper) or gapComposer.changedInstance(coroutineScope) or
                            gapComposer.changedInstance(drawingModel)
                    var drawHandler = gapComposer.rememberedValue()
                    if (drawChanged || drawHandler === empty) {
                        drawHandler = `Recomposer$runRecomposeAndApplyChanges$2$$ExternalSyntheticLambda0`(canvasState,
                                layerDimensions, chart, zoomState, scrollState, chartModel, coroutineScope, valueWrapper,
                                drawingModel)
                        gapComposer.updateRememberedValue(drawHandler)
                    }
                    // The Canvas takes the combined modifier, and all drawing happens in the
                    // remembered draw lambda.
                    ImageKt.Canvas(canvasModifier, drawHandler as Function1<*, *>, gapComposer, 0)
                } else {
                    // The flags allowed skipping, so the previous canvas output is kept.
                    gapComposer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
