package com.ixdavo.arrmatey.ui.screens.home

import androidx.camera.camera2.internal.`ZslControlImpl$$ExternalSyntheticLambda0`
import androidx.compose.foundation.layout.`Arrangement$SpacedAligned`
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.`CardKt$$ExternalSyntheticLambda0`
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.Expect_jvmKt
import androidx.compose.runtime.internal.PersistentCompositionLocalHashMap
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.`Alignment$Companion`
import androidx.compose.ui.Modifier
import androidx.compose.ui.`Modifier$Companion`
import androidx.compose.ui.node.`ComposeUiNode$Companion`
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

/**
 * Holds a tab's composable content, chosen by classId. Branches 0 and else wrap the content in a
 * label text style, and branch 1 lays it out in a row.
 */
class `HomeBottomNavBarKt$$ExternalSyntheticLambda5`(
    private val selected: Boolean,
    private val content: ComposableLambdaImpl,
    private val classId: Byte,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when(classId) {
            0.toByte() -> {
                val composer1 = p1 as GapComposer
                val changed = p2 as Int
                // The body runs unless the low two bits of changed equal 2 and the composer allows
                // skipping. When it is skipped, skipToGroupEnd keeps the composer's groups
                // aligned.
                if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Label text: bold when selected, medium otherwise
                    TextKt.ProvideTextStyle(
                        TextStyle.`copy_p1EtxEg$default`(
                            (composer1.consume(TypographyKt.LocalTypography) as Typography).labelMedium,
                            0L, 0L, if (selected) FontWeight.Bold else FontWeight.Medium, null, null, 0L, null, 0L, null,
                            16777211
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            -1706122690,
                            `CardKt$$ExternalSyntheticLambda0`(content, 11.toByte()), composer1
                        ),
                        composer1, 48
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            1.toByte() -> {
                val composer1 = p1 as GapComposer
                val changed = p2 as Int
                if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // A selected item gets tighter spacing: 4 dp of padding on both axes instead
                    // of 6, and 2 dp between children instead of 4.
                    val horizontalPadding = if (selected) 4.0f else 6.0f
                    val verticalPadding = if (selected) 4.0f else 6.0f
                    val modifier: Modifier = OffsetKt.padding_VpY3zN4(`Modifier$Companion`.`$$INSTANCE`, horizontalPadding, verticalPadding)
                    val spacing = if (selected) 2.0f else 4.0f
                    val policy: RowMeasurePolicy = RowKt.rowMeasurePolicy(
                        `Arrangement$SpacedAligned`(spacing, true, `ZslControlImpl$$ExternalSyntheticLambda0`(12.toByte())),
                        `Alignment$Companion`.CenterVertically, composer1, 48
                    )
                    val hashCode = composer1.compositeKeyHashCode.hashCode()
                    val map: PersistentCompositionLocalHashMap = composer1.currentCompositionLocalScope()
                    val modifier1: Modifier = AbsoluteAlignment.materializeModifier(composer1, modifier)
                    composer1.startReusableNode()
                    // A new LayoutNode is created only while inserting. On recomposition the
                    // existing node is reused, so measure policy and modifier must be set again
                    // below.
                    if (composer1.inserting) {
                        composer1.createNode(LayoutNode.Constructor)
                    } else {
                        composer1.useNode()
                    }
                    Updater.set_impl(composer1, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
                    Updater.set_impl(composer1, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
                    Updater.set_impl(composer1, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
                    Updater.reconcile_impl(composer1)
                    // The modifier is applied only after reconcile_impl. This matches the node
                    // setup in the navigation rail.
                    Updater.set_impl(composer1, modifier1, `ComposeUiNode$Companion`.SetModifier)
                    // Children run in RowScope, so they can use row-only modifiers. end(true) then
                    // closes the node opened by startReusableNode.
                    content.invoke(RowScopeInstance.INSTANCE, composer1, 6)
                    composer1.end(true)
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val composer1 = p1 as GapComposer
                val changed = p2 as Int
                if (composer1.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // This matches branch 0 and differs only in the remembered lambda key and the
                    // id passed to the content wrapper.
                    TextKt.ProvideTextStyle(
                        TextStyle.`copy_p1EtxEg$default`(
                            (composer1.consume(TypographyKt.LocalTypography) as Typography).labelMedium,
                            0L, 0L, if (selected) FontWeight.Bold else FontWeight.Medium, null, null, 0L, null, 0L, null,
                            16777211
                        ),
                        Expect_jvmKt.rememberComposableLambda(
                            1971631341,
                            `CardKt$$ExternalSyntheticLambda0`(content, 13.toByte()), composer1
                        ),
                        composer1, 48
                    )
                } else {
                    composer1.skipToGroupEnd()
                }
                Unit
            }
        }
}
