/*
 * Renders one of two button rows, chosen by classId: a segmented button for each BookMediaType in
 * items, or a wrapping row of buttons for each AuthorMonitorType in items, where a null entry gets
 * the no_change label. Both paths compare each item with the shared selected state to mark the
 * current choice. Each button gets a click handler built from its item and that same state, and
 * the handler is remembered in the composer. Each path checks its composer flags first and skips
 * its whole group when shouldExecute returns false.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonScopeWrapper
import androidx.compose.material3.`SnackbarKt$$ExternalSyntheticLambda4`
import androidx.compose.material3.TabRowKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NeverEqualPolicy
import androidx.compose.runtime.internal.Expect_jvmKt
import com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.shared.CommonMainStrings13
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.ui.components.`MediaListKt$$ExternalSyntheticLambda15`
import com.ixdavo.arrmatey.utils.MokoKt
import dev.icerock.moko.resources.StringResource
import io.ktor.http.QueryKt
import io.ktor.http.`Url$$ExternalSyntheticLambda0`
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3
import kotlin.Unit

/**
 * The items are cast per path, so they must be BookMediaType values when classId is 0 and
 * AuthorMonitorType or null otherwise; a mismatch throws ClassCastException.
 */
class EditAuthorSheetLambda4(
    private val items: List<Any?>,
    private val selected: MutableState<Any?>,
    private val classId: Byte
) : Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Unit {
        val unit: Unit = Unit
        // Compared with rememberedValue: a match, like a changed key, forces a new click handler
        // to be built and stored.
        val policy: NeverEqualPolicy = Composer.Empty
        val state: MutableState<Any?> = selected
        val list: List<Any?> = items
        // classId selects which of the merged lambda bodies runs
        when (classId.toInt()) {
            0 -> {
                val wrapper: SingleChoiceSegmentedButtonScopeWrapper = p1 as SingleChoiceSegmentedButtonScopeWrapper
                val composer: Composer = p2 as Composer
                var intValue: Int = p3 as Int
                // Only when bits 1–2 are unset is the wrapper's change state folded in; e.g. p3 =
                // 0 with an unchanged wrapper gives intValue 2.
                if (intValue and 6 == 0) {
                    intValue = intValue or if ((composer as GapComposer).changed(wrapper)) 4 else 2
                }
                // With intValue 2, (2 and 19) = 2 ≠ 18 so z is true; with p3 = 18, (18 and 19) =
                // 18 so z is false and i is 0.
                val z: Boolean = intValue and 19 != 18
                val i: Int = intValue and 1
                val composer1: GapComposer = composer as GapComposer
                if (composer1.shouldExecute(i, z)) {
                    val iterator: Iterator<Any?> = list.iterator()
                    var i1: Int = 0
                    while (iterator.hasNext()) {
                        val o: Any? = iterator.next()
                        val i2: Int = i1 + 1
                        // The index only goes negative if it wraps past Int.MAX_VALUE, which is
                        // reported as an index overflow.
                        if (i1 < 0) {
                            QueryKt.throwIndexOverflow()
                            throw NullPointerException()
                        }
                        val type: BookMediaType = o as BookMediaType
                        // A button shows as selected when the shared state equals its own type.
                        val z1: Boolean = state.value == type
                        // The handler is keyed only on the type's ordinal, so it is rebuilt when a
                        // different type reaches this slot.
                        val changed: Boolean = composer1.changed(type.ordinal)
                        var o4: Any? = composer1.rememberedValue()
                        if (changed || o4 == policy) {
                            o4 = `Url$$ExternalSyntheticLambda0`(type, state, 9.toByte())
                            composer1.updateRememberedValue(o4)
                        }
                        val function: Function0<Unit> = o4 as Function0<Unit>
                        val defaults: SegmentedButtonDefaults = SegmentedButtonDefaults
                        // intValue and 14 passes on only the wrapper's change bits.
                        TabRowKt.SegmentedButton(
                            wrapper,
                            z1,
                            function,
                            SegmentedButtonDefaults.itemShape(i1, composer1, list.size),
                            null,
                            false,
                            null,
                            null,
                            null,
                            null,
                            Expect_jvmKt.rememberComposableLambda(2112759445, EditAuthorSheetLambda28(type, 0.toByte()), composer1),
                            composer1,
                            intValue and 14,
                            1016
                        )
                        // i1 advances after each item so the shape index matches the item's
                        // position.
                        i1 = i2
                    }
                } else {
                    composer1.skipToGroupEnd()
                }
                return unit
            }

            else -> {
                val scope: FlowRowScope = p1 as FlowRowScope
                val composer: Composer = p2 as Composer
                val intValue: Int = p3 as Int
                // No change check runs on the scope here, so the mask is 17: e.g. p3 = 16 gives z
                // false and the group is skipped if shouldExecute agrees.
                val z: Boolean = intValue and 17 != 16
                val i: Int = intValue and 1
                val composer1: GapComposer = composer as GapComposer
                if (composer1.shouldExecute(i, z)) {
                    for (type in list as List<AuthorMonitorType?>) {
                        // Null uses -1 as its key; ordinals start at 0, so it never shares a key
                        // with a real type.
                        var i1: Int = -1
                        val s: String
                        // The null entry is labelled with the no_change string and gets its own
                        // replace group, separate from real types.
                        if (type == null) {
                            composer1.startReplaceGroup(-179281013)
                            MR.strings.javaClass
                            s = MokoKt.mokoString(CommonMainStrings13.`no_change$delegate`.value as StringResource, composer1)
                            composer1.end(false)
                        } else {
                            composer1.startReplaceGroup(-179278811)
                            s = MokoKt.mokoString(type.resource, composer1)
                            composer1.end(false)
                        }
                        // A selected button gets filled colours and an unselected one gets
                        // outlined colours.
                        val i2: Int = if (state.value == type) 1 else 0
                        if (type != null) i1 = type.ordinal
                        val changed: Boolean = composer1.changed(i1)
                        var o3: Any? = composer1.rememberedValue()
                        if (changed || o3 == policy) {
                            o3 = `MediaListKt$$ExternalSyntheticLambda15`(type, state, 23.toByte())
                            composer1.updateRememberedValue(o3)
                        }
                        val function: Function0<Unit> = o3 as Function0<Unit>
                        val colors: ButtonColors
                        if (i2 != 0) {
                            composer1.startReplaceGroup(-179270183)
                            colors = ButtonDefaults.buttonColors(composer1)
                        } else {
                            composer1.startReplaceGroup(-179269055)
                            val impl: PaddingValuesImpl = ButtonDefaults.ContentPadding
                            // The outlined colours are taken from the colour scheme provided
                            // through LocalColorScheme.
                            colors = ButtonDefaults.`getDefaultOutlinedButtonColors$material3`(composer1.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme)
                        }
                        // Closes whichever of the two colour groups was opened.
                        composer1.end(false)
                        // The label is the string s resolved above, wrapped in a remembered
                        // composable.
                        CardKt.Button(
                            function,
                            null,
                            false,
                            null,
                            colors,
                            null,
                            null,
                            null,
                            Expect_jvmKt.rememberComposableLambda(1485966171, `SnackbarKt$$ExternalSyntheticLambda4`(s, 6.toByte()), composer1),
                            composer1,
                            805306368,
                            494
                        )
                    }
                } else {
                    // When shouldExecute returns false, the whole row is left as it was last
                    // composed.
                    composer1.skipToGroupEnd()
                }
                return unit
            }
        }
    }
}
