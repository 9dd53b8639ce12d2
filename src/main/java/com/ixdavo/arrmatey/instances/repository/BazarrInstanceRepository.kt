package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.bazarr.api.client.BazarrClient
import com.ixdavo.arrmatey.bazarr.api.model.BazarrEpisode
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMovie
import com.ixdavo.arrmatey.bazarr.api.model.BazarrSeries
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.onSuccess
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The repository of one Bazarr instance, over its client. */
class BazarrInstanceRepository(
    private var instance: Instance,
    @JvmField val client: BazarrClient,
) : InstanceScopedRepository {
    override fun getInstance(): Instance = instance

    override fun setInstance(instance: Instance) {
        this.instance = instance
    }

    override suspend fun testConnection(): NetworkResult<Unit> = client.testConnection()

    override fun close() = client.httpClient.close()

    /** The movies and series Bazarr lists, as last loaded; empty until then. */
    val _movies = MutableStateFlow<List<BazarrMovie>>(emptyList())
    val movies: StateFlow<List<BazarrMovie>> = _movies.asStateFlow()
    val _series = MutableStateFlow<List<BazarrSeries>>(emptyList())
    val series: StateFlow<List<BazarrSeries>> = _series.asStateFlow()

    /** The episodes loaded so far, by series id. */
    val _episodes = MutableStateFlow<Map<Long, List<BazarrEpisode>>>(emptyMap())
    val episodes: StateFlow<Map<Long, List<BazarrEpisode>>> = _episodes.asStateFlow()

    /** Loads the movies and the series together; each list that arrives replaces the one kept. */
    suspend fun refreshLibrary(): NetworkResult<Unit> = coroutineScope {
        val movies = async { client.getMovies().onSuccess { _movies.value = it } }
        val series = async { client.getSeries().onSuccess { _series.value = it } }
        listOf(movies.await(), series.await()).filterIsInstance<NetworkResult.Error>().firstOrNull() ?: NetworkResult.Success(Unit)
    }

    suspend fun getEpisodes(seriesId: Long): NetworkResult<List<BazarrEpisode>> =
        client.getEpisodes(seriesId).map { it.data }.onSuccess { list -> _episodes.update { it + (seriesId to list) } }
}
