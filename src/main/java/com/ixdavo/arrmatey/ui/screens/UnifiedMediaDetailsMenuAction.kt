/*
 * A no-argument menu callback whose kind byte picks the action. Kind 0 closes the menu and hides
 * the request dialog, kind 1 runs a monitored search, kind 2 runs a refresh and scan, kind 3
 * refreshes the Seerr media, and any other kind removes the request. Each path sets the passed
 * Boolean state to false. The longer paths launch in the view model's scope and report back
 * through showMessage, updateOperationStatus and refresh.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import kotlinx.coroutines.launch

private class UnifiedMediaDetailsMenuAction(
    private val model: UnifiedMediaDetailsViewModel,
    private val state: MutableState<Boolean>,
    val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0.toByte() -> {
                state.value = false
                model.seerrHandler._showRequestDialog.value = false
            }
            1.toByte() -> {
                state.value = false
                model.viewModelScope.launch {
                    // The three lambdas send messages, status updates and a final refresh back to
                    // the view model. arrActionsHandler is read inside the coroutine, not at click
                    // time.
                    model.arrActionsHandler.searchMonitored(
                        { message -> model.showMessage(message) },
                        { status -> model.updateOperationStatus(status) },
                        model::refresh,
                    )
                }
            }
            2.toByte() -> {
                state.value = false
                model.viewModelScope.launch {
                    model.arrActionsHandler.refreshAndScan(
                        { message -> model.showMessage(message) },
                        { status -> model.updateOperationStatus(status) },
                        model::refresh,
                    )
                }
            }
            3.toByte() -> {
                // The handler is captured before launch, so the coroutine uses the seerrHandler
                // present at click time and does not read it again later.
                val handler = model.seerrHandler
                model.viewModelScope.launch {
                    handler.refreshMedia(
                        { message -> model.showMessage(message) },
                        { status -> model.updateOperationStatus(status) },
                        model::refresh,
                    )
                }
                state.value = false
            }
            else -> {
                val handler = model.seerrHandler
                model.viewModelScope.launch {
                    handler.removeRequest(
                        { message -> model.showMessage(message) },
                        { status -> model.updateOperationStatus(status) },
                        model::refresh,
                    )
                }
                state.value = false
            }
        }
    }
}
