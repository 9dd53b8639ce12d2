/*
 * Sends one refresh command for a batch of library items and picks the payload type by instance
 * type. Each id is converted to Int, so a Long above Int.MAX_VALUE wraps around. An instance type
 * without a branch makes error() throw IllegalStateException before any command is sent.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.CommandPayloadRefreshAuthor
import com.ixdavo.arrmatey.arr.api.model.CommandPayloadRefreshMovie
import com.ixdavo.arrmatey.arr.api.model.RefreshAlbum
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository

class PerformRefreshUseCase {
    suspend fun bulkRefresh(
        ids: List<Long>,
        instanceType: InstanceType,
        repository: ArrInstanceRepository,
    ) = repository.libraryRepository.client.command(when (instanceType) {
        InstanceType.Sonarr -> CommandPayload.RefreshSeries(ids.map { it.toInt() })
        InstanceType.Radarr -> CommandPayloadRefreshMovie(ids.map { it.toInt() })
        InstanceType.Lidarr -> RefreshAlbum(ids.map { it.toInt() })
        // Bookshelf and Chaptarr both refresh by author id.
        InstanceType.Bookshelf, InstanceType.Chaptarr -> CommandPayloadRefreshAuthor(ids.map { it.toInt() })
        else -> error("Cannot perform refresh on an instance of type $instanceType")
    })
}
