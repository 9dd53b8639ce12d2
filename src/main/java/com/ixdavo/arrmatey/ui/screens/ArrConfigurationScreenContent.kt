/*
 * Bundles one instance type, UI state and set of callbacks into an object whose Content composable
 * renders ArrConfigurationScreen with them. Every constructor value is passed through unchanged to
 * the parameter of the same name, so the class adds no behavior of its own. All fields are
 * read-only vals, so the screen shows the state captured at construction. Showing a newer
 * AddInstanceUiState needs a new instance.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composable

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState

/**
 * Eight of the callbacks are typed (Any?) -> Unit. The others keep concrete parameter types such
 * as (String, String) for onLogin and List<String> for the SSID list.
 */
internal class ArrConfigurationScreenContent(
    private val type: InstanceType,
    private val state: AddInstanceUiState,
    private val onLabelChange: (Any?) -> Unit,
    private val onApiEndpointChange: (Any?) -> Unit,
    private val onApiKeyChange: (Any?) -> Unit,
    private val onNoApiKeyRequiredChange: (Any?) -> Unit,
    private val onHeadersChange: (Any?) -> Unit,
    private val onSeerrAuthTypeChange: (Any?) -> Unit,
    private val onPlexLogin: (Any?) -> Unit,
    private val onPlexSignIn: (Any?) -> Unit,
    private val onNotificationsToggle: () -> Unit,
    private val onQuickConnectStart: () -> Unit,
    private val onQuickConnectCancel: () -> Unit,
    private val onPlexSignInCancel: () -> Unit,
    private val onSignOut: () -> Unit,
    private val onLogin: (String, String) -> Unit,
    private val onLocalNetworkToggle: (Boolean) -> Unit,
    private val onLocalNetworkUrlChange: (String) -> Unit,
    private val onLocalNetworkSsidsChange: (List<String>) -> Unit,
    private val onTestLocalConnection: () -> Unit,
) {
    @Composable
    fun Content() {
        ArrConfigurationScreen(
            type = type,
            state = state,
            onLabelChange = onLabelChange,
            onApiEndpointChange = onApiEndpointChange,
            onApiKeyChange = onApiKeyChange,
            onNoApiKeyRequiredChange = onNoApiKeyRequiredChange,
            onHeadersChange = onHeadersChange,
            onSeerrAuthTypeChange = onSeerrAuthTypeChange,
            onPlexLogin = onPlexLogin,
            onPlexSignIn = onPlexSignIn,
            onNotificationsToggle = onNotificationsToggle,
            onQuickConnectStart = onQuickConnectStart,
            onQuickConnectCancel = onQuickConnectCancel,
            onPlexSignInCancel = onPlexSignInCancel,
            onSignOut = onSignOut,
            onLogin = onLogin,
            onLocalNetworkToggle = onLocalNetworkToggle,
            onLocalNetworkUrlChange = onLocalNetworkUrlChange,
            onLocalNetworkSsidsChange = onLocalNetworkSsidsChange,
            onTestLocalConnection = onTestLocalConnection,
        )
    }
}
