package com.ixdavo.arrmatey.instances.state

import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import com.ixdavo.arrmatey.utils.isValidUrl

/**
 * The add and edit instance form: the connection settings, the Seerr sign-in (session token and
 * user from a local, Jellyfin, Quick Connect or Plex login), the connection test and the save.
 */
data class AddInstanceUiState(
    val instanceType: InstanceType = InstanceType.Sonarr,
    val label: String = "",
    val apiEndpoint: String = "",
    val endpointError: Boolean = false,
    val apiKey: String = "",
    val noApiKeyRequired: Boolean = false,
    val headers: List<InstanceHeader> = emptyList(),
    val isSlowInstance: Boolean = false,
    val customTimeout: Long? = null,
    val notificationsEnabled: Boolean = false,
    val localNetworkEnabled: Boolean = false,
    val localNetworkUrl: String = "",
    val localNetworkSsids: List<String> = emptyList(),
    val localTesting: Boolean = false,
    val localTestResult: Boolean? = null,
    val seerrAuthType: SeerrAuthType = SeerrAuthType.ApiKey,
    val sessionToken: String = "",
    val userName: String? = null,
    val token: String = "",
    val plexSignInUrl: String? = null,
    val isAuthenticating: Boolean = false,
    val showJellyfinQuickConnect: Boolean = false,
    val quickConnectPin: String? = null,
    val quickConnectSecret: String? = null,
    val quickConnectSessionToken: String = "",
    val quickConnectUserEmail: String? = null,
    val testing: Boolean = false,
    val testResult: Boolean? = null,
    val errorMessage: String? = null,
    val isValid: Boolean = false,
    val saving: Boolean = false,
    val createResult: InsertResult? = null,
    val editResult: InsertResult? = null,
    val speeds: Map<*, *> = emptyMap<Any?, Any?>(),
) {
    /** With the local network on, its URL must be a URL. */
    val localNetworkUrlError: Boolean get() = localNetworkEnabled && !localNetworkUrl.isValidUrl()

    /** The session token of whichever Seerr sign-in ran last. */
    val effectiveSessionToken: String get() = quickConnectSessionToken.ifBlank { sessionToken }

    /**
     * Marks the form savable: a label, a valid URL and a credential (an API key unless none is
     * needed, or a Seerr session for the sign-in kinds).
     */
    fun validate(): AddInstanceUiState {
        val credential = if (instanceType == InstanceType.Seerr && seerrAuthType != SeerrAuthType.ApiKey) {
            effectiveSessionToken.isNotBlank()
        } else {
            noApiKeyRequired || apiKey.isNotBlank()
        }
        return copy(isValid = label.isNotBlank() && apiEndpoint.isValidUrl() && credential)
    }
}
