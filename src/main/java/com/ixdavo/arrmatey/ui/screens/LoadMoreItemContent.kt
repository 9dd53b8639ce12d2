/*
 * Draws a centered refresh button that, when tapped, asks the view model to load the next page of
 * the given category.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.discover.model.DiscoverCategory
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel

/** Retry button shown at the end of a category when loading the next page failed. */
@Composable
internal fun LoadMoreItemContent(
    model: DiscoverViewModel,
    category: DiscoverCategory,
    kind: Byte,
) {
    // Full width with 16dp padding matches the spinner row, so the button takes the place where
    // the loading indicator was shown.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The action is remembered per model and category so recompositions reuse one callback
        // instance; kind 0 passes 1 on, and any other value passes 0.
        val onClick = remember(model, category) {
            when (kind.toInt()) {
                0 -> LoadNextPageAction(model, category, 1)
                else -> LoadNextPageAction(model, category, 0)
            }
        }
        IconButton(onClick = onClick) {
            Icon(imageVector = Icons.Default.Refresh, contentDescription = null)
        }
    }
}
