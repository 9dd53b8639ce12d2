package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.arr.api.model.IndexerStatus
import com.ixdavo.arrmatey.arr.api.model.ProwlarrGrabPayload
import com.ixdavo.arrmatey.arr.api.model.ProwlarrIndexer
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.ProwlarrInstanceRepository
import com.ixdavo.networking.NetworkResult

// The use cases that act on one instance by its id, through the manager's repository of it.

internal fun InstanceManager.prowlarrClient(instanceId: Long): ProwlarrClient? =
    (instanceRepositories.value[instanceId] as? ProwlarrInstanceRepository)?.client

private fun notFound(instanceId: Long) = NetworkResult.Error(message = "Instance $instanceId not found")

/** The indexers of an indexer-service instance. */
suspend operator fun GetProwlarrIndexersUseCase.invoke(instanceId: Long): NetworkResult<List<ProwlarrIndexer>> =
    instanceManager.prowlarrClient(instanceId)?.getIndexers() ?: notFound(instanceId)

/** The indexers an indexer-service instance has disabled for a while after failures. */
suspend operator fun GetProwlarrIndexersStatusUseCase.invoke(instanceId: Long): NetworkResult<List<IndexerStatus>> =
    instanceManager.prowlarrClient(instanceId)?.getIndexerStatus() ?: notFound(instanceId)

/** Sends a search result to the download client through the indexer service. */
suspend operator fun GrabProwlarrReleaseUseCase.invoke(instanceId: Long, guid: String, indexerId: Int): NetworkResult<Unit> =
    instanceManager.prowlarrClient(instanceId)?.grabRelease(ProwlarrGrabPayload(guid, indexerId)) ?: notFound(instanceId)
