package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey

/** Routes of the monitoring tab, registered by monitoringNavEntries. */
sealed interface TracearrScreen {
    data object Main : NavKey
    data object History : NavKey
    data class User(val ref: String) : NavKey
    data object Users : NavKey
    data object Violations : NavKey
    data object Activity : NavKey
    data object Stats : NavKey
}
