/*
 * A zero-argument callback for the library screen. Id 0 reloads the selected server's libraries
 * and contents with the refresh flag on, and any other id clears the selected library.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerLibraryViewModel

// Lambdas extracted from: MediaLibraryScreen
internal class MediaLibraryLambda18(
    private val model: MediaServerLibraryViewModel,
    private val classId: Byte,
) : () -> Unit {
    override fun invoke() {
        when (classId) {
            (0).toByte() -> {
                // With no selected server the call does nothing, and _isRefreshing is not set to
                // true.
                model.selectedServer.value
                    ?.let { server ->
                        model._isRefreshing.value = true
                        // The library is read at the moment of the call, so the reload receives
                        // whatever library is shown when the user refreshes.
                        val library = model.selectedLibrary.value
                        model.loadLibrariesAndContents(
                            server,
                            true,
                            library,
                        )
                    }
            }
            else -> model.selectLibrary(null)
        }
    }
}
