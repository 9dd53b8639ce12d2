package com.ixdavo.arrmatey.backup.model

import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.model.SeerrAuthType
import kotlinx.serialization.Serializable

/** An instance in a backup, with its preferences when they were included. */
@Serializable
data class InstanceExport(
    val type: InstanceType,
    val label: String,
    val url: String,
    val apiKey: String = "",
    val noApiKeyRequired: Boolean = false,
    val enabled: Boolean = true,
    val slowInstance: Boolean = false,
    val customTimeout: Long? = null,
    val selected: Boolean = false,
    val notificationsEnabled: Boolean = false,
    val headers: Set<InstanceHeader> = emptySet(),
    val localNetworkEnabled: Boolean = false,
    val localNetworkSsids: Set<String> = emptySet(),
    val localNetworkEndpoint: String? = null,
    val seerrAuthType: SeerrAuthType = SeerrAuthType.ApiKey,
    val sessionToken: String = "",
    val preferences: InstancePreferences? = null,
)
