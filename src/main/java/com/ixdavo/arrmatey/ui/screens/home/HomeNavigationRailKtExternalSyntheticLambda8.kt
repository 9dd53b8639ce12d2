package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.`Composer$Companion`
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
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.entensions.`TabItemExtensionsKt$$ExternalSyntheticLambda2`
import org.slf4j.event.`Level$EnumUnboxingLocalUtility`

/**
 * Navigation rail body: a full-height column with its children centred on both axes. It holds one
 * HomeNavigationRailItem per tab, followed by a 56 dp spacer.
 */
public class `HomeNavigationRailKt$$ExternalSyntheticLambda8`(private val items: List<TabItem>, private val selectedItem: TabItem, private val onItemClick: Function1<TabItem, Unit>, private val onLongClick: Function0<Unit>, private val showLabel: Boolean, private val size: Int) : (Any?, Any?, Any?) -> Any? {
    public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer1 = p2 as GapComposer
        val changed = p3 as Int
        if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // FillWholeMaxHeight makes the column as tall as its incoming max height, so the
            // vertical centring is measured against the whole rail.
            val element: FillElement = SizeKt.FillWholeMaxHeight
            val policy: ColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(
                OffsetKt.Center,
                `Alignment$Companion`.CenterHorizontally, composer1, 54
            )
            val hashCode = composer1.compositeKeyHashCode.hashCode()
            val map: PersistentCompositionLocalHashMap = composer1.currentCompositionLocalScope()
            val modifier: Modifier = AbsoluteAlignment.materializeModifier(composer1, element)
            composer1.startReusableNode()
            // A new LayoutNode is created only while inserting, and the existing one is reused on
            // recomposition. Policy, locals and key hash are set again on every pass.
            if (composer1.inserting) {
                composer1.createNode(LayoutNode.Constructor)
            } else {
                composer1.useNode()
            }
            Updater.set_impl(composer1, policy, `ComposeUiNode$Companion`.SetMeasurePolicy)
            Updater.set_impl(composer1, map, `ComposeUiNode$Companion`.SetResolvedCompositionLocals)
            Updater.set_impl(composer1, hashCode, `ComposeUiNode$Companion`.SetCompositeKeyHash)
            Updater.reconcile_impl(composer1)
            // The helper receives the materialized modifier with SetModifier, so the modifier is
            // applied after reconcile_impl. Its result is iterated as TabItem values from items.
            val iterator = `Level$EnumUnboxingLocalUtility`.m(
                composer1, modifier,
                `ComposeUiNode$Companion`.SetModifier, 1491158963, items
            )
            while (iterator.hasNext()) {
                val item = iterator.next() as TabItem
                // Selection uses equality. If no item equals selectedItem, no rail item is
                // highlighted.
                val selected = item == selectedItem
                val function = onItemClick
                val invalid = composer1.changed(function) or composer1.changedInstance(item)
                // Reuse the remembered click handler unless its inputs changed
                var onClick = composer1.rememberedValue()
                if (invalid || onClick === `Composer$Companion`.Empty) {
                    onClick = `HomeBottomNavBarKt$$ExternalSyntheticLambda0`(function, item, 3.toByte())
                    composer1.updateRememberedValue(onClick)
                }
                // The icon gets showLabel in the slot where the floating bar passes isCompact.
                val icon: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
                    -1362659279,
                    `TabItemExtensionsKt$$ExternalSyntheticLambda2`(item, showLabel, size, 6.toByte()), composer1
                )
                val label: ComposableLambdaImpl = Expect_jvmKt.rememberComposableLambda(
                    -1051268208,
                    `HomeNavItemsKt$$ExternalSyntheticLambda0`(item, 5.toByte()), composer1
                )
                HomeNavItemsKt.HomeNavigationRailItem(selected, onClick as Function0<*>, onLongClick, icon, label, null, composer1, 27648)
            }
            // end(false) closes a group, not a node. The spacer is emitted before end(true) closes
            // the column node, so it is the column's last child, below every item.
            composer1.end(false)
            OffsetKt.Spacer(composer1, SizeKt.height_3ABfNKs(`Modifier$Companion`.`$$INSTANCE`, 56.0f))
            composer1.end(true)
        } else {
            composer1.skipToGroupEnd()
        }
        return Unit
    }
}
