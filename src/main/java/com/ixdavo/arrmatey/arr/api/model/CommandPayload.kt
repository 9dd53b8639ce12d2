/*
 * Models the bodies of commands sent to the API: each subclass holds one command's arguments and
 * passes a fixed command name to the sealed base. Because the base is sealed and serializable,
 * kotlinx.serialization can encode any case when the base type is used.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
sealed class CommandPayload(val name: String) {
    @Serializable
    data class Series(val seriesId: Long) : CommandPayload("SeriesSearch")

    @Serializable
    data class Season(val seasonNumber: Int, val seriesId: Long) : CommandPayload("SeasonSearch")

    @Serializable
    data class RefreshSeries(val seriesIds: List<Int>) : CommandPayload("RefreshSeries")

    @Serializable
    data class Episode(val episodeIds: List<Int>) : CommandPayload("EpisodeSearch")

    @Serializable
    data class Issue(val issueIds: List<Int>) : CommandPayload("IssueSearch")

    @Serializable
    data class Volume(val volumeIds: List<Int>) : CommandPayload("VolumeSearch")

    @Serializable
    data class Book(val bookIds: List<Int>) : CommandPayload("BookSearch")

    @Serializable
    data class ManualImport(val files: List<ManualImportFile>, val importMode: String = "auto") :
        CommandPayload("ManualImport")

    @Serializable
    data class Album(val albumIds: List<Int>) : CommandPayload(name = "AlbumSearch")

    @Serializable
    data class Artist(val artistId: Long) : CommandPayload(name = "ArtistSearch")

    @Serializable
    data class Author(val authorId: Long) : CommandPayload(name = "AuthorSearch")

    @Serializable
    data class Audiobook(val audiobookId: Long) : CommandPayload(name = "name_not_needed")

    @Serializable
    data object Backup : CommandPayload(name = "Backup")

    @Serializable
    data object RssSync : CommandPayload(name = "RssSync")
}
