/*
 * Builds the FlowRow content for the info area, turning each list element into either an equally
 * weighted InfoAreaCard or an outlined small text label, depending on kind.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// kind 0: list holds InfoCardData shown as cards; otherwise list holds strings shown as outlined labels
internal fun infoAreaFlowRowContent(
    list: List<Any>,
    kind: Byte
): @Composable FlowRowScope.() -> Unit = {
  when (kind) {
    0.toByte() -> {
      // Each element must be an InfoCardData or the cast throws. A weight of 1 with fill makes the
      // cards on a row share its width equally.
      for (it in list) with(it as InfoCardData) { InfoAreaCard(items, Modifier.weight(1F, fill = true), footer, content) }
    }
    else -> {
      // Any kind other than 0 lands here, so every element must be a String.
      for (it in list) {
        Box(
            Modifier.border(1.dp, MaterialTheme.colorScheme.outlineVariant, MaterialTheme.shapes.small)
        ) {
          Text(
              it as String,
              Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
              style = MaterialTheme.typography.labelSmall
          )
        }
      }
    }
  }
}
