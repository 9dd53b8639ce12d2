/*
 * Captures an icon, title and two composable slots so SectionCard can be rendered later from
 * Content.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

internal class SectionCardContent(
    private val icon: ImageVector,
    private val title: String,
    private val trailing: @Composable () -> Unit,
    private val content: @Composable () -> Unit
) {
    @Composable
    fun Content() {
        // Whatever trailing composes is shown in SectionCard's badge slot.
        SectionCard(
            icon = icon,
            title = title,
            badge = trailing,
            content = content
        )
    }
}
