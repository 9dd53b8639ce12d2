/*
 * Holds a Float and, when invoked on mutable preferences, stores it under SWIPE_SENSITIVITY,
 * replacing any earlier value.
 */
package com.ixdavo.arrmatey.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SwipeSensitivityEdit(
    private val value: Float,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[SWIPE_SENSITIVITY] = value
    }
}
