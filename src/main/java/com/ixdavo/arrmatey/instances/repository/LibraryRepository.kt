package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.client.BaseArrClient
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The library of one *arr instance as last loaded through its client, kept in memory for the
 * screens. Nothing is loaded until the first refresh; a failed refresh replaces the list with its
 * error.
 */
open class LibraryRepository(
    @JvmField val client: BaseArrClient,
    @JvmField val logger: Logger,
    @JvmField val mokoStrings: MokoStrings,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @JvmField
    val _library = MutableStateFlow<NetworkResult<List<ArrMedia>>?>(null)
    val library: StateFlow<NetworkResult<List<ArrMedia>>?> = _library.asStateFlow()

    suspend fun refreshLibrary(): NetworkResult<List<ArrMedia>> {
        if (_library.value == null) _library.value = NetworkResult.Loading
        val result = client.getLibrary()
        if (result is NetworkResult.Error) logger.error(result.cause) { "Failed to load the library: ${result.message}" }
        _library.value = result
        return result
    }

    fun close() {
        scope.cancel()
        client.httpClient.close()
    }
}
