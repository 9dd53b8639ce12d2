/*
 * Sends instance-wide commands to the *arr instance with a given id. Each public method hands send
 * a function from instance type to payload. send finds the repository, takes the instance's type,
 * picks the payload for that type and passes it to the client's command call. When a type has no
 * payload, the caller gets an error and no request goes out.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.CommandPayloadRefreshArtist
import com.ixdavo.arrmatey.arr.api.model.CommandPayloadRefreshAuthor
import com.ixdavo.arrmatey.arr.api.model.CommandPayloadRefreshMonitoredDownloads
import com.ixdavo.arrmatey.arr.api.model.CommandPayloadRefreshMovie
import com.ixdavo.arrmatey.arr.api.model.MissingAlbumSearch
import com.ixdavo.arrmatey.arr.api.model.MissingBookSearch
import com.ixdavo.arrmatey.arr.api.model.MissingEpisodeSearch
import com.ixdavo.arrmatey.arr.api.model.MissingMoviesSearch
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.networking.NetworkResult

/** The instance-wide commands of an *arr instance, sent to the one with [instanceId]. */
class ExecuteArrCommandUseCase(
    private val getArrInstanceRepositoryUseCase: GetArrInstanceRepositoryUseCase,
) {
    /**
     * Fixed payloads ignore the type, so every instance that is found gets them.
     */
    suspend fun runRssSync(instanceId: Long): NetworkResult<Unit> = send(instanceId) { CommandPayload.RssSync }

    suspend fun backupDatabase(instanceId: Long): NetworkResult<Unit> = send(instanceId) { CommandPayload.Backup }

    suspend fun refreshMonitoredDownloads(instanceId: Long): NetworkResult<Unit> =
        send(instanceId) { CommandPayloadRefreshMonitoredDownloads }

    /** Searches every monitored item that has no file yet. */
    suspend fun searchAllMissing(instanceId: Long): NetworkResult<Unit> = send(instanceId) { type ->
        when (type) {
            // Bookshelf and Chaptarr share the book search, and every other type yields null,
            // which send turns into an error.
            InstanceType.Sonarr -> MissingEpisodeSearch
            InstanceType.Radarr -> MissingMoviesSearch
            InstanceType.Lidarr -> MissingAlbumSearch
            InstanceType.Bookshelf, InstanceType.Chaptarr -> MissingBookSearch
            else -> null
        }
    }

    /** Refreshes and rescans every item of the library. */
    suspend fun updateLibrary(instanceId: Long): NetworkResult<Unit> = send(instanceId) { type ->
        when (type) {
            // Sonarr's refresh gets an empty series list, and the other types' payloads are built
            // with their default arguments.
            InstanceType.Sonarr -> CommandPayload.RefreshSeries(emptyList())
            InstanceType.Radarr -> CommandPayloadRefreshMovie()
            InstanceType.Lidarr -> CommandPayloadRefreshArtist()
            InstanceType.Bookshelf, InstanceType.Chaptarr -> CommandPayloadRefreshAuthor()
            else -> null
        }
    }

    private suspend fun send(instanceId: Long, payload: (InstanceType) -> CommandPayload?): NetworkResult<Unit> {
        // The lookup goes through the use case's instance manager, so an unknown id returns an
        // error before any payload is built.
        val repository = getArrInstanceRepositoryUseCase.instanceManager.getArrRepository(instanceId)
            ?: return NetworkResult.Error(message = "Instance $instanceId not found")
        val type = repository.instance.type
        // For example, searchAllMissing on an instance whose type matches no branch returns the
        // error "<type> has no such command".
        val command = payload(type) ?: return NetworkResult.Error(message = "$type has no such command")
        return repository.libraryRepository.client.command(command)
    }
}
