/*
 * Shows a small rounded tile with an icon for the kind of device a stream plays on. The platform
 * is derived from the session's platform, product and device fields once per session instance. Its
 * enum ordinal then picks the icon, which is drawn inside a 24 dp surface.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DesktopWindows
import androidx.compose.material.icons.filled.PhoneIphone
import androidx.compose.material.icons.filled.SmartDisplay
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.Tablet
import androidx.compose.material.icons.filled.Tv
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.tracearr.api.model.TracearrDevicePlatform
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession

@Composable
fun TracearrDeviceIcon(session: TracearrStreamSession) {
    // The platform is recomputed only when the session instance changes.
    val platform = remember(session) {
        TracearrDevicePlatform.fromSession(session.platform, session.product, session.device)
    }
    // Icons follow the declaration order of TracearrDevicePlatform.
    val icon: ImageVector = when (platform.ordinal) {
        // The match is by position, not by name. Reordering or inserting entries in
        // TracearrDevicePlatform swaps icons without a compile error, and any ordinal above 5
        // throws NoWhenBranchMatchedException during composition.
        0 -> Icons.Default.PhoneIphone
        1 -> Icons.Default.Tablet
        2 -> Icons.Default.Tv
        3 -> Icons.Default.DesktopWindows
        4 -> Icons.Default.SportsEsports
        5 -> Icons.Default.SmartDisplay
        else -> throw NoWhenBranchMatchedException()
    }
    // The tile is fixed at 24 dp square, with the theme's extra-small corner shape.
    Surface(
        modifier = Modifier.size(24.dp),
        shape = MaterialTheme.shapes.extraSmall,
        color = MaterialTheme.colorScheme.surfaceContainerHighest,
    ) {
        TracearrDeviceIconLambda0(icon, platform, 0).invoke(currentComposer, 0)
    }
}
