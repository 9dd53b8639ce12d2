/*
 * Holds a label, optional value and highlight flag, and hands them to DetailRow whenever Content
 * is composed.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.runtime.Composable

internal class DetailRowContent(
    private val label: String,
    private val value: String?,
    private val highlight: Boolean
) {
    @Composable
    fun Content() {
        DetailRow(
            label = label,
            value = value,
            highlight = highlight
        )
    }
}
