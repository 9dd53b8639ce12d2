/*
 * Shows the dashboard's network status in a bordered, high-surface card, styled the same way as
 * the spotlight section.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.state.CombinedDashboardState

@Composable
fun DashboardNetworkSection(
    success: CombinedDashboardState.Success,
    enabled: Boolean,
) {
    val networkStatus = success.networkStatus
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        colors = CardDefaults.cardColors(
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ),
        border = BorderStroke(
            width = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
        ),
    ) {
        // enabled is only passed through here; how it affects the status display is decided by
        // NetworkStatusContent.
        NetworkStatusContent(
            enabled = enabled,
            networkStatus = networkStatus,
        )
    }
}
