/*
 * Refresh callback for the users view model: every classId calls model.refresh, and
 * TracearrUsersScreen uses it as the error retry.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUsersViewModel

class TracearrUsersScreenLambda4(
    private val model: TracearrUsersViewModel,
    private val classId: Byte,
) : Function0<Unit> {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> model.refresh()
            else -> model.refresh()
        }
    }
}
