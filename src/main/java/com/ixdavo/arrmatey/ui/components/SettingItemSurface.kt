/*
 * Draws one settings row as a clickable Material surface, with a fixed icon slot, a title with
 * optional extra content, an optional description, optional trailing content and an optional
 * full-width area below the row. The item supplies the content and callbacks, and the caller
 * supplies the shape and colours. The single alpha value dims the icon, title and description
 * together but is not applied to the extra, trailing or bottom slots.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.model.IconSource
import com.ixdavo.arrmatey.model.SettingItem
import dev.icerock.moko.resources.compose.painterResource

internal class SettingItemSurface(
  private val item: SettingItem,
  private val shape: Shape,
  private val titleColor: Color,
  private val iconColor: Color,
  private val alpha: Float,
  private val subtitleColor: Color,
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    // onClick and enabled come straight from the item, so a disabled item still renders but
    // ignores taps; contentColor is titleColor, the default for slot content that sets no colour.
    Surface(
      modifier = Modifier.fillMaxWidth(),
      onClick = item.onClick,
      enabled = item.enabled,
      shape = shape,
      color = MaterialTheme.colorScheme.surfaceContainerHigh,
      contentColor = titleColor,
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        Row(
          modifier = Modifier.fillMaxWidth().padding(16.dp),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The fixed 40dp box keeps titles lined up across rows whichever icon kind is used;
          // vector icons draw at 36dp inside it, and resource images draw at their painter's own
          // size.
          Box(
            modifier = Modifier.size(40.dp),
            contentAlignment = Alignment.Center
          ) {
            // Vector icons are tinted and rotated by the icon's rotation in degrees, while
            // resource images keep their own colours and only take the alpha.
            when (val icon = item.icon) {
              is IconSource.Vector -> {
                Icon(
                  imageVector = icon.imageVector,
                  contentDescription = null,
                  modifier = Modifier.size(36.dp).rotate(icon.rotation),
                  tint = iconColor.copy(alpha = alpha)
                )
              }
              is IconSource.Resource -> {
                Image(
                  painter = painterResource(icon.resource),
                  contentDescription = null,
                  alpha = alpha
                )
              }
            }
          }
          Spacer(modifier = Modifier.width(16.dp))
          // weight(1f) gives the text column the width left after the icon and trailing content,
          // so long text wraps rather than pushing trailing content off the row.
          Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
          ) {
            Row(
              verticalAlignment = Alignment.CenterVertically
            ) {
              Text(
                text = item.title,
                color = titleColor.copy(alpha = alpha),
                style = MaterialTheme.typography.titleMedium,
              )
              // The 8dp gap is only added when extra content exists, so plain titles have no
              // trailing space.
              item.titleExtraContent?.let {
                Spacer(modifier = Modifier.width(8.dp))
                it()
              }
            }
            item.description?.let {
              Text(
                text = it,
                color = subtitleColor.copy(alpha = alpha),
                style = MaterialTheme.typography.bodyMedium
              )
            }
          }
          item.trailingContent?.let {
            Spacer(modifier = Modifier.width(16.dp))
            it()
          }
        }

        // Bottom content sits outside the padded row with no top padding, so it follows directly
        // after the row's 16dp bottom padding.
        item.bottomContent?.let {
          Box(
            modifier = Modifier
              .fillMaxWidth()
              .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 12.dp),
            contentAlignment = Alignment.TopStart,
          ) {
            it()
          }
        }
      }
    }
  }
}
