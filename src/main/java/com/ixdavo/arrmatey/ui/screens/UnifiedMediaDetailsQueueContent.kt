/*
 * Holds a Success state and exposes two composable slot lambdas built from it. One shows the
 * number of queue items as text, and the other draws each keyword as a small chip in the secondary
 * container color inside a flow row.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState.Success

private class UnifiedMediaDetailsQueueContent(
    private val success: Success,
) {
    /**
     * An empty queue list shows "0", and an empty keyword list draws nothing.
     */
    val QueueCount: @Composable RowScope.() -> Unit
        @Composable get() = { Text(success.queueItems.size.toString()) }

    val KeywordChips: @Composable FlowRowScope.() -> Unit
        @Composable
        get() = {
            success.keywords.forEach { keyword ->
                Surface(
                    shape = MaterialTheme.shapes.small,
                    color = MaterialTheme.colorScheme.secondaryContainer
                ) {
                    Text(keyword.name)
                }
            }
        }
}
