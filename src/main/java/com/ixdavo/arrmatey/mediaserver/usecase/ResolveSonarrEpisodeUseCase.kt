/*
 * Resolves a media-server episode item to a Sonarr series and episode by trying each Sonarr
 * repository in turn. For each one it looks up a series in the cached library, refreshing once
 * when the library is empty, then finds the episode in the cached episodes or in a fresh fetch.
 * The first repository yielding both returns the result, stamped with that repository's instance
 * id; otherwise null.
 */
package com.ixdavo.arrmatey.mediaserver.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.SonarrRepository
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import com.ixdavo.networking.NetworkResult

class ResolveSonarrEpisodeUseCase(
    private val instanceManager: InstanceManager
) {
    suspend operator fun invoke(item: UnifiedMediaItem): ResolvedSonarrEpisode? {
        if (item.type != MediaType.EPISODE) return null

        val repositories = instanceManager.instanceRepositories.value.values
            .filter { it.instance.type == InstanceType.Sonarr }
            .filterIsInstance<SonarrRepository>()
        if (repositories.isEmpty()) return null

        // Drops every non-alphanumeric character and lowercases, so "Grey's Anatomy" becomes
        // "greysanatomy" for comparison with Sonarr's clean titles.
        val cleanSeriesTitle = item.seriesTitle
            ?.replace(Regex("[^a-zA-Z0-9]"), "")
            ?.lowercase()
        val tvdbId = item.tvdbId
        val tmdbId = item.tmdbId

        for (repository in repositories) {
            var series = repository.librarySeries()
            if (series.isNullOrEmpty()) {
                // A failed refresh is ignored; the library is re-read, and if it is still empty
                // the match below fails and the loop continues.
                runCatching { repository.refreshLibrary() }
                series = repository.librarySeries()
            }
            // Ids only count when positive, so a zero id on the item never matches a series whose
            // id is also zero.
            val match = series?.firstOrNull { s ->
                (tvdbId != null && tvdbId > 0 && s.tvdbId == tvdbId) ||
                    (tmdbId != null && tmdbId > 0 && s.tmdbId == tmdbId) ||
                    (item.seriesTitle?.isNotBlank() == true && s.title?.equals(item.seriesTitle, ignoreCase = true) == true) ||
                    s.matchesCleanTitle(cleanSeriesTitle)
            } ?: continue

            val seriesId = match.id ?: continue
            val existingEpisodes = repository.episodes.value[seriesId].orEmpty()
            val episode = existingEpisodes.findEpisode(item)
                ?: run {
                    // Fetched episodes win; the cached map is only used when the fetch yields no data
                    val fetchedEpisodes = runCatching { repository.getEpisodes(seriesId) }
                        .getOrNull()
                        ?.successData()
                    (fetchedEpisodes ?: repository.episodes.value[seriesId].orEmpty()).findEpisode(item)
                }
                ?: continue

            // The instance id goes into both copies so later actions on the series or episode
            // reach the instance that matched.
            val resolvedSeries = match.copy(instanceId = repository.instance.id)
            return ResolvedSonarrEpisode(
                resolvedSeries,
                episode.copy(
                    series = resolvedSeries,
                    instanceId = repository.instance.id
                ),
                repository.instance.id
            )
        }

        return null
    }

    /**
     * A number match needs both season and episode numbers; a title match is tried only when the
     * episode number is null, so an item with an episode number but no season matches nothing.
     */
    private fun List<Episode>.findEpisode(item: UnifiedMediaItem): Episode? = firstOrNull { episode ->
        val seasonNumber = item.seasonNumber
        val episodeNumber = item.episodeNumber
        val title = item.title
        (seasonNumber != null && episodeNumber != null &&
            episode.seasonNumber == seasonNumber &&
            episode.episodeNumber == episodeNumber) ||
            ((episodeNumber == null) &&
                title?.isNotBlank() == true &&
                episode.title?.equals(title, ignoreCase = true) == true)
    }

    private fun SonarrRepository.librarySeries(): List<ArrSeries>? {
        val result = library.value
        // Any non-success library state gives null, which the caller treats like an empty library.
        return (result as? NetworkResult.Success<*>)?.data
            ?.let { data ->
                (data as? List<*>)?.filterIsInstance<ArrSeries>()
            }
    }

    private fun ArrSeries.matchesCleanTitle(cleanSeriesTitle: String?): Boolean {
        if (cleanSeriesTitle.isNullOrBlank()) return false
        // The stripped item title is checked against Sonarr's clean title and against the series
        // title stripped the same way, both case-insensitively.
        return cleanTitle?.equals(cleanSeriesTitle, ignoreCase = true) == true ||
            title?.replace(Regex("[^a-zA-Z0-9]"), "")?.equals(cleanSeriesTitle, ignoreCase = true) == true
    }

    private fun NetworkResult<List<Episode>>.successData(): List<Episode>? =
        (this as? NetworkResult.Success)?.data
}
