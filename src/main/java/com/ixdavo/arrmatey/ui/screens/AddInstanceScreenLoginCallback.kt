/*
 * Forwards a username and password to one of the login methods of AddInstanceViewModel, chosen by
 * id.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel

/**
 * Username/password login callback; [id] selects which login the view model runs.
 */
class AddInstanceScreenLoginCallback(
    private val model: AddInstanceViewModel,
    private val id: Byte
) : (String, String) -> Unit {
    override fun invoke(username: String, password: String) {
        // Ids 1 and 2 use the Jellyfin login, while 0 and every other id use the local login.
        when (id.toInt()) {
            0 -> model.loginLocal(username, password)
            1 -> model.loginJellyfin(username, password)
            2 -> model.loginJellyfin(username, password)
            else -> model.loginLocal(username, password)
        }
    }
}
