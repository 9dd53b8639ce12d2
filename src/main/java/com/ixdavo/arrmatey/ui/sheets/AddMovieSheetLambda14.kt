/*
 * Supplies the content lambda of a column that shows a full-width root folder DropdownPicker,
 * built from the stored list, selection, callback and enabled flag. classId picks between two
 * variants that differ only in the label function and in the singleton composable lambda passed
 * after it. 0 uses the movie sheet's lambda, and any other value uses the Readarr author form's.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.ui.components.DropdownPickerKt
import com.ixdavo.arrmatey.ui.sheets.components.`ComposableSingletons$ReadarrAddAuthorFormKt`
import io.ktor.client.plugins.`HttpRequestRetryConfig$$ExternalSyntheticLambda0`
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

class AddMovieSheetLambda14(
    val rootFolders: List<*>,
    val selectedRootFolder: RootFolder?,
    val onRootFolderSelected: Function1<*, *>,
    val enabled: Boolean,
    val classId: Byte,
) : Function3<ColumnScope, Composer, Int, Unit> {
  public override fun invoke(
    scope: ColumnScope,
    composer: Composer,
    changed: Int,
  ) {
    when (classId.toInt()) {
      0 -> {
        // shouldRun is false only when changed masked with 0x11 equals 16. For example, 0x10 gives
        // false while 0x11 or 0 give true, and shouldExecute combines it with bit 0.
        val shouldRun = (changed and 0x11) != 16
        val skipBit = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(skipBit, shouldRun)) {
          val modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
          val itemLabel = AddComicSheetLambda16(4.toByte())
          // The trailing values 12586048, 0 and 16224 are forwarded unchanged and are the same in
          // both branches, so a change to DropdownPicker's parameters must update both calls.
          DropdownPickerKt.DropdownPicker(rootFolders, selectedRootFolder, onRootFolderSelected, modifier,
              itemLabel, null, `ComposableSingletons$AddMovieSheetKt`.`_lambda$_1962237717`, false, null, null,
              null, null, false, enabled, gapComposer, 12586048, 0, 16224)
        } else {
          gapComposer.skipToGroupEnd()
        }
      }
      else -> {
        val shouldRun = (changed and 0x11) != 16
        val skipBit = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(skipBit, shouldRun)) {
          val modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)
          // Same call as branch 0, except the label function is
          // `HttpRequestRetryConfig$$ExternalSyntheticLambda0` built with byte 13 and the lambda
          // comes from the author form's singletons.
          val itemLabel = `HttpRequestRetryConfig$$ExternalSyntheticLambda0`(13.toByte())
          DropdownPickerKt.DropdownPicker(rootFolders, selectedRootFolder, onRootFolderSelected, modifier,
              itemLabel, null, `ComposableSingletons$ReadarrAddAuthorFormKt`.`lambda$1638558395`, false, null,
              null, null, null, false, enabled, gapComposer, 12586048, 0, 16224)
        } else {
          gapComposer.skipToGroupEnd()
        }
      }
    }
  }
}
