/*
 * Draws one small menu element per instance, chosen by a byte id fixed at construction: the sort
 * icon, a 16 dp check mark, or a text label looked up through mokoString. The content lambda holds
 * a when over that id. invoke passes the caller's Composer and change flags straight to content,
 * which lets an instance serve as the body given to composableLambdaInstance. The singleton
 * objects in this package each build instances with their own ids, so changing what an id draws
 * changes every field that uses it.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.any
import com.ixdavo.arrmatey.shared.completed_only
import com.ixdavo.arrmatey.shared.exclude
import com.ixdavo.arrmatey.shared.sort
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Ids 0 to 28 have explicit branches. Any other value a Byte can hold, from -128 to 127, reaches
 * else and draws the check, so id 29 used by ComposableSingletonsLibraryFilterMenu renders exactly
 * like id 28.
 */
internal class SearchSortMenuExternalSyntheticLambda0(
  private val classId: Byte,
) : Function2<Composer, Int, Unit> {
  /**
   * Built once per instance, it reads classId each time it runs. It takes no parameters, so what
   * it draws depends only on the id plus the theme and content colour that Icon and Text pick up
   * from the composition.
   */
  private val content: @Composable () -> Unit = {
    when (classId.toInt()) {
      // Ids 0 and 7 are the only icons given a description, the sort text, so screen readers
      // announce them. No modifier is passed, so they take Icon's default size.
      0 -> Icon(imageVector = Icons.AutoMirrored.Filled.Sort, contentDescription = mokoString(MR.strings.sort))
      // Every check branch passes a null description, which marks it as decorative, and uses the
      // same 16 dp size.
      1 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      2 -> Text(text = mokoString(MR.strings.completed_only))
      3 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      4 -> Text(text = mokoString(MR.strings.exclude))
      5 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      6 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      7 -> Icon(imageVector = Icons.AutoMirrored.Filled.Sort, contentDescription = mokoString(MR.strings.sort))
      8 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      9 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      10 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      11 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      12 -> Text(text = mokoString(MR.strings.any))
      13 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      14 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      15 -> Text(text = mokoString(MR.strings.any))
      16 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      17 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      18 -> Text(text = mokoString(MR.strings.any))
      19 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      20 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      21 -> Text(text = mokoString(MR.strings.any))
      22 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      23 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      24 -> Text(text = mokoString(MR.strings.any))
      25 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      26 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      27 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      28 -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
      else -> Icon(imageVector = Icons.Filled.Check, contentDescription = null, modifier = Modifier.size(size = 16.dp))
    }
  }

  /**
   * Silences the checks on the cast below, which at the source level looks impossible because a
   * no-argument function type never matches a two-argument one.
   */
  @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
  override operator fun invoke(
    composer: Composer,
    changed: Int,
  ) {
    // A compiled composable lambda takes (Composer, Int) and skips itself when nothing changed
    (content as (Composer, Int) -> Unit)(composer, changed)
  }
}
