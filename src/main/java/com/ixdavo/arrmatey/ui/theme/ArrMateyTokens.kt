package com.ixdavo.arrmatey.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Spacing steps used for padding and gaps. */
object ArrMateySpacing {
    val space8 = 8.dp
    val space16 = 16.dp
}

/** Text colours taken from the current colour scheme. */
object ArrMateyColors {
    val textSecondary: Color
        @Composable @ReadOnlyComposable get() = MaterialTheme.colorScheme.onSurfaceVariant
}
