package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.arr.api.model.ArrRelease

/** The releases an interactive search found: not searched yet, searching, failed, or its releases. */
sealed interface ReleaseLibrary {
    data object Initial : ReleaseLibrary

    data object Loading : ReleaseLibrary

    data class Error(val type: HttpErrorType, val message: String) : ReleaseLibrary

    data class Success(val items: List<ArrRelease>) : ReleaseLibrary
}
