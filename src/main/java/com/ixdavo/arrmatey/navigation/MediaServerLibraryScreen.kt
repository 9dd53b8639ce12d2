package com.ixdavo.arrmatey.navigation

import androidx.navigation3.runtime.NavKey

/** Routes of the media-server library tab. */
sealed interface MediaServerLibraryScreen {
    data object Library : NavKey
}
