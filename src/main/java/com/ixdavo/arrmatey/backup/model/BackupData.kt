package com.ixdavo.arrmatey.backup.model

import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import kotlin.time.Instant
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * The content of a backup file before it is encrypted. Settings that were not included stay null
 * and leave the importing device's settings as they are.
 */
@Serializable
data class BackupData(
    val instances: Set<InstanceExport> = emptySet(),
    val downloadClients: Set<DownloadClientExport> = emptySet(),
    val customWebpages: Set<CustomWebpageExport> = emptySet(),
    val mediaServers: Set<MediaServerExport> = emptySet(),
    @Contextual val exportedAt: Instant? = null,
    val tabPreferences: TabPreferences? = null,
    val appTheme: AppTheme? = null,
    val appColor: AppColor? = null,
    val infoCards: Map<InstanceType, Boolean>? = null,
    val smartAddSeerrAction: SmartAddSeerrAction? = null,
    val combineSeerrArrMedia: Boolean? = null,
    val bazarrDetailsIntegration: Boolean? = null,
    val tracearrDetailsIntegration: Boolean? = null,
)
