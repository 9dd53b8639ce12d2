/*
 * Renders the bottom sheet for adding or editing a Plex, Jellyfin or Emby server connection.
 * MediaServerConfigurationSheet collects the view model's config state and shows the sheet only
 * while that state is non-null. MediaServerConfigurationContent lays out the form and gives each
 * section the same state snapshot plus lambdas that call view model methods. The sections hold no
 * copy of the state: each edit goes to the model, the model emits new state, and the form
 * recomposes. The pair of serverType and authMode decides which sign-in section appears, and the
 * sheet closes when a save completes or when the user dismisses it.
 */
package com.ixdavo.arrmatey.ui.sheets

import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.PlexServerConnection
import com.ixdavo.arrmatey.mediaserver.model.PlexServerResource
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerAuthMode
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerConfigState
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerSettingsViewModel
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.save
import com.ixdavo.arrmatey.shared.unknown
import com.ixdavo.arrmatey.ui.components.AMOutlinedTextField
import com.ixdavo.arrmatey.ui.components.ConfirmableButton
import com.ixdavo.arrmatey.ui.components.DropdownPicker
import com.ixdavo.arrmatey.ui.screens.CustomHeaderSection
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.utils.openLink
import dev.icerock.moko.resources.compose.painterResource
import com.ixdavo.arrmatey.shared.auth_type_local
import com.ixdavo.arrmatey.shared.auth_type_plex
import com.ixdavo.arrmatey.shared.auth_type_quick_connect
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.configure_server
import com.ixdavo.arrmatey.shared.content_copy
import com.ixdavo.arrmatey.shared.copied_to_clipboard
import com.ixdavo.arrmatey.shared.delete
import com.ixdavo.arrmatey.shared.disconnect_media_server
import com.ixdavo.arrmatey.shared.jellyfin_emby_url_placeholder
import com.ixdavo.arrmatey.shared.local_network
import com.ixdavo.arrmatey.shared.manual_token
import com.ixdavo.arrmatey.shared.password
import com.ixdavo.arrmatey.shared.plex_auth_token
import com.ixdavo.arrmatey.shared.plex_url_placeholder
import com.ixdavo.arrmatey.shared.quick_connect
import com.ixdavo.arrmatey.shared.server_name
import com.ixdavo.arrmatey.shared.server_url
import com.ixdavo.arrmatey.shared.sign_in
import com.ixdavo.arrmatey.shared.test_connection
import com.ixdavo.arrmatey.shared.username

/**
 * Shows one segmented button for each sign-in mode the server type supports and passes taps to
 * onModeChange without changing anything itself. A segment is highlighted only when its mode
 * equals the mode passed in, so if that mode is not listed for the type, no segment is selected.
 */
@Composable
fun AuthModeSelector(
    type: MediaServerType,
    mode: MediaServerAuthMode,
    onModeChange: (MediaServerAuthMode) -> Unit,
) {
    // The when has no else branch, so it must cover every MediaServerType value. Adding a new
    // server type will not compile until that type gets its own list of (mode, label) pairs.
    val options = when (type) {
        // Plex offers two modes. The label "Plex" stands for the OAuthOrQuickConnect mode.
        MediaServerType.Plex -> listOf(
            MediaServerAuthMode.OAuthOrQuickConnect to mokoString(MR.strings.auth_type_plex),
            MediaServerAuthMode.ManualToken to mokoString(MR.strings.manual_token),
        )
        // Jellyfin is the only type with three options. Here OAuthOrQuickConnect is labelled as
        // Quick Connect.
        MediaServerType.Jellyfin -> listOf(
            MediaServerAuthMode.OAuthOrQuickConnect to mokoString(MR.strings.auth_type_quick_connect),
            MediaServerAuthMode.UsernamePassword to mokoString(MR.strings.auth_type_local),
            MediaServerAuthMode.ManualToken to mokoString(MR.strings.manual_token),
        )
        // Emby has no OAuthOrQuickConnect entry, so the user cannot select that mode from this row
        // for Emby.
        MediaServerType.Emby -> listOf(
            MediaServerAuthMode.UsernamePassword to mokoString(MR.strings.auth_type_local),
            MediaServerAuthMode.ManualToken to mokoString(MR.strings.manual_token),
        )
    }

    // Only one segment in the row can be selected, and the row spans the full width.
    SingleChoiceSegmentedButtonRow(Modifier.fillMaxWidth()) {
        // Each pair is destructured into its mode and its label. The index and the list size go to
        // itemShape, so only the outer segments get rounded ends. For example, with Jellyfin's
        // three options, index 0 is rounded on the start side and index 2 on the end side.
        options.forEachIndexed { index, (modeValue, label) ->
            SegmentedButton(
                selected = modeValue == mode,
                onClick = { onModeChange(modeValue) },
                shape = SegmentedButtonDefaults.itemShape(index, options.size),
            ) {
                Text(label)
            }
        }
    }
}

/**
 * Switches between a sign-in button and a card showing the verification code, based on
 * isPlexWaiting. Regardless of that flag, it then shows pickers for the discovered servers and
 * their endpoints. Every user action leaves through the callbacks, and state is only read here.
 */
@Composable
fun PlexOAuthSection(
    state: MediaServerConfigState,
    onConnect: () -> Unit,
    onCancel: () -> Unit,
    onServerSelected: (PlexServerResource) -> Unit,
    onConnectionSelected: (PlexServerConnection, Boolean) -> Unit,
    copiedMessage: String,
) {
    // The context is taken here, during composition, because the copy click handler runs outside
    // composition and needs it for the Toast.
    val context = LocalContext.current

    // While isPlexWaiting is true, the sign-in button is replaced by the code card, and Cancel
    // calls onCancel.
    if (state.isPlexWaiting) {
        // Verification code display with copy
        Card(
            Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
            ),
        ) {
            // The clipboard manager is read during composition so the click lambda below can use
            // it.
            val clipboardManager = LocalClipboardManager.current
            Column(
                Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                ) {
                    // If the flag is set but no code has arrived yet, an empty string is shown
                    // rather than crashing on null.
                    Text(
                        text = state.plexVerificationCode ?: "",
                        fontSize = 32.sp,
                        fontFamily = FontFamily.Monospace,
                        letterSpacing = 8.sp,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.primary,
                    )
                    // Copies the same code text, or an empty string when it is null, then shows
                    // copiedMessage as a short Toast.
                    IconButton(onClick = {
                        clipboardManager.setText(
                            AnnotatedString(
                                state.plexVerificationCode
                                    ?: ""
                            )
                        )
                        Toast.makeText(
                            context,
                            copiedMessage,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }) {
                        Icon(
                            painterResource(MR.images.content_copy),
                            contentDescription = "Copy",
                            modifier = Modifier.size(20.dp),
                        )
                    }
                }
                TextButton(onClick = onCancel) {
                    Text(mokoString(MR.strings.cancel))
                }
            }
        }
    } else {
        // The sign-in button is filled with the server type's brand colour and uses white text.
        Button(
            onClick = onConnect,
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = state.serverType.brandColor,
                contentColor = Color.White,
            ),
            contentPadding = ButtonDefaults.ContentPadding,
        ) {
            Text(mokoString(MR.strings.sign_in))
        }
    }

    // The server and endpoint pickers depend only on the discovered list being non-empty, so they
    // stay visible while a sign-in is waiting.
    if (state.discoveredPlexServers.isNotEmpty()) {
        // The current server is found by matching clientIdentifier against state.serverId. When
        // nothing matches, the picker gets null as its selection and the endpoint picker below is
        // skipped.
        val selectedServer = state.discoveredPlexServers.firstOrNull { it.clientIdentifier == state.serverId }
        DropdownPicker(
            items = state.discoveredPlexServers,
            selected = selectedServer,
            onItemSelected = onServerSelected,
            modifier = Modifier.fillMaxWidth(),
            itemLabel = { it.name },
        )
        // takeIf turns an empty connection list into null, so the endpoint picker appears only for
        // a server with a non-null, non-empty list of connections.
        selectedServer?.connections?.takeIf { it.isNotEmpty() }?.let { connections ->
            // Each connection is offered both ways; options without a usable URL are dropped
            val endpointOptions = remember(selectedServer) {
                connections
                    .sortedWith(compareBy<PlexServerConnection> { !it.local }.thenBy { it.uri })
                    .flatMap { connection ->
                        listOf(
                            PlexEndpointOption(connection, isDirect = true),
                            PlexEndpointOption(connection, isDirect = false),
                        )
                    }
                    .filter { it.url.isNotBlank() }
            }
            // The selected endpoint is found by comparing option URLs with the typed URL. If the
            // user edits the URL field, no option may match, and the selection becomes null.
            val selectedEndpoint = endpointOptions.firstOrNull { it.url == state.url }
            // When nothing matches, the placeholder shows the current URL. If the URL is blank, it
            // shows the "unknown" string instead.
            val fallbackLabel = if (state.url.isBlank()) {
                mokoString(MR.strings.unknown)
            } else {
                state.url
            }
            // Choosing an option sends its connection and its isDirect flag upward. Updating
            // state.url is left to the receiver.
            DropdownPicker(
                items = endpointOptions,
                selected = selectedEndpoint,
                onItemSelected = { onConnectionSelected(it.connection, it.isDirect) },
                modifier = Modifier.fillMaxWidth(),
                itemLabel = { it.url },
                placeholder = fallbackLabel,
            )
        }
    }
}

/**
 * Shows either the Quick Connect code with a Cancel button or a button to start Quick Connect.
 * Which one appears depends on the waiting flag and on whether a code exists.
 */
@Composable
fun JellyfinQuickConnectSection(
    state: MediaServerConfigState,
    onConnect: () -> Unit,
    onQuickConnect: () -> Unit,
) {
    // The code is copied into a local value so that the null check below smart-casts it to String
    // for the Text.
    val quickConnectCode = state.quickConnectCode
    // The code card appears only when the flow is waiting and a code exists. Waiting without a
    // code falls through to the start button.
    if (state.isQuickConnectWaiting && quickConnectCode != null) {
        Card(
            Modifier.fillMaxWidth(),
            colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant),
        ) {
            Column(
                Modifier.padding(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Text(
                    text = quickConnectCode,
                    fontSize = 32.sp,
                    fontFamily = FontFamily.Monospace,
                    letterSpacing = 8.sp,
                    fontWeight = FontWeight.Bold,
                    color = MaterialTheme.colorScheme.primary,
                )
                // Cancel invokes the callback named onQuickConnect.
                TextButton(onClick = onQuickConnect) {
                    Text(mokoString(MR.strings.cancel))
                }
            }
        }
    } else {
        // Starting Quick Connect needs a server URL, so the button stays disabled while the URL
        // field is blank.
        Button(
            onClick = onConnect,
            modifier = Modifier.fillMaxWidth(),
            enabled = state.url.isNotBlank(),
            colors = ButtonDefaults.buttonColors(
                containerColor = state.serverType.brandColor,
                contentColor = Color.White,
            ),
            contentPadding = ButtonDefaults.ContentPadding,
        ) {
            Text(mokoString(MR.strings.quick_connect))
        }
    }
}

/**
 * Collects a username and password and triggers sign-in through onTest. The typed values live in
 * state and change only through the two change callbacks.
 */
@Composable
fun UsernamePasswordSection(
    state: MediaServerConfigState,
    onUsernameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onTest: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.Start) {
        AMOutlinedTextField(
            value = state.username,
            onValueChange = onUsernameChange,
            modifier = Modifier.fillMaxWidth(),
            label = mokoString(MR.strings.username),
        )
        // The password is masked on screen and requests a password keyboard. The stored value is
        // not transformed.
        AMOutlinedTextField(
            value = state.password,
            onValueChange = onPasswordChange,
            modifier = Modifier.fillMaxWidth(),
            label = mokoString(MR.strings.password),
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
        )
        // Enabled only when no test is running and the username, password and URL are all
        // non-blank. A blank-only entry such as "  " counts as missing.
        FilledTonalButton(
            onClick = onTest,
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isTesting && state.username.isNotBlank() && state.password.isNotBlank() &&
                state.url.isNotBlank(),
        ) {
            // The spinner is drawn only while isTesting, and the button is disabled during that
            // time.
            if (state.isTesting) {
                CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
            }
            Text(mokoString(MR.strings.sign_in))
        }
    }
}

/**
 * Draws a card that contains the local network heading text.
 */
@Composable
fun LocalNetworkSection(
    state: MediaServerConfigState,
    onSsidChange: (String) -> Unit,
    onToggle: (Boolean) -> Unit,
    onHeadersChange: (List<InstanceHeader>) -> Unit
) {
    Card(
        Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceContainerHigh),
    ) {
        Column {
            Text(mokoString(MR.strings.local_network))
        }
    }
}

/**
 * Holds the connection test button and the result: a check mark on success and an error card when
 * a message is present.
 */
@Composable
fun ConnectionStatusArea(state: MediaServerConfigState, onTest: () -> Unit) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
        // A test needs a URL and a token. Sign-in modes that have not produced a token yet keep
        // this button disabled.
        val canTest = !state.isTesting && state.url.isNotBlank() && state.token.isNotBlank()
        OutlinedButton(onClick = onTest, modifier = Modifier.fillMaxWidth(), enabled = canTest) {
            // The spinner replaces the network icon, so the button keeps the same layout while
            // testing.
            if (state.isTesting) {
                CircularProgressIndicator(Modifier.size(16.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
            } else {
                Icon(Icons.Default.NetworkCheck, contentDescription = null, modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
            }
            Text(mokoString(MR.strings.test_connection))
        }
        // testSuccess is a nullable Boolean. Comparing it with true hides the check mark for both
        // false and null.
        AnimatedVisibility(visible = state.testSuccess == true) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
        // The card animates in and out with the error message.
        AnimatedVisibility(visible = state.errorMessage != null) {
            Card(
                Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                    contentColor = MaterialTheme.colorScheme.onErrorContainer,
                ),
            ) {
                Row(
                    Modifier.padding(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(Icons.Default.ErrorOutline, contentDescription = null, modifier = Modifier.size(20.dp))
                    // The null fallback keeps the Text valid while the card animates out, after
                    // errorMessage has already become null.
                    Text(
                        text = state.errorMessage ?: "",
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
        }
    }
}

/**
 * Lays out the complete form in a fixed order: header, name, URL, sign-in mode, mode-specific
 * section, test area, local network and header settings, then the save and disconnect buttons.
 * Every edit goes straight to the model. The only local state is the disconnect flag.
 */
@Composable
fun MediaServerConfigurationContent(
    state: MediaServerConfigState,
    model: MediaServerSettingsViewModel,
    onClose: () -> Unit,
) {
    // Captured during composition for the openLink calls made from click handlers.
    val context = LocalContext.current
    // Resolved once here and passed down, so the Plex copy handler has the text ready for its
    // Toast.
    val copiedMessage = mokoString(MR.strings.copied_to_clipboard)
    // Horizontal and navigation bar padding are applied outside the scroll. The bottom padding
    // comes after verticalScroll, so the 24dp gap is part of the scrolled content and shows only
    // at the end of the form.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp)
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(top = 0.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Header
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(state.serverType.icon),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                )
                // The title fills in the server type's own display name from its resource.
                Text(mokoString(MR.strings.configure_server, mokoString(state.serverType.resource)), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
            }
            // The close icon calls onClose directly.
            IconButton(onClick = onClose) {
                Icon(Icons.Default.Close, contentDescription = null)
            }
        }

        // Name Field
        AMOutlinedTextField(
            value = state.label,
            onValueChange = { model.updateLabel(it) },
            modifier = Modifier.fillMaxWidth(),
            label = mokoString(MR.strings.server_name),
        )

        // URL Field
        AMOutlinedTextField(
            value = state.url,
            onValueChange = { model.updateUrl(it) },
            modifier = Modifier.fillMaxWidth(),
            label = mokoString(MR.strings.server_url),
            placeholder = when (state.serverType) {
                // Plex gets its own URL hint. Jellyfin and Emby share one.
                MediaServerType.Plex -> mokoString(MR.strings.plex_url_placeholder)
                else -> mokoString(MR.strings.jellyfin_emby_url_placeholder)
            },
        )

        // Auth Mode Selector
        AuthModeSelector(state.serverType, state.authMode) { model.selectAuthMode(it) }

        // Auth Mode Content
        when (state.authMode) {
            // This mode means something different for each server type, so the nested when chooses
            // a section by serverType.
            MediaServerAuthMode.OAuthOrQuickConnect -> when (state.serverType) {
                // The onConnect lambda gives the model a callback that opens the link it provides.
                // The connection callback's Boolean is the endpoint option's isDirect flag, passed
                // on as the second argument to selectPlexConnection.
                MediaServerType.Plex -> PlexOAuthSection(
                    state = state,
                    onConnect = { model.startOAuthSignIn { context.openLink(it) } },
                    onCancel = { model.cancelPlexSignIn() },
                    onServerSelected = { model.selectDiscoveredPlexServer(it) },
                    onConnectionSelected = { connection, isLocal -> model.selectPlexConnection(connection, isLocal) },
                    copiedMessage = copiedMessage,
                )
                // Jellyfin starts sign-in through the same startOAuthSignIn call as Plex. Its
                // Cancel button calls cancelQuickConnect.
                MediaServerType.Jellyfin -> JellyfinQuickConnectSection(
                    state = state,
                    onConnect = { model.startOAuthSignIn { context.openLink(it) } },
                    onQuickConnect = { model.cancelQuickConnect() },
                )
                // The mode selector never offers this mode for Emby. If state already holds it,
                // the form shows a plain token field.
                MediaServerType.Emby -> AMOutlinedTextField(
                    value = state.token,
                    onValueChange = { model.updateToken(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = mokoString(MR.strings.manual_token),
                )
            }
            // Its button calls saveConnection, not testConnection.
            MediaServerAuthMode.UsernamePassword -> UsernamePasswordSection(
                state = state,
                onUsernameChange = { model.updateUsername(it) },
                onPasswordChange = { model.updatePassword(it) },
                // The sign-in: with no token yet, the save signs in with the name and password.
                onTest = { model.saveConnection() },
            )
            // Manual token entry is available for all three server types. Only Plex gets a
            // type-specific field label.
            MediaServerAuthMode.ManualToken -> {
                val tokenLabel = when (state.serverType) {
                    MediaServerType.Plex -> mokoString(MR.strings.plex_auth_token)
                    else -> mokoString(MR.strings.manual_token)
                }
                AMOutlinedTextField(
                    value = state.token,
                    onValueChange = { model.updateToken(it) },
                    modifier = Modifier.fillMaxWidth(),
                    label = tokenLabel,
                )
            }
        }

        // Connection Status Area
        ConnectionStatusArea(state, onTest = { model.testConnection() })

        // Separates the connection settings above from the network and header settings below.
        HorizontalDivider()

        // Local Network Section
        LocalNetworkSection(
            state = state,
            onSsidChange = { model.addSsid(it) },
            onToggle = { model.updateLocalNetworkEnabled(it) },
            onHeadersChange = { model.updateHeaders(it) },
        )

        // The header editor receives the headers, the update callback, and the current SSID list
        // and local-network flag, all from state.
        CustomHeaderSection(
            state.headers,
            { model.updateHeaders(it) },
            state.localNetworkSsids,
            state.localNetworkEnabled,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // Save Button
        Button(
            onClick = { model.saveConnection() },
            modifier = Modifier.fillMaxWidth(),
            enabled = !state.isSaving && state.url.isNotBlank() && state.token.isNotBlank(),
        ) {
            // While isSaving, a spinner appears before the label, and the button's enabled check
            // also turns it off. Saving requires a non-blank URL and token.
            if (state.isSaving) {
                CircularProgressIndicator(Modifier.size(18.dp), strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
            }
            Text(mokoString(MR.strings.save))
        }

        // Disconnect Button
        if (state.existingId > 0L) {
            // The disconnect section is shown only when existingId is above zero. Its text
            // includes the server type's name.
            val disconnectText = mokoString(MR.strings.disconnect_media_server, mokoString(state.serverType.resource))
            // The remembered flag starts as false and is set to true on the first click. It is
            // passed as ConfirmableButton's first argument.
            var isDeleting by remember { mutableStateOf(false) }
            // The click sets the flag, asks the model to disconnect this server type, and then
            // closes through onClose in that order.
            ConfirmableButton(
                isDeleting,
                onClick = {
                    isDeleting = true
                    model.disconnectServer(state.serverType)
                    onClose()
                },
                modifier = Modifier.fillMaxWidth(),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.errorContainer,
                    contentColor = MaterialTheme.colorScheme.onErrorContainer,
                ),
            ) {
                Text(disconnectText)
            }
        }
    }
}

/**
 * Connects the view model's state to a modal bottom sheet. It closes the sheet when a save
 * finishes or when the user dismisses it, calling closeConfiguration before onDismiss in both
 * cases.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MediaServerConfigurationSheet(
    onDismiss: () -> Unit,
    model: MediaServerSettingsViewModel,
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // sheet does not update in the background.
    val configState by model.configState.collectAsStateWithLifecycle()

    // The effect is keyed on saveCompleted, so it runs again only when that value changes. A
    // change to true closes the configuration and dismisses the sheet once. A change to false or
    // null does nothing.
    LaunchedEffect(configState?.saveCompleted) {
        if (configState?.saveCompleted == true) {
            model.closeConfiguration()
            onDismiss()
        }
    }

    // With null state, no sheet is composed. Setting the state to a value is what makes the sheet
    // appear.
    configState?.let { state ->
        ModalBottomSheet(
            onDismissRequest = {
                model.closeConfiguration()
                onDismiss()
            },
            sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        ) {
            // The content's onClose is onDismiss alone, so the close icon and disconnect paths do
            // not call closeConfiguration here, unlike onDismissRequest above.
            MediaServerConfigurationContent(
                state = state,
                model = model,
                onClose = onDismiss,
            )
        }
    }
}
