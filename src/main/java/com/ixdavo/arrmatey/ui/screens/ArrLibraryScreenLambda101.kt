/*
 * Draws one of several small pieces of UI for an InstanceType, picked by `id`. Ids 0 and 1 show
 * the type's icon as a 24dp image. Id 2 shows an icon-and-name row. Any other id shows a formatted
 * "add to" label. Every branch reads only `$type`, so the same type can feed several slots of one
 * screen.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.compose.painterResource

public class ArrLibraryScreenLambda101
  public constructor(
    private val `$type`: InstanceType,
    public val id: Byte
  ) {
  @Composable
  public fun Content() {
      when (this.id) {
          // Ids 0 and 1 render identically, and the localized resource string serves as the
          // accessibility description.
          0.toByte(), 1.toByte() -> Image(painter =
          painterResource(this.`$type`.icon), contentDescription =
          mokoString(this.`$type`.resource), modifier = Modifier.size(24.dp))
          2.toByte() -> Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
              horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment =
              Alignment.CenterVertically) {
              // The description is null because the Text beside the icon already carries the name.
              // Color.Unspecified draws the icon in its own colors instead of tinting it.
              Icon(painter = painterResource(this.`$type`.icon), contentDescription = null,
                  modifier = Modifier.size(18.dp), tint = Color.Unspecified)
              // Shows `name` as is, not the localized resource used for the image description in
              // ids 0 and 1.
              Text(text = this.`$type`.name, style =
              MaterialTheme.typography.labelMedium, fontWeight = FontWeight.Medium)
          }
          else -> Text(text = mokoString(MR.strings.add_to_arr, this.`$type`.name))
      }
  }
}
