package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey

/** Routes of the requests tab. */
sealed interface SeerrScreen {
    data object Home : NavKey
}
