/*
 * Redraws an add sheet for a movie or a series from the arguments captured when the sheet was
 * first composed. invoke receives the composer as its first argument and casts item to the type
 * that classId selects. It adjusts both changed masks and passes every other captured value
 * through unchanged.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.Instance

// Restart lambda shared by AddMovieSheet (classId 0) and AddSeriesSheet (any other classId).
class AddMovieSheetLambda3(
    val item: Any?,
    val profiles: List<*>,
    val rootFolders: List<*>,
    val tags: List<*>,
    val showAdvanced: Boolean,
    val preferences: InstancePreferences,
    val onItemChange: Function1<*, *>,
    val onValidate: Function2<*, *, *>,
    val onDismiss: Function0<*>,
    val languages: List<*>,
    val instance: Instance,
    val onError: Function1<*, *>,
    val sheetTitle: String,
    val changed: Int,
    val changed1: Int,
    defaultFlags: Int,
    val classId: Byte
) : Function2<Any?, Any?, Any?> {
    /**
     * Only the low 16 bits of the constructor's defaultFlags are kept. invoke widens them again
     * with toInt, which sign-extends the value when bit 15 is set.
     */
    val defaultFlags: Short = defaultFlags.toShort()

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId.toInt()) {
            0 -> {
                // item must match classId. An ArrSeries given with classId 0 makes this cast throw
                // ClassCastException, and an ArrMovie given with any other classId does the same
                // at the series cast.
                val movie = item as ArrMovie
                val composer = p1 as Composer
                // Bit 1 is ORed into changed before updateChangedFlags runs, while changed1 is
                // normalized as it is.
                val updatedChanged = Updater.updateChangedFlags(changed or 1)
                val updatedChanged1 = Updater.updateChangedFlags(changed1)
                AddMovieSheet(movie, profiles, rootFolders, tags, showAdvanced, preferences, onItemChange, onValidate,
                    onDismiss, languages, instance, onError, sheetTitle, composer, updatedChanged, updatedChanged1,
                    defaultFlags.toInt())
            }
            else -> {
                val series = item as ArrSeries
                val composer = p1 as Composer
                val updatedChanged = Updater.updateChangedFlags(changed or 1)
                val updatedChanged1 = Updater.updateChangedFlags(changed1)
                AddSeriesSheet(series, profiles, rootFolders, tags, showAdvanced, preferences, onItemChange, onValidate,
                    onDismiss, languages, instance, onError, sheetTitle, composer, updatedChanged, updatedChanged1,
                    defaultFlags.toInt())
            }
        }
        // Both branches end here, so the lambda always returns Unit.
        return Unit
    }
}
