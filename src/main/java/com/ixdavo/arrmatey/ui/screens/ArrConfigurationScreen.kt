package com.ixdavo.arrmatey.ui.screens

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.permissions.rememberNotificationPermissionHandler
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.api_key
import com.ixdavo.arrmatey.shared.enable_notifications
import com.ixdavo.arrmatey.shared.enable_notifications_description
import com.ixdavo.arrmatey.shared.invalid_url
import com.ixdavo.arrmatey.shared.label
import com.ixdavo.arrmatey.shared.no_api_key
import com.ixdavo.arrmatey.shared.url
import com.ixdavo.arrmatey.ui.components.AMOutlinedTextField
import com.ixdavo.arrmatey.ui.components.LabelledCheckbox
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.utils.mokoString
import org.koin.compose.koinInject

/**
 * The settings' form of a new instance of [type]: a failed connection test above it, the label,
 * URL and API key (or none), the local network (its URL on the home Wi-Fi), the custom headers, notifications and, for a request service, its
 * sign-in (with the running Plex or Quick Connect sign-in's cancel, and sign out once signed in).
 * Each edit goes to the view model through its callback (AddInstanceScreenFieldSetter,
 * AddInstanceScreenModelAction, AddInstanceScreenLoginCallback).
 */
@Composable
fun ArrConfigurationScreen(
    type: InstanceType,
    state: AddInstanceUiState,
    onLabelChange: (Any?) -> Unit,
    onApiEndpointChange: (Any?) -> Unit,
    onApiKeyChange: (Any?) -> Unit,
    onNoApiKeyRequiredChange: (Any?) -> Unit,
    onHeadersChange: (Any?) -> Unit,
    onSeerrAuthTypeChange: (Any?) -> Unit,
    onPlexLogin: (Any?) -> Unit,
    onPlexSignIn: (Any?) -> Unit,
    onNotificationsToggle: () -> Unit,
    onQuickConnectStart: () -> Unit,
    onQuickConnectCancel: () -> Unit,
    onPlexSignInCancel: () -> Unit,
    onSignOut: () -> Unit,
    onLogin: (String, String) -> Unit,
    onLocalNetworkToggle: (Boolean) -> Unit,
    onLocalNetworkUrlChange: (String) -> Unit,
    onLocalNetworkSsidsChange: (List<String>) -> Unit,
    onTestLocalConnection: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // The failed test's card (its content: the error icon beside the message).
        AnimatedVisibility(visible = state.testResult == false, content = `_lambda$_2117194061`.asContent())
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error) }
        AMOutlinedTextField(
            value = state.label,
            onValueChange = onLabelChange,
            modifier = Modifier.fillMaxWidth(),
            label = mokoString(MR.strings.label),
            required = true,
        )
        AMOutlinedTextField(
            value = state.apiEndpoint,
            onValueChange = onApiEndpointChange,
            modifier = Modifier.fillMaxWidth(),
            label = mokoString(MR.strings.url),
            placeholder = "http://192.168.1.2:${type.defaultPort}",
            isError = state.endpointError,
            errorMessage = mokoString(MR.strings.invalid_url),
            required = true,
        )
        AMOutlinedTextField(
            value = state.apiKey,
            onValueChange = onApiKeyChange,
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.noApiKeyRequired,
            label = mokoString(MR.strings.api_key),
        )
        LabelledCheckbox(
            label = mokoString(MR.strings.no_api_key),
            checked = state.noApiKeyRequired,
            onCheckedChange = onNoApiKeyRequiredChange,
        )
        LocalNetworkAreaComposable(
            type.defaultPort, state, onLocalNetworkToggle, onLocalNetworkUrlChange, onLocalNetworkSsidsChange,
            onTestLocalConnection, koinInject(),
        )
        CustomHeaderSection(state.headers, onHeadersChange, state.localNetworkSsids, state.localNetworkEnabled)
        val notificationPermission = rememberNotificationPermissionHandler(onNotificationsToggle)
        LabelledSwitch(
            label = mokoString(MR.strings.enable_notifications),
            checked = state.notificationsEnabled,
            // Turned on while off, the permission is asked first and its grant toggles; otherwise the plain toggle.
            onCheckedChange = { if (!state.notificationsEnabled && it) notificationPermission.requestPermission() else onNotificationsToggle() },
            description = mokoString(MR.strings.enable_notifications_description),
        )
        if (type == InstanceType.Seerr) {
            SeerrSignInSection(
                uiState = state,
                onAuthTypeChange = onSeerrAuthTypeChange,
                onLogin = onLogin,
                onPlexLogin = onPlexLogin,
                onPlexSignIn = onPlexSignIn,
                onQuickConnect = onQuickConnectStart,
            )
            SignInProgressRow(state, onQuickConnectCancel, onPlexSignInCancel, onSignOut)
        }
    }
}

/** A running Plex sign-in's page (again, or its link copied) and cancel; Quick Connect's cancel; sign out once signed in. */
@Composable
private fun SignInProgressRow(
    state: AddInstanceUiState,
    onQuickConnectCancel: () -> Unit,
    onPlexSignInCancel: () -> Unit,
    onSignOut: () -> Unit,
) {
    val uriHandler = LocalUriHandler.current
    val clipboard = LocalClipboardManager.current
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        state.plexSignInUrl?.let { url ->
            TextButton(onClick = { uriHandler.openUri(url) }, content = `lambda$1068613377`.asContent())
            TextButton(onClick = { clipboard.setText(AnnotatedString(url)) }, content = `_lambda$_389119483`.asContent())
            TextButton(onClick = onPlexSignInCancel, content = `_lambda$_155017151`.asContent())
        }
        if (state.showJellyfinQuickConnect || state.quickConnectPin != null) {
            TextButton(onClick = onQuickConnectCancel, content = `lambda$2083943932`.asContent())
        }
        if (state.effectiveSessionToken.isNotBlank()) {
            TextButton(onClick = onSignOut, content = `_lambda$_1681608563`.asContent())
        }
    }
}
