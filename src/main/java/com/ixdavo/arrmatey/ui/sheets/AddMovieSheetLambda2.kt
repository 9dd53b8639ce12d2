/*
 * Serves as the column content lambda of an add sheet and forwards its stored arguments to
 * AddMovieSheetContent or AddSeriesSheetContent behind a skip check. It holds the same argument
 * set as the sheet constructor of AddMovieSheetLambda11, except for modifier, which has no field
 * and is passed as null.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.GapComposer
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

// Shows either the movie or the series sheet content, depending on classId.
class AddMovieSheetLambda2(
    val item: Any?,
    val qualityProfiles: List<*>,
    val tags: List<*>,
    val rootFolders: List<*>,
    val isResolvingPath: Boolean,
    val preferences: InstancePreferences?,
    val onPathChanged: Function1<*, *>,
    val onResolvePath: Function2<*, *, *>,
    val onAdd: Function0<*>,
    val lookupResults: List<*>,
    val selectedInstance: Instance?,
    val onSelectInstance: Function1<*, *>,
    val isAdding: Boolean,
    val addError: String?,
    val onDismiss: Function0<*>,
    val classId: Byte,
) : Function3<ColumnScope, Composer, Int, Unit> {
  public override fun invoke(
    scope: ColumnScope,
    composer: Composer,
    changed: Int,
  ) {
    // classId 0 expects item to be an ArrMovie; every other value treats it as an ArrSeries.
    when (classId.toInt()) {
      0 -> {
        // The cast runs before the skip check, so a wrong item type throws even when the content
        // would be skipped.
        val movie = item as ArrMovie
        // shouldRun is false only when changed masked with 0x11 equals 16, as for 0x10 or 0x12.
        // shouldExecute then combines it with bit 0.
        val shouldRun = (changed and 0x11) != 16
        val skipBit = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(skipBit, shouldRun)) {
          // There is no stored modifier, so null is passed, and the flag value 8 is fixed whatever
          // changed holds.
          AddMovieSheetKt.AddMovieSheetContent(movie, qualityProfiles, tags, rootFolders,
              isResolvingPath, preferences, onPathChanged, onResolvePath, onAdd, lookupResults,
              selectedInstance, onSelectInstance, isAdding, addError, onDismiss, null, gapComposer, 8)
        } else {
          gapComposer.skipToGroupEnd()
        }
      }
      else -> {
        val series = item as ArrSeries
        val shouldRun = (changed and 0x11) != 16
        val skipBit = changed and 1
        val gapComposer = composer as GapComposer
        if (gapComposer.shouldExecute(skipBit, shouldRun)) {
          // Gets the same arguments as the movie branch, with item cast to ArrSeries and the same
          // fixed null modifier and flag.
          AddSeriesSheetKt.AddSeriesSheetContent(series, qualityProfiles, tags, rootFolders,
              isResolvingPath, preferences, onPathChanged, onResolvePath, onAdd, lookupResults,
              selectedInstance, onSelectInstance, isAdding, addError, onDismiss, null, gapComposer, 8)
        } else {
          gapComposer.skipToGroupEnd()
        }
      }
    }
  }
}
