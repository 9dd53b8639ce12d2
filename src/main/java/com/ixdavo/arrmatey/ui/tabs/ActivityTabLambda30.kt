/*
 * Composes one of two rows of the activity tab, picked by classId, which only the choice of public
 * constructor sets. Id 0 emits a padded full-width row with a delete-icon action. Its enabled flag
 * follows the number in valueState, and its click goes to a remembered callback built on the
 * MutableState. Id 1 emits, inside a lazy list item, a clickable padded row with a north arrow
 * icon and a label from the parent_folder string. Both cases decode the Compose changed flags and
 * skip the group when nothing changed. Otherwise they start a reusable layout node, set its
 * measure policy, locals, key hash and modifier, emit the children and close the node.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.IconKt
import androidx.compose.material3.`MenuKt$$ExternalSyntheticOutline0`
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.VectorKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.font.FontWeight
import com.ixdavo.arrmatey.shared.CommonMainStrings16
import com.ixdavo.arrmatey.shared.CommonMainStrings17
import com.ixdavo.arrmatey.ui.components.downloads.DownloadSelectionComponentsKt
import com.ixdavo.arrmatey.ui.screens.ArrLibraryScreenLambda44
import com.ixdavo.arrmatey.utils.MokoKt
import dev.icerock.moko.resources.StringResource
import okhttp3.Headers

// Composable row content of the activity tab; classId picks which row is emitted.
class ActivityTabLambda30 private constructor(
    @JvmField val classId: Byte,
    @JvmField val state: MutableState<*>,
    @JvmField val valueState: State<*>
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Parameter order alone decides the row: MutableState first, then State, gives id 0, the
     * delete-action row.
     */
    constructor(state: MutableState<*>, valueState: State<*>) : this(0, state, valueState)

    /**
     * State first, then MutableState, gives id 1, the parent_folder row. Passing the same two
     * arguments in the other order changes which row is composed.
     */
    constructor(valueState: State<*>, state: MutableState<*>) : this(1, state, valueState)

    /**
     * The three arguments follow the Compose lambda convention of scope, composer and changed
     * flags. Only the composer and the flags are read.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?) {
        when (classId) {
            0.toByte() -> {
                scopeArg as ColumnScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // Bits 0x01 and 0x10 decide skipping. With changed = 16, only 0x10 is set within
                // the mask, so shouldRun is false. With changed = 0 or 17, shouldRun is true.
                val shouldRun = (changed and 0x11) != 16
                val gapComposer = composer as GapComposer
                // When shouldExecute returns false, skipToGroupEnd below moves past the group's
                // stored content and nothing is emitted.
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    // The row spans the full width, with 16 dp horizontal padding and 24 dp bottom
                    // padding. The default masks leave the other sides at their defaults.
                    val modifier = SizeKt.fillMaxWidth(
                        OffsetKt.`padding_qDBjuR0$default`(
                            OffsetKt.`padding_VpY3zN4$default`(Modifier, 16.0f, 0.0f, 2),
                            0.0f, 0.0f, 0.0f, 24.0f, 7
                        ),
                        1.0f
                    )
                    val measurePolicy = RowKt.rowMeasurePolicy(OffsetKt.Center, Alignment.Top, gapComposer, 6)
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(gapComposer, modifier)
                    // Emits the row layout node.
                    gapComposer.startReusableNode()
                    // inserting is true on the first composition, so a new LayoutNode is created.
                    // On recomposition, useNode reuses the node already in place.
                    if (gapComposer.inserting) {
                        gapComposer.createNode(LayoutNode.Constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    // Node properties are set after the node is started and before any child is
                    // emitted, with reconcile_impl between the key hash and the modifier.
                    Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    Updater.set_impl(gapComposer, materialized, ComposeUiNode.SetModifier)
                    val deleteIcon = LazyDslKt.getDelete()
                    val label = MokoKt.mokoString(
                        CommonMainStrings17.`remove$delegate`.value as StringResource,
                        gapComposer
                    )
                    // This is remembered without a key: the callback is built once on the first
                    // composition and stays bound to the state passed then, even if later calls
                    // pass another.
                    var onClick = gapComposer.rememberedValue()
                    if (onClick === Composer.Empty) {
                        onClick = ActivityTabLambda13(state, 15)
                        gapComposer.updateRememberedValue(onClick)
                    }
                    DownloadSelectionComponentsKt.DownloadSelectionActionItem(
                        deleteIcon, label, onClick as Function0<*>,
                        (valueState.value as Number).toInt() > 0, true, gapComposer, 24960, 0
                    )
                    // end(true) closes the node group opened by startReusableNode, after the
                    // action item is emitted as its child.
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
            else -> {
                scopeArg as LazyItemScope
                val composer = composerArg as Composer
                val changed = changedArg as Int
                val shouldRun = (changed and 0x11) != 16
                val gapComposer = composer as GapComposer
                if (gapComposer.shouldExecute(changed and 1, shouldRun)) {
                    val modifier = SizeKt.fillMaxWidth(Modifier, 1.0f)
                    // Unlike case 0, the click callback is keyed on valueState, so it is rebuilt
                    // when a different State object is passed. A new state alone does not rebuild
                    // it.
                    val stateChanged = gapComposer.changed(valueState)
                    var onClick = gapComposer.rememberedValue()
                    if (stateChanged || onClick === Composer.Empty) {
                        onClick = ArrLibraryScreenLambda44(valueState, state, 3)
                        gapComposer.updateRememberedValue(onClick)
                    }
                    // The click area is applied first and the 8 dp horizontal and 12 dp vertical
                    // padding after it, so the padding lies inside the clickable area.
                    val rowModifier = OffsetKt.padding_VpY3zN4(
                        ImageKt.`clickable_oSLSa3U$default`(modifier, false, null, null, onClick as Function0<*>, 15),
                        8.0f, 12.0f
                    )
                    // Children are spaced 12 dp apart and centred vertically in the row.
                    val measurePolicy = RowKt.rowMeasurePolicy(
                        Arrangement.SpacedAligned(12.0f, true, `ZslControlImpl$$ExternalSyntheticLambda0`(11)),
                        Alignment.CenterVertically, gapComposer, 54
                    )
                    val keyHash = gapComposer.compositeKeyHashCode.hashCode()
                    val localMap = gapComposer.currentCompositionLocalScope()
                    val materialized = AbsoluteAlignment.materializeModifier(gapComposer, rowModifier)
                    // Emits the row layout node.
                    gapComposer.startReusableNode()
                    if (gapComposer.inserting) {
                        gapComposer.createNode(LayoutNode.Constructor)
                    } else {
                        gapComposer.useNode()
                    }
                    Updater.set_impl(gapComposer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater.set_impl(gapComposer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    Updater.set_impl(gapComposer, keyHash, ComposeUiNode.SetCompositeKeyHash)
                    Updater.reconcile_impl(gapComposer)
                    Updater.set_impl(gapComposer, materialized, ComposeUiNode.SetModifier)
                    // Builds the "north" arrow icon once and caches it.
                    var vector = FontKt._north
                    // The cache is the shared FontKt._north field, so the first composition of any
                    // caller builds the vector and every later one reuses it.
                    if (vector == null) {
                        val builder = ImageVector.Builder(
                            "Filled.North", 24.0f, 24.0f, 24.0f,
                            24.0f, 0L, 0, false, 96
                        )
                        VectorKt.`$r8$clinit`
                        val color = SolidColor(Color.Black)
                        val pathBuilder = Headers.Builder(2)
                        // Path coordinates are on the 24 by 24 viewport set in the builder above.
                        pathBuilder.moveTo(5.0f, 9.0f)
                        pathBuilder.lineToRelative(1.41f, 1.41f)
                        pathBuilder.lineTo(11.0f, 5.83f)
                        pathBuilder.verticalLineTo(22.0f)
                        pathBuilder.horizontalLineTo(13.0f)
                        pathBuilder.verticalLineTo(5.83f)
                        pathBuilder.lineToRelative(4.59f, 4.59f)
                        pathBuilder.lineTo(19.0f, 9.0f)
                        `MenuKt$$ExternalSyntheticOutline0`.`m$2`(pathBuilder, -7.0f, -7.0f, 5.0f, 9.0f)
                        ImageVector.Builder.`addPath_oIyEayM$default`(
                            builder, pathBuilder.namesAndValues, 0, color,
                            1.0f, 2, 1.0f
                        )
                        vector = builder.build()
                        FontKt._north = vector
                    }
                    // A null content description gives the icon no accessibility label of its own,
                    // so the text emitted next to it is the row's only label.
                    IconKt.Icon_ww6aTOc_2(vector, null, null, 0L, gapComposer, 48, 12)
                    val label = MokoKt.mokoString(
                        CommonMainStrings16.`parent_folder$delegate`.value as StringResource,
                        gapComposer
                    )
                    // consume reads LocalTypography from the current composition, so a change of
                    // typography there recomposes this text.
                    val bodyMedium = (gapComposer.consume(TypographyKt.LocalTypography) as Typography).bodyMedium
                    // The label is drawn in the bodyMedium style with its weight set to Medium,
                    // and every other parameter is left at its default.
                    TextKt.Text_Nvy7gAk(
                        label, null, 0L, 0L, null, FontWeight.Medium, 0L, null, null, 0L, 0, false, 0,
                        0, null, bodyMedium, gapComposer, 1572864, 0, 131006
                    )
                    gapComposer.end(true)
                } else {
                    gapComposer.skipToGroupEnd()
                }
            }
        }
    }
}
