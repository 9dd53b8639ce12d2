package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository

object PerformRefreshUseCase {
    /**
     * Any instance type not listed throws IllegalStateException via error() before a command is
     * sent.
     */
    suspend fun bulkRefresh(
        ids: List<Long>,
        instanceType: InstanceType,
        repository: ArrInstanceRepository,
    ) = repository.libraryRepository.client.command(when (instanceType) {
        InstanceType.Sonarr -> CommandPayload.RefreshSeries(ids)
        InstanceType.Radarr -> CommandPayload.RefreshMovie(ids)
        InstanceType.Lidarr -> CommandPayload.RefreshAlbum(ids)
        // Bookshelf and Chaptarr both refresh by author id.
        InstanceType.Bookshelf, InstanceType.Chaptarr -> CommandPayload.RefreshAuthor(ids)
        else -> error("Cannot perform refresh on an instance of type $instanceType")
    })
}
