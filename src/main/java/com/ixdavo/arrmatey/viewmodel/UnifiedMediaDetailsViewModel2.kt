/*
 * Fills a view model's detail state from a media-server repository and fetches home statistics
 * from a Tautulli endpoint. loadDetails fetches the item and, for shows, its episodes, which it
 * groups into seasons. It then publishes a Success state, keeping any seasons or episodes already
 * present, and finally asks the view model's handler to look up the same media. loadHomeStats
 * sends one GET request and returns every outcome as a NetworkResult, turning each failure kind
 * into an Error with a matching ErrorType, except cancellation.
 */
package com.ixdavo.arrmatey.viewmodel

import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.model.EpisodeWrapper
import com.ixdavo.arrmatey.model.SeasonWrapper
import com.ixdavo.arrmatey.model.UnifiedMediaDetailsUiState
import com.ixdavo.arrmatey.tautulli.api.client.TautulliClient
import com.ixdavo.arrmatey.tautulli.api.model.TautulliEnvelope
import com.ixdavo.arrmatey.tautulli.api.model.TautulliHomeStatSection
import com.ixdavo.arrmatey.tautulli.api.model.TautulliStatsType
import com.ixdavo.networking.ErrorType
import com.ixdavo.networking.NetworkResult
import com.ixdavo.networking.isNoConnectionError
import com.ixdavo.networking.isTimeoutError

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.network.sockets.ConnectTimeoutException
import io.ktor.client.plugins.ClientRequestException
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.ServerResponseException
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.client.statement.bodyAsText

import java.util.concurrent.CancellationException

/**
 * Returns without touching the state when the server type, manager, repository or item id is null,
 * or when the detail request does not succeed.
 */
suspend fun loadDetails(vm: UnifiedMediaDetailsViewModel) {
    val repo = vm.mediaServerType?.let { vm.mediaServerManager?.getRepository(it) }
        ?: return
    val result = repo.getItemDetail(vm.mediaServerItemId ?: return)
    if (result is NetworkResult.Success) {
        val item = result.data
        val isTV = item.type == MediaType.SHOW

        var newSeasons: List<SeasonWrapper> = emptyList()
        var newEpisodes: List<EpisodeWrapper> = emptyList()

        if (isTV) {
            // If the episode request fails, the item is still published, but with empty seasons
            // and episodes.
            val episodesResult = repo.getShowEpisodes(item.id)
            if (episodesResult is NetworkResult.Success) {
                val rawEpisodes = episodesResult.data
                // Episodes without a season number are put in season 1
                val grouped = rawEpisodes.groupBy { it.seasonNumber ?: 1 }

                val builtSeasons = mutableListOf<SeasonWrapper>()
                val builtEpisodes = mutableListOf<EpisodeWrapper>()

                // Seasons come out in ascending order: episodes with seasons 2, null and 1 give
                // keys 1 and 2, and the null one joins season 1. Episodes keep the repository's
                // order within each season.
                grouped.keys.sorted().forEach { sNum ->
                    val sEpisodes = grouped[sNum] ?: emptyList()
                    val wrappedEpisodes = sEpisodes.map { EpisodeWrapper(mediaItem = it) }
                    // The second and third arguments are always null here; only the number and
                    // episodes are filled.
                    builtSeasons.add(SeasonWrapper(sNum, null, null, wrappedEpisodes))
                    builtEpisodes.addAll(wrappedEpisodes)
                }

                newSeasons = builtSeasons
                newEpisodes = builtEpisodes
            }
        }

        val currentState = vm._uiState.value
        if (currentState is UnifiedMediaDetailsUiState.Success) {
            // The item is always replaced, but non-empty lists already in the state win over the
            // freshly built ones. A state with empty lists takes the new ones.
            vm._uiState.value = currentState.copy(
                media = item,
                seasons = currentState.seasons.takeIf { it.isNotEmpty() } ?: newSeasons,
                episodes = currentState.episodes.takeIf { it.isNotEmpty() } ?: newEpisodes
            )
        } else {
            vm._uiState.value = UnifiedMediaDetailsUiState.Success(
                media = item,
                seasons = newSeasons,
                episodes = newEpisodes
            )
        }

        // A tmdbId held by the view model is preferred over the item's. The mediaType flag is true
        // only for shows. This is skipped when the handler is null.
        vm.mediaServerHandler?.findMedia(
            tmdbId = vm.tmdbId ?: item.tmdbId,
            tvdbId = item.tvdbId,
            title = item.title,
            year = item.year,
            mediaType = item.type == MediaType.SHOW
        )
    }
}

internal suspend fun loadHomeStats(
    client: HttpClient,
    baseUrl: String,
    tautulliClient: TautulliClient,
    timeRange: Int,
    statsType: TautulliStatsType
): NetworkResult<TautulliEnvelope<List<TautulliHomeStatSection>>> {
    return try {
        // The command and query options go in as URL parameters, while the API key goes in a
        // header.
        val envelope = client.get(baseUrl) {
            parameter("cmd", "get_home_stats")
            header("X-Api-Key", tautulliClient.instance.apiKey)
            parameter("time_range", timeRange)
            parameter("stats_type", statsType.value)
            onDownload { _, _ -> }
        }.body<TautulliEnvelope<List<TautulliHomeStatSection>>>()
        NetworkResult.Success(envelope)
    } catch (e: ClientRequestException) {
        val status = e.response.status
        // A body that cannot be read becomes an empty string, so the message falls back to the
        // status description.
        val errorBody = try {
            e.response.bodyAsText(Charsets.UTF_8).trim()
        } catch (ex: Exception) {
            ""
        }
        // Short plain-text bodies are shown; JSON or long bodies fall back to the status text
        val message = if (errorBody.isNotBlank() && errorBody.length < 300) {
            // For example, a 14-character plain-text body is shown as is, while a 40-character
            // JSON object is replaced by the status description.
            if (errorBody.startsWith("{") || errorBody.startsWith("[")) status.description else errorBody
        } else {
            status.description
        }
        NetworkResult.Error(code = status.value, message = message, type = ErrorType.Http)
    } catch (e: ServerResponseException) {
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, type = ErrorType.Http)
    } catch (e: ResponseException) {
        val status = e.response.status
        NetworkResult.Error(code = status.value, message = status.description, type = ErrorType.Http)
    } catch (e: ConnectTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
    } catch (e: HttpRequestTimeoutException) {
        NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Other failures are classified by helper checks. A no-connection error prefers its
        // cause's message, and anything else is Unexpected.
        when {
            e.isTimeoutError() ->
                NetworkResult.Error(message = "Request timed out", cause = e, type = ErrorType.Timeout)
            e.isNoConnectionError() ->
                NetworkResult.Error(message = e.cause?.message ?: e.message, cause = e, type = ErrorType.Network)
            else ->
                NetworkResult.Error(message = e.message, cause = e, type = ErrorType.Unexpected)
        }
    }
}
