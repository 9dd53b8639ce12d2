package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.auth_type
import com.ixdavo.arrmatey.shared.email
import com.ixdavo.arrmatey.shared.password
import com.ixdavo.arrmatey.shared.plex_auth_token
import com.ixdavo.arrmatey.shared.quick_connect_start
import com.ixdavo.arrmatey.shared.sign_in
import com.ixdavo.arrmatey.shared.username
import com.ixdavo.arrmatey.ui.components.AMOutlinedTextField
import com.ixdavo.arrmatey.utils.mokoString

/**
 * How the app signs in to a request service: its API key, or a session from a local, Plex,
 * Jellyfin or Quick Connect sign-in. [onLogin] takes the user name (an email for a local user) and
 * the password; [onPlexLogin] a Plex token; [onPlexSignIn] starts the Plex PIN sign-in in the
 * browser; the user signed in shows under the buttons.
 */
@Composable
fun SeerrSignInSection(
    uiState: AddInstanceUiState,
    onAuthTypeChange: (SeerrAuthType) -> Unit,
    onLogin: (String, String) -> Unit,
    onPlexLogin: (String) -> Unit,
    onPlexSignIn: ((String) -> Unit) -> Unit,
    onQuickConnect: () -> Unit,
) {
    var username by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    var plexToken by rememberSaveable { mutableStateOf("") }
    val uriHandler = LocalUriHandler.current
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(mokoString(MR.strings.auth_type), style = MaterialTheme.typography.titleSmall)
        FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            SeerrAuthType.entries.forEach { type ->
                FilterChip(
                    selected = type == uiState.seerrAuthType,
                    onClick = { onAuthTypeChange(type) },
                    label = {
                        Text(ArrConfigurationScreenLambda(0).invoke(type, currentComposer, 0) as String)
                    },
                )
            }
        }
        when (uiState.seerrAuthType) {
            SeerrAuthType.Local, SeerrAuthType.Jellyfin -> {
                AMOutlinedTextField(
                    value = username,
                    onValueChange = { username = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = mokoString(if (uiState.seerrAuthType == SeerrAuthType.Local) MR.strings.email else MR.strings.username),
                )
                AMOutlinedTextField(
                    value = password,
                    onValueChange = { password = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = mokoString(MR.strings.password),
                    visualTransformation = PasswordVisualTransformation(),
                )
                Button(
                    onClick = { onLogin(username, password) },
                    enabled = !uiState.isAuthenticating && username.isNotBlank() && password.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                ) { with(ArrConfigurationScreenLambda14(uiState, 1)) { Content() } }
            }
            SeerrAuthType.Plex -> {
                OutlinedButton(
                    onClick = { onPlexSignIn { uriHandler.openUri(it) } },
                    enabled = !uiState.isAuthenticating,
                    modifier = Modifier.fillMaxWidth(),
                    content = `lambda$864766208`.asContent(),
                )
                AMOutlinedTextField(
                    value = plexToken,
                    onValueChange = { plexToken = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = mokoString(MR.strings.plex_auth_token),
                )
                Button(
                    onClick = { onPlexLogin(plexToken) },
                    enabled = !uiState.isAuthenticating && plexToken.isNotBlank(),
                    modifier = Modifier.fillMaxWidth(),
                ) { with(ArrConfigurationScreenLambda14(uiState, 2)) { Content() } }
            }
            SeerrAuthType.QuickConnect -> {
                Button(onClick = onQuickConnect, enabled = !uiState.showJellyfinQuickConnect, modifier = Modifier.fillMaxWidth()) {
                    with(ArrConfigurationScreenLambda14(uiState, 3)) { Content() }
                }
                uiState.quickConnectPin?.let { Text(it, style = MaterialTheme.typography.headlineMedium) }
            }
            SeerrAuthType.ApiKey -> {}
        }
        (uiState.quickConnectUserEmail ?: uiState.userName)?.let {
            Text(it, style = MaterialTheme.typography.bodyLarge, color = MaterialTheme.colorScheme.primary)
        }
    }
}
