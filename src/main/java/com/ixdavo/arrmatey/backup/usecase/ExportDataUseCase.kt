/*
 * Builds a BackupData snapshot from the stored instances, download clients, webpages and media
 * servers, then turns it into JSON with backupJson and encrypts that text with the given password.
 * Each include flag decides whether its settings group is read from the stores or left null.
 * Per-instance preferences are read one instance at a time, from the first value of that
 * instance's preference flow. The headers of webpages and media servers are each written as a
 * separate JSON string by headerText, using the same Json configuration as the whole backup.
 */
package com.ixdavo.arrmatey.backup.usecase

import com.ixdavo.arrmatey.backup.AesTransportEncryptor
import com.ixdavo.arrmatey.backup.model.BackupData
import com.ixdavo.arrmatey.backup.model.CustomWebpageExport
import com.ixdavo.arrmatey.backup.model.DownloadClientExport
import com.ixdavo.arrmatey.backup.model.InstanceExport
import com.ixdavo.arrmatey.backup.model.MediaServerExport
import com.ixdavo.arrmatey.database.dao.CustomWebpageDao
import com.ixdavo.arrmatey.database.dao.InstanceDao
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.mediaserver.database.MediaServerIntegrationDao
import kotlin.time.Clock
import kotlinx.coroutines.flow.first
import kotlinx.serialization.json.Json

/**
 * Writes the stored instances, download clients, webpages and media servers, and the settings
 * groups asked for, as JSON encrypted with the passphrase by AesTransportEncryptor.
 */
class ExportDataUseCase(
    private val instanceDao: InstanceDao,
    private val downloadClientDao: DownloadClientDao,
    private val customWebpageDao: CustomWebpageDao,
    private val preferencesRepository: InstancePreferenceStoreRepository,
    private val root: DefaultPreferencesStore,
    private val transportEncryptor: AesTransportEncryptor,
    private val mediaServerDao: MediaServerIntegrationDao?,
) {
    /**
     * The instance-preferences flag controls each instance's preferences, and the tab flag
     * controls tabPreferences. The UI flag controls appTheme, appColor and infoCards. The
     * integrations flag controls the smart-add, combine, Bazarr and Tracearr settings. For
     * example, with includeUiPreferences false, the three UI fields are null and everything else
     * is exported as usual. The result is the encrypted text.
     */
    suspend operator fun invoke(
        password: String,
        includeInstancePreferences: Boolean = true,
        includeTabPreferences: Boolean = true,
        includeUiPreferences: Boolean = true,
        includeIntegrationsPreferences: Boolean = true,
    ): String {
        // mapTo(LinkedHashSet()) keeps the order the DAOs return. Because InstanceExport and
        // DownloadClientExport carry no id, two stored rows whose exported fields are all equal
        // collapse into a single entry.
        val data = BackupData(
            instances = instanceDao.getAllInstances().mapTo(LinkedHashSet()) { instance ->
                InstanceExport(
                    type = instance.type,
                    label = instance.label,
                    url = instance.url,
                    apiKey = instance.apiKey,
                    noApiKeyRequired = instance.noApiKeyRequired,
                    enabled = instance.enabled,
                    slowInstance = instance.slowInstance,
                    customTimeout = instance.customTimeout,
                    selected = instance.selected,
                    notificationsEnabled = instance.notificationsEnabled,
                    headers = instance.headers.toSet(),
                    localNetworkEnabled = instance.localNetworkEnabled,
                    localNetworkSsids = instance.localNetworkSsids.toSet(),
                    localNetworkEndpoint = instance.localNetworkEndpoint,
                    seerrAuthType = instance.seerrAuthType,
                    sessionToken = instance.sessionToken,
                    preferences = if (includeInstancePreferences) {
                        // first() reads the currently stored preferences once instead of
                        // collecting updates, so the export suspends once for each instance in
                        // turn.
                        preferencesRepository.getInstancePreferences(instance.id).observePreferences().first()
                    } else {
                        // Null rather than a default InstancePreferences, so the backup records
                        // the preferences as absent instead of as defaults.
                        null
                    },
                )
            },
            downloadClients = downloadClientDao.getAllDownloadClients().mapTo(LinkedHashSet()) { client ->
                DownloadClientExport(
                    type = client.type,
                    label = client.label,
                    url = client.url,
                    username = client.username,
                    password = client.password,
                    apiKey = client.apiKey,
                    noApiKeyRequired = client.noApiKeyRequired,
                    selected = client.selected,
                    headers = client.headers.toSet(),
                    localNetworkEnabled = client.localNetworkEnabled,
                    localNetworkSsids = client.localNetworkSsids,
                    localNetworkEndpoint = client.localNetworkEndpoint,
                    showExternalIpAddress = client.showExternalIpAddress,
                )
            },
            customWebpages = customWebpageDao.getAllWebpagesList().mapTo(LinkedHashSet()) { webpage ->
                CustomWebpageExport(
                    id = webpage.id,
                    name = webpage.name,
                    url = webpage.url,
                    headers = webpage.headers.map(::headerText),
                    allowSelfSignedCerts = webpage.allowSelfSignedCerts,
                )
            },
            mediaServers = mediaServerDao?.getAll().orEmpty().mapTo(LinkedHashSet()) { integration ->
                MediaServerExport(
                    serverType = integration.serverType,
                    label = integration.label,
                    url = integration.url,
                    token = integration.token,
                    userId = integration.userId,
                    username = integration.username,
                    clientIdentifier = integration.clientIdentifier,
                    serverId = integration.serverId,
                    enabled = integration.enabled,
                    localNetworkEnabled = integration.localNetworkEnabled,
                    localNetworkSsids = integration.localNetworkSsids,
                    localNetworkEndpoint = integration.localNetworkEndpoint,
                    headers = integration.headers.map(::headerText),
                )
            },
            exportedAt = Clock.System.now(),
            tabPreferences = if (includeTabPreferences) root.tabPreferences.first() else null,
            appTheme = if (includeUiPreferences) root.appTheme.first() else null,
            appColor = if (includeUiPreferences) root.appColor.first() else null,
            infoCards = if (includeUiPreferences) root.infoCards.first() else null,
            smartAddSeerrAction = if (includeIntegrationsPreferences) root.smartAddSeerrAction.first() else null,
            combineSeerrArrMedia = if (includeIntegrationsPreferences) root.combineSeerrArrMedia.first() else null,
            bazarrDetailsIntegration = if (includeIntegrationsPreferences) root.bazarrDetailsIntegration.first() else null,
            tracearrDetailsIntegration = if (includeIntegrationsPreferences) root.tracearrDetailsIntegration.first() else null,
        )
        // Because encodeDefaults is set, fields equal to their defaults are still written: for
        // example, enabled = true, an empty header set and a null endpoint all appear in the JSON.
        // The encrypt function is called on the AesTransportEncryptor companion with the password
        // as its key input.
        return AesTransportEncryptor.encrypt(backupJson.encodeToString(BackupData.serializer(), data), password)
    }

    /**
     * headerText turns each header into a separate JSON object string, and the backup stores those
     * strings as a list.
     */
    companion object {
        /**
         * ignoreUnknownKeys only affects decoding with this configuration, while encodeDefaults
         * shapes everything this class writes.
         */
        internal val backupJson = Json { ignoreUnknownKeys = true; encodeDefaults = true }

        /** A webpage or media-server header is kept in the backup as its own JSON text. */
        internal fun headerText(header: InstanceHeader): String = backupJson.encodeToString(InstanceHeader.serializer(), header)
    }
}
