/*
 * Renders one health entry as a card whose colors and icon depend on its type. Error and Warning
 * each get their own container colors and icon, and any other type falls back to a neutral surface
 * with an info icon. The card is clickable only when the entry carries a wiki URL; a click then
 * passes that URL to openLink with the current context.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.ixdavo.arrmatey.arr.api.model.ArrHealth
import com.ixdavo.arrmatey.arr.api.model.ArrHealthType
import com.ixdavo.arrmatey.utils.openLink

@Composable
fun ArrHealthCard(health: ArrHealth) {
    val context = LocalContext.current
    val (containerColor, contentColor) =
        when (health.type) {
            ArrHealthType.Error -> {
                MaterialTheme.colorScheme.errorContainer to
                    MaterialTheme.colorScheme.onErrorContainer
            }
            ArrHealthType.Warning -> {
                MaterialTheme.colorScheme.tertiaryContainer to
                    MaterialTheme.colorScheme.onTertiaryContainer
            }
            else -> {
                MaterialTheme.colorScheme.surfaceContainerHigh to
                    MaterialTheme.colorScheme.onSurface
            }
        }
    val colors = CardDefaults.cardColors(containerColor = containerColor, contentColor = contentColor)
    val icon =
        when (health.type) {
            ArrHealthType.Error -> Icons.Filled.ErrorOutline
            ArrHealthType.Warning -> Icons.Filled.WarningAmber
            else -> Icons.Filled.Info
        }
    // remember is keyed on health and context, so the click lambda is kept across recompositions
    // until either of them changes. The null check inside reads wikiUrl again at click time,
    // alongside the enabled guard.
    ContainerCard(
        modifier = Modifier.clickable(enabled = (health.wikiUrl != null), onClick = remember(health, context) { { health.wikiUrl?.let { context.openLink(it) } } }),
        colors = colors,
    ) {
        Row {
            // With a null contentDescription, accessibility services read only the message text
            // beside the icon.
            Icon(imageVector = icon, contentDescription = null)
            Text(text = health.message)
        }
    }
}
