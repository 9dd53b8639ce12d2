/*
 * Holds, as one immutable value, the media server connection settings being edited, together with
 * transient flags for sign-in, testing and saving; being a data class, each update yields a new
 * instance through copy.
 */
package com.ixdavo.arrmatey.mediaserver.viewmodel

import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.PlexServerResource

/**
 * Only serverType, existingId, label, url, clientIdentifier and authMode lack defaults and must be
 * given; nullable fields use null for no value yet, so testSuccess separates untested (null) from
 * a failed (false) or passed (true) test.
 */
data class MediaServerConfigState(
    val serverType: MediaServerType,
    val existingId: Long,
    val label: String,
    val url: String,
    val token: String = "",
    val userId: String = "",
    val username: String = "",
    val password: String = "",
    val clientIdentifier: String,
    val serverId: String = "",
    val enabled: Boolean = true,
    val localNetworkEnabled: Boolean = false,
    val localNetworkSsids: List<String> = emptyList(),
    val localNetworkEndpoint: String = "",
    val headers: List<InstanceHeader> = emptyList(),
    val authMode: MediaServerAuthMode,
    val isPlexWaiting: Boolean = false,
    val plexAuthUrl: String? = null,
    val plexVerificationCode: String? = null,
    val discoveredPlexServers: List<PlexServerResource> = emptyList(),
    val selectedPlexServer: PlexServerResource? = null,
    val quickConnectCode: String? = null,
    val quickConnectSecret: String? = null,
    val isQuickConnectWaiting: Boolean = false,
    val isTesting: Boolean = false,
    val isSaving: Boolean = false,
    val testSuccess: Boolean? = null,
    val errorMessage: String? = null,
    val saveCompleted: Boolean = false,
)
