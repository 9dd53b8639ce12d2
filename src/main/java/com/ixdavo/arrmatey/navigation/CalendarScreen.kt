package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey

/** Routes of the calendar tab. */
sealed interface CalendarScreen {
    data object Home : NavKey
}
