/*
 * Wraps a chosen GridSpacing as a function that returns a copy of InstancePreferences in which
 * only gridSpacing differs.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.utils.GridSpacing

private class ArrMediaGridSpacingPreferencesMapper(
    private val gridSpacing: GridSpacing,
) : (InstancePreferences) -> InstancePreferences {
    override fun invoke(preferences: InstancePreferences) = preferences.copy(gridSpacing = gridSpacing)
}
