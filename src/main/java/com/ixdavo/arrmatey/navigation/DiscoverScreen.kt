package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.discover.model.DiscoverCategory

/** Routes of the discover tab. */
sealed interface DiscoverScreen {
    data object Home : NavKey

    /** Route key for one category; each category value yields one route. */
    data class Category(val category: DiscoverCategory) : NavKey
}
