/*
 * Runs a Tracearr view model action chosen by kind. Kinds 0 and 1 launch sync in the view model's
 * scope and return at once, while any other kind clears the selected session.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel
import kotlinx.coroutines.launch

internal class TracearrViewModelAction(
    private val model: TracearrViewModel,
    private val kind: Byte,
) : Function0<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            0, 1 -> model.viewModelScope.launch {
                model.sync()
            }
            else -> model._selectedSession.value = null
        }
    }
}
