/*
 * Supplies the row content of a floating navigation bar. For each tab in items it draws one
 * FloatingNavigationBarItem, which is marked selected when the tab equals selectedItem. Invoking
 * the object with a RowScope, Composer and changed flags runs that content. A tap sends its own
 * item to onItemClick, while every item shares the same onLongClick. The showLabel, isCompact and
 * size settings apply to all items alike.
 */
package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.entensions.TabItemIcon
import com.ixdavo.arrmatey.ui.components.appbar.FloatingNavigationBarItem

public class `HomeFloatingNavBarKt$$ExternalSyntheticLambda1`(private val items: List<TabItem>, private val selectedItem: TabItem?, private val onItemClick: Function1<TabItem, Unit>, private val onLongClick: Function0<Unit>, private val showLabel: Boolean, private val isCompact: Boolean, private val size: Int) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable RowScope.() -> Unit = {
            for (item in items) {
                // The comparison uses TabItem equality. If selectedItem is null, no item is
                // selected, and if equal items repeat, all of them show as selected.
                val selected = item == selectedItem
                val function = onItemClick
                // Reuse the remembered click handler unless its inputs changed
                val onClick = remember(function, item) { `HomeBottomNavBarKt$$ExternalSyntheticLambda0`(function, item, 2.toByte()) }
                FloatingNavigationBarItem(
                    selected, { onClick() },
                    { TabItemIcon(item, isCompact, size) },
                    { TabLabel(item) },
                    onLongClick = onLongClick, showLabel = showLabel,
                )
            }
    }

    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A composable RowScope lambda compiles to a ComposableLambda taking (RowScope, Composer, Int).
        (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        return Unit
    }
}
