/*
 * Turns a text context menu item into a composable that draws the item's leading icon through
 * IconBox in the color the caller passes.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.internal.IconBox
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

internal fun LeadingIconBox(
    item: TextContextMenuItem,
): @Composable (Color) -> Unit = { color ->
    IconBox(item.leadingIcon, color)
}
