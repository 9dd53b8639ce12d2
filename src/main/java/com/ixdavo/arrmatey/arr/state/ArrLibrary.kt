package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.datastore.InstancePreferences

/** The library of one *arr instance as a screen shows it: nothing chosen yet, loading, failed, or its items. */
sealed interface ArrLibrary {
    data object Initial : ArrLibrary

    data object Loading : ArrLibrary

    data class Error(val type: HttpErrorType, val message: String) : ArrLibrary

    data class Success(val items: List<ArrMedia>, val preferences: InstancePreferences) : ArrLibrary
}
