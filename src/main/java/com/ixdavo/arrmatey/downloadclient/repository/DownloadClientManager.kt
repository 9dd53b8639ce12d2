package com.ixdavo.arrmatey.downloadclient.repository

import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.downloadclient.api.DownloadClientApi
import com.ixdavo.arrmatey.downloadclient.api.NzbgetClient
import com.ixdavo.arrmatey.downloadclient.api.QBittorrentClient
import com.ixdavo.arrmatey.downloadclient.api.SABnzbdClient
import com.ixdavo.arrmatey.downloadclient.api.TransmissionClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Keeps one [DownloadClientApi] for every stored download client, each with its own HTTP client
 * (base URL, credentials, key header and custom headers of that client), and rebuilds it when the
 * stored client changes.
 */
class DownloadClientManager(
    val downloadClientRepository: DownloadClientRepository,
    private val httpClientFactory: HttpClientFactory,
) {
    internal val cachedClients = mutableMapOf<Long, DownloadClient>()
    internal val _downloadClientApis = MutableStateFlow<Map<Long, DownloadClientApi>>(emptyMap())
    val downloadClientApis: StateFlow<Map<Long, DownloadClientApi>> = _downloadClientApis.asStateFlow()

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    init {
        scope.launch {
            downloadClientRepository.observeAllDownloadClients().collect { syncApis(it) }
        }
    }

    /** The client's API, built on first use from the stored client; null when no client has [clientId]. */
    suspend fun getOrCreateApi(clientId: Long): DownloadClientApi? =
        _downloadClientApis.value[clientId] ?: refreshApi(clientId)

    /** Builds the API again from the stored client, so that changed settings take effect. */
    suspend fun refreshApi(clientId: Long): DownloadClientApi? {
        val client = downloadClientRepository.getDownloadClient(clientId) ?: return null
        val api = createApi(client) ?: return null
        synchronized(cachedClients) {
            cachedClients[clientId] = client
            _downloadClientApis.value = _downloadClientApis.value + (clientId to api)
        }
        return api
    }

    fun removeApi(clientId: Long) {
        synchronized(cachedClients) {
            cachedClients.remove(clientId)
            _downloadClientApis.value = _downloadClientApis.value - clientId
        }
    }

    /** The API for the client's type; Deluge and rTorrent have no API in the app yet. */
    fun createApi(client: DownloadClient): DownloadClientApi? {
        val httpClient = httpClientFactory.create(client)
        return when (client.type) {
            DownloadClientType.QBittorrent -> QBittorrentClient(client, httpClient)
            DownloadClientType.Transmission -> TransmissionClient(client, httpClient)
            DownloadClientType.SABnzbd -> SABnzbdClient(client, httpClient)
            DownloadClientType.NZBGet -> NzbgetClient(client, httpClient)
            DownloadClientType.Deluge, DownloadClientType.RTorrent -> null
        }
    }

    // Syncs API objects with the client list. Removed ids leave both the map and the
    // cache, and a client gets a new API only when it is new or no longer equal to its
    // cached copy.
    private fun syncApis(downloadClients: List<DownloadClient>) = synchronized(cachedClients) {
        val clientCache = cachedClients
        val activeIds = downloadClients.mapTo(mutableSetOf()) { it.id }
        val currentMap = _downloadClientApis.value.toMutableMap()
        // The key set minus the active ids is a new set, so removing from currentMap
        // inside the loop does not change what is being iterated. For example, keys
        // {1,2,3} with active {2,3} removes only 1.
        for (removedId in currentMap.keys - activeIds) {
            currentMap.remove(removedId)
            clientCache.remove(removedId)
        }

        for (client in downloadClients) {
            val existingClient = clientCache[client.id]
            if (existingClient == null || existingClient != client) {
                val api = createApi(client)
                if (api != null) currentMap[client.id] = api else currentMap.remove(client.id)
                clientCache[client.id] = client
            }
        }

        // Assigned once after all changes, so collectors get a single emission per list
        // update.
        _downloadClientApis.value = currentMap
    }
}
