/*
 * Draws one fixed element per SearchSortMenuLambda instance, chosen by a byte id given at
 * construction. The elements are icons such as delete, add, close, back, person, search and
 * download, text labels looked up through mokoString, or the Bazarr instance image. The content
 * lambda holds a when over the id, and invoke passes the caller's Composer and change flags
 * through in the (Composer, Int) shape that composableLambdaInstance accepts.
 * ComposableSingletonsSearchSortMenu uses it this way with id 0. Unlike
 * SearchSortMenuExternalSyntheticLambda0, an id with no branch here draws nothing.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_instance
import com.ixdavo.arrmatey.shared.auth_type
import com.ixdavo.arrmatey.shared.back
import com.ixdavo.arrmatey.shared.bazarr_download_subtitle
import com.ixdavo.arrmatey.shared.client_type
import com.ixdavo.arrmatey.shared.confirm
import com.ixdavo.arrmatey.shared.confirm_delete_custom_webpage
import com.ixdavo.arrmatey.shared.confirm_delete_download_client
import com.ixdavo.arrmatey.shared.confirm_delete_wol_device
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.error
import com.ixdavo.arrmatey.shared.instance_type
import com.ixdavo.arrmatey.utils.mokoString
import dev.icerock.moko.resources.compose.painterResource

/**
 * Ids 0 to 27 have branches. Every other Byte value falls to else and emits no UI, so an unmatched
 * id leaves an empty slot rather than throwing.
 */
internal class SearchSortMenuLambda(
  private val classId: Byte,
) : Function2<Composer, Int, Unit> {
  /**
   * Reads classId each time it runs. Several ids draw identical content: the plain delete icon at
   * 1, 5 and 9, the confirm label at 2, 7, 10 and 19, and the add icon at 20 and 21. Changing one
   * branch leaves its twins unchanged.
   */
  private val content: @Composable () -> Unit = {
    when (classId.toInt()) {
      0 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      1 -> Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
      2 -> Text(text = mokoString(MR.strings.confirm))
      3 -> Text(text = mokoString(MR.strings.confirm_delete_custom_webpage))
      4 -> Text(text = mokoString(MR.strings.error))
      5 -> Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
      6 -> Text(text = mokoString(MR.strings.client_type))
      7 -> Text(text = mokoString(MR.strings.confirm))
      8 -> Text(text = mokoString(MR.strings.confirm_delete_download_client))
      9 -> Icon(imageVector = Icons.Filled.Delete, contentDescription = null)
      10 -> Text(text = mokoString(MR.strings.confirm))
      11 -> Text(text = mokoString(MR.strings.confirm_delete_wol_device))
      12 -> Text(text = mokoString(MR.strings.add_instance))
      13 -> Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = mokoString(MR.strings.back))
      // The only label given an explicit style, labelLarge from the current MaterialTheme, instead
      // of the inherited text style.
      14 -> Text(text = mokoString(MR.strings.instance_type), style = MaterialTheme.typography.labelLarge)
      // Unlike the delete icons at 1, 5 and 9, this one carries the delete description and uses
      // the theme's error colour as its tint.
      15 -> Icon(imageVector = Icons.Filled.Delete, contentDescription = mokoString(MR.strings.delete), tint = MaterialTheme.colorScheme.error)
      // Its description is a literal string rather than a mokoString lookup.
      // FilterChipDefaults.IconSize sets its size to match filter chip icons.
      16 -> Icon(imageVector = Icons.Filled.Done, contentDescription = "Done icon", modifier = Modifier.size(FilterChipDefaults.IconSize))
      17 -> Text(text = mokoString(MR.strings.auth_type))
      18 -> Icon(imageVector = Icons.Filled.Edit, contentDescription = null)
      19 -> Text(text = mokoString(MR.strings.confirm))
      20 -> Icon(imageVector = Icons.Filled.Add, contentDescription = null)
      21 -> Icon(imageVector = Icons.Filled.Add, contentDescription = null)
      22 -> Icon(imageVector = Icons.Filled.Close, contentDescription = null)
      23 -> Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
      24 -> Icon(imageVector = Icons.Filled.Person, contentDescription = null)
      // Ids 25 and 26 are the only 20 dp icons here. Of the two, only the download icon gets both
      // a description and the theme's primary tint.
      25 -> Icon(
          imageVector = Icons.Filled.Search,
          contentDescription = null,
          modifier = Modifier.size(size = 20.dp),
      )
      26 -> Icon(
          imageVector = Icons.Filled.Download,
          contentDescription = mokoString(MR.strings.bazarr_download_subtitle),
          modifier = Modifier.size(size = 20.dp),
          tint = MaterialTheme.colorScheme.primary,
      )
      // Always draws the Bazarr instance at 24 dp, taking the painter from its icon and the
      // description from its display name.
      27 -> {
        val instance: InstanceType = InstanceType.Bazarr
        // Uses Image rather than Icon, so no content-colour tint is applied and the painter shows
        // its own colours.
        Image(
            painter = painterResource(instance.icon),
            contentDescription = instance.displayName,
            modifier = Modifier.size(size = 24.dp),
        )
      }
      else -> Unit
    }
  }

  @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
  override operator fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // A compiled composable lambda takes (Composer, Int) and skips itself when nothing changed
    (content as (Composer, Int) -> Unit)(composer, changed)
  }
}
