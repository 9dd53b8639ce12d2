/*
 * Supplies the bodies of several small composable slots through one invoke: a calendar view-mode
 * icon, instance and download-client labels, delete confirmations, monitored bookmark icons, a
 * title, labelled counts, an animated monitored icon and a shuffle icon. The constructor's classId
 * picks the branch, and state is the single State whose value that branch reads and casts to the
 * type it expects. A caller must therefore pair each id with a State holding the matching type, or
 * the cast fails. Each branch first asks the composer whether it may skip, then either emits icons
 * or text or skips to the group end. Two vector icons are built lazily and kept in shared fields,
 * so every instance reuses them.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.activity.compose.BackHandlerKt
import androidx.camera.core.Logger
import androidx.compose.animation.CrossfadeKt
import androidx.compose.foundation.layout.SizeKt as LayoutSizeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.`NavigationBarKt$$ExternalSyntheticLambda9`
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.SizeKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import coil3.network.ConnectivityCheckerKt
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.state.CalendarState
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.state.InstancesState
import com.ixdavo.arrmatey.shared.CommonMainStrings10_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings12
import com.ixdavo.arrmatey.shared.CommonMainStrings18_androidMainKt
import com.ixdavo.arrmatey.shared.CommonMainStrings20
import com.ixdavo.arrmatey.shared.CommonMainStrings4
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.screens.`ComposableSingletons$UnifiedMediaDetailsScreenKt`
import com.ixdavo.arrmatey.utils.MokoKt
import com.patrykandpatrick.vico.compose.cartesian.`AutoScrollCondition$Companion$$ExternalSyntheticLambda0`
import dev.icerock.moko.resources.StringResource
import okhttp3.Headers
import org.slf4j.helpers.Util
import com.ixdavo.arrmatey.shared.close
import com.ixdavo.arrmatey.shared.confirm_delete_download_client
import com.ixdavo.arrmatey.shared.confirm_delete_instance
import com.ixdavo.arrmatey.shared.monitoring
import com.ixdavo.arrmatey.shared.shuffle

// Shared composable body; classId selects which content is drawn for the given state.
class CalendarTabLambda17(
    private val state: State<*>,
    private val classId: Byte,
) : Function2<Any?, Any?, Any?> {

    /**
     * Both arguments arrive untyped: composerArg must be a GapComposer and changedArg the Int
     * change mask, or the casts at the top of every branch throw ClassCastException. Every branch
     * returns Unit, except the unhandled view-mode path in branch 0, which returns null.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        // Ids 0 to 11 each have their own branch; every other byte value, negative ones included,
        // runs the shuffle-icon branch at the end.
        return when (classId.toInt()) {
            0 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                // The low bit of changed, and whether its low two bits differ from 2, tell the
                // composer whether the body must run; when it may skip, the else arm calls
                // skipToGroupEnd so the content emitted earlier is kept.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The enum ordinal of the calendar's view mode chooses the icon: ordinal 0
                    // shows the month icon and ordinal 1 the day-view icon.
                    val ordinal = (state.value as CalendarState).filterState.viewMode.ordinal
                    val vector: ImageVector
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            // Any further view mode reaches this call, and invoke then returns
                            // null without emitting an icon.
                            `AutoScrollCondition$Companion$$ExternalSyntheticLambda0`.m()
                            return null
                        }
                        // Builds the day-view icon once and caches it.
                        var dayVector = ConnectivityCheckerKt._calendarViewDay
                        // The cached field is shared, so the path is built only by the first
                        // composition that finds it null, and every later call reuses the stored
                        // vector.
                        if (dayVector == null) {
                            val builder = ImageVector.Builder(
                                "Filled.CalendarViewDay", 24.0f,
                                24.0f, 24.0f, 24.0f, 0L, 0, false, 96
                            )
                            val color = SolidColor(Color.Black)
                            val pathBuilder = Headers.Builder(2.toByte())
                            // Trace of the first bar: start at (3,17), go 18 right to x 21, 2 down
                            // to y 19, back to (3,19) and close, which gives an 18 by 2 bar. The
                            // next block draws an 18 by 5 bar from y 10 to y 15.
                            pathBuilder.moveTo(3.0f, 17.0f)
                            pathBuilder.horizontalLineToRelative(18.0f)
                            pathBuilder.verticalLineToRelative(2.0f)
                            pathBuilder.lineTo(3.0f, 19.0f)
                            pathBuilder.close()
                            pathBuilder.moveTo(3.0f, 10.0f)
                            pathBuilder.horizontalLineToRelative(18.0f)
                            pathBuilder.verticalLineToRelative(5.0f)
                            pathBuilder.lineTo(3.0f, 15.0f)
                            pathBuilder.close()
                            `MenuKt$$ExternalSyntheticOutline0`.`m$1`(pathBuilder, 3.0f, 6.0f, 18.0f, 2.0f)
                            pathBuilder.lineTo(3.0f, 8.0f)
                            pathBuilder.close()
                            // All the shapes are added as one path filled with the black
                            // SolidColor.
                            ImageVector.Builder.`addPath_oIyEayM$default`(
                                builder, pathBuilder.namesAndValues, 0, color,
                                1.0f, 2, 1.0f
                            )
                            dayVector = builder.build()
                            // Storing the built vector here is what lets later compositions skip
                            // the builder entirely.
                            ConnectivityCheckerKt._calendarViewDay = dayVector
                        }
                        vector = dayVector
                    } else {
                        vector = BackHandlerKt.getCalendarMonth()
                    }
                    // The icon gets no content description, so accessibility services treat it as
                    // decorative.
                    IconKt.Icon_ww6aTOc_2(vector, null, null, 0L, composer, 48, 12)
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            1 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A null value is allowed here; it yields an empty group instead of text.
                    val instance = state.value as Instance?
                    if (instance == null) {
                        // Each outcome opens a replace group with its own key. Switching between
                        // null and a present instance therefore replaces that part of the
                        // composition rather than reusing mismatched slots, and both paths close
                        // their group with end(false).
                        composer.startReplaceGroup(629303608)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(629303609)
                        TextKt.Text_Nvy7gAk(
                            instance.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 262142
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The confirm-delete message takes the instance label as its single format
                    // argument; a null instance gives an empty label instead of failing.
                    val message: StringResource = MR.strings.confirm_delete_instance
                    val label = (state.value as Instance?)?.label ?: ""
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(message, arrayOf<Any>(label), composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            3 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Monitored books show the filled bookmark and others the outline bookmark;
                    // state here must hold a non-null Book.
                    IconKt.Icon_ww6aTOc_2(
                        if ((state.value as Book).monitored) Util.getBookmark() else Logger.getBookmarkBorder(),
                        null, null, 0L, composer, 48, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            4 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same null handling as branch 1, using its own pair of group keys.
                    val downloadClient = state.value as DownloadClient?
                    if (downloadClient == null) {
                        composer.startReplaceGroup(9776461)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(9776462)
                        TextKt.Text_Nvy7gAk(
                            downloadClient.label, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0,
                            0, null, null, composer, 0, 0, 262142
                        )
                        composer.end(false)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            5 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same message building as branch 2, with the download client's label, or an
                    // empty string when it is null, inserted into the confirm-delete string.
                    val message: StringResource = MR.strings.confirm_delete_download_client
                    val label = (state.value as DownloadClient?)?.label ?: ""
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(message, arrayOf<Any>(label), composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            6 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same output as branch 2: the instance delete confirmation with the label, or
                    // with an empty string when the instance is null.
                    val message: StringResource = MR.strings.confirm_delete_instance
                    val label = (state.value as Instance?)?.label ?: ""
                    TextKt.Text_Nvy7gAk(
                        MokoKt.mokoString(message, arrayOf<Any>(label), composer), null, 0L, 0L, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            7 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Same bookmark choice as branch 3, read from an Episode's monitored flag.
                    IconKt.Icon_ww6aTOc_2(
                        if ((state.value as Episode).monitored) Util.getBookmark() else Logger.getBookmarkBorder(),
                        null, null, 0L, composer, 48, 12
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            8 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The title is the selected instance's label whenever an instance is selected.
                    var title = (state.value as InstancesState).selectedInstance?.label
                    // Falls back to the generic title when no instance is selected.
                    if (title == null) {
                        // Only this path calls the composable string lookup, so the two keys let
                        // the composer tell the lookup group apart from the empty one; the shared
                        // end(false) below closes whichever group was opened.
                        composer.startReplaceGroup(-1018292322)
                        title = MokoKt.mokoString(MR.strings.monitoring, composer)
                    } else {
                        composer.startReplaceGroup(-1018293624)
                    }
                    composer.end(false)
                    // Typography is read from the composition local, so the title follows the
                    // theme's titleLarge style and is drawn bold.
                    val titleLarge: TextStyle =
                        (composer.consume(TypographyKt.LocalTypography) as Typography).titleLarge
                    TextKt.Text_Nvy7gAk(
                        title, null, 0L, 0L, null, FontWeight.Bold, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleLarge, composer, 1572864, 0, 131006
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            9 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // The text is assembled inside its own group because mokoString is a
                    // composable call that takes the composer.
                    composer.startReplaceGroup(-1181386218)
                    val builder = StringBuilder()
                    builder.append(
                        MokoKt.mokoString(CommonMainStrings18_androidMainKt.getRequests(MR.strings), composer)
                    )
                    // A positive count is appended in parentheses: a value of 3 yields the
                    // requests string followed by " (3)", while 0 or any negative count leaves the
                    // string unchanged. state must hold a Number.
                    if ((state.value as Number).toInt() > 0) {
                        builder.append(" (" + (state.value as Number).toInt() + ")")
                    }
                    val text = builder.toString()
                    composer.end(false)
                    TextKt.Text_Nvy7gAk(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            10 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    composer.startReplaceGroup(-1292642253)
                    val builder = StringBuilder()
                    builder.append(
                        MokoKt.mokoString(CommonMainStrings10_androidMainKt.getIssues(MR.strings), composer)
                    )
                    // Same rule for the issues label: a value of 12 appends " (12)", and zero
                    // gives the plain label.
                    if ((state.value as Number).toInt() > 0) {
                        builder.append(" (" + (state.value as Number).toInt() + ")")
                    }
                    val text = builder.toString()
                    composer.end(false)
                    TextKt.Text_Nvy7gAk(
                        text, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        null, composer, 0, 0, 262142
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            11 -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // state must hold a non-null Boolean. It is the target state of
                    // AnimatedContent, so a change in it animates from the old content to the new;
                    // "MonitoredIcon" is the label shown for this animation in tooling.
                    val monitored = state.value as Boolean
                    CrossfadeKt.AnimatedContent(
                        monitored, null, null, null, "MonitoredIcon", null,
                        `ComposableSingletons$UnifiedMediaDetailsScreenKt`.`_lambda$_2106057933`, composer,
                        1597440, 46
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val changed = changedArg as Int
                val composer = composerArg as GapComposer
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Builds the shuffle icon once and caches it.
                    var vector = SizeKt._casino
                    // Same lazy shared cache as the day-view icon, kept under this icon's own
                    // field.
                    if (vector == null) {
                        val builder = ImageVector.Builder(
                            "Filled.Casino", 24.0f, 24.0f, 24.0f,
                            24.0f, 0L, 0, false, 96
                        )
                        val color = SolidColor(Color.Black)
                        val pathBuilder = `MenuKt$$ExternalSyntheticOutline0`.m(19.0f, 3.0f, 5.0f, 3.0f)
                        // From the top edge, the path rounds each corner with a 2-unit curve,
                        // giving a rounded 18 by 18 square that spans 3 to 21 on both axes.
                        pathBuilder.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        pathBuilder.verticalLineToRelative(14.0f)
                        pathBuilder.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        pathBuilder.horizontalLineToRelative(14.0f)
                        pathBuilder.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        pathBuilder.lineTo(21.0f, 5.0f)
                        pathBuilder.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        pathBuilder.close()
                        // Each of the five dots is a circle of radius 1.5 drawn as four quarter
                        // curves, with the reflective ones mirroring the previous control point.
                        // This first dot traces (7.5,18) to (6,16.5), (7.5,15), (9,16.5) and back,
                        // so it is centred at (7.5,16.5); the others are centred at (7.5,7.5),
                        // (12,12), (16.5,16.5) and (16.5,7.5).
                        pathBuilder.moveTo(7.5f, 18.0f)
                        pathBuilder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                        pathBuilder.reflectiveCurveTo(6.67f, 15.0f, 7.5f, 15.0f)
                        pathBuilder.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                        pathBuilder.reflectiveCurveTo(8.33f, 18.0f, 7.5f, 18.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(7.5f, 9.0f)
                        pathBuilder.curveTo(6.67f, 9.0f, 6.0f, 8.33f, 6.0f, 7.5f)
                        pathBuilder.reflectiveCurveTo(6.67f, 6.0f, 7.5f, 6.0f)
                        pathBuilder.reflectiveCurveTo(9.0f, 6.67f, 9.0f, 7.5f)
                        pathBuilder.reflectiveCurveTo(8.33f, 9.0f, 7.5f, 9.0f)
                        pathBuilder.close()
                        pathBuilder.moveTo(12.0f, 13.5f)
                        pathBuilder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                        pathBuilder.reflectiveCurveToRelative(0.67f, -1.5f, 1.5f, -1.5f)
                        pathBuilder.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                        pathBuilder.reflectiveCurveToRelative(-0.67f, 1.5f, -1.5f, 1.5f)
                        pathBuilder.close()
                        pathBuilder.moveTo(16.5f, 18.0f)
                        pathBuilder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                        pathBuilder.reflectiveCurveToRelative(0.67f, -1.5f, 1.5f, -1.5f)
                        pathBuilder.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                        pathBuilder.reflectiveCurveToRelative(-0.67f, 1.5f, -1.5f, 1.5f)
                        pathBuilder.close()
                        pathBuilder.moveTo(16.5f, 9.0f)
                        pathBuilder.curveToRelative(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                        pathBuilder.reflectiveCurveTo(15.67f, 6.0f, 16.5f, 6.0f)
                        pathBuilder.reflectiveCurveToRelative(1.5f, 0.67f, 1.5f, 1.5f)
                        pathBuilder.reflectiveCurveTo(17.33f, 9.0f, 16.5f, 9.0f)
                        pathBuilder.close()
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder, pathBuilder.namesAndValues, 0, color,
                            1.0f, 2, 1.0f
                        )
                        vector = builder.build()
                        SizeKt._casino = vector
                    }
                    // The localized shuffle string is the content description, so unlike the other
                    // icons here this one is announced by accessibility services.
                    val description = MokoKt.mokoString(MR.strings.shuffle, composer)
                    // The icon is constrained to 20 dp in both dimensions.
                    val modifier = LayoutSizeKt.size_3ABfNKs(Modifier, 20.0f)
                    // The graphics-layer block is remembered in the composer's slot table. It is
                    // rebuilt only when the state object differs from the one seen in the previous
                    // composition or when nothing has been stored yet; otherwise the same block
                    // instance is reused across recompositions.
                    val stateChanged = composer.changed(state)
                    var layerBlock = composer.rememberedValue()
                    if (stateChanged || layerBlock == Composer.Empty) {
                        layerBlock = `NavigationBarKt$$ExternalSyntheticLambda9`(state, 13.toByte())
                        composer.updateRememberedValue(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    IconKt.Icon_ww6aTOc_2(
                        vector, description,
                        ColorKt.graphicsLayer(modifier, layerBlock as (GraphicsLayerScope) -> Unit), 0L,
                        composer, 0, 8
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
