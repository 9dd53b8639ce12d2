package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey

/** Routes of the activity tab. */
sealed interface ActivityScreen {
    /** Singleton route key; toString prints Home. */
    data object Home : NavKey
}
