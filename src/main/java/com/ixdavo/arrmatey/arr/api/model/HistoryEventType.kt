/*
 * Enumerates the history events the services report, each constant decoded from the exact name in
 * its SerialName. A name missing from this list has no constant to decode into.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a history entry records, under the names the services write. */
@Serializable
enum class HistoryEventType {
    /**
     * BookshelfHistoryItem defaults eventType to this constant when the entry has no event type.
     */
    @SerialName("unknown") Unknown,
    @SerialName("grabbed") Grabbed,
    @SerialName("added") Added,
    @SerialName("downloadImported") DownloadImported,
    @SerialName("downloadFolderImported") DownloadFolderImported,
    @SerialName("downloadFailed") DownloadFailed,
    @SerialName("downloadIgnored") DownloadIgnored,
    @SerialName("seriesFolderImported") SeriesFolderImported,
    @SerialName("movieFolderImported") MovieFolderImported,
    @SerialName("movieFileImported") MovieFileImported,
    @SerialName("trackFileImported") TrackFileImported,
    @SerialName("bookFileImported") BookFileImported,
    @SerialName("episodeFileAdded") EpisodeFileAdded,
    @SerialName("movieFileAdded") MovieFileAdded,
    @SerialName("trackFileAdded") TrackFileAdded,
    @SerialName("bookFileAdded") BookFileAdded,
    @SerialName("audiobookFileAdded") AudiobookFileAdded,
    @SerialName("episodeFileDeleted") EpisodeFileDeleted,
    @SerialName("movieFileDeleted") MovieFileDeleted,
    /**
     * The constant is named TrackFileDelete but decodes from "trackFileDeleted", so code matching
     * on constants must use this name.
     */
    @SerialName("trackFileDeleted") TrackFileDelete,
    /**
     * "bookFileDelete" and "bookFileDeleted" decode to two distinct constants, so a check for a
     * deleted book file has to handle both.
     */
    @SerialName("bookFileDelete") BookFileDelete,
    @SerialName("bookFileDeleted") BookFileDeleted,
    /**
     * Audiobook removal arrives under "audiobookFileRemoved", not a "Deleted" name.
     */
    @SerialName("audiobookFileRemoved") AudiobookFileRemoved,
    @SerialName("episodeFileRenamed") EpisodeFileRenamed,
    @SerialName("movieFileRenamed") MovieFileRenamed,
    @SerialName("bookFileRenamed") BookFileRenamed,
    @SerialName("moved") Moved,
    @SerialName("seriesDeleted") SeriesDeleted,
    @SerialName("movieDeleted") MovieDeleted,
    @SerialName("artistDeleted") ArtistDeleted,
    @SerialName("albumDeleted") AlbumDeleted,
    @SerialName("authorDeleted") AuthorDeleted,
    @SerialName("bookDeleted") BookDeleted,
}
