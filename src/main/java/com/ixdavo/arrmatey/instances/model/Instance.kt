package com.ixdavo.arrmatey.instances.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.ixdavo.arrmatey.utils.localOrRemoteUrl

/**
 * A configured service: the row of the `instances` table (columns in ArrMateyDatabase_Impl, bound
 * by the InstanceDao adapters). apiKey and sessionToken are stored encrypted by the converters.
 */
@Entity(
    tableName = "instances",
    indices = [Index(value = ["url"], unique = true), Index(value = ["label"], unique = true)],
)
data class Instance(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val type: InstanceType,
    val label: String,
    val url: String,
    val apiKey: String,
    val noApiKeyRequired: Boolean = false,
    val enabled: Boolean = true,
    val slowInstance: Boolean = false,
    val customTimeout: Long? = null,
    val selected: Boolean = false,
    val notificationsEnabled: Boolean = false,
    val headers: List<InstanceHeader> = emptyList(),
    val localNetworkEnabled: Boolean = false,
    val localNetworkSsids: List<String> = emptyList(),
    val localNetworkEndpoint: String? = null,
    val seerrAuthType: SeerrAuthType = SeerrAuthType.ApiKey,
    val sessionToken: String = "",
) {
    /** The local endpoint while on one of the local network's Wi-Fi SSIDs, otherwise url. */
    val effectiveBaseUrl: String
        get() = localOrRemoteUrl(url, localNetworkEnabled, localNetworkSsids, localNetworkEndpoint)

    /** The services with a manual import (Servarr's manualimport calls): series, movies, music and books. */
    val supportsManualImport: Boolean
        get() = type in listOf(InstanceType.Sonarr, InstanceType.Radarr, InstanceType.Lidarr, InstanceType.Bookshelf, InstanceType.Chaptarr)
}
