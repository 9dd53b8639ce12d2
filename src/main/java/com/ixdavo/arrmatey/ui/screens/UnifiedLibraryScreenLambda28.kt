/*
 * Builds one of two text buttons for the unmonitor dialog, each wired to the same view model,
 * media item and dialog state.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel

class UnifiedLibraryScreenLambda28(
  private val `$model`: UnifiedLibraryViewModel,
  private val `$integration`: ArrMedia,
  private val `$unmonitorDialog`: MutableState<Any>,
  private val `$currentUserId`: Byte,
) : Function0<Unit> {
  @Composable
  public override operator fun invoke() {
    // The id picks which of the two dialog buttons is shown.
    when {
      // Only exactly 0 takes this branch; any other byte, including negative values, gets the
      // second button with selector 1 and the other fixed content.
      this.`$currentUserId`.compareTo(other = 0) == 0 -> {
        TextButton(UnifiedLibraryScreenLambda63(`$model`, `$integration`, `$unmonitorDialog`, 0), content = `ComposableSingletons$UnifiedLibraryScreenKt`.`_lambda$_1303758055`)
      }
      else -> {
        TextButton(UnifiedLibraryScreenLambda63(`$model`, `$integration`, `$unmonitorDialog`, 1), content = `ComposableSingletons$UnifiedLibraryScreenKt`.`lambda$325610839`)
      }
    }
  }
}
