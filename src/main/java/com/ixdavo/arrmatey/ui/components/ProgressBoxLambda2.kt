/*
 * Holds three composable callbacks, picked by classId, that each take a composer and a
 * changed-flags Int. Branch 0 calls ProgressBox again with the stored arguments. Branch 1 wraps a
 * remembered composable lambda in a CompositionLocalProvider that supplies the stored
 * ViewConfiguration. Branch 2 emits a column layout node with 8 dp spacing and fills it with
 * detail rows for a session: start time, watch time, paused time when relevant, and media length.
 * Branches 1 and 2 skip their whole group when the composer allows skipping.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.text.selection.`AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda10`
import androidx.compose.foundation.text.selection.OffsetProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.ParcelableSnapshotMutableLongState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.paused
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.ui.screens.tracearr.DetailRow
import com.ixdavo.arrmatey.ui.screens.tracearr.formatDetailedDuration
import com.ixdavo.arrmatey.utils.mokoString
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The fields mean different things per constructor: duration is passed through in branches 0 and 1
 * but is the media length in branch 2, and invoke recasts arg1, arg3 and arg4 to the types the
 * matching constructor stored.
 */
class ProgressBoxLambda2 : (Any?, Any?) -> Any? {
    val classId: Byte
    val flag: Boolean
    val duration: Long
    val arg1: Any?
    val arg3: Any?
    val arg4: Any?

    constructor(l: Boolean, modifier: Modifier, actor: Long, eventBuffer: List<*>, route: ComposableLambdaImpl, index: Int) {
        this.classId = 0
        this.flag = l
        this.arg1 = modifier
        this.duration = actor
        this.arg3 = eventBuffer
        this.arg4 = route
    }

    constructor(l: ViewConfiguration, actor: Long, eventBuffer: Boolean, modifier: Modifier, route: OffsetProvider) {
        this.classId = 1
        this.arg3 = l
        this.duration = actor
        this.flag = eventBuffer
        this.arg1 = modifier
        this.arg4 = route
    }

    constructor(l: TracearrStreamSession, modifier: Boolean, actor: Long, eventBuffer: ParcelableSnapshotMutableLongState, route: ParcelableSnapshotMutableLongState) {
        this.classId = 2
        this.arg1 = l
        this.flag = modifier
        this.duration = actor
        this.arg3 = eventBuffer
        this.arg4 = route
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                p1 as Composer
                p2 as Int
                this.arg1 as Modifier
                @Suppress("UNCHECKED_CAST")
                this.arg3 as List<Color>
                this.arg4 as ComposableLambdaImpl
                ProgressBox(this.flag, this.arg1, this.duration, this.arg3, this.arg4, p1, updateChangedFlags(24577))
                return Unit
            }
            1 -> {
                p1 as GapComposer
                p2 as Int
                this.arg3 as ViewConfiguration
                this.arg1 as Modifier
                this.arg4 as OffsetProvider
                // By Compose convention, low two bits of p2 equal to 2 mean the inputs are
                // unchanged; shouldExecute may then return false, and the group is skipped to its
                // end instead of recomposed.
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    CompositionLocalProvider(
                        LocalViewConfiguration provides this.arg3, rememberComposableLambda((1260045569), true,
                            `AndroidSelectionHandles_androidKt$$ExternalSyntheticLambda10`(this.duration, this.flag, this.arg1, this.arg4), (p1)), (p1), 56)
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                p1 as GapComposer
                p2 as Int
                this.arg1 as TracearrStreamSession
                this.arg3 as ParcelableSnapshotMutableLongState
                this.arg4 as ParcelableSnapshotMutableLongState
                if (p1.shouldExecute((p2 and 3) != 2, p2 and 1)) {
                    // The measure policy stacks children vertically, aligned to the start edge,
                    // with 8 dp between them.
                    val columnComposableModifier = columnMeasurePolicy(Arrangement.spacedBy((8f).dp), Alignment.Companion.Start, (p1), 6)
                    val compositeKeyHash = p1.compositeKeyHashCode.hashCode()
                    val invoke = p1.currentCompositionLocalScope()
                    val materializeModifier = p1.materializeModifier(Modifier)
                    // Node setup keeps this order: start the reusable node, then create it on
                    // first insertion or reuse the existing one. After that come the measure
                    // policy, composition locals, key hash and modifier, then the child rows, and
                    // finally endNode.
                    p1.startReusableNode()
                    if (p1.inserting) {
                        p1.createNode(LayoutNode.Constructor)
                    } else {
                        p1.useNode()
                    }
                    Updater.`set-impl`(p1, columnComposableModifier, ComposeUiNode.Companion.SetMeasurePolicy)
                    Updater.`set-impl`(p1, invoke, ComposeUiNode.Companion.SetResolvedCompositionLocals)
                    Updater.`set-impl`(p1, compositeKeyHash, ComposeUiNode.Companion.SetCompositeKeyHash)
                    Updater.`reconcile-impl`(p1)
                    Updater.`set-impl`(p1, materializeModifier, ComposeUiNode.Companion.SetModifier)
                    val startedAt = this.arg1.startedAt
                    // This replace group wraps the whole start-time computation, so its slots stay
                    // grouped whether or not startedAt is null; when it is null, value stays
                    // empty.
                    p1.startReplaceGroup(935861519)
                    var value = ""
                    if (startedAt != null) {
                        val locale = p1.consume(LocalConfiguration).locales.get(0)
                        // just_now, minute_ago and hour_ago are read on every pass; the branches
                        // below either pick one of them or format a count.
                        var relative = mokoString(MR.strings.just_now, p1)
                        val minuteAgo = mokoString(MR.strings.minute_ago, p1)
                        val hourAgo = mokoString(MR.strings.hour_ago, p1)
                        val startedMillis = startedAt.toEpochMilliseconds()
                        // Whole minutes elapsed since the session started
                        val minutes = (System.currentTimeMillis() - startedMillis) / 60000L
                        // Each branch opens its own replace group with a distinct key, so
                        // switching branches between recompositions replaces the group. Example:
                        // 45 minutes gives minutes_ago with 45, 90 gives hour_ago, and 150 gives
                        // hours_ago with 150 / 60 = 2. A start time in the future yields a count
                        // below 1 and falls to just_now.
                        if (minutes < 1L) {
                            p1.startReplaceGroup(1714770550)
                            p1.endReplaceGroup()
                        } else if (minutes == 1L) {
                            p1.startReplaceGroup(1714771832)
                            p1.endReplaceGroup()
                            relative = minuteAgo
                        } else if (minutes < 60L) {
                            p1.startReplaceGroup(1714773181)
                            relative = mokoString(MR.strings.minutes_ago, arrayOf<Any>(minutes), p1)
                            p1.endReplaceGroup()
                        } else if (minutes < 120L) {
                            p1.startReplaceGroup(1714775670)
                            p1.endReplaceGroup()
                            relative = hourAgo
                        } else {
                            p1.startReplaceGroup(1714776608)
                            relative = mokoString(MR.strings.hours_ago, arrayOf<Any>(minutes / 60L), p1)
                            p1.endReplaceGroup()
                        }
                        try {
                            val date = Date(startedMillis)
                            // Uses the first locale of the current configuration; if formatting
                            // throws, value stays empty.
                            value = SimpleDateFormat("MMM d, h:mm a", locale).format(date)
                        } catch (e: Exception) {
                        }
                        // Without a formatted date only the relative text is shown
                        value = if (value.length > 0) {
                            "$value ($relative)"
                        } else {
                            relative
                        }
                    }
                    p1.endReplaceGroup()
                    // A blank value means there was no start time, so no Started row is emitted;
                    // the empty else group keeps the group structure matched.
                    if (!value.isBlank()) {
                        p1.startReplaceGroup(242288911)
                        DetailRow(mokoString(MR.strings.started, p1), value, false, p1, 0, 4)
                        p1.endReplaceGroup()
                    } else {
                        p1.startReplaceGroup(242482072)
                        p1.endReplaceGroup()
                    }
                    // Watch time is read from the arg3 state here, so changes to that state
                    // recompose this content.
                    DetailRow(mokoString(MR.strings.watch_time, p1),
                        formatDetailedDuration(this.arg3.longValue, false), false, p1, 0, 4)
                    // The Paused row appears when the paused time in arg4 is positive or flag is
                    // set; zero paused time with flag false leaves it out.
                    if (this.arg4.longValue <= 0L && !this.flag) {
                        p1.startReplaceGroup(242961208)
                        p1.endReplaceGroup()
                    } else {
                        p1.startReplaceGroup(242742100)
                        DetailRow(mokoString(MR.strings.paused, p1),
                            formatDetailedDuration(this.arg4.longValue, false), false, p1, 0, 4)
                        p1.endReplaceGroup()
                    }
                    // Media length comes from the constructor's Long, and only this row passes
                    // true to formatDetailedDuration.
                    DetailRow(mokoString(MR.strings.media_length, p1),
                        formatDetailedDuration(this.duration, true), false, p1, 0, 4)
                    p1.endNode()
                } else {
                    p1.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
