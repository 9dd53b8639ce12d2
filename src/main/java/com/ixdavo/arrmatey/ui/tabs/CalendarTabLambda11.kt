/*
 * Wraps one CalendarHomeScreen call in a function object taking a Composer and an Int, holding
 * every argument captured at construction so each invoke repeats the same call.
 */
package com.ixdavo.arrmatey.ui.tabs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import coil3.util.CalendarHomeScreen
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore

class CalendarTabLambda11(
  val flag : Boolean,
  val flag2 : Boolean,
  val content : (Composer, Int) -> Unit,
  val onBack : () -> Unit,
  val model : CalendarViewModel,
  val store : DefaultPreferencesStore,
  changed : Int,
  defaults : Int
) : (Composer, Int) -> Unit {
  val changed : Char = changed.toChar()
  /**
   * Only the low 8 bits of defaults survive, and the Char above keeps only the low 16 bits of
   * changed.
   */
  val defaults : Byte = defaults.toByte()

  override operator fun invoke(composer : Composer, changedFlags : Int) {
    // The incoming changedFlags is ignored; the stored changed value, with bit 0 set, goes through
    // updateChangedFlags instead.
    CalendarHomeScreen(flag, flag2, this.content, this.onBack, this.model, this.store, composer, updateChangedFlags(this.changed.code or 0x1), this.defaults.toInt())
  }
}
