package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey

/** Routes of the dashboard tab. */
sealed interface DashboardScreen {
    data object Main : NavKey
}
