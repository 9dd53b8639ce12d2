package com.ixdavo.arrmatey.viewmodel.details

import com.ixdavo.arrmatey.mediaserver.model.MediaServerMediaDetails
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.seerr.state.MediaProvider
import com.ixdavo.arrmatey.seerr.state.WatchOption
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.networking.NetworkResult

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class UnifiedMediaDetailsMediaServerHandler(
    private val mediaServerManager: MediaServerManager,
    private val scope: CoroutineScope,
) {
    private val _isLoadingWatchOptions = MutableStateFlow(false)
    private val _mediaServerDetails = MutableStateFlow<List<MediaServerMediaDetails>>(emptyList())
    private val _watchOptions = MutableStateFlow<List<WatchOption>>(emptyList())

    fun findEpisode(
        tvdbId: Long?,
        title: String?,
        year: Int?,
        seasonNumber: Int,
        episodeNumber: Int,
    ) {
        // Each call starts a new coroutine without cancelling earlier ones, so overlapping calls
        // race and the last to finish sets the lists.
        scope.launch {
            _isLoadingWatchOptions.value = true
            try {
                // Repositories are read once, so ones activated during this run are not searched.
                val repositories = mediaServerManager.activeRepositories.value
                val details = mutableListOf<MediaServerMediaDetails>()
                val watchOptions = mutableListOf<WatchOption>()
                repositories.forEach { repository ->
                    val searchResult = repository.search(15, title ?: "")
                    // A failed search skips only this server; the rest are still tried.
                    if (searchResult !is NetworkResult.Success) return@forEach

                    // The first hit wins. A tvdbId match needs both ids non-null; otherwise the
                    // title must match ignoring case, and the year only if the candidate has one.
                    val item = searchResult.data.firstOrNull { candidate ->
                        val tvdbMatches = candidate.tvdbId != null && candidate.tvdbId == tvdbId
                        val titleMatches = !title.isNullOrBlank() &&
                            candidate.title.equals(title, ignoreCase = true)
                        val yearMatches = candidate.year == null || year == candidate.year
                        tvdbMatches || (titleMatches && yearMatches)
                    } ?: return@forEach

                    val episodesResult = repository.getShowEpisodes(item.id)
                    if (episodesResult !is NetworkResult.Success) return@forEach

                    val episode = episodesResult.data.firstOrNull { candidate ->
                        val candidateSeason = candidate.seasonNumber ?: 1
                        val candidateEpisode = candidate.episodeNumber ?: 0
                        candidateSeason == seasonNumber && candidateEpisode == episodeNumber
                    } ?: return@forEach

                    val deepLink = repository.buildDeepLinkUrl(episode)
                    val webUrl = repository.buildWebUrl(episode)
                    // Server types are ordered Plex, Jellyfin, Emby
                    val provider = when (repository.getServerType().ordinal) {
                        0 -> MediaProvider.Plex
                        1 -> MediaProvider.Jellyfin
                        2 -> MediaProvider.Emby
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // This shadows the title parameter; from here on, title is the string
                    // resource.
                    val title = when (repository.getServerType().ordinal) {
                        0 -> MR.strings.watch_on_plex
                        1 -> MR.strings.watch_on_jellyfin
                        2 -> MR.strings.watch_on_emby
                        else -> throw NoWhenBranchMatchedException()
                    }

                    watchOptions += WatchOption(
                        provider = provider,
                        label = repository.getIntegration().label,
                        deepLink = deepLink,
                        webUrl = webUrl,
                        title = title,
                    )

                    details += MediaServerMediaDetails(
                        provider = repository.getServerType(),
                        serverId = repository.getIntegration().serverId,
                        mediaServerLabel = repository.getIntegration().label,
                        itemId = episode.id,
                        itemTitle = episode.title,
                        deepLink = deepLink,
                        webUrl = webUrl,
                        played = episode.played,
                        playbackPositionTicks = episode.playbackPositionTicks,
                        runTimeTicks = episode.durationTicks,
                        videoCodec = episode.videoCodec,
                        audioCodec = episode.audioCodec,
                        resolution = episode.videoResolution,
                        container = episode.container,
                        bitrate = episode.bitrate,
                        audioChannels = episode.audioChannels,
                        colorRange = episode.videoRange,
                    )
                }
                // Both lists are replaced together, and become empty when no server has the
                // episode.
                _mediaServerDetails.value = details
                _watchOptions.value = watchOptions
            } finally {
                _isLoadingWatchOptions.value = false
            }
        }
    }
}
