package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey

/** Routes of the library tabs. */
sealed interface ArrScreen {
    /** Singleton route key. toString prints only Library, the same text other Library keys print. */
    data object Library : NavKey
}
