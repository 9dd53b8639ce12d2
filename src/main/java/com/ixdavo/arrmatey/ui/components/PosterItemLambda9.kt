/*
 * Runs several composable bodies behind one two-argument function type, chosen by the variant byte
 * fixed at construction. Variant 0 lays out a poster: a column holding a box with a background, an
 * aspect-ratio size, a full-size cropped image and two caller-supplied box contents, then an
 * optional padded footer column. Variants 1, 2 and any other value each render ArrAppBarWithSearch
 * with a text-field state, a localized string and remembered composable lambdas. The six untyped
 * fields are shared slots whose type depends on the variant, and each variant reads isStale for
 * its own purpose.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.`SegmentedButtonDefaults$$ExternalSyntheticLambda1`
import androidx.compose.material3.`SegmentedButtonKt$$ExternalSyntheticLambda1`
import androidx.compose.material3.`SnackbarHostKt$$ExternalSyntheticLambda1`
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Dp
import coil3.compose.AsyncImageKt
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerLibraryViewModel
import com.ixdavo.arrmatey.shared.CommonMainStrings18_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings19
import com.ixdavo.arrmatey.shared.CommonMainStrings6
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.screens.MediaLibraryScreenLambda9
import com.ixdavo.arrmatey.ui.tabs.ActivityTabLambda23
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.MokoKt
import kotlinx.coroutines.CoroutineScope

/**
 * The slot names fit variant 0 only; other variants store different objects in the same fields and
 * cast them back in invoke, so a constructor and its branch must agree slot by slot.
 */
internal class PosterItemLambda9(
    private val variant: Byte,
    private val onBackdropProvider: Any?,
    private val onPosterProvider: Any?,
    private val iconProvider: Any?,
    private val title: Any?,
    private val id: Any?,
    private val year: Any?,
    private val isStale: Boolean,
) : Function2<Any?, Any?, Any?> {

    /**
     * Builds variant 3, which the else branch handles: state, searchBarState, expandedState,
     * model, scope and gridState fill the six slots in that order and flag becomes isStale.
     */
    constructor(
        state: TextFieldState,
        searchBarState: SearchBarState,
        expandedState: MutableState<*>,
        model: CombinedDashboardViewModel,
        flag: Boolean,
        scope: CoroutineScope,
        gridState: LazyStaggeredGridState,
    ) : this(3, state, searchBarState, expandedState, model, scope, gridState, flag)

    /**
     * Builds variant 1: requester, state and searchBarState fill the first three slots, the three
     * action states the next three, and flag becomes isStale; variants 0 and 2 are only reachable
     * through the primary constructor.
     */
    constructor(
        requester: FocusRequester,
        state: TextFieldState,
        searchBarState: SearchBarState,
        flag: Boolean,
        actionsState: MutableState<*>,
        actionsState1: MutableState<*>,
        actionsState2: MutableState<*>,
    ) : this(1, requester, state, searchBarState, actionsState, actionsState1, actionsState2, flag)

    /**
     * composerArg and changedArg arrive untyped and every branch casts them to GapComposer and
     * Int; the type arguments of the lambda casts are unchecked, so a lambda of the wrong shape
     * only fails when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Any byte other than 0, 1 or 2 falls to the else branch, which is where variant 3 lands.
        when (variant.toInt()) {
            0 -> {
                // Poster column: image box with overlays, then an optional footer column
                val height = onBackdropProvider as Dp?
                val ratio = onPosterProvider as AspectRatio
                val boxContent = title as (BoxScope, Composer, Int) -> Unit
                val boxOverlay = id as (BoxScope, Composer, Int) -> Unit
                val footerContent = year as (ColumnScope, Composer, Int) -> Unit
                val changed = changedArg as Int
                val center = Alignment.Center
                val composer = composerArg as GapComposer
                // The body runs when bit 0 of changed is set or its low two bits are not 2; for
                // example changed = 2 skips to the group end and keeps the previous output, while
                // 3 runs because bit 0 forces it.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val hasHeight = height != null
                    // With a fixed height the column is narrowed to its minimum intrinsic width,
                    // so the fillMaxWidth footer below is limited to that width rather than the
                    // full incoming constraint.
                    val columnModifier = if (hasHeight) OffsetKt.width(Modifier, IntrinsicSize.Min) else Modifier
                    val top = OffsetKt.Top
                    val start = Alignment.Start
                    // Node setup order matters: the policy, composition locals, key hash and
                    // materialized modifier are read before startReusableNode, the node is created
                    // on first insert or reused otherwise, and only then are the setters applied
                    // to it.
                    val columnPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val locals = composer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(composer, columnModifier)
                    // Each startReusableNode here is balanced by an end(true): the box closes at
                    // the first one after its contents, the footer at its own, and this column
                    // last.
                    composer.startReusableNode()
                    val inserting = composer.inserting
                    val constructor = LayoutNode.Constructor
                    if (inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    Updater.set_impl(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    Updater.set_impl(composer, locals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    Updater.set_impl(composer, keyHash, setKeyHash)
                    Updater.reconcile_impl(composer)
                    val setModifier = ComposeUiNode.SetModifier
                    Updater.set_impl(composer, materialized, setModifier)

                    // The box height is fixed only when height is given, and aspectRatio then
                    // matches height constraints first, so height 200 with a ratio of 0.5 gives a
                    // width of 100; without a height the width decides and the height follows. The
                    // surfaceVariant background shows wherever the image leaves the box uncovered.
                    val boxModifier = ImageKt.background_bw27NRU(
                        OffsetKt.aspectRatio(
                            if (hasHeight) SizeKt.height_3ABfNKs(Modifier, height!!.value) else Modifier,
                            ratio.ratio,
                            hasHeight
                        ),
                        (composer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).surfaceVariant,
                        ColorKt.RectangleShape
                    )
                    // Children without their own alignment sit at the top start; the image
                    // overrides this with align(center).
                    val boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalScope()
                    val boxMaterialized = AbsoluteAlignment.materializeModifier(composer, boxModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    Updater.set_impl(composer, boxPolicy, setMeasurePolicy)
                    Updater.set_impl(composer, boxLocals, setLocals)
                    `IntIntPair$$ExternalSyntheticOutline0`.m(boxKeyHash, composer, setKeyHash, composer)
                    Updater.set_impl(composer, boxMaterialized, setModifier)

                    // A Painter is drawn directly, anything else is loaded as an async image
                    val image = iconProvider
                    val isPainter = image is Painter
                    val crop = ContentScale.Crop
                    val boxScope = BoxScopeInstance
                    // The two branches use different replace-group keys, so switching between a
                    // Painter and another model replaces the emitted image instead of reusing the
                    // other branch's slots.
                    if (isPainter) {
                        composer.startReplaceGroup(-1318460546)
                        // Filling the box and cropping keeps the image at the box's aspect ratio,
                        // cutting off whatever overflows; no content description is given.
                        ImageKt.Image(
                            image as Painter,
                            null,
                            with(boxScope) { Modifier.align(center) }.then(SizeKt.FillWholeMaxSize),
                            null,
                            crop,
                            0.0f,
                            null,
                            composer,
                            24632,
                            104
                        )
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1318034885)
                        AsyncImageKt.AsyncImage_10Xjiaw(
                            image,
                            null,
                            with(boxScope) { Modifier.align(center) }.then(SizeKt.FillWholeMaxSize),
                            crop,
                            null,
                            composer,
                            1572912,
                            1976
                        )
                        composer.end(false)
                    }
                    // Both lambdas get BoxScopeInstance, so they can align their own content, and
                    // are emitted after the image so Box stacks them above it, content first and
                    // overlay on top.
                    boxContent.invoke(boxScope, composer, 6)
                    boxOverlay.invoke(boxScope, composer, 6)
                    composer.end(true)

                    // isStale alone decides whether the footer column exists; footerContent is
                    // never invoked when it is false.
                    if (isStale) {
                        composer.startReplaceGroup(1159891582)
                        // The footer spans the column width with 8 dp of padding on every side.
                        val footerModifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(Modifier, 1.0f), 8.0f)
                        val footerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0)
                        val footerKeyHash = composer.compositeKeyHashCode.hashCode()
                        val footerLocals = composer.currentCompositionLocalScope()
                        val footerMaterialized = AbsoluteAlignment.materializeModifier(composer, footerModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater.set_impl(composer, footerPolicy, setMeasurePolicy)
                        Updater.set_impl(composer, footerLocals, setLocals)
                        `IntIntPair$$ExternalSyntheticOutline0`.m(footerKeyHash, composer, setKeyHash, composer)
                        Updater.set_impl(composer, footerMaterialized, setModifier)
                        footerContent.invoke(ColumnScopeInstance, composer, 6)
                        composer.end(true)
                        composer.end(false)
                    } else {
                        // This empty group keeps the group structure matched, so toggling isStale
                        // swaps one replace group for the other.
                        composer.startReplaceGroup(1160134715)
                        composer.end(false)
                    }
                    // Closes the outer column node opened before the box.
                    composer.end(true)
                } else {
                    // All slot casts happen before the shouldExecute check, so a mismatched slot
                    // type throws even when the body would be skipped.
                    composer.skipToGroupEnd()
                }
            }
            // Variant 1 attaches the focus requester to the app bar's modifier, so focus can be
            // moved to it through that requester.
            1 -> {
                val requester = onBackdropProvider as FocusRequester
                val searchState = onPosterProvider as TextFieldState
                val searchBarState = iconProvider as SearchBarState
                // title is cast only to State here although the constructor takes a MutableState,
                // which satisfies the cast.
                val actionsState = title as State<*>
                val actionsState1 = id as MutableState<*>
                val actionsState2 = year as MutableState<*>
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val modifier = FocusTraversalKt.focusRequester(Modifier, requester)
                    // The title string is the localized discover string; isStale goes into one
                    // remembered lambda and the three action states into the other, each kept
                    // across recompositions by its integer key.
                    ArrAppBarWithSearchKt.ArrAppBarWithSearch(
                        searchState,
                        null,
                        modifier,
                        false,
                        searchBarState,
                        MokoKt.mokoString(CommonMainStrings6.discover, composer),
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1268933053,
                            `SegmentedButtonKt$$ExternalSyntheticLambda1`(18.toByte(), isStale),
                            composer
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            1884159721,
                            ActivityTabLambda23(actionsState, actionsState1, actionsState2, 1.toByte()),
                            composer
                        ),
                        null,
                        null,
                        composer,
                        805306368,
                        6,
                        6602
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Variant 2 has no dedicated constructor; its placeholder string is formatted with the
            // integration's label as the single argument.
            2 -> {
                val integration = onBackdropProvider as MediaServerIntegration
                val searchState = onPosterProvider as TextFieldState
                val model = iconProvider as MediaServerLibraryViewModel
                val actionsState = title as State<*>
                val actionsState1 = id as State<*>
                val actionsState2 = year as MutableState<*>
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Unlike the other variants, no modifier or search-bar state is passed, and a
                    // third remembered lambda is built from the integration; the view model and
                    // the three states are captured together in one remembered lambda.
                    ArrAppBarWithSearchKt.ArrAppBarWithSearch(
                        searchState,
                        null,
                        null,
                        true,
                        null,
                        MokoKt.mokoString(
                            CommonMainStrings19.search_placeholder,
                            arrayOf<Any?>(integration.label),
                            composer
                        ),
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            -1615541753,
                            `SegmentedButtonKt$$ExternalSyntheticLambda1`(21.toByte(), isStale),
                            composer
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            967124141,
                            `SnackbarHostKt$$ExternalSyntheticLambda1`(
                                model,
                                actionsState,
                                actionsState1,
                                actionsState2,
                                16.toByte()
                            ),
                            composer
                        ),
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1567294039,
                            MediaLibraryScreenLambda9(integration, 0.toByte()),
                            composer
                        ),
                        composer,
                        805309440,
                        390,
                        2518
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Slots follow the variant-3 constructor: search state, search-bar state, expanded
                // state, dashboard view model, scope and grid state.
                val searchState = onBackdropProvider as TextFieldState
                val searchBarState = onPosterProvider as SearchBarState
                val expandedState = iconProvider as MutableState<*>
                val dashboardViewModel = title as CombinedDashboardViewModel
                val scope = id as CoroutineScope
                val gridState = year as LazyStaggeredGridState
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The fourth argument is the inverse of expandedState's current value, so
                    // reading it here subscribes this body to that state; a null or non-Boolean
                    // value makes the cast throw. The same expandedState also goes into both
                    // remembered lambdas.
                    ArrAppBarWithSearchKt.ArrAppBarWithSearch(
                        searchState,
                        null,
                        null,
                        !(expandedState.value as Boolean),
                        searchBarState,
                        MokoKt.mokoString(CommonMainStrings18_androidMainKt.getSearch(MR.strings), composer),
                        null,
                        null,
                        Expect_jvmKt.rememberComposableLambda(
                            1468765833,
                            `SegmentedButtonDefaults$$ExternalSyntheticLambda1`(
                                dashboardViewModel,
                                isStale,
                                expandedState,
                                7.toByte()
                            ),
                            composer
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            -2123467729,
                            `SnackbarHostKt$$ExternalSyntheticLambda1`(
                                dashboardViewModel,
                                scope,
                                gridState,
                                expandedState,
                                21.toByte()
                            ),
                            composer
                        ),
                        null,
                        null,
                        composer,
                        805306368,
                        6,
                        6598
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        // Every variant returns Unit, including when the body was skipped.
        return Unit
    }
}
