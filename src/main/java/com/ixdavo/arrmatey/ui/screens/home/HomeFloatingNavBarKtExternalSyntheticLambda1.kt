package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.runtime.`Composer$Companion`
import androidx.compose.runtime.GapComposer
import androidx.compose.runtime.internal.Expect_jvmKt
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.entensions.`TabItemExtensionsKt$$ExternalSyntheticLambda2`
import com.ixdavo.arrmatey.ui.components.appbar.FloatingNavigationBarKt

/**
 * Content of the floating navigation bar. It emits one FloatingNavigationBarItem per entry in
 * items, in list order. An empty list emits none.
 */
public class `HomeFloatingNavBarKt$$ExternalSyntheticLambda1`(private val items: List<TabItem>, private val selectedItem: TabItem, private val onItemClick: Function1<TabItem, Unit>, private val onLongClick: Function0<Unit>, private val showLabel: Boolean, private val isCompact: Boolean, private val size: Int) : (Any?, Any?, Any?) -> Any? {
    public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer1 = p2 as GapComposer
        val changed = p3 as Int
        // Bits 0 and 4 of changed decide skipping. A masked value of 16 lets the composer skip the
        // whole loop.
        if (composer1.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            for (item in items) {
                // Selection uses equality, not identity. If no item equals selectedItem, every
                // item is drawn unselected.
                val selected = item == selectedItem
                val function = onItemClick
                val invalid = composer1.changed(function) or composer1.changedInstance(item)
                // Reuse the remembered click handler unless its inputs changed
                var onClick = composer1.rememberedValue()
                if (invalid || onClick === `Composer$Companion`.Empty) {
                    onClick = `HomeBottomNavBarKt$$ExternalSyntheticLambda0`(function, item, 2.toByte())
                    composer1.updateRememberedValue(onClick)
                }
                // onLongClick is shared by all items, so a long press does not say which tab was
                // pressed.
                FloatingNavigationBarKt.FloatingNavigationBarItem(
                    selected, onClick as Function0<*>,
                    Expect_jvmKt.rememberComposableLambda(
                        -678633688,
                        `TabItemExtensionsKt$$ExternalSyntheticLambda2`(item, isCompact, size, 4.toByte()), composer1
                    ),
                    Expect_jvmKt.rememberComposableLambda(
                        1804766407,
                        `HomeNavItemsKt$$ExternalSyntheticLambda0`(item, 4.toByte()), composer1
                    ),
                    null, onLongClick, false,
                    null, null, null, showLabel, composer1, 3456, 976
                )
            }
        } else {
            composer1.skipToGroupEnd()
        }
        return Unit
    }
}
