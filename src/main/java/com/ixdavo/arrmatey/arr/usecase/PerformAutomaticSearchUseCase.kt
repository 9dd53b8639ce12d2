/*
 * Builds an automatic-search command payload from the instance type and whichever optional ids are
 * set, then sends it through the given repository's library client. The most specific id wins, and
 * entryId is the fallback for the wider scope. Instance types without a branch throw before any
 * command is sent.
 */
package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.CommandPayload
import com.ixdavo.arrmatey.arr.api.model.Movie
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository

class PerformAutomaticSearchUseCase() {
    suspend operator fun invoke(
        entryId: Long,
        instanceType: InstanceType,
        instanceRepository: ArrInstanceRepository,
        episodeId: Long? = null,
        seasonNumber: Int? = null,
        albumId: Long? = null,
        bookId: Long? = null
    ) = when (instanceType) {
        // Example: episodeId 42 with seasonNumber 3 gives Episode([42]); seasonNumber 3 alone
        // gives Season(3, entryId); with neither set it gives Series(entryId). toInt keeps only
        // the low 32 bits of a Long outside Int range.
        InstanceType.Sonarr -> episodeId?.let {
            CommandPayload.Episode(
                listOf(
                    it.toInt()
                )
            )
        } ?: seasonNumber?.let { CommandPayload.Season(it, entryId) } ?: CommandPayload.Series(
            entryId
        )

        // Radarr ignores every optional id and searches only the entry's movie.
        InstanceType.Radarr -> Movie(listOf(entryId.toInt()))
        // Bookshelf and Chaptarr both send book or author payloads; without bookId, entryId is used
        // as the author.
        InstanceType.Bookshelf, InstanceType.Chaptarr -> bookId?.let { CommandPayload.Book(listOf(it.toInt())) }
            ?: CommandPayload.Author(entryId)
        InstanceType.Lidarr -> albumId?.let { CommandPayload.Album(listOf(it.toInt())) }
            ?: CommandPayload.Artist(entryId)
        InstanceType.Listenarr -> CommandPayload.Audiobook(entryId)
        // Kapowarr reads bookId as an issue id; without it, entryId becomes a one-item volume
        // list.
        InstanceType.Kapowarr -> bookId?.let { CommandPayload.Issue(listOf(it.toInt())) }
            ?: CommandPayload.Volume(listOf(entryId.toInt()))
        else -> throw IllegalArgumentException("Cannot perform automatic search on instance of type $instanceType")

    }.let {
        // The command call's result is what invoke returns.
        instanceRepository.libraryRepository.client.command(it)

    }
}
