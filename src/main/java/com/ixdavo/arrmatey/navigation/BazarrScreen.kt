/*
 * Route keys of the subtitle tab: its library, and one item's details by id and type.
 */
package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType

/** Routes of the subtitle tab. */
sealed interface BazarrScreen {
    data object Library : NavKey

    data class Details(val id: Long, val type: BazarrMediaType) : NavKey
}
