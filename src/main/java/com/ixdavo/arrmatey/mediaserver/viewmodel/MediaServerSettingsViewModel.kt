/*
 * Backs the media server settings sheet. openConfiguration loads a saved integration from the DAO,
 * or builds defaults, into one MutableStateFlow of MediaServerConfigState. The form setters copy
 * edits into that state, and the sign-in, test and save paths read a snapshot of it, do network
 * work in viewModelScope and write results back with update. Plex sign-in creates a PIN, polls it
 * every two seconds until a token arrives or the PIN expires, then fetches the account's server
 * resources and probes their connections; Jellyfin and Emby sign-in hand over to the quick-connect
 * helper in its own job. The two job fields let closing the sheet, switching auth mode, clearing
 * the ViewModel or starting a new sign-in cancel any polling still running.
 */
package com.ixdavo.arrmatey.mediaserver.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.instances.usecase.PlexAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.fetchPlexResources
import com.ixdavo.arrmatey.mediaserver.client.EmbyClient
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserAuthRequest
import com.ixdavo.arrmatey.mediaserver.model.MediaBrowserAuthResult
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.mediaserver.model.PlexServerConnection
import com.ixdavo.arrmatey.ui.sheets.PlexEndpointOption
import com.ixdavo.arrmatey.mediaserver.model.PlexServerResource
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.arr.viewmodel.startJellyfinQuickConnect
import com.ixdavo.arrmatey.mediaserver.usecase.JellyfinQuickConnectUseCase
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.networkSafeCall
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext

/**
 * Holds the configuration state for the media server integrations (Plex, Jellyfin, Emby)
 * and drives sign-in, connection testing and saving via [MediaServerManager] and the
 * Plex/Jellyfin use cases.
 */
class MediaServerSettingsViewModel(
    internal val mediaServerManager: MediaServerManager,
    private val plexAuthUseCase: PlexAuthUseCase,
    internal val jellyfinQuickConnectUseCase: JellyfinQuickConnectUseCase
) : ViewModel() {

    /**
     * Stored integrations keyed by serverType, so if two rows share a type the later one in the
     * list wins. The upstream stays collected for 5 seconds after the last subscriber leaves, so a
     * brief gap does not restart the DAO query, and the flow starts as an empty map.
     */
    val configuredServers: StateFlow<Map<MediaServerType, MediaServerIntegration>> =
        mediaServerManager.dao.observeAll()
            .map { integrations -> integrations.associateBy { it.serverType } }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyMap())

    /**
     * Null means no sheet is open; every setter goes through it?.copy, so edits or async results
     * arriving after closeConfiguration are dropped. Internal so the searchPlexConnections
     * extension below can write to it.
     */
    internal val _configState = MutableStateFlow<MediaServerConfigState?>(null)
    val configState: StateFlow<MediaServerConfigState?> = _configState.asStateFlow()

    /**
     * Holds the coroutine launched by startOAuthSignIn for every server type, not only Plex;
     * cancelPlexSignIn cancels it.
     */
    private var plexJob: Job? = null
    /**
     * Holds the polling job started in startQuickConnect. It is launched directly in
     * viewModelScope, so it outlives the plexJob coroutine that started it and needs its own
     * handle to be cancelled.
     */
    private var quickConnectJob: Job? = null

    // ── Sheet lifecycle ─────────────────────────────────────────────────────

    fun openConfiguration(type: MediaServerType) {
        // Reads the DAO, then replaces the whole state, discarding whatever the form held before.
        viewModelScope.launch {
            val existing = mediaServerManager.dao.getByType(type)
            if (existing != null) {
                // A non-blank saved username is taken as a sign-in by credentials rather than a
                // pasted token, and that choice picks the mode below.
                val hasCredentials = !existing.username.isNullOrBlank()
                val authMode = when (type) {
                    // The Plex type always reopens in the OAuth mode, whatever was stored.
                    MediaServerType.Plex -> MediaServerAuthMode.OAuthOrQuickConnect
                    // ManualToken only when a token was saved without a username; e.g. token "abc"
                    // with username null gives ManualToken, while token "abc" with username "joe"
                    // gives OAuthOrQuickConnect.
                    MediaServerType.Jellyfin -> when {
                        existing.token.isNotBlank() && !hasCredentials -> MediaServerAuthMode.ManualToken
                        else -> MediaServerAuthMode.OAuthOrQuickConnect
                    }
                    // Falls back to the username/password form whenever a username exists or no
                    // token was saved; only a token without a username reopens in ManualToken.
                    MediaServerType.Emby -> when {
                        hasCredentials || existing.token.isBlank() -> MediaServerAuthMode.UsernamePassword
                        else -> MediaServerAuthMode.ManualToken
                    }
                }
                // Nullable stored fields become empty strings here; testConnection and
                // saveConnection turn blanks back into null with takeIf.
                val state = MediaServerConfigState(
                    serverType = type,
                    existingId = existing.id,
                    label = existing.label,
                    url = existing.url,
                    token = existing.token,
                    userId = existing.userId.orEmpty(),
                    username = existing.username.orEmpty(),
                    clientIdentifier = existing.clientIdentifier,
                    serverId = existing.serverId.orEmpty(),
                    enabled = existing.enabled,
                    localNetworkEnabled = existing.localNetworkEnabled,
                    localNetworkSsids = existing.localNetworkSsids,
                    localNetworkEndpoint = existing.localNetworkEndpoint.orEmpty(),
                    headers = existing.headers,
                    authMode = authMode
                )
                _configState.value = state

                // For Plex: always fetch the full resource list so the user can
                // see and switch between all available servers, not just the saved one.
                if (type == MediaServerType.Plex && existing.token.isNotBlank()) {
                    // Launched separately so the form shows the saved values at once and the
                    // server list fills in later; loadPlexServerOptions writes only if the open
                    // sheet is still of the Plex type.
                    viewModelScope.launch { loadPlexServerOptions(existing) }
                }
            } else {
                // A new sheet starts from a localhost URL on the type's port: 32400 for Plex, 8096
                // for Emby and Jellyfin.
                val defaultPort = when (type) {
                    MediaServerType.Plex -> "http://localhost:32400"
                    MediaServerType.Emby, MediaServerType.Jellyfin -> "http://localhost:8096"
                }
                val authMode = when (type) {
                    MediaServerType.Plex, MediaServerType.Jellyfin -> MediaServerAuthMode.OAuthOrQuickConnect
                    MediaServerType.Emby -> MediaServerAuthMode.UsernamePassword
                }
                // existingId 0L marks a row not yet stored. A fresh client identifier is generated
                // for every new sheet, including non-Plex ones, and is later used for PIN calls
                // and saved with the record.
                _configState.value = MediaServerConfigState(
                    serverType = type,
                    existingId = 0L,
                    label = type.name,
                    url = defaultPort,
                    clientIdentifier = plexAuthUseCase.generateClientIdentifier(),
                    authMode = authMode
                )
            }
        }
    }

    /**
     * Cancels both sign-in paths before clearing the state, so no poll keeps running against a
     * closed sheet.
     */
    fun closeConfiguration() {
        cancelPlexSignIn()
        cancelQuickConnect()
        _configState.value = null
    }

    /**
     * Stops any sign-in polling and resets the job fields when the ViewModel is discarded.
     */
    override fun onCleared() {
        cancelPlexSignIn()
        cancelQuickConnect()
    }

    // ── Form setters ────────────────────────────────────────────────────────

    fun updateUrl(value: String) = _configState.update { it?.copy(url = value, testSuccess = false, errorMessage = null) }
    /**
     * Unlike the URL and credential setters, which set testSuccess to false, a token edit clears
     * it to null.
     */
    fun updateToken(value: String) = _configState.update { it?.copy(token = value, testSuccess = null, errorMessage = null) }
    fun updateUsername(value: String) = _configState.update {
        it?.copy(username = value, testSuccess = false, errorMessage = null)
    }
    fun updatePassword(value: String) = _configState.update {
        it?.copy(password = value, testSuccess = false, errorMessage = null)
    }
    /**
     * Label, enabled and header edits keep the current test result and error.
     */
    fun updateLabel(value: String) = _configState.update { it?.copy(label = value) }
    fun updateEnabled(value: Boolean) = _configState.update { it?.copy(enabled = value) }
    fun updateHeaders(headers: List<InstanceHeader>) = _configState.update { it?.copy(headers = headers) }

    /** Points the form at one address of the chosen Plex server, its own or its relayed one. */
    fun selectPlexConnection(connection: PlexServerConnection, isDirect: Boolean) = _configState.update {
        it?.copy(url = PlexEndpointOption(connection, isDirect).url, testSuccess = null, errorMessage = null)
    }
    /**
     * Turning local network off also empties the SSID list and endpoint, so they are not kept or
     * saved while disabled; turning it on keeps whatever is there.
     */
    fun updateLocalNetworkEnabled(value: Boolean) = _configState.update {
        it?.copy(
            localNetworkEnabled = value,
            localNetworkSsids = if (value) it.localNetworkSsids else emptyList(),
            localNetworkEndpoint = if (value) it.localNetworkEndpoint else ""
        )
    }
    fun updateLocalNetworkEndpoint(value: String) = _configState.update { it?.copy(localNetworkEndpoint = value) }

    /**
     * Blank SSIDs and a closed sheet leave the state unchanged; distinct keeps each name once,
     * e.g. adding "Home" to ["Home"] leaves ["Home"].
     */
    fun addSsid(ssid: String) = _configState.update {
        if (ssid.isBlank() || it == null) it
        else it.copy(localNetworkSsids = (it.localNetworkSsids + ssid).distinct())
    }

    /**
     * List minus an element removes only its first match, which is enough because addSsid never
     * adds a duplicate.
     */
    fun removeSsid(ssid: String) = _configState.update {
        it?.copy(localNetworkSsids = it.localNetworkSsids - ssid)
    }

    /**
     * Cancels both sign-in jobs and clears discovered servers and any pending auth URL, so nothing
     * from the previous mode stays visible; token and URL are kept.
     */
    fun selectAuthMode(mode: MediaServerAuthMode) {
        cancelPlexSignIn()
        cancelQuickConnect()
        _configState.update {
            it?.copy(
                authMode = mode,
                discoveredPlexServers = emptyList(),
                isPlexWaiting = false,
                plexAuthUrl = null,
                testSuccess = false,
                errorMessage = null
            )
        }
    }

    /** Called by the composable after [MediaServerConfigState.plexAuthUrl] has been opened. */
    fun onSignInPageOpened() = _configState.update { it?.copy(plexAuthUrl = null) }

    // ── Sign-in orchestration ───────────────────────────────────────────────

    fun startOAuthSignIn(onOpenUrl: (String) -> Unit) {
        // A closed sheet makes this a no-op. startPlexSignIn works from this snapshot, including
        // its client identifier.
        val state = _configState.value ?: return
        cancelPlexSignIn()
        cancelQuickConnect()
        // Both branches run inside plexJob, so cancelPlexSignIn also stops a Jellyfin or Emby
        // start before it has launched its own polling job.
        plexJob = viewModelScope.launch {
            when (state.serverType) {
                MediaServerType.Plex -> startPlexSignIn(state, onOpenUrl)
                MediaServerType.Jellyfin, MediaServerType.Emby -> startQuickConnect(state, onOpenUrl)
            }
        }
    }

    fun cancelPlexSignIn() {
        plexJob?.cancel()
        plexJob = null
        // Clears the waiting flag and pending URL even when no job was running, so repeated calls
        // end in the same state.
        _configState.update { it?.copy(isPlexWaiting = false, plexAuthUrl = null) }
    }

    fun cancelQuickConnect() {
        quickConnectJob?.cancel()
        quickConnectJob = null
        _configState.update {
            it?.copy(quickConnectSecret = null, quickConnectCode = null, isQuickConnectWaiting = false)
        }
    }

    /** Fire-and-forget background probe — no spinner shown. */
    fun autoTestPlexConnections(server: PlexServerResource) {
        // Uses the token already in the state; without one no probe starts. The launched probe is
        // not kept in a job field, so closing the sheet does not cancel it, but its final write is
        // dropped if the state is null by then.
        val state = _configState.value ?: return
        val token = state.token
        val clientId = state.clientIdentifier
        if (token.isNotBlank()) {
            viewModelScope.launch {
                searchPlexConnections(server, state, token, state.username)
            }
        }
    }

    fun selectDiscoveredPlexServer(server: PlexServerResource) {
        // Sorting by relay, then by !local, puts direct local connections first, then direct
        // remote ones, then relayed ones, since false sorts before true; e.g. [relay, remote,
        // local] becomes [local, remote, relay].
        val bestConnection = server.connections
            .sortedWith(compareBy<PlexServerConnection> { it.relay }.thenBy { !it.local })
            .firstOrNull()
        // A blank server name keeps the current label, and a server with no connections keeps the
        // current URL. serverId takes the server's own clientIdentifier, which differs from the
        // device identifier kept in clientIdentifier.
        _configState.update { state ->
            state?.copy(
                label = server.name.ifBlank { state.label },
                url = bestConnection?.uri ?: state.url,
                serverId = server.clientIdentifier,
                selectedPlexServer = server,
                testSuccess = null,
                errorMessage = null
            )
        }
        // The probe may then replace this best-guess URL with the first one that actually answers.
        autoTestPlexConnections(server)
    }

    // ── Test + save ─────────────────────────────────────────────────────────

    fun testConnection() {
        val state = _configState.value ?: return
        // The username/password section's sign-in button tests: with no token yet, it signs in.
        if (state.authMode == MediaServerAuthMode.UsernamePassword && state.token.isBlank() && state.url.isNotBlank()) return saveConnection()
        // Any mode other than a credential sign-in needs both URL and token before a test can run.
        if (state.url.isBlank() || state.token.isBlank()) {
            _configState.update { it?.copy(errorMessage = "Server URL and token are required") }
            return
        }
        // isTesting stays true until the result arrives, and both result branches below clear it.
        _configState.update { it?.copy(isTesting = true, testSuccess = null, errorMessage = null) }
        viewModelScope.launch {
            // Builds an unsaved integration with the same blank-to-null mapping and label fallback
            // as saveConnection, so the test uses what would be stored.
            val testIntegration = MediaServerIntegration(
                id = state.existingId,
                serverType = state.serverType,
                label = state.label.ifBlank { state.serverType.name },
                url = state.url,
                token = state.token,
                userId = state.userId.takeIf { it.isNotBlank() },
                username = state.username.takeIf { it.isNotBlank() },
                clientIdentifier = state.clientIdentifier,
                serverId = state.serverId.takeIf { it.isNotBlank() },
                enabled = state.enabled,
                localNetworkEnabled = state.localNetworkEnabled,
                localNetworkSsids = state.localNetworkSsids,
                localNetworkEndpoint = state.localNetworkEndpoint.takeIf { it.isNotBlank() },
                headers = state.headers
            )
            val result = mediaServerManager.testConnection(testIntegration)
            // Any result other than Success or Error leaves the state unchanged.
            _configState.update {
                when (result) {
                    is NetworkResult.Success -> it?.copy(isTesting = false, testSuccess = true, errorMessage = null)
                    is NetworkResult.Error -> it?.copy(
                        isTesting = false,
                        testSuccess = false,
                        errorMessage = result.message ?: "Connection test failed"
                    )
                    else -> it
                }
            }
        }
    }

    /**
     * With the credential form and no token yet, saving signs in first. authenticateCredentials
     * only puts the returned token into the state, so a second save is needed to store the
     * integration.
     */
    fun saveConnection() {
        val state = _configState.value ?: return
        if (state.authMode == MediaServerAuthMode.UsernamePassword &&
            state.token.isBlank() &&
            state.url.isNotBlank()
        ) {
            viewModelScope.launch { authenticateCredentials(state) }
        } else {
            // Calls the private suspend overload below, not this function again.
            viewModelScope.launch { saveConnection(state) }
        }
    }

    fun triggerSync(type: MediaServerType) {
        // Refreshes the type's libraries and then each library's contents, through the extension
        // at the end of the file.
        viewModelScope.launch { mediaServerManager.syncServiceCollection(type) }
    }

    fun disconnectServer(type: MediaServerType) {
        viewModelScope.launch {
            // Closes the sheet only when it shows the type just removed; a sheet for another type
            // stays open.
            mediaServerManager.deleteIntegration(type)
            _configState.value?.takeIf { it.serverType == type }?.let { closeConfiguration() }
        }
    }

    // ── Private helpers ────────────────────────────────────────────────────

    private suspend fun startPlexSignIn(state: MediaServerConfigState, onOpenUrl: (String) -> Unit) {
        // The same client identifier is used to create the PIN, build the auth URL, poll the PIN
        // and fetch the server resources.
        val clientId = state.clientIdentifier
        val pinResult = plexAuthUseCase.createPin(clientId)
        if (pinResult !is NetworkResult.Success) {
            if (pinResult is NetworkResult.Error) {
                val plexMsg = pinResult.message ?: "Failed to initiate Plex sign in"
                // Only a host-resolution failure whose message names the Plex sign-in host gets
                // the friendlier text; any other error message is shown as is.
                val friendlyMsg = if (plexMsg.contains("plex.tv", ignoreCase = true) &&
                    (plexMsg.contains("UnknownHostException", ignoreCase = true) ||
                        plexMsg.contains("Unable to resolve host", ignoreCase = true))
                ) {
                    "Cannot reach plex.tv. Check your internet connection, or switch to 'Manual Token' mode."
                } else {
                    plexMsg
                }
                _configState.update { it?.copy(isPlexWaiting = false, errorMessage = friendlyMsg) }
            }
            // Results that are neither Success nor Error return without touching the state.
            return
        }

        val pin = pinResult.data
        val authUrl = plexAuthUseCase.getAuthUrl(clientId, pin.code)
        // plexAuthUrl stays set until onSignInPageOpened or a cancel clears it; the PIN code is
        // kept as plexVerificationCode.
        _configState.update { it?.copy(isPlexWaiting = true, plexAuthUrl = authUrl, plexVerificationCode = pin.code) }
        onOpenUrl(authUrl)

        // expiresIn is in seconds and defaults to 300; e.g. 600 gives a 600000 ms limit, about 300
        // polls at 2 s each.
        val timeoutMs = (pin.expiresIn ?: 300L) * 1000L
        val startMs = kotlin.time.Clock.System.now().toEpochMilliseconds()
        var accessToken: String? = null

        // Stops on timeout or once the coroutine is no longer active; delay also throws on
        // cancellation, so cancelling plexJob ends the loop either way.
        while (kotlin.time.Clock.System.now().toEpochMilliseconds() - startMs < timeoutMs &&
            coroutineContext.isActive
        ) {
            delay(2_000)
            // Errors and answers without a token simply retry at the next tick.
            val checkResult = plexAuthUseCase.checkPin(pin.id, pin.code, clientId)
            if (checkResult is NetworkResult.Success) {
                val token = checkResult.data.authToken
                if (!token.isNullOrBlank()) {
                    accessToken = token
                    break
                }
            }
        }

        // Reached when the time limit passes, or the job stops, without a token.
        if (accessToken == null) {
            _configState.update { it?.copy(isPlexWaiting = false, errorMessage = "Plex sign in expired or was cancelled") }
            return
        }

        // The token goes only into the form; nothing is stored until saveConnection.
        _configState.update { it?.copy(token = accessToken, isPlexWaiting = false) }

        // Always fetch all available servers so the user can choose which to connect
        val resourcesResult = withContext(Dispatchers.IO) {
            fetchPlexResources(plexAuthUseCase.httpClient, accessToken, clientId)
        }
        if (resourcesResult is NetworkResult.Success) {
            // Only resources that provide "server" are offered.
            val serverResources = resourcesResult.data.filter { "server" in it.provides }
            _configState.update { it?.copy(discoveredPlexServers = serverResources) }
            // Auto-select silently when there's only one server
            if (serverResources.size == 1) {
                // A single server is selected and probed without user input; with several, the
                // user picks one from discoveredPlexServers.
                selectDiscoveredPlexServer(serverResources.first())
            }
        }
    }

    private suspend fun startQuickConnect(state: MediaServerConfigState, onOpenUrl: (String) -> Unit) {
        val baseUrl = state.url.trim().trimEnd('/')
        if (baseUrl.isBlank()) {
            _configState.update { it?.copy(errorMessage = "Add a server URL first, then retry sign in") }
            return
        }

        // Writes the cleaned URL back so the helper reads it from the current state.
        _configState.update { it?.copy(url = baseUrl, errorMessage = null) }
        // The same calls serve Emby, since startOAuthSignIn sends both types here. Polling runs in
        // its own job, kept in quickConnectJob so that closing the sheet or switching mode cancels it.
        quickConnectJob = viewModelScope.launch { startJellyfinQuickConnect(_configState.value ?: return@launch, this) }
    }

    private suspend fun authenticateCredentials(state: MediaServerConfigState) {
        val serverType = state.serverType
        // A throwaway integration used only to build the HTTP client and auth headers for the
        // sign-in request; it has no token yet. A blank client identifier falls back to a fixed
        // device id string.
        val scopedIntegration = MediaServerIntegration(
            serverType = serverType,
            label = serverType.name,
            url = state.url,
            token = "", // placeholder — not yet authenticated
            clientIdentifier = state.clientIdentifier.ifBlank { "arrmatey-device-id" },
            headers = state.headers
        )
        val httpClient = mediaServerManager.httpClientFactory.create(scopedIntegration)
        // The Jellyfin and Emby branches post the same body to the same path and differ only in
        // which EmbyClient header helper is applied; the Plex type falls to the error branch.
        val result = when (serverType) {
            MediaServerType.Jellyfin -> {
                val jellyfinClient = EmbyClient(scopedIntegration, httpClient)
                val authRequest = MediaBrowserAuthRequest(
                    username = state.username,
                    password = state.password
                )
                // Runs the request on the IO dispatcher and wraps it in networkSafeCall, so the
                // when yields a NetworkResult.
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    networkSafeCall { httpClient.post("${jellyfinClient.baseUrl}/Users/AuthenticateByName") {
                        jellyfinClient.applyMediaBrowserAuthHeaders(this)
                        contentType(ContentType.Application.Json)
                        setBody(authRequest)
                    }.body<MediaBrowserAuthResult>() }
                }
            }
            MediaServerType.Emby -> {
                val embyClient = EmbyClient(scopedIntegration, httpClient)
                val authRequest = MediaBrowserAuthRequest(
                    username = state.username,
                    password = state.password
                )
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                    networkSafeCall { httpClient.post("${embyClient.baseUrl}/Users/AuthenticateByName") {
                        embyClient.applyAuthHeaders(this)
                        contentType(ContentType.Application.Json)
                        setBody(authRequest)
                    }.body<MediaBrowserAuthResult>() }
                }
            }
            else -> NetworkResult.Error(message = "Unsupported server type for credentials authentication")
        }

        // On success the server's token, user id and user name replace the form values, and a
        // missing serverId keeps the old one; the integration is not stored here.
        _configState.update { current ->
            when (result) {
                is NetworkResult.Success -> {
                    val auth = result.data
                    current?.copy(
                        isTesting = false,
                        testSuccess = true,
                        token = auth.accessToken,
                        userId = auth.user.id,
                        username = auth.user.name,
                        serverId = auth.serverId ?: current.serverId,
                        errorMessage = null
                    )
                }
                is NetworkResult.Error -> current?.copy(
                    isTesting = false,
                    testSuccess = false,
                    errorMessage = result.message ?: "Authentication failed"
                )
                else -> current
            }
        }
    }

    private suspend fun saveConnection(state: MediaServerConfigState) {
        // Same mapping as the test: blank optional text becomes null, a blank label falls back to
        // the type name, and existingId decides which row is written.
        val toSave = MediaServerIntegration(
            id = state.existingId,
            serverType = state.serverType,
            label = state.label.ifBlank { state.serverType.name },
            url = state.url,
            token = state.token,
            userId = state.userId.takeIf { it.isNotBlank() },
            username = state.username.takeIf { it.isNotBlank() },
            clientIdentifier = state.clientIdentifier,
            serverId = state.serverId.takeIf { it.isNotBlank() },
            enabled = state.enabled,
            localNetworkEnabled = state.localNetworkEnabled,
            localNetworkSsids = state.localNetworkSsids,
            localNetworkEndpoint = state.localNetworkEndpoint.takeIf { it.isNotBlank() },
            headers = state.headers
        )
        try {
            mediaServerManager.saveIntegration(toSave)
            // saveCompleted is set only after saveIntegration returns without throwing.
            _configState.update { it?.copy(isSaving = false, saveCompleted = true) }
        } catch (e: Exception) {
            // Any exception is shown as an error, with a generic text when it has no message.
            _configState.update { it?.copy(isSaving = false, errorMessage = e.message ?: "Failed to save") }
        }
    }

    /** Builds and emits the full Plex server list — caller must already hold a valid token. */
    private suspend fun loadPlexServerOptions(integration: MediaServerIntegration) {
        val plexToken = integration.token
        if (plexToken.isBlank()) return

        // A null client identifier is sent as an empty string.
        val clientId = integration.clientIdentifier ?: ""
        val result = withContext(Dispatchers.IO) {
            fetchPlexResources(plexAuthUseCase.httpClient, plexToken, clientId)
        }
        if (result is NetworkResult.Success) {
            val serverResources = result.data.filter { "server" in it.provides }
            // An empty list keeps any servers already shown instead of clearing them.
            if (serverResources.isEmpty()) return
            // Checks the type again because the sheet may have closed or changed while the request
            // ran.
            _configState.update { state ->
                if (state?.serverType == MediaServerType.Plex) state.copy(discoveredPlexServers = serverResources) else state
            }
        }
    }
}

/**
 * Tests the server's connection URLs in order and stores the first one that answers.
 * Leaves the config untouched when none of them works.
 */
internal suspend fun MediaServerSettingsViewModel.searchPlexConnections(
    response: PlexServerResource,
    currentConfig: MediaServerConfigState,
    plexToken: String?,
    plexUsername: String?
) {
    val preferred = response.connections
        .sortedWith(compareBy<PlexServerConnection> { it.relay }.thenBy { !it.local })
        .firstNotNullOfOrNull { conn ->
            val urlsToTry = listOfNotNull(
                conn.uri,
                "http://${conn.address}:${conn.port}".takeIf { it != conn.uri }
            )
            // Each test is a real request made one after another, so n connections can mean up to
            // 2n calls.
            urlsToTry.firstOrNull { url ->
                mediaServerManager.testConnection(
                    MediaServerIntegration(
                        id = currentConfig.existingId,
                        serverType = MediaServerType.Plex,
                        label = currentConfig.label.ifBlank { response.name },
                        url = url,
                        token = plexToken!!,
                        username = plexUsername,
                        clientIdentifier = response.clientIdentifier
                    )
                ) is NetworkResult.Success
            }
        } ?: return
    // Replaces the URL with the one that answered and marks the test as passed.
    _configState.update {
        it?.copy(url = preferred, testSuccess = true)
    }
}

/** Reloads the libraries of the [type] server and their contents from the server itself. */
private suspend fun MediaServerManager.syncServiceCollection(type: MediaServerType) {
    // Types without a repository are skipped.
    val repository = getRepository(type) ?: return
    val libraries = repository.getLibraries(true)
    // Libraries are loaded one after another; a failed library list loads nothing, and each
    // library's own result is ignored.
    if (libraries is NetworkResult.Success) libraries.data.forEach { repository.getAllLibraryContents(it.id, true) }
}
