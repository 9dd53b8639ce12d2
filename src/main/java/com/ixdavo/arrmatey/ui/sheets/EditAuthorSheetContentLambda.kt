/*
 * Draws the parts of an edit-author sheet section for one media type. invoke fills a column with a
 * heading, a description and an enable button, and rowContent adds an expand toggle. Both write to
 * the same MutableState, so a press in either place changes what they show on the next
 * recomposition.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import com.ixdavo.arrmatey.shared.CommonMainStrings1
import com.ixdavo.arrmatey.shared.CommonMainStrings7
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.audiobooks_not_configured
import com.ixdavo.arrmatey.shared.audiobooks_not_configured_desc
import com.ixdavo.arrmatey.shared.ebooks_not_configured
import com.ixdavo.arrmatey.shared.ebooks_not_configured_desc

/**
 * enabled is a fixed value given at construction, while enabledState is the shared state that the
 * clicks write to.
 */
internal class EditAuthorSheetContentLambda(
    private val enabled: Boolean,
    private val enabledState: MutableState<Boolean>,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // variant 0 shows the audiobook texts and button; any other value, negative ones included,
        // falls through to the ebook texts.
        when (variant) {
            0   -> {
                Text(
                    text = mokoString(MR.strings.audiobooks_not_configured),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = mokoString(MR.strings.audiobooks_not_configured_desc),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // Keyed on enabledState, so the lambda is rebuilt when a different state object
                // arrives and always writes to the current one.
                val onClick = remember(enabledState) { { enabledState.value = true } }
                // The button is disabled once enabled is true, so it can only switch the section
                // on, never off.
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !enabled,
                ) {
                    Text(text = "Enable audiobooks")
                }
            }

            else -> {
                Text(
                    text = mokoString(MR.strings.ebooks_not_configured),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium,
                )
                Text(
                    text = mokoString(MR.strings.ebooks_not_configured_desc),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // This is the same keyed remember as the audiobook branch, so the ebook button
                // also writes to the current state object.
                val onClick = remember(enabledState) { { enabledState.value = true } }
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !enabled,
                ) {
                    Text(text = "Enable ebooks")
                }
            }
        }
    }

    @Composable
    fun rowContent(scope: RowScope) {
        // The toggle appears only for an enabled section; when enabled is false, rowContent draws
        // nothing.
        if (enabled) {
            // Each click flips enabledState, and the arrow reads that same state: up while it is
            // true, down while it is false.
            IconButton(
                onClick = remember(enabledState) { { enabledState.value = !enabledState.value } },
            ) {
                Icon(
                    imageVector = if (enabledState.value) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                )
            }
        }
    }
}
