package com.ixdavo.arrmatey.ui.screens.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.entensions.TabItemIcon

/**
 * Navigation rail body: a full-height column with its children centred on both axes. It holds one
 * HomeNavigationRailItem per tab, followed by a 56 dp spacer.
 */
public class `HomeNavigationRailKt$$ExternalSyntheticLambda8`(private val items: List<TabItem>, private val selectedItem: TabItem?, private val onItemClick: Function1<TabItem, Unit>, private val onLongClick: Function0<Unit>, private val showLabel: Boolean, private val size: Int) : (Any?, Any?, Any?) -> Any? {
    private val content: @Composable ColumnScope.() -> Unit = {
            // fillMaxHeight makes the column as tall as its incoming max height, so the
            // vertical centring is measured against the whole rail.
            Column(
                Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
            for (item in items) {
                // Selection uses equality. If no item equals selectedItem, no rail item is
                // highlighted.
                val selected = item == selectedItem
                val function = onItemClick
                // Reuse the remembered click handler unless its inputs changed
                val onClick = remember(function, item) { `HomeBottomNavBarKt$$ExternalSyntheticLambda0`(function, item, 3.toByte()) }
                // The icon gets showLabel in the slot where the floating bar passes isCompact.
                val icon: @Composable () -> Unit = { TabItemIcon(item, showLabel, size) }
                val label: @Composable () -> Unit = { TabLabel(item) }
                HomeNavigationRailItem(selected, { onClick() }, onLongClick, icon, label)
            }
            // The spacer is the column's last child, below every item.
            Spacer(Modifier.height(56.dp))
            }
    }

    @Suppress("UNCHECKED_CAST")
    public override operator fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // A composable ColumnScope lambda compiles to a ComposableLambda taking (ColumnScope, Composer, Int).
        (content as ComposableLambda).invoke(p1, p2 as Composer, p3 as Int)
        return Unit
    }
}
