/*
 * Builds settings cards in two ways. The list overload draws each `SettingItem` through
 * `SettingsRow` with a corner shape computed from the item's position. The content overload wraps
 * arbitrary composables in one `Card`. `SettingsRow` builds the row's drawing once and either
 * shows it directly or hosts it in a swipe box whose swipes run the item's action but never
 * dismiss the row.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.model.SettingItem

/** A titled card of settings rows; the first and last rows round the group's outer corners. */
@Composable
fun SettingsGroup(
    title: String,
    items: List<SettingItem>,
    description: String? = null,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(2.dp)) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(start = 16.dp, bottom = 6.dp),
        )
        // Corners depend on position. With three items, the first gets 16dp top and 4dp bottom,
        // the middle gets 4dp all round, and the last gets 4dp top and 16dp bottom. A single item
        // is both index 0 and `lastIndex`, so all four corners are 16dp.
        items.forEachIndexed { index, item ->
            val top = if (index == 0) 16.dp else 4.dp
            val bottom = if (index == items.lastIndex) 16.dp else 4.dp
            SettingsRow(item, RoundedCornerShape(top, top, bottom, bottom))
        }
        description?.let {
            Text(
                text = it,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
            )
        }
    }
}

/** A card of rows given as content, with an optional [header] above it and [footer] below it. */
@Composable
fun SettingsGroup(header: String? = null, footer: String? = null, content: @Composable ColumnScope.() -> Unit) {
    // Unlike the list overload, this one adds its own 16dp horizontal padding and places its rows
    // inside one `Card`.
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
        header?.let {
            Text(it, style = MaterialTheme.typography.titleSmall, color = MaterialTheme.colorScheme.primary, modifier = Modifier.padding(start = 16.dp, bottom = 6.dp))
        }
        Card(content = content)
        footer?.let {
            Text(
                it,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                modifier = Modifier.padding(start = 16.dp, top = 6.dp, end = 16.dp),
            )
        }
    }
}

/** One settings row; a disabled row is drawn faded, and a row with a swipe action takes swipes. */
@Composable
fun SettingsRow(item: SettingItem, shape: Shape) {
    val colors = MaterialTheme.colorScheme
    // `SettingItemSurface` is called once here and its result is invoked in whichever branch
    // follows, so swipeable and plain rows draw the same content.
    val surface = SettingItemSurface(
        item, shape, colors.onSurface, colors.primary, if (item.enabled) 1f else 0.38f, colors.onSurfaceVariant,
    )
    if (item.onSwipe == null) {
        surface()
        return
    }
    // Reached only for items with a swipe handler. The drag threshold is the row width times
    // `swipeSensitivity`: a sensitivity of 0.25 on a 400px row needs a 100px drag. Both swipe
    // directions run the same action.
    val onSwipe = SettingItemSwipeAction(item)
    // The row springs back after each swipe, so the action can be tried again.
    val state = rememberSwipeToDismissBoxState(
        confirmValueChange = { value ->
            if (value != SwipeToDismissBoxValue.Settled) onSwipe()
            false
        },
        positionalThreshold = { width -> width * item.swipeSensitivity },
    )
    SwipeToDismissBox(state = state, backgroundContent = {}) { surface() }
}
