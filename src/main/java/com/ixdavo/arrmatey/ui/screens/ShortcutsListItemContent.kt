/*
 * Draws one row of the enabled-shortcut list, with the shortcut's icon and label on the left and
 * move-up, move-down and remove buttons on the right. Each move reports the row's index and its
 * neighbour's index, and removal reports the item itself. Each handler is remembered against its
 * callback and key so that recomposition reuses it.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shortcuts.AppShortcutManager.ShortcutItem
import kotlin.collections.lastIndex

@Composable
internal fun ColumnScope.ShortcutsListItemContent(
  item: ShortcutItem,
  onMoveEnabled: (Int, Int) -> Unit,
  index: Int,
  enabledItems: List<ShortcutItem>,
  onDisable: (ShortcutItem) -> Unit
) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically
  ) {
    // Left side: Icon + Label
    Row(
      modifier = Modifier.weight(1f),
      horizontalArrangement = Arrangement.spacedBy(16.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      // contentDescription is null because the label text beside the icon already names the
      // shortcut.
      Icon(
        painter = painterResource(item.iconRes),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
      )

      Text(
        text = item.label,
        style = MaterialTheme.typography.bodyLarge,
      )
    }

    // Right side: Buttons
    Row(
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.Top
    ) {
      // Keyed on index, so a row that changes position gets a fresh lambda. For index 2 it calls
      // onMoveEnabled(2, 1), and the button is disabled at index 0.
      val moveUpAction = remember(onMoveEnabled, index) {
        { onMoveEnabled(index, index - 1) }
      }

      // Move up button
      IconButton(
        onClick = moveUpAction,
        enabled = index > 0
      ) {
        Icon(Icons.Default.KeyboardArrowUp, contentDescription = null)
      }
      val moveDownAction = remember(onMoveEnabled, index) {
        { onMoveEnabled(index, index + 1) }
      }
      // Disabled on the last row: with three items lastIndex is 2, so the row at index 2 cannot
      // move down.
      IconButton(
        onClick = moveDownAction,
        enabled = index < enabledItems.lastIndex
      ) {
        Icon(Icons.Default.KeyboardArrowDown, contentDescription = null)
      }
      // Wraps the item in a ShortcutsListItemAction so that onClick needs no argument, and
      // rebuilds it only when onDisable or item changes.
      val disableAction = remember(onDisable, item) { ShortcutsListItemAction(onDisable, item) }

      // Disable button
      IconButton(
        onClick = disableAction
      ) {
        Icon(Icons.Default.Close, contentDescription = null)
      }
    }
  }
}
