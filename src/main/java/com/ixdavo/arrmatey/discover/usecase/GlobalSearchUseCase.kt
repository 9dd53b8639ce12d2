/*
 * Runs one query against every Arr, Seerr and media-server repository at once inside a
 * channelFlow. Each time a source returns a non-empty batch, it merges everything received so far
 * and emits a freshly ranked list. Before searching, it indexes the Arr libraries by TMDB id, TVDB
 * id and normalized title. These read-only maps are shared by every child coroutine and passed
 * into processAndWeave, while the accumulator list is shared under a mutex. Deduplication groups
 * results into clusters and picks one entry per cluster, preferring an Arr item linked to a
 * media-server item. Ranking then scores each entry by source position, title match, votes,
 * popularity, library presence and recency.
 */
package com.ixdavo.arrmatey.discover.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Arrtist
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.arr.api.model.SearchAudiobook
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.discover.model.SearchResult.ArrMediaResult
import com.ixdavo.arrmatey.discover.model.SearchResult.MediaServerResult
import com.ixdavo.arrmatey.discover.model.SearchResult.SeerrMediaResult
import com.ixdavo.arrmatey.discover.model.SearchResult.SeerrPersonResult
import com.ixdavo.arrmatey.discover.model.SearchResultWeaver
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.mediaserver.model.MediaType
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.networking.NetworkResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import java.util.Locale
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.max
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Removes every character that is not an ASCII letter or digit. Through normalizeTitle, "The
 * Matrix: Reloaded" becomes "thematrixreloaded". A title written only in non-ASCII letters
 * normalizes to an empty string and is skipped by the isNotBlank checks.
 */
private val NORMALIZE_REGEX = Regex("[^a-zA-Z0-9]")

/**
 * Searches all Arr, Seerr and media-server instances and merges their results.
 * Items with overlapping TMDB IDs, TVDB IDs, ASINs, author IDs, MusicBrainz IDs
 * or matching titles are collapsed into a single entry, preferring the Arr
 * result and linking it to a matching media-server item.
 */
class GlobalSearchUseCase(
    private val instanceManager: InstanceManager,
    private val mediaServerManager: MediaServerManager?,
) {
    // A coarse category that stops TMDB and title matches from merging different kinds of item.
    // For example, a movie and a series that share a TMDB number stay in separate clusters.
    private enum class MediaKind { MOVIE, SERIES, EPISODE, BOOK, AUDIOBOOK, MUSIC, PERSON, OTHER }

    // Returns a cold flow, so each collection runs a new search. A blank query emits one empty
    // list and completes. Otherwise there is one emission per source with non-empty results, plus
    // one empty list at the end if no source returned anything.
    operator fun invoke(query: String): Flow<List<SearchResult>> = channelFlow {
        if (query.isBlank()) {
            send(emptyList())
            return@channelFlow
        }

        // Sorting by instance id fixes the order in which libraries are indexed and searches are
        // launched. As a result, each index list holds its entries in instance-id order, which the
        // firstOrNull and distinctBy picks later depend on. awaitAllArrRepositories is consulted
        // only when the first call returns nothing.
        val arrRepositories =
            instanceManager.getAllArrRepositories()
                .ifEmpty { instanceManager.awaitAllArrRepositories() }
                .sortedWith(compareBy { it.instance.id })
        val seerrRepositories =
            instanceManager.getAllSeerrRepositories()
                .sortedWith(compareBy { it.instance.id })
        // Uses the current value of activeRepositories; a null manager means no media-server
        // search.
        val mediaServerRepositories =
            mediaServerManager?.activeRepositories?.value ?: emptyList()

        // With no sources at all, one empty list is emitted so collectors still receive a result.
        if (arrRepositories.isEmpty() && seerrRepositories.isEmpty() && mediaServerRepositories.isEmpty()) {
            send(emptyList())
            return@channelFlow
        }

        val hasSonarr = arrRepositories.any { it.instance.type == InstanceType.Sonarr }
        // With only Sonarr configured, includeSeerrMedia is true and Seerr movie and TV results
        // are kept. With both configured, only Seerr person results survive.
        val hasRadarr = arrRepositories.any { it.instance.type == InstanceType.Radarr }
        // Seerr movie and series results are only used when Sonarr and Radarr are not both configured.
        val includeSeerrMedia = !(hasSonarr && hasRadarr)

        // Index the local libraries so search results can be linked to library items.
        val libraryByTmdbId = mutableMapOf<Long, MutableList<ArrMediaResult>>()
        // Id 0 counts as absent and is never indexed. Values are lists because several instances
        // may hold the same item.
        val libraryByTvdbId = mutableMapOf<Long, MutableList<ArrMediaResult>>()
        val libraryByCleanTitle = mutableMapOf<String, MutableList<ArrMediaResult>>()

        // Only a Success library contributes entries; any other state, or null data, indexes
        // nothing for that instance.
        for (repository in arrRepositories) {
            val library =
                when (val value = repository.library.value) {
                    is NetworkResult.Success -> value.data ?: emptyList()
                    else -> emptyList()
                }

            for (media in library) {
                // Library entries get rank 0 because they serve only as link targets, not as
                // ranked search hits.
                val result = ArrMediaResult(media, repository.instance.id, 0, repository.instance.type)
                when (media) {
                    is ArrMovie -> {
                        if (media.tmdbId != 0L) {
                            libraryByTmdbId.getOrPut(media.tmdbId) { mutableListOf() }.add(result)
                        }
                        // Prefers cleanTitle, falls back to title, then to an empty string, which
                        // the blank check below discards.
                        val title = normalizeTitle(media.cleanTitle ?: media.title ?: "")
                        if (title.isNotBlank()) {
                            libraryByCleanTitle.getOrPut(title) { mutableListOf() }.add(result)
                        }
                    }

                    is ArrSeries -> {
                        // A series' TMDB id is nullable; both null and 0 are left out of the
                        // index.
                        val tmdbId = media.tmdbId
                        if (media.tvdbId != 0L) {
                            libraryByTvdbId.getOrPut(media.tvdbId) { mutableListOf() }.add(result)
                        }
                        if (tmdbId != null && tmdbId != 0L) {
                            libraryByTmdbId.getOrPut(tmdbId) { mutableListOf() }.add(result)
                        }
                        val title = normalizeTitle(media.cleanTitle ?: media.title ?: "")
                        if (title.isNotBlank()) {
                            libraryByCleanTitle.getOrPut(title) { mutableListOf() }.add(result)
                        }
                    }

                    else -> {}
                }
            }
        }

        // The mutex guards accumulatedResults, which every launched search appends to. It also
        // serializes the merge-and-send step.
        val mutex = Mutex()
        val accumulatedResults = mutableListOf<SearchResult>()
        val jobs = mutableListOf<Job>()

        for (repository in arrRepositories) {
            // Each search is a child of the channelFlow scope, so the flow does not complete until
            // all of them finish.
            val job = launch {
                try {
                    val lookupResults =
                        when (val response = repository.directLookup(query)) {
                            is NetworkResult.Success -> response.data
                            else -> emptyList()
                        }
                    val type = repository.instance.type
                    val media =
                        if (type == InstanceType.Chaptarr || type == InstanceType.Bookshelf) {
                            coroutineScope {
                                lookupResults.map { item -> async { repository.resolveLookupResult(item) } }.awaitAll()
                            }
                        } else {
                            lookupResults
                        }
                    // The position in the source's own response becomes originalRank, which
                    // rankResults turns into base score.
                    val results = media.mapIndexed { index, item ->
                        ArrMediaResult(item, repository.instance.id, index, repository.instance.type)
                    }
                    // An empty batch sends nothing, so only sources with hits trigger a new
                    // emission.
                    if (results.isEmpty()) return@launch
                    mutex.withLock {
                        accumulatedResults.addAll(results)
                        // The send happens inside the lock, so lists are emitted in merge order.
                        send(processAndWeave(query, accumulatedResults, libraryByTmdbId, libraryByTvdbId, libraryByCleanTitle))
                    }
                } catch (e: Exception) {
                    // A failing instance does not stop the other searches.
                }
            }
            jobs.add(job)
        }

        for (repository in seerrRepositories) {
            val job = launch {
                try {
                    val discoverResults =
                        when (val response = repository.client.search(query)) {
                            is NetworkResult.Success -> response.data.results
                            else -> emptyList()
                        }
                    // Ranks come from the unfiltered response, so dropped media leave gaps. For
                    // example, if item 0 is a dropped movie and item 1 is a person, the person
                    // keeps rank 1.
                    val results = discoverResults.mapIndexedNotNull { index, result ->
                        when {
                            result.mediaType == RequestType.Person -> SeerrPersonResult(result, index)
                            includeSeerrMedia -> SeerrMediaResult(result, index)
                            else -> null
                        }
                    }
                    if (results.isEmpty()) return@launch
                    mutex.withLock {
                        accumulatedResults.addAll(results)
                        send(processAndWeave(query, accumulatedResults, libraryByTmdbId, libraryByTvdbId, libraryByCleanTitle))
                    }
                } catch (e: Exception) {
                    // A failing instance does not stop the other searches.
                }
            }
            jobs.add(job)
        }

        for (repository in mediaServerRepositories) {
            val job = launch {
                try {
                    val items =
                        when (val response = repository.search(20, query)) {
                            is NetworkResult.Success -> response.data
                            else -> emptyList()
                        }
                    // Each item records the repository's server type and integration label along
                    // with its response position.
                    val results = items.mapIndexed { index, item ->
                        MediaServerResult(item, repository.serverType, repository.integration.label, index)
                    }
                    if (results.isEmpty()) return@launch
                    mutex.withLock {
                        accumulatedResults.addAll(results)
                        send(processAndWeave(query, accumulatedResults, libraryByTmdbId, libraryByTvdbId, libraryByCleanTitle))
                    }
                } catch (e: Exception) {
                    // A failing server does not stop the other searches.
                }
            }
            jobs.add(job)
        }

        // Waits for every search so the empty check below sees the final accumulator.
        jobs.joinAll()

        // Guarantees at least one emission when every source failed or found nothing.
        if (accumulatedResults.isEmpty()) {
            send(emptyList())
        }
    }

    /**
     * Collapses the accumulated results into single entries, links them to
     * matching library items and ranks them against the query.
     */
    fun processAndWeave(
        query: String,
        accumulatedResults: List<SearchResult>,
        libraryByTmdbId: Map<Long, List<ArrMediaResult>>,
        libraryByTvdbId: Map<Long, List<ArrMediaResult>>,
        libraryByCleanTitle: Map<String, List<ArrMediaResult>>,
    ): List<SearchResult> {
        // Collapse results that refer to the same item
        val deduplicatedResult =
            deduplicateResults(accumulatedResults, libraryByTmdbId, libraryByTvdbId, libraryByCleanTitle)
        // Rank by query match, source order, votes, popularity and recency
        return rankResults(query, deduplicatedResult)
    }

    // Works in a single pass. Each incoming result is compared with every member of every existing
    // cluster, and it joins the first cluster that matches. Any later cluster it also matches is
    // folded into that first one, so matches are transitive. The cost grows roughly with the
    // square of the result count, and the whole pass runs again on every emission.
    private fun deduplicateResults(
        accumulatedResults: List<SearchResult>,
        libraryByTmdbId: Map<Long, List<ArrMediaResult>>,
        libraryByTvdbId: Map<Long, List<ArrMediaResult>>,
        libraryByCleanTitle: Map<String, List<ArrMediaResult>>,
    ): List<SearchResult> {

        val clusters = mutableListOf<MutableList<SearchResult>>()

        for (incoming in accumulatedResults) {

            var merged: MutableList<SearchResult>? = null
            var index = 0

            while (index < clusters.size) {
                val cluster = clusters[index]
                var matchesCluster = false

                outer@ for (existing in cluster) {

                    // Both helpers reject null, zero or blank values, so absent ids never cause a
                    // match.
                    val INT_MATCH = { e: Long?, i: Long? -> e != null && i != null && e == i && e != 0L }
                    val STR_MATCH = { e: String?, i: String? -> e != null && i != null && e == i && e.isNotBlank() }

                    // TMDB ids must also agree on kind. The other ids below match regardless of
                    // kind.
                    val sameTmdb = INT_MATCH(tmdbId(existing), tmdbId(incoming)) && mediaKind(existing) == mediaKind(incoming)
                    val sameTvdb = INT_MATCH(tvdbId(existing), tvdbId(incoming))
                    val sameAsin = STR_MATCH(asin(existing), asin(incoming))
                    // authorId carries the instance type as a prefix, so only authors from the
                    // same instance type can match.
                    val sameAuthor = STR_MATCH(authorId(existing), authorId(incoming))
                    val sameArtist = STR_MATCH(mbId(existing), mbId(incoming))

                    if (sameTmdb || sameTvdb || sameAsin || sameAuthor || sameArtist) {
                        matchesCluster = true
                        break@outer
                    }

                    val existingType = mediaKind(existing)
                    val incomingType = mediaKind(incoming)

                    if ((existingType == MediaKind.MOVIE || existingType == MediaKind.SERIES) &&
                        existingType == incomingType
                    ) {

                        // A blank cleanTitle falls back to title before normalizing.
                        val t1 = normalizeTitle(existing.cleanTitle.ifBlank { existing.title })
                        val t2 = normalizeTitle(incoming.cleanTitle.ifBlank { incoming.title })

                        // The leading "the" is removed after normalizing, so "The Office"
                        // ("theoffice" becomes "office") matches "Office". A title match still
                        // requires the years to agree.
                        if (t1.isNotBlank() && t2.isNotBlank() &&
                            (t1 == t2 || t1.removePrefix("the") == t2.removePrefix("the"))
                        ) {

                            // A missing year does not prevent a title match.
                            if (yearsMatch(existing.year, incoming.year)) {
                                matchesCluster = true
                                break@outer
                            }
                        }
                    }
                }

                // In this example, cluster A holds TMDB 1 and cluster B holds TVDB 2. An incoming
                // item carrying both ids joins A first, and then B is appended to A and removed.
                if (matchesCluster) {
                    if (merged == null) {
                        cluster.add(incoming)
                        merged = cluster
                    } else {
                        // The incoming item links two clusters; fold this one into the first.
                        merged.addAll(cluster)
                        clusters.removeAt(index)
                        // After removeAt shifts the list, skipping index++ keeps the next cluster
                        // from being missed.
                        continue
                    }
                }
                index++
            }

            // An item matching no cluster starts its own.
            if (merged == null) {
                val newCluster = mutableListOf(incoming)
                clusters.add(newCluster)
            }
        }

        val finalResults = mutableListOf<SearchResult>()

        for (cluster in clusters) {
            // reps is the same list as cluster, so the library matches added below become part of
            // the cluster.
            val reps = cluster

            val tmdbKeys = cluster.mapNotNull { tmdbId(it) }.toSet()
            val tvdbKeys = cluster.mapNotNull { tvdbId(it) }.toSet()
            // Blank normalized titles are mapped to null and dropped, so they never serve as
            // lookup keys.
            val titleKeys = cluster.mapNotNull { normalizeTitle(it.cleanTitle.ifBlank { it.title }).ifBlank { null } }.toSet()

            val libraryMatches = mutableListOf<ArrMediaResult>()

            // TMDB library hits are kept only if the cluster already contains an item of the same
            // kind. Keys can come from Seerr results, whose result id serves as the TMDB key.
            tmdbKeys.forEach { id -> libraryByTmdbId[id]?.let { libraryMatches += it.filter { m -> cluster.any { c -> mediaKind(c) == mediaKind(m) } } } }
            // TVDB library hits are added without a kind check.
            tvdbKeys.forEach { id -> libraryByTvdbId[id]?.let { libraryMatches += it } }

            // Title hits need a cluster member of the same kind whose year is within one.
            val titleMatches = titleKeys.mapNotNull { key -> libraryByCleanTitle[key] }.flatten().filter { m ->
                cluster.any { c -> mediaKind(c) == mediaKind(m) && yearsMatch(c.year, m.year) }
            }
            libraryMatches += titleMatches

            // An item found by several keys or in several lists is kept only once.
            val deduplicatedMatches = libraryMatches.distinctBy { it.id }
            reps += deduplicatedMatches

            // Prefers an Arr result whose media has a non-zero id; otherwise it takes the first
            // Arr result of any kind.
            val best =
                reps.filterIsInstance<ArrMediaResult>().firstOrNull { it.media.id != null && it.media.id != 0L }
                    ?: reps.filterIsInstance<ArrMediaResult>().firstOrNull()

            // A media-server hit already in the cluster wins over a lookup through the manager.
            var bestMedia = reps.filterIsInstance<MediaServerResult>().firstOrNull()

            if (best != null) {
                val media = best.media
                // The manager is asked only when the cluster brought no media-server item of its
                // own.
                if (bestMedia == null && mediaServerManager != null) {

                    // Zero or null ids are passed as null, matching how the library index treats
                    // them.
                    val effTmdb =
                        when (media) {
                            is ArrMovie -> media.tmdbId.takeIf { it != 0L }
                            is ArrSeries -> media.tmdbId.takeIf { it != null && it != 0L }
                            else -> null
                        }

                    val effTvdb =
                        when (media) {
                            is ArrSeries -> media.tvdbId.takeIf { it != 0L }
                            else -> null
                        }

                    // Only movies and series give a type hint; other kinds pass null.
                    val hintType =
                        when (media) {
                            is ArrMovie -> MediaType.MOVIE
                            is ArrSeries -> MediaType.SHOW
                            else -> null
                        }

                    // Any exception from the lookup is turned into no match, so linking never
                    // stops the merge.
                    val unified =
                        runCatching {
                            mediaServerManager?.findMatchingItem(
                                tmdbId = effTmdb,
                                tvdbId = effTvdb,
                                title = best.cleanTitle,
                                year = best.year,
                                type = hintType,
                            )
                        }.getOrNull()

                    // A synthesized server result uses the server type's name as its label and
                    // rank 0.
                    bestMedia = unified?.let {
                        MediaServerResult(
                            item = it,
                            serverType = it.serverType,
                            serverLabel = it.serverType.name,
                            originalRank = 0,
                        )
                    }
                }

                val linked =
                    bestMedia?.let {
                        // The Arr entry stays the representative, carrying the linked server's
                        // type and label.
                        best.copy(
                            mediaServerId = it.serverType,
                            mediaServerLabel = it.serverLabel,
                        )
                    } ?: best
                finalResults.add(linked)
            } else {

                // Without an Arr item, the pick falls to a media-server item, then a Seerr media
                // item, and then the first member, for example a Seerr person. Every cluster has
                // at least one member, so first() always has an element.
                val fallback =
                    bestMedia
                        ?: reps.filterIsInstance<SeerrMediaResult>().firstOrNull()
                        ?: reps.first()

                finalResults.add(fallback)
            }
        }
        return finalResults
    }

    @OptIn(ExperimentalTime::class)
    private fun rankResults(
        query: String,
        results: List<SearchResult>,
    ): List<SearchResult> {
        // Returns early; an empty input needs no clock read or scoring.
        if (results.isEmpty()) return emptyList()

        // The query and the titles go through the same lowercase-and-strip step so the comparisons
        // below line up.
        val sanitizedQuery =
            query.lowercase()
                .replace(SearchResultWeaver.SANITIZE_REGEX, "")

        // Reads the system clock in the default time zone, so the recency bonus depends on when
        // the search runs.
        val nowYear =
            Clock.System.now()
                .toLocalDateTime(TimeZone.currentSystemDefault())
                .year

        // Keeps the first result for each id and drops later ones before scoring.
        return results
            .distinctBy { it.id }
            .map { result ->
                val sanitizedTitle =
                    result.cleanTitle.ifBlank { result.title }
                        .lowercase()
                        .replace(SearchResultWeaver.SANITIZE_REGEX, "")

                // Base relevance from source ordering, then a bonus for query similarity.
                var score =
                    max(
                        0.0,
                        100.0 - (result.originalRank * 15.0),
                    )

                // Only the first matching case adds a bonus. Take an exact match at rank 0 with 99
                // votes, popularity 0 and an average of 7.5. It scores 100 + 150 + ln(100)·4 ≈
                // 18.4, plus 0, plus 15, which is about 283.4 before the bonuses below.
                when {
                    sanitizedTitle == sanitizedQuery ->
                        score += 150.0

                    sanitizedTitle.startsWith(sanitizedQuery) ->
                        score += 75.0

                    sanitizedTitle.contains(sanitizedQuery) ->
                        score += 30.0
                }

                // Vote volume on a logarithmic scale.
                score += ln(result.voteCount + 1.0) * 4.0

                // Popularity receives lower weight than vote volume.
                score += ln(max(0.0, result.popularity) + 1.0) * 3.0

                // This weight is linear, so an average of 10 adds at most 20.
                score += result.voteAverage * 2.0

                // Boost results that are in a local library or on a media server.
                if (
                    (result is SearchResult.ArrMediaResult && result.media.id != null || result is SearchResult.MediaServerResult)
                ) {
                    // && binds tighter than ||. The bonus therefore goes to Arr results with a
                    // non-null media id, and to any media-server result.
                    score += 5.0
                }

                // Recent releases receive a small bonus.
                result.year?.let { year ->
                    if (year >= nowYear - 3) {
                        // Applies to any year at most three below the current year, including
                        // future years. Results with no year get nothing here.
                        score += 10.0
                    }
                }

                // sortedByDescending is stable, so tied scores keep their deduplicated order.
                result to score
            }
            .sortedByDescending { it.second }
            .map { it.first }
    }

    companion object {
        /**
         * Lowercases with Locale.ROOT, so the result does not depend on the device language.
         */
        private fun normalizeTitle(s: String): String = NORMALIZE_REGEX.replace(s, "").lowercase(Locale.ROOT)

        /** Years match when either is missing or they differ by at most one. */
        private fun yearsMatch(y1: Int?, y2: Int?): Boolean = y1 == null || y2 == null || abs(y1 - y2) <= 1

        /**
         * Seerr media results use their result id as the TMDB key. Zero and null both map to null.
         */
        private fun tmdbId(r: SearchResult): Long? =
            when (r) {
                is SearchResult.ArrMediaResult -> {
                    when (val m = r.media) {
                        is ArrMovie -> m.tmdbId.takeIf { it != 0L }
                        is ArrSeries -> m.tmdbId.takeIf { it != null && it != 0L }
                        else -> null
                    }
                }

                is SearchResult.MediaServerResult -> r.item.tmdbId.takeIf { it != null && it != 0L }
                is SearchResult.SeerrMediaResult -> r.result.id.takeIf { it != 0L }
                is SearchResult.SeerrPersonResult -> null
            }

        /**
         * Only Arr series and media-server items carry a TVDB key.
         */
        private fun tvdbId(r: SearchResult): Long? =
            when (r) {
                is SearchResult.ArrMediaResult -> (r.media as? ArrSeries)?.tvdbId?.takeIf { it != 0L }
                is SearchResult.MediaServerResult -> r.item.tvdbId?.takeIf { it != 0L }
                else -> null
            }

        /**
         * Returns the instance type and foreignAuthorId joined by an underscore, or null when the
         * media is not an Author or the id is blank.
         */
        private fun authorId(r: SearchResult): String? {
            if (r is SearchResult.ArrMediaResult) {
                val m = r.media
                if (m is Author) {
                    val foreignAuthorId = m.foreignAuthorId
                    if (!foreignAuthorId.isNullOrBlank()) return "${r.instanceType}_$foreignAuthorId"
                }
            }
            return null
        }

        private fun mbId(r: SearchResult): String? {
            if (r is SearchResult.ArrMediaResult) {
                val m = r.media
                if (m is Arrtist) {
                    // The artist's MusicBrainz id is its foreignArtistId. A blank one counts as no ID.
                    val id = m.foreignArtistId
                    if (!id.isNullOrBlank()) return id
                }
            }
            return null
        }

        /**
         * Audiobook has a nullable ASIN and SearchAudiobook a non-null one. A blank ASIN in either
         * case gives null.
         */
        private fun asin(r: SearchResult): String? {
            if (r is SearchResult.ArrMediaResult) {
                val m = r.media
                if (m is Audiobook) {
                    if (!m.asin.isNullOrBlank()) return m.asin
                } else if (m is SearchAudiobook) {
                    if (m.asin.isNotBlank()) return m.asin
                }
            }
            return null
        }

        /**
         * Both Audiobook and SearchAudiobook map to AUDIOBOOK, so library and lookup audiobooks
         * compare as one kind. Media-server albums and tracks both map to MUSIC.
         */
        private fun mediaKind(r: SearchResult): MediaKind =
            when (r) {
                is SearchResult.ArrMediaResult -> {
                    when (r.media) {
                        is ArrMovie -> MediaKind.MOVIE
                        is ArrSeries -> MediaKind.SERIES
                        is Author -> MediaKind.BOOK
                        is Audiobook -> MediaKind.AUDIOBOOK
                        is SearchAudiobook -> MediaKind.AUDIOBOOK
                        is Arrtist -> MediaKind.MUSIC
                        else -> MediaKind.OTHER
                    }
                }

                is SearchResult.MediaServerResult -> {
                    when (r.item.type) {
                        MediaType.MOVIE -> MediaKind.MOVIE
                        MediaType.SHOW -> MediaKind.SERIES
                        MediaType.EPISODE -> MediaKind.EPISODE
                        MediaType.ALBUM -> MediaKind.MUSIC
                        MediaType.TRACK -> MediaKind.MUSIC
                        else -> MediaKind.OTHER
                    }
                }

                is SearchResult.SeerrMediaResult -> {
                    when (r.result.mediaType) {
                        RequestType.Movie -> MediaKind.MOVIE
                        RequestType.Tv -> MediaKind.SERIES
                        else -> MediaKind.OTHER
                    }
                }

                is SearchResult.SeerrPersonResult -> MediaKind.PERSON
            }
    }
}
