/*
 * Runs one of thirteen two-argument bodies chosen by classId, using the two captured values first
 * and second. The composable branches take the composer as o and the changed flags as o1, and run
 * only when flag bit 0 is set or the masked bits are not 2. The rest are plain callbacks that
 * navigate, forward chart or sheet events, or write to state. Branches 5 and 6 work as a pair:
 * branch 5 draws one tab for each activity segment, and each tab's label is a branch-6 instance
 * that shares the same state. Branches 1 and 2 read one shared status map, and instances and
 * download clients are kept apart by a key offset.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.animation.core.`Transition$animateTo$1$1$1`
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TabKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import coil3.network.ConnectivityCheckerKt
import coil3.util.UtilsKt
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.state.ActivityQueueUiState
import com.ixdavo.arrmatey.arr.state.ActivityTabSegment
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.OperationStatus
import com.ixdavo.arrmatey.navigation.BaseNavigator
import com.ixdavo.arrmatey.tracearr.api.model.ViolationSeverity
import com.ixdavo.arrmatey.ui.screens.tracearr.TracearrViolationCardKt
import com.ixdavo.arrmatey.ui.sheets.InteractiveImportFileItem
import com.ixdavo.arrmatey.utils.MokoKt
import com.patrykandpatrick.vico.compose.cartesian.ScrollKt
import com.patrykandpatrick.vico.compose.cartesian.marker.Interaction
import com.patrykandpatrick.vico.compose.pie.PieChart
import com.patrykandpatrick.vico.compose.pie.PieChartHostKt
import com.skydoves.flexible.core.FlexibleSheetState
import com.skydoves.flexible.core.FlexibleSheetValue
import com.skydoves.flexible.core.SwipeableV2State
import io.ktor.http.`Url$$ExternalSyntheticLambda0`
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelayKt

/**
 * Two-argument lambda holding two captured values; [classId] selects which body runs.
 */
@Suppress("UNCHECKED_CAST")
class ArrTabPairLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val classId: Byte
) : Function2<Any?, Any?, Any?> {

    /**
     * The changed argument is dropped and classId is always 3. Branch 3 then passes a fixed flag
     * of 1 instead.
     */
    constructor(severity: ViolationSeverity, modifier: Modifier, changed: Int) : this(severity, modifier, 3.toByte())

    override fun invoke(o: Any?, o1: Any?): Any? {
        // These node setters and the node constructor are looked up on every call. Only branches 1
        // and 2 use them.
        val setModifier = ComposeUiNode.SetModifier
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        val setCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        val constructor = LayoutNode.Constructor
        when (classId.toInt()) {
            0 -> {
                val navigator = first as BaseNavigator
                val type = second as InstanceType
                // ArrTabComposableLambda remembers this branch as the library details callback and
                // keys it on navigator and type.
                val media = o as ArrMedia
                val instanceId = o1 as Long?
                UtilsKt.toMediaDetails(navigator, media, type, instanceId)
                return Unit
            }
            1 -> {
                val instance = first as Instance
                val state = second as MutableState<*>
                val composer1 = o as GapComposer
                val intValue = o1 as Int
                // Mask 3 keeps bits 0 and 1. 2 alone means unchanged and not forced, so the
                // composer may skip; 0, 1 or 3 all run.
                val parametersChanged = (intValue and 3) != 2
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // The box is a fixed 18 square, centered, so switching between spinner, icon
                    // and nothing does not move the layout around it.
                    val modifier = SizeKt.size_3ABfNKs(Modifier, 18.0f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer1.compositeKeyHashCode.hashCode()
                    val map = composer1.currentCompositionLocalScope()
                    val modifier1 = AbsoluteAlignment.materializeModifier(composer1, modifier)
                    composer1.startReusableNode()
                    if (composer1.inserting) {
                        composer1.createNode(constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy, setMeasurePolicy)
                    Updater.set_impl(composer1, map, setCompositionLocals)
                    Updater.set_impl(composer1, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer1)
                    Updater.set_impl(composer1, modifier1, setModifier)
                    // The status is looked up by the instance id. A missing entry gives null,
                    // which draws nothing, but the box node still exists.
                    val status = (state.value as Map<*, *>)[instance.id] as OperationStatus?
                    if (status is OperationStatus.InProgress) {
                        composer1.startReplaceGroup(1900405762)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(null, 0L, 2.0f, 0L, 0, 0.0f, composer1,
                            384, 59)
                        composer1.end(false)
                    } else if (status is OperationStatus.Success) {
                        composer1.startReplaceGroup(1900409331)
                        IconKt.Icon_ww6aTOc_2(FontKt.getWifi(), null, null, 0L, composer1, 48, 12)
                        composer1.end(false)
                    } else if (status is OperationStatus.Error) {
                        composer1.startReplaceGroup(1900413869)
                        IconKt.Icon_ww6aTOc_2(ConnectivityCheckerKt.getWifiOff(), null, null,
                            (composer1.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error, composer1, 48, 4)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(-1216429173)
                        composer1.end(false)
                    }
                    composer1.end(true)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val client = first as DownloadClient
                val state = second as MutableState<*>
                val composer1 = o as GapComposer
                val intValue = o1 as Int
                val parametersChanged = (intValue and 3) != 2
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    val modifier = SizeKt.size_3ABfNKs(Modifier, 18.0f)
                    val policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val hashCode = composer1.compositeKeyHashCode.hashCode()
                    val map = composer1.currentCompositionLocalScope()
                    val modifier1 = AbsoluteAlignment.materializeModifier(composer1, modifier)
                    composer1.startReusableNode()
                    if (composer1.inserting) {
                        composer1.createNode(constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy, setMeasurePolicy)
                    Updater.set_impl(composer1, map, setCompositionLocals)
                    Updater.set_impl(composer1, hashCode, setCompositeKeyHash)
                    Updater.reconcile_impl(composer1)
                    Updater.set_impl(composer1, modifier1, setModifier)
                    // Download client statuses are keyed with an offset to keep them apart from instance ids
                    val status = (state.value as Map<*, *>)[client.id + 100000L] as OperationStatus?
                    if (status is OperationStatus.InProgress) {
                        composer1.startReplaceGroup(-584433271)
                        ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(null, 0L, 2.0f, 0L, 0, 0.0f, composer1,
                            384, 59)
                        composer1.end(false)
                    } else if (status is OperationStatus.Success) {
                        composer1.startReplaceGroup(-584429702)
                        IconKt.Icon_ww6aTOc_2(FontKt.getWifi(), null, null, 0L, composer1, 48, 12)
                        composer1.end(false)
                    } else if (status is OperationStatus.Error) {
                        composer1.startReplaceGroup(-584425164)
                        IconKt.Icon_ww6aTOc_2(ConnectivityCheckerKt.getWifiOff(), null, null,
                            (composer1.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).error, composer1, 48, 4)
                        composer1.end(false)
                    } else {
                        composer1.startReplaceGroup(-937027868)
                        composer1.end(false)
                    }
                    composer1.end(true)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            3 -> {
                val severity = first as ViolationSeverity
                val modifier = second as Modifier
                val composer = o as Composer
                TracearrViolationCardKt.SeverityBadge(severity, modifier, composer, Updater.updateChangedFlags(1))
                return Unit
            }
            4 -> {
                val item = first as InteractiveImportFileItem
                val fallbackTitle = second as String
                val composer1 = o as GapComposer
                val intValue = o1 as Int
                val parametersChanged = (intValue and 3) != 2
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    val mappedMediaTitle = item.mappedMediaTitle
                    // The mapped media title is shown when present; otherwise the captured
                    // fallback title is shown, in labelMedium.
                    TextKt.Text_Nvy7gAk(mappedMediaTitle ?: fallbackTitle, null, 0L, 0L, null, null, 0L, null, null,
                        0L, 2, false, 1, 0, null,
                        (composer1.consume(TypographyKt.LocalTypography) as Typography).labelMedium, composer1, 0,
                        24960, 110590)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            5 -> {
                val model = first as ActivityQueueViewModel
                val state = second as MutableState<*>
                val composer1 = o as GapComposer
                val intValue = o1 as Int
                val parametersChanged = (intValue and 3) != 2
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // Draws one Tab for each entry, in declaration order. The remembered click
                    // callbacks sit in consecutive slots, so the number and order of entries must
                    // stay the same between recompositions.
                    for (segment in ActivityTabSegment.entries) {
                        val selected = (state.value as ActivityQueueUiState).selectedTab == segment
                        // The click callback is rebuilt when the view-model instance or the
                        // segment ordinal stored in that slot changes.
                        val changed = composer1.changedInstance(model) or composer1.changed(segment.ordinal)
                        var onClick = composer1.rememberedValue()
                        if (changed || onClick == Composer.Empty) {
                            onClick = `Url$$ExternalSyntheticLambda0`(model, segment, 14)
                            composer1.updateRememberedValue(onClick)
                        }
                        TabKt.Tab_wqdebIU(selected, onClick as Function0<Any?>, null, false,
                            Expect_jvmKt.rememberComposableLambda(787155971, ArrTabPairLambda(segment, state, 6),
                                composer1), 0L, 0L, composer1, 24576)
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            6 -> {
                val segment = first as ActivityTabSegment
                val state = second as MutableState<*>
                val composer1 = o as GapComposer
                val intValue = o1 as Int
                val parametersChanged = (intValue and 3) != 2
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // The label is bold when the state's selectedTab is this segment and normal
                    // otherwise. This matches the selected value that branch 5 passes to the Tab.
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(segment.resource, composer1), null, 0L, 0L, null,
                        if ((state.value as ActivityQueueUiState).selectedTab == segment) FontWeight.Bold else FontWeight.Normal,
                        0L, null, null, 0L, 0, false, 1, 0, null, null, composer1, 0, 27648, 237502)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            7 -> {
                val onInteraction = first as Function1<Any?, Any?>?
                val onZoom = second as Function2<Any?, Any?, Any?>
                val offset = o as Offset
                val zoom = o1 as Float
                // The optional interaction callback is told first, with the offset turned into a
                // chart point; its Boolean result is not used. onZoom is then called with zoom
                // first and offset second, which is the reverse of the order this lambda receives
                // them in.
                if (onInteraction != null) {
                    onInteraction.invoke(Interaction.Zoom(ScrollKt.toPoint_k_4lQ0M(offset.packedValue))) as Boolean?
                }
                onZoom.invoke(zoom, offset)
                return Unit
            }
            8 -> {
                val chart = first as PieChart
                val state = second as MutableState<Any?>
                val fraction = o as Float
                // Each animation fraction is turned into an interpolated drawing model, and that
                // model replaces the state value.
                val model = chart.drawingModelInterpolator.transform(fraction)
                val defaultPieDiffAnimationSpec = PieChartHostKt.defaultPieDiffAnimationSpec
                state.value = model
                return Unit
            }
            9 -> {
                val onValue = first as Function1<Any?, Any?>
                val state = second as MutableState<Any?>
                val value = o1 as Float
                // The flag is cleared before the value is forwarded, so onValue already sees the
                // state as false.
                state.value = false
                onValue.invoke(value)
                return Unit
            }
            10 -> {
                val scope = first as CoroutineScope
                val sheetState = second as FlexibleSheetState
                val value = o as FlexibleSheetValue
                val velocity = o1 as Float
                // Returns at once. The work built from sheetState, the target value and the
                // velocity runs in a coroutine launched in the captured scope.
                DelayKt.`launch$default`(scope, null, null,
                    `Transition$animateTo$1$1$1`(sheetState, value, velocity, null), 3)
                return Unit
            }
            11 -> {
                val content = first as ComposableLambdaImpl
                val scope = second as BoxWithConstraintsScope
                val composer1 = o as GapComposer
                val intValue = o1 as Int
                val parametersChanged = (intValue and 3) != 2
                if (composer1.shouldExecute(intValue and 1, parametersChanged)) {
                    // Passes the captured scope to the content and gives it 0 as its changed
                    // flags.
                    content.invoke(scope, composer1, 0)
                } else {
                    composer1.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val state = first as SwipeableV2State
                val ref = second as Ref.FloatRef
                val offset = o as Float
                val velocity = o1 as Float
                // The new offset is written both to the state and to the shared FloatRef, so the
                // code holding the ref sees the same value. The velocity is stored after them.
                state.`offset$delegate`.value = offset
                ref.element = offset
                state.`lastVelocity$delegate`.floatValue = velocity
                return Unit
            }
        }
    }
}
