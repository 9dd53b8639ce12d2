/*
 * Turns a passphrase-protected backup back into stored data. decode decrypts the text and parses
 * it as BackupData. invoke passes a successful decode to import through Result.map, so decryption
 * and parse errors come back as a failure, while an exception thrown inside import propagates
 * instead of becoming one. import walks instances, download clients, custom webpages and media
 * servers in that order. It inserts each one, counts the inserts that returned a positive id, and
 * then writes the settings in one DataStore edit after all records.
 */
package com.ixdavo.arrmatey.backup.usecase

import androidx.datastore.preferences.core.edit
import com.ixdavo.arrmatey.backup.AesTransportEncryptor
import com.ixdavo.arrmatey.backup.model.BackupData
import com.ixdavo.arrmatey.backup.usecase.ExportDataUseCase.Companion.backupJson
import com.ixdavo.arrmatey.database.dao.CustomWebpageDao
import com.ixdavo.arrmatey.database.dao.InstanceDao
import com.ixdavo.arrmatey.datastore.BAZARR_DETAILS_INTEGRATION
import com.ixdavo.arrmatey.datastore.APP_COLOR
import com.ixdavo.arrmatey.datastore.APP_THEME
import com.ixdavo.arrmatey.datastore.COMBINE_SEERR_ARR_MEDIA
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.datastore.SMART_ADD_SEERR_ACTION
import com.ixdavo.arrmatey.datastore.TAB_PREFERENCES
import com.ixdavo.arrmatey.datastore.TRACEARR_DETAILS_INTEGRATION
import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.datastore.infoCardKey
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.mediaserver.database.MediaServerIntegrationDao
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.webpage.model.CustomWebpage
import kotlinx.serialization.json.Json

/**
 * Reads a backup made by ExportDataUseCase. A wrong passphrase, or text that is no backup, fails
 * without changing anything; otherwise each record is added (one whose url or label is already
 * stored is skipped) and the settings in the backup replace the current ones.
 */
class ImportDataUseCase(
    private val instanceDao: InstanceDao,
    private val downloadClientDao: DownloadClientDao,
    private val customWebpageDao: CustomWebpageDao,
    private val preferencesRepository: InstancePreferenceStoreRepository,
    private val root: DefaultPreferencesStore,
    private val transportEncryptor: AesTransportEncryptor,
    private val mediaServerDao: MediaServerIntegrationDao?,
    private val json: Json,
) {
    /** The number of records added, or the reason nothing was imported. */
    suspend operator fun invoke(encrypted: String, password: String): Result<Int> =
        decode(encrypted, password).map { import(it) }

    /** The backup in [encrypted], or the reason it can't be read with [password]. */
    fun decode(encrypted: String, password: String): Result<BackupData> {
        // The static decrypt gives null both for a wrong passphrase and for text it cannot read,
        // so the two cases share one message and nothing is parsed or written.
        val text = AesTransportEncryptor.decrypt(encrypted, password)
            ?: return Result.failure(IllegalArgumentException("Wrong password or not a backup"))
        // Parsing uses the same backupJson instance that header() uses below; any parse error,
        // such as a missing required field, is caught here and returned as the failure.
        return runCatching { backupJson.decodeFromString(BackupData.serializer(), text) }
    }

    /** Adds the records of [data] that aren't stored yet and takes its settings; the number added. */
    suspend fun import(data: BackupData): Int {
        // Only rows whose insert returned a positive id count, and settings never do. Example:
        // three instances with one rejected, plus two webpages, returns 4.
        var added = 0
        data.instances.forEach { export ->
            val id = instanceDao.insert(
                Instance(
                    type = export.type,
                    label = export.label,
                    url = export.url,
                    apiKey = export.apiKey,
                    noApiKeyRequired = export.noApiKeyRequired,
                    enabled = export.enabled,
                    slowInstance = export.slowInstance,
                    customTimeout = export.customTimeout,
                    notificationsEnabled = export.notificationsEnabled,
                    headers = export.headers.toList(),
                    localNetworkEnabled = export.localNetworkEnabled,
                    localNetworkSsids = export.localNetworkSsids.toList(),
                    localNetworkEndpoint = export.localNetworkEndpoint,
                    seerrAuthType = export.seerrAuthType,
                    sessionToken = export.sessionToken,
                )
            )
            // A non-positive id means no row was added, so the instance is not counted or selected
            // and its preferences are dropped.
            if (id > 0) {
                added++
                if (export.selected || instanceDao.getSelectedInstance(export.type) == null) {
                    // The backup's own choice wins; otherwise the first inserted instance of a
                    // type with nothing selected becomes selected. Example: two exports of one
                    // type, neither selected, none stored: the first is selected, and for the
                    // second getSelectedInstance already finds it.
                    instanceDao.setInstanceAsSelected(id, export.type)
                }
                // Preferences are stored under the id just returned, so they attach to the newly
                // inserted row.
                export.preferences?.let { preferencesRepository.getInstancePreferences(id).savePreferences(it) }
            }
        }
        // Unlike instances, a download client is selected only when the export says so; no
        // per-type check is made here.
        data.downloadClients.forEach { export ->
            val id = downloadClientDao.insertDownloadClient(
                DownloadClient(
                    type = export.type,
                    label = export.label,
                    url = export.url,
                    username = export.username,
                    password = export.password,
                    apiKey = export.apiKey,
                    noApiKeyRequired = export.noApiKeyRequired,
                    headers = export.headers.toList(),
                    localNetworkEnabled = export.localNetworkEnabled,
                    localNetworkSsids = export.localNetworkSsids,
                    localNetworkEndpoint = export.localNetworkEndpoint,
                    showExternalIpAddress = export.showExternalIpAddress,
                )
            )
            if (id > 0) {
                added++
                if (export.selected) downloadClientDao.setDownloadClientAsSelected(id)
            }
        }
        // Called once after the loop, whether or not any client was inserted.
        downloadClientDao.ensureFirstSelectedIfNone()
        // Id 0 is passed for the new row, and each header string is parsed by header(); a
        // malformed one throws out of import, leaving the rows inserted before it stored.
        data.customWebpages.forEach { export ->
            if (customWebpageDao.insert(CustomWebpage(0, export.name, export.url, export.headers.map(::header), export.allowSelfSignedCerts)) > 0) added++
        }
        // With no media server DAO, the backup's media servers are ignored and add nothing to the
        // count.
        mediaServerDao?.let { dao ->
            data.mediaServers.forEach { export ->
                val integration = MediaServerIntegration(
                    serverType = export.serverType,
                    label = export.label,
                    url = export.url,
                    token = export.token,
                    userId = export.userId,
                    username = export.username,
                    clientIdentifier = export.clientIdentifier,
                    serverId = export.serverId,
                    enabled = export.enabled,
                    localNetworkEnabled = export.localNetworkEnabled,
                    localNetworkSsids = export.localNetworkSsids,
                    localNetworkEndpoint = export.localNetworkEndpoint,
                    headers = export.headers.map(::header),
                )
                if (dao.insert(integration) > 0) added++
            }
        }
        // All settings go through one edit call, which runs after every record. A setting that is
        // null in the backup leaves the stored value as it is.
        root.dataStore.edit { stored ->
            data.tabPreferences?.let { stored[TAB_PREFERENCES] = json.encodeToString(TabPreferences.serializer(), it) }
            // Theme and color are stored as their name text.
            data.appTheme?.let { stored[APP_THEME] = it.name }
            data.appColor?.let { stored[APP_COLOR] = it.name }
            // Each card type in the map is written under its own key; card types absent from the
            // map keep their current value.
            data.infoCards?.forEach { (type, visible) -> stored[infoCardKey(type)] = visible }
            data.smartAddSeerrAction?.let { stored[SMART_ADD_SEERR_ACTION] = it.name }
            data.combineSeerrArrMedia?.let { stored[COMBINE_SEERR_ARR_MEDIA] = it }
            data.bazarrDetailsIntegration?.let { stored[BAZARR_DETAILS_INTEGRATION] = it }
            data.tracearrDetailsIntegration?.let { stored[TRACEARR_DETAILS_INTEGRATION] = it }
        }
        return added
    }

    /**
     * Each header arrives as its own JSON text and is parsed with backupJson; malformed text makes
     * decodeFromString throw.
     */
    private fun header(text: String): InstanceHeader = backupJson.decodeFromString(InstanceHeader.serializer(), text)
}
