package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.flow.StateFlow

/** The repository of one *arr instance (series, movies, music, books, comics): its library through [libraryRepository]. */
open class ArrInstanceRepository(
    private var instance: Instance,
    @JvmField val libraryRepository: LibraryRepository,
) : InstanceScopedRepository {
    val library: StateFlow<NetworkResult<List<ArrMedia>>?> get() = libraryRepository.library

    suspend fun refreshLibrary(): NetworkResult<List<ArrMedia>> = libraryRepository.refreshLibrary()

    override fun getInstance(): Instance = instance

    override fun setInstance(instance: Instance) {
        this.instance = instance
    }

    override suspend fun testConnection(): NetworkResult<Unit> = libraryRepository.client.testConnection()

    override fun close() = libraryRepository.close()
}

/** The repository of a series instance, whose history is kept per series. */
class SonarrRepository(instance: Instance, libraryRepository: LibraryRepository) :
    ArrInstanceRepository(instance, libraryRepository)
