/*
 * Builds several composable content blocks from one lambda class, and classId picks which block is
 * drawn. ClassIds 0 and 2 draw a pair of segmented buttons. ClassId 1 draws a centered column with
 * a code, a waiting spinner and a button, and any other value draws a one-line message row with an
 * icon button. Each call receives a scope, the composer and a changed mask, uses the mask to
 * decide whether to draw or skip the group, and then emits nodes directly on the composer. The
 * captured text feeds the main label and onClick feeds the primary action. Every node opened with
 * startReusableNode is closed with end(true) in the reverse order of opening.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.collection.`IntIntPair$$ExternalSyntheticOutline0`
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.CardKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ColorSchemeKt
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonScopeWrapper
import androidx.compose.material3.TabRowKt
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontWeight
import com.ixdavo.arrmatey.datastore.DatastoreExternalSyntheticLambda0
import com.ixdavo.arrmatey.shared.CommonMainStrings17
import com.ixdavo.arrmatey.utils.BlurExternalSyntheticLambda0
import com.ixdavo.arrmatey.utils.MokoKt
import com.ixdavo.arrmatey.ui.screens.`ComposableSingletons$ArrConfigurationScreenKt`
import dev.icerock.moko.resources.StringResource

// Composable content lambdas; classId selects which block is emitted.
class AddMovieSheetLambda4(
    val text: String,
    val onClick: () -> Unit,
    val classId: Byte
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes onClick before text and only reorders the arguments for the primary constructor.
     */
    constructor(onClick: () -> Unit, text: String, classId: Byte) : this(text, onClick, classId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The node setters, the layout node constructor, the Modifier companion and the composer's
        // empty sentinel are read once here so the branches below can share them.
        val setModifier = ComposeUiNode.Companion.SetModifier
        val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
        val setResolvedCompositionLocals = ComposeUiNode.Companion.SetResolvedCompositionLocals
        val setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy
        val nodeConstructor = LayoutNode.Constructor
        val companion = Modifier
        val empty = Composer.Companion.Empty
        when (classId.toInt()) {
            0 -> {
                // Case 0 draws two segmented buttons in the surrounding single-choice scope. The
                // first is unselected and runs onClick. The second is selected, and its label
                // lambda is built from text.
                val wrapper = p1 as SingleChoiceSegmentedButtonScopeWrapper
                val composer = p2 as Composer
                var flags = p3 as Int
                // When neither bit 2 nor bit 4 of the incoming mask is set, the composer is asked
                // whether the wrapper changed. The answer is recorded as 4 if it changed and 2 if
                // it did not. For example, flags 0 with a new wrapper becomes 4.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as GapComposer).changed(wrapper)) 4 else 2)
                }
                // Skipping is possible only when the masked bits equal 18, meaning bits 16 and 2
                // are set and bit 1 is clear. For example, flags 0x12 gives 0x12 and 0x13 = 18, so
                // shouldRun is false. Flags 0x14 gives 16, so the group is drawn.
                val shouldRun = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(skipFlag, shouldRun)) {
                    val shape = SegmentedButtonDefaults.itemShape(0, gapComposer, 2)
                    // Only the wrapper's change bits (mask 0xe) are forwarded to the two buttons.
                    // Each button then ORs in its own constant bits.
                    val scopeFlags = flags and 0xe
                    TabRowKt.SegmentedButton(wrapper, false, onClick, shape, null, false, null, null, null, null,
                        `ComposableSingletons$AddMovieSheetKt`.`_lambda$_441506964`, gapComposer, scopeFlags or 0x30,
                        1016)
                    // This handler depends on no inputs. It is created once, when the slot still
                    // holds the empty sentinel on first composition, and is reused afterwards.
                    var onSelect = gapComposer.rememberedValue()
                    if (onSelect === empty) {
                        onSelect = BlurExternalSyntheticLambda0(23.toByte())
                        gapComposer.updateRememberedValue(onSelect)
                    }
                    // The selected button's label is wrapped by rememberComposableLambda under a
                    // fixed key, which keeps one lambda instance at this position across
                    // recompositions.
                    TabRowKt.SegmentedButton(wrapper, true, onSelect as () -> Unit,
                        SegmentedButtonDefaults.itemShape(1, gapComposer, 2), null, false, null, null, null, null,
                        Expect_jvmKt.rememberComposableLambda(-1873597355,
                            AddMovieSheetLambda17(text, 0.toByte()), gapComposer), gapComposer,
                        scopeFlags or 0x1b0, 1016)
                } else {
                    // When the checks allow a skip, the whole group keeps what the last
                    // composition emitted.
                    gapComposer.skipToGroupEnd()
                }
            }
            1 -> {
                // Case 1 draws a column with instruction text, then text in a large bold
                // primary-colored style, then a spinner row with a waiting message, and finally an
                // outlined button built from onClick.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = p3 as Int
                // This branch never checks whether the scope changed, so only bits 16 and 1
                // matter. Flags 16 allows a skip, while flags 0 or 17 draws the group.
                val shouldRun = (flags and 0x11) != 16
                val skipFlag = flags and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(skipFlag, shouldRun)) {
                    // The column fills the width with 16 dp padding on every side. Its children
                    // are centered horizontally with 12 dp between them.
                    val modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 16.0f)
                    val horizontal = Alignment.Companion.CenterHorizontally
                    val columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.SpacedAligned(12.0f,
                        true, `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())), horizontal, gapComposer,
                        54)
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(gapComposer, modifier)
                    // On first insertion a new LayoutNode is created; otherwise the existing node
                    // is reused. The setters that follow push the measure policy, the composition
                    // locals, the key hash and the modifier into that node, with a reconcile
                    // before the modifier is set.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, columnPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, setResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, keyHash, setCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    Updater.set_impl(gapComposer, materialized, setModifier)
                    val instructions = MokoKt.mokoString(
                        CommonMainStrings17.`quick_connect_instructions$delegate`.value as StringResource,
                        gapComposer)
                    val typography = TypographyKt.LocalTypography
                    TextKt.Text_Nvy7gAk(instructions, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (gapComposer.consume(typography) as Typography).bodyMedium, gapComposer, 0, 0, 131070)
                    // The captured text is drawn with headlineLarge, bold weight and the color
                    // scheme's primary color, so it stands out from the bodyMedium instructions
                    // above it.
                    val headlineLarge = (gapComposer.consume(typography) as Typography).headlineLarge
                    val weight = FontWeight.Bold
                    val primary = (gapComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).primary
                    TextKt.Text_Nvy7gAk(text, null, primary, 0L, null, weight, 0L, null, null, 0L, 0, false, 0, 0,
                        null, headlineLarge, gapComposer, 1572864, 0, 131002)
                    val vertical = Alignment.Companion.CenterVertically
                    // This nested row uses 8 dp spacing and vertical centering, and holds the 16
                    // dp spinner with a 2 dp stroke next to the waiting message.
                    val rowPolicy = RowKt.rowMeasurePolicy(Arrangement.SpacedAligned(8.0f, true,
                        `ZslControlImpl$$ExternalSyntheticLambda0`(11.toByte())), vertical, gapComposer, 54)
                    val rowKeyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val rowLocalMap = gapComposer.currentCompositionLocalScope()
                    val rowModifier = AbsoluteAlignment.materializeModifier(gapComposer, companion)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, rowLocalMap, setResolvedCompositionLocals)
                    // Applies rowKeyHash to the row node through a helper that receives the same
                    // key-hash setter and the composer.
                    `IntIntPair$$ExternalSyntheticOutline0`.m(rowKeyHash, gapComposer, setCompositeKeyHash, gapComposer)
                    Updater.set_impl(gapComposer, rowModifier, setModifier)
                    ProgressIndicatorKt.CircularProgressIndicator_4lLiAd8(SizeKt.size_3ABfNKs(companion, 16.0f), 0L,
                        2.0f, 0L, 0, 0.0f, gapComposer, 390, 58)
                    TextKt.Text_Nvy7gAk(MokoKt.mokoString(
                        CommonMainStrings17.`quick_connect_waiting$delegate`.value as StringResource, gapComposer),
                        null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (gapComposer.consume(typography) as Typography).bodySmall, gapComposer, 0, 0, 131070)
                    // Closes the row node. The column stays open, so the outlined button becomes
                    // its last child.
                    gapComposer.end(true)
                    val callback = onClick
                    // The button's handler is built from onClick. It is rebuilt whenever the
                    // composer reports that onClick changed, and also on first composition while
                    // the slot is still empty.
                    val changed = gapComposer.changed(callback)
                    var onCancel = gapComposer.rememberedValue()
                    if (changed || onCancel === empty) {
                        onCancel = DatastoreExternalSyntheticLambda0(callback, 19.toByte())
                        gapComposer.updateRememberedValue(onCancel)
                    }
                    CardKt.OutlinedButton(onCancel as () -> Unit, null, false, null, null, null, null,
                        `ComposableSingletons$ArrConfigurationScreenKt`.`_lambda$_155017151`, gapComposer, 805306368,
                        510)
                    // Closes the column node opened at the start of this branch.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            2 -> {
                // Case 2 repeats the layout and flag handling of case 0. It differs in the first
                // button's label singleton, the remembered handler and the label lambda's key.
                val wrapper = p1 as SingleChoiceSegmentedButtonScopeWrapper
                val composer = p2 as Composer
                var flags = p3 as Int
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as GapComposer).changed(wrapper)) 4 else 2)
                }
                val shouldRun = (flags and 0x13) != 18
                val skipFlag = flags and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(skipFlag, shouldRun)) {
                    val shape = SegmentedButtonDefaults.itemShape(0, gapComposer, 2)
                    val scopeFlags = flags and 0xe
                    TabRowKt.SegmentedButton(wrapper, false, onClick, shape, null, false, null, null, null, null,
                        `ComposableSingletons$AddSeriesSheetKt`.`_lambda$_1990457889`, gapComposer, scopeFlags or 0x30,
                        1016)
                    var onSelect = gapComposer.rememberedValue()
                    if (onSelect === empty) {
                        onSelect = BlurExternalSyntheticLambda0(24.toByte())
                        gapComposer.updateRememberedValue(onSelect)
                    }
                    TabRowKt.SegmentedButton(wrapper, true, onSelect as () -> Unit,
                        SegmentedButtonDefaults.itemShape(1, gapComposer, 2), null, false, null, null, null, null,
                        Expect_jvmKt.rememberComposableLambda(809822294,
                            AddMovieSheetLambda17(text, 18.toByte()), gapComposer), gapComposer,
                        scopeFlags or 0x1b0, 1016)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            else -> {
                // Any other classId draws a full-width row with 12 dp padding and SpaceBetween
                // arrangement. The row holds text next to a 24 dp icon button that calls onClick.
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val flags = p3 as Int
                val shouldRun = (flags and 0x11) != 16
                val skipFlag = flags and 1
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(skipFlag, shouldRun)) {
                    val modifier = OffsetKt.padding_3ABfNKs(SizeKt.fillMaxWidth(companion, 1.0f), 12.0f)
                    val rowPolicy = RowKt.rowMeasurePolicy(OffsetKt.SpaceBetween,
                        Alignment.Companion.CenterVertically, gapComposer, 54)
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(gapComposer, modifier)
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(nodeConstructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, rowPolicy, setMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, setResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, keyHash, setCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    Updater.set_impl(gapComposer, materialized, setModifier)
                    val bodySmall = (gapComposer.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                    val onErrorContainer =
                        (gapComposer.consume(ColorSchemeKt.LocalColorScheme) as ColorScheme).onErrorContainer
                    // A weight of 1 with fill true gives the text all the width the icon button
                    // does not use, which keeps the button at the row's end.
                    val weightElement = LayoutWeightElement(1.0f, true)
                    TextKt.Text_Nvy7gAk(text, weightElement, onErrorContainer, 0L, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, bodySmall, gapComposer, 0, 0, 131064)
                    val iconModifier = SizeKt.size_3ABfNKs(companion, 24.0f)
                    val icon = EditMediaSheetKt.`_lambda$_1962942208`
                    CardKt.IconButton(onClick, iconModifier, false, null, null, icon, gapComposer, 1572912, 60)
                    // Closes the row node opened at the start of this branch.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
        }
        // Every branch ends here, so callers always get Unit from this lambda.
        return Unit
    }
}
