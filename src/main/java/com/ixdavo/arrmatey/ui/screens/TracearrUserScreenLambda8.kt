/*
 * Dispatches a no-argument callback on classId: 0 and 1 both refresh the user view model, and any
 * other value clears its selected session.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUserViewModel

class TracearrUserScreenLambda8(
    private val model: TracearrUserViewModel,
    private val classId: Byte,
) : Function0<Unit> {
    override fun invoke() {
        when (classId.toInt()) {
            0 -> model.refresh()
            1 -> model.refresh()
            else -> model._selectedSession.value = null
        }
    }
}
