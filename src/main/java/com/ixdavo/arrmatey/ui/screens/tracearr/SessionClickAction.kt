/*
 * Binds a session to an optional callback, giving a no-argument click handler.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession

internal class SessionClickAction(
    private val onSessionClick: ((TracearrStreamSession) -> Unit)?,
    private val session: TracearrStreamSession
) : () -> Unit {
    override fun invoke() {
        // Without a callback this does nothing.
        onSessionClick?.invoke(session)
    }
}
