/*
 * Picks a user identifier from a stream session and reports it through onUserClick, trying ids in
 * a fixed order before usernames.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession

internal class SessionUserClickAction(
    private val session: TracearrStreamSession,
    private val onUserClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        val user = session.user
        val nestedUserIds = listOf(
            user?.id,
            user?.userId
        )
        val directUserId = session.userId
        val fallbackServerUserId = session.serverUserId
        // A blank top-level username falls through to the nested user's username.
        val fallbackUsername = session.username?.takeIf { it.isNotBlank() }
            ?: user?.username?.takeIf { it.isNotBlank() }

        // The first non-null id wins; only usernames are skipped when blank
        val playbackUserId = directUserId
            ?: nestedUserIds.firstOrNull { it != null }
            ?: fallbackServerUserId
            ?: fallbackUsername

        // A blank id chosen earlier in the chain blocks the later fallbacks, so no click is
        // reported then.
        if (!playbackUserId.isNullOrBlank()) {
            onUserClick(playbackUserId)
        }
    }
}
