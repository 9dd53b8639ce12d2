/*
 * Looks up a title or a single episode on each active media server and publishes, through state
 * flows, per-server details and a watch option for each server that has it. findEpisode and
 * findMedia run on the given scope and walk the repositories in order. Each searches a server by
 * title, picks the first matching result and hands it to add, which appends one entry to each of
 * two lists. The lists reach the flows only after every server has been tried, and the loading
 * flag is raised while a run is in progress. Only findEpisode cancels its own earlier run.
 */
package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.arrmatey.mediaserver.repository.BaseMediaServerRepository
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.seerr.state.MediaProvider
import com.ixdavo.arrmatey.seerr.state.WatchOption
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.watch_on_emby
import com.ixdavo.arrmatey.shared.watch_on_jellyfin
import com.ixdavo.arrmatey.shared.watch_on_plex
import com.ixdavo.networking.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class UnifiedMediaDetailsMediaServerHandler(
    private val mediaServerManager: MediaServerManager,
    private val scope: CoroutineScope,
) {
    /**
     * True while a findEpisode or findMedia run is in progress; each run sets it when it starts.
     */
    private val _isLoadingWatchOptions = MutableStateFlow(false)
    /**
     * Per-server details from the last completed search, one entry per server that had a match, in
     * repository order.
     */
    val _mediaServerDetails = MutableStateFlow<List<MediaServerMediaDetails>>(emptyList())
    /**
     * Runs parallel to the details list: index i of both lists comes from the same server.
     */
    private val _watchOptions = MutableStateFlow<List<WatchOption>>(emptyList())
    /**
     * The latest findEpisode run, kept so that the next call can cancel it.
     */
    private var episodeSearchJob: Job? = null

    fun findEpisode(
        tvdbId: Long?,
        title: String?,
        year: Int?,
        seasonNumber: Int,
        episodeNumber: Int,
    ) {
        // Each call cancels the earlier episode search, so only the latest call sets the lists.
        episodeSearchJob?.cancel()
        episodeSearchJob = scope.launch {
            _isLoadingWatchOptions.value = true
            try {
                // The active repositories are read once, so servers added during the run are not
                // searched.
                val repositories = mediaServerManager.activeRepositories.value
                val details = mutableListOf<MediaServerMediaDetails>()
                val watchOptions = mutableListOf<WatchOption>()
                repositories.forEach { repository ->
                    val searchResult = repository.search(15, title ?: "")
                    // A null title is searched as an empty string, and a failed search skips only
                    // this server while the rest are still tried.
                    if (searchResult !is NetworkResult.Success) return@forEach

                    // The first result wins: either its TVDB id equals tvdbId, or its title equals
                    // title ignoring case and its year fits; the null check stops two missing ids
                    // from counting as a match.
                    val item = searchResult.data.firstOrNull { candidate ->
                        val tvdbMatches = candidate.tvdbId != null && candidate.tvdbId == tvdbId
                        val titleMatches = !title.isNullOrBlank() &&
                            candidate.title.equals(title, ignoreCase = true)
                        // A result with no year accepts any year, but a known year must equal the
                        // target's. A 2017 result matches only year 2017, so it fails when the
                        // target year is null.
                        val yearMatches = candidate.year == null || year == candidate.year
                        tvdbMatches || (titleMatches && yearMatches)
                    } ?: return@forEach

                    // The matched show's episodes are listed by the server's own item id.
                    val episodesResult = repository.getShowEpisodes(item.id)
                    if (episodesResult !is NetworkResult.Success) return@forEach

                    val episode = episodesResult.data.firstOrNull { candidate ->
                        val candidateSeason = candidate.seasonNumber ?: 1
                        val candidateEpisode = candidate.episodeNumber ?: 0
                        candidateSeason == seasonNumber && candidateEpisode == episodeNumber
                    } ?: return@forEach

                    add(repository, episode, details, watchOptions)
                }
                // This throws if a newer findEpisode call has cancelled the run, so stale results
                // never replace newer ones.
                ensureActive()
                _mediaServerDetails.value = details
                _watchOptions.value = watchOptions
            } finally {
                // A cancelled run leaves the flag alone, because the newer run that replaced it
                // owns the flag.
                if (isActive) _isLoadingWatchOptions.value = false
            }
        }
    }

    /**
     * Finds the title on every active media server, as [findEpisode] finds an episode: by its TVDB
     * or TMDB id, else by title and year; each server that has it gives its details and a way to watch it.
     */
    fun findMedia(tmdbId: Long?, tvdbId: Long?, title: String?, year: Int?, mediaType: Boolean) {
        // This job is neither kept nor cancelled, so overlapping calls each publish their lists
        // when they finish, and the last to finish wins.
        scope.launch {
            _isLoadingWatchOptions.value = true
            try {
                val details = mutableListOf<MediaServerMediaDetails>()
                val watchOptions = mutableListOf<WatchOption>()
                mediaServerManager.activeRepositories.value.forEach { repository ->
                    val searchResult = repository.search(15, title ?: "")
                    if (searchResult !is NetworkResult.Success) return@forEach
                    val item = searchResult.data.firstOrNull { candidate ->
                        val idMatches = (candidate.tvdbId != null && candidate.tvdbId == tvdbId) ||
                            (candidate.tmdbId != null && candidate.tmdbId == tmdbId)
                        val titleMatches = !title.isNullOrBlank() && candidate.title.equals(title, ignoreCase = true)
                        val yearMatches = candidate.year == null || year == candidate.year
                        (candidate.type == MediaType.SHOW) == mediaType && (idMatches || (titleMatches && yearMatches))
                    } ?: return@forEach
                    add(repository, item, details, watchOptions)
                }
                _mediaServerDetails.value = details
                _watchOptions.value = watchOptions
            } finally {
                // The flag is cleared on every exit, including failure and cancellation.
                _isLoadingWatchOptions.value = false
            }
        }
    }

    /** The server's [item] as details and as a way to watch it. */
    private fun add(
        repository: BaseMediaServerRepository,
        item: UnifiedMediaItem,
        details: MutableList<MediaServerMediaDetails>,
        watchOptions: MutableList<WatchOption>,
    ) {
        // The stored link is the deep link when the server builds one, else the web URL, else an
        // empty string. The web URL is also kept separately as the fallback.
        val deepLink = repository.buildDeepLinkUrl(item)
        val webUrl = repository.buildWebUrl(item)
        // Server types are ordered Plex, Jellyfin, Emby
        val provider = when (repository.serverType) {
            MediaServerType.Plex -> MediaProvider.Plex
            MediaServerType.Jellyfin -> MediaProvider.Jellyfin
            MediaServerType.Emby -> MediaProvider.Emby
        }
        val label = when (repository.serverType) {
            MediaServerType.Plex -> MR.strings.watch_on_plex
            MediaServerType.Jellyfin -> MR.strings.watch_on_jellyfin
            MediaServerType.Emby -> MR.strings.watch_on_emby
        }
        // Each call appends one entry to each list, which keeps the two lists the same length and
        // order.
        watchOptions += WatchOption(
            provider = provider,
            serverName = repository.integration.label,
            url = deepLink ?: webUrl.orEmpty(),
            webFallbackUrl = webUrl,
            label = label,
        )
        details += MediaServerMediaDetails(
            serverType = repository.serverType,
            serverId = repository.integration.serverId,
            serverLabel = repository.integration.label,
            itemId = item.id,
            title = item.title,
            deepLinkUrl = deepLink ?: webUrl.orEmpty(),
            webFallbackUrl = webUrl,
            played = item.played,
            playbackPositionTicks = item.playbackPositionTicks,
            durationTicks = item.durationTicks,
            videoCodec = item.videoCodec,
            audioCodec = item.audioCodec,
            videoResolution = item.videoResolution,
            container = item.container,
            bitrate = item.bitrate,
            audioChannels = item.audioChannels,
            videoRange = item.videoRange,
        )
    }
}
