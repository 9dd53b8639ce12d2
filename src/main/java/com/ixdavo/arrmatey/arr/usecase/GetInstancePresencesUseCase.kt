/*
 * Pairs each instance with the media record it holds for one title. fetchMissingPresences keeps
 * known entries and, for each instance whose entry is absent or has a null or zero id, runs a
 * lookup by query and picks the first result whose tvdb or tmdb id matches.
 * buildPresencesListFromInstances then turns such a map into one presence per instance. For the
 * instance whose id equals mediaId, it uses an already loaded media instead.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.model.InstanceMediaPresence
import com.ixdavo.networking.NetworkResult

class GetInstancePresencesUseCase {

    suspend fun fetchMissingPresences(
        repositories: List<ArrInstanceRepository>,
        query: String?,
        tvdbId: Long?,
        tmdbId: Long?,
        initialPresences: Map<Long, ArrMedia?>
    ): Map<Long, ArrMedia?> {
        // With no repositories or a blank query no lookup can run, so the input map is returned
        // unchanged.
        if (repositories.isEmpty() || query.isNullOrBlank()) {
            return initialPresences
        }

        val missingRepositories = repositories.filter { repository ->
            val media = initialPresences[repository.instance.id]
            // A missing key, a null value, or a media whose id is null or 0 all count as not
            // present.
            media?.id == null || media.id == 0L
        }

        if (missingRepositories.isEmpty()) {
            return initialPresences
        }

        val updated = initialPresences.toMutableMap()

        missingRepositories.forEach { repository ->
            val result = repository.directLookup(query)
            @Suppress("UNCHECKED_CAST")
            val matched = ((result as? NetworkResult.Success<*>)?.data as List<ArrMedia>?)
                .orEmpty()
                .firstOrNull { candidate ->
                    when (candidate) {
                        is ArrSeries -> {
                            // A null or non-positive external id never matches, so a tvdbId of 0
                            // is not matched against a candidate's 0.
                            val matchesTvdb = (tvdbId ?: 0L) > 0L && candidate.tvdbId == tvdbId
                            val matchesTmdb = (tmdbId ?: 0L) > 0L && candidate.tmdbId == tmdbId
                            (matchesTvdb || matchesTmdb) && candidate.id != null && candidate.id != 0L
                        }
                        is ArrMovie -> {
                            // Movies are matched on tmdb id alone; tvdbId is ignored.
                            val matchesTmdb = (tmdbId ?: 0L) > 0L && candidate.tmdbId == tmdbId
                            matchesTmdb && candidate.id != null && candidate.id != 0L
                        }
                        else -> false
                    }
                }
            // Stores null when nothing matched, so every looked-up instance gets an entry.
            updated[repository.instance.id] = matched
        }

        return updated
    }

    companion object {
        fun buildPresencesListFromInstances(
            instances: List<Instance>,
            mediaId: Long?,
            loadMedia: ArrMedia?,
            presenceMap: Map<Long, ArrMedia?>
        ): ArrayList<InstanceMediaPresence> = ArrayList<InstanceMediaPresence>(instances.size).apply {
            // loadMedia overrides the map only when it has a non-zero id; a null mediaId matches
            // no instance.
            val hasMediaId = loadMedia?.id != null && loadMedia.id != 0L
            for (instance in instances) {
                val resolvedMedia = if (instance.id == mediaId && hasMediaId) {
                    loadMedia
                } else {
                    presenceMap[instance.id]
                }
                add(InstanceMediaPresence(instance = instance, media = resolvedMedia))
            }
        }
    }

}
