/*
 * Maps an id to one AddInstanceViewModel action that takes no arguments, so it can serve as a
 * click callback.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel

/**
 * Runs a view model action without arguments; [id] selects the action.
 */
class AddInstanceScreenModelAction(
    private val model: AddInstanceViewModel,
    private val id: Byte
) : () -> Unit {
    override fun invoke() {
        // Ids 1 to 4 and 5 to 8 call the same four methods in the same order, and 0 and any other
        // id toggle notifications; for example, id 6 cancels Jellyfin Quick Connect.
        when (id.toInt()) {
            0 -> model.toggleNotificationsEnabled()
            1 -> model.startJellyfinQuickConnect()
            2 -> model.cancelJellyfinQuickConnect()
            3 -> model.cancelPlexSignIn()
            4 -> model.clearAuthSession()
            5 -> model.startJellyfinQuickConnect()
            6 -> model.cancelJellyfinQuickConnect()
            7 -> model.cancelPlexSignIn()
            8 -> model.clearAuthSession()
            else -> model.toggleNotificationsEnabled()
        }
    }
}
