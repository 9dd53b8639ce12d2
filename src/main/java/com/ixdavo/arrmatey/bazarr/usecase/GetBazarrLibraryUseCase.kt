package com.ixdavo.arrmatey.bazarr.usecase

import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.bazarr.api.model.ProviderStatus
import com.ixdavo.arrmatey.bazarr.state.BazarrLibrary
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.json.Json

/** Built without dependencies, like the other Bazarr use cases (RefreshBazarrBadgesUseCase). */
class GetBazarrLibraryUseCase {
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * Loads the movies and series of [repository] (which its lists then hold), the wanted episodes
     * and movies and the providers' status together; the first call that fails makes the library
     * an Error.
     */
    suspend operator fun invoke(repository: BazarrInstanceRepository): BazarrLibrary = coroutineScope {
        val client = repository.client
        val library = async { repository.refreshLibrary() }
        val wantedEpisodes = async { client.getWantedEpisodes() }
        val wantedMovies = async { client.getWantedMovies() }
        val providers = async { client.getProviders() }
        val results = listOf(library.await(), wantedEpisodes.await(), wantedMovies.await(), providers.await())
        val error = results.filterIsInstance<NetworkResult.Error>().firstOrNull()
        if (error != null) return@coroutineScope BazarrLibrary.Error(error.errorType.toHttpError(), error.message.orEmpty())
        BazarrLibrary.Success(
            series = repository.series.value,
            movies = repository.movies.value,
            wantedEpisodes = (wantedEpisodes.await() as NetworkResult.Success).data.data,
            wantedMovies = (wantedMovies.await() as NetworkResult.Success).data.data,
            providers = (providers.await() as NetworkResult.Success).data.data.map {
                json.decodeFromJsonElement(ProviderStatus.serializer(), it)
            },
        )
    }
}
