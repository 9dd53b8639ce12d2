/*
 * Shows a text label, usable as a no-argument composable lambda, drawn bold only when its value
 * equals the highlighted value.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

class TracearrActivityLabel(
    val value: Int,
    val highlightedValue: Int,
    val text: String,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Text(
            text = text,
            fontWeight =
                if (value == highlightedValue) {
                    FontWeight.Bold
                } else {
                    FontWeight.Normal
                },
        )
    }
}
