package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * Each subtype passes a fixed command name to the base class, so callers supply only the ids.
 */
@Serializable
sealed class CommandPayload(val name: String) {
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
}
