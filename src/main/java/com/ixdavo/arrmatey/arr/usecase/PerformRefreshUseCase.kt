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
        InstanceType.SONARR -> CommandPayload.RefreshSeries(ids)
        InstanceType.RADARR -> CommandPayload.RefreshMovie(ids)
        InstanceType.LIDARR -> CommandPayload.RefreshAlbum(ids)
        // READARR and CHAPTARR both refresh by author id.
        InstanceType.READARR, InstanceType.CHAPTARR -> CommandPayload.RefreshAuthor(ids)
        else -> error("Cannot perform refresh on an instance of type $instanceType")
    })
}
