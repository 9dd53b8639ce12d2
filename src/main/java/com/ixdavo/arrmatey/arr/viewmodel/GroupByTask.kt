/*
 * Reduces a download queue to one item per taskGroup, keeping the order in which groups first
 * appear. Each group's shown item is its first item with an issue, or else its first item. Sonarr,
 * Radarr, Lidarr and Readarr items are rebuilt with the group's size in the count slot after
 * downloadClientHasPostImportCategory. For example, A(group 1), B(group 2), C(group 1, hasIssue)
 * becomes C rebuilt with count 2, then B with count 1.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.api.model.KapowarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.LidarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.ListenarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.RadarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.ReadarrQueueItem
import com.ixdavo.arrmatey.arr.api.model.SonarrQueueItem
import kotlin.time.ExperimentalTime

/**
 * The when below has no else branch, so it compiles only while it covers every QueueItem subtype;
 * a new subtype needs its own branch. The constructors take their arguments by position, so a
 * reordered or added parameter in a queue item class must be matched here, or values shift into
 * the wrong fields when their types agree.
 */
@OptIn(ExperimentalTime::class)
fun List<QueueItem>.groupByTask(): List<QueueItem> {
    // groupBy keeps the order in which each taskGroup first appears.
    return groupBy { it.taskGroup }
        .map { (_, items) ->
            val item = items.firstOrNull { it.hasIssue } ?: items.first()
            // The group size is passed as the argument after downloadClientHasPostImportCategory.
            // Listenarr and Kapowarr items are returned unchanged, without it.
            val grouped = items.size.takeIf { it > 0 }?.let { count ->
                when (item) {
                    is SonarrQueueItem -> SonarrQueueItem(
                        item.id, item.instanceId, item.instanceName, item.instanceType, item.downloadId,
                        item.downloadClient, item.title, item.indexer, item.protocol, item.size, item.sizeleft,
                        item.timeleft, item.languages, item.quality, item.customFormats, item.customFormatScore,
                        item.added, item.estimatedCompletionTime, item.status, item.statusMessages,
                        item.errorMessage, item.trackedDownloadStatus, item.trackedDownloadState, item.outputPath,
                        item.downloadClientHasPostImportCategory, count, item.seriesId, item.series,
                        item.episodeIds, item.episodes, item.seasons, item.episodesWithFilesCount,
                        item.isFullSeason, item.episodeId, item.episode, item.episodeHasFile, item.seasonNumber,
                    )
                    is RadarrQueueItem -> RadarrQueueItem(
                        item.id, item.instanceId, item.instanceName, item.instanceType, item.downloadId,
                        item.downloadClient, item.title, item.indexer, item.protocol, item.size, item.sizeleft,
                        item.timeleft, item.languages, item.quality, item.customFormats, item.customFormatScore,
                        item.added, item.estimatedCompletionTime, item.status, item.statusMessages,
                        item.errorMessage, item.trackedDownloadStatus, item.trackedDownloadState, item.outputPath,
                        item.downloadClientHasPostImportCategory, count, item.movieId, item.movie,
                    )
                    is LidarrQueueItem -> LidarrQueueItem(
                        item.id, item.instanceId, item.instanceName, item.instanceType, item.downloadId,
                        item.downloadClient, item.title, item.indexer, item.protocol, item.size, item.sizeleft,
                        item.timeleft, item.languages, item.quality, item.customFormats, item.customFormatScore,
                        item.added, item.estimatedCompletionTime, item.status, item.statusMessages,
                        item.errorMessage, item.trackedDownloadStatus, item.trackedDownloadState, item.outputPath,
                        item.downloadClientHasPostImportCategory, count, item.albumId, item.album,
                        item.artistId, item.artist,
                    )
                    is ReadarrQueueItem -> ReadarrQueueItem(
                        item.id, item.instanceId, item.instanceName, item.instanceType, item.downloadId,
                        item.downloadClient, item.title, item.indexer, item.protocol, item.size, item.sizeleft,
                        item.timeleft, item.languages, item.quality, item.customFormats, item.customFormatScore,
                        item.added, item.estimatedCompletionTime, item.status, item.statusMessages,
                        item.errorMessage, item.trackedDownloadStatus, item.trackedDownloadState, item.outputPath,
                        item.downloadClientHasPostImportCategory, count, item.authorId, item.author,
                        item.bookId, item.book,
                    )
                    is ListenarrQueueItem -> item
                    is KapowarrQueueItem -> item
                }
            }
            // Groups from groupBy are never empty, so count is at least 1 and every branch returns
            // an item; grouped is therefore never null, and the fallback to item only satisfies
            // the nullable type.
            grouped ?: item
        }
}
