/*
 * Turns a CalendarViewModel and a numeric id into a no-argument callback that reloads, changes the
 * view mode, flips one of three filter flags, or loads more. Every filter change goes through
 * safeSaveFilter with a copied filter state.
 */
package com.ixdavo.arrmatey.ui.tabs

import com.ixdavo.arrmatey.arr.state.CalendarViewMode
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel

// classId selects which calendar action this callback performs
class CalendarTabLambda12(val model : CalendarViewModel, val classId : Byte) : () -> Unit {
  override operator fun invoke() {
    when (this.classId.toInt()) {
      0 -> {
        this.model.load()
      }
      1 -> {
        // ordinal 0 maps to Month, ordinal 1 to List
        val mode : CalendarViewMode = when (this.model.calendarState.value.filterState.viewMode.ordinal) {
          0 -> CalendarViewMode.Month
          1 -> CalendarViewMode.List
          else -> throw NoWhenBranchMatchedException()
        }
        this.model.safeSaveFilter { it.copy(viewMode = mode) }
      }
      2 -> {
        this.model.safeSaveFilter { it.copy(showMonitoredOnly = !it.showMonitoredOnly) }
      }
      3 -> {
        // The current flag is read from calendarState before saving, so the saved value negates
        // this snapshot, unlike the monitored toggle, which negates the filter passed to the
        // lambda.
        val showPremiersOnly = this.model.calendarState.value.filterState.showPremiersOnly
        this.model.safeSaveFilter { it.copy(showPremiersOnly = !showPremiersOnly) }
      }
      4 -> {
        val showFinalesOnly = this.model.calendarState.value.filterState.showFinalesOnly
        this.model.safeSaveFilter { it.copy(showFinalesOnly = !showFinalesOnly) }
      }
      else -> this.model.loadMore()
    }
  }
}
