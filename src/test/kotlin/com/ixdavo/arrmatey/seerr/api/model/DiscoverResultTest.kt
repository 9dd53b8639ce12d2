/*
 * Decodes a hand-written discover page holding a movie, a series and a person, and checks media
 * types, genre ids, library availability and image paths.
 */
package com.ixdavo.arrmatey.seerr.api.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class DiscoverResultTest {
    private val json = Json { ignoreUnknownKeys = true }

    @Test
    fun `a discover page decodes lower-case media types, bare genre ids and Seerr's media record`() {
        val page = json.decodeFromString<DiscoverResponse>(
            """{"page":1,"totalPages":1,"totalResults":3,"results":[
              {"id":603,"mediaType":"movie","title":"The Matrix","posterPath":"/m.jpg","genreIds":[28,878],
               "mediaInfo":{"id":9,"tmdbId":603,"status":5}},
              {"id":1399,"mediaType":"tv","name":"Some Series","firstAirDate":"2011-04-17","mediaInfo":{"id":10,"status":3}},
              {"id":6384,"mediaType":"person","name":"Some Actor","profilePath":"/p.jpg","knownForDepartment":"Acting"}]}"""
        )
        // The destructuring relies on results keeping the JSON's order.
        val (movie, series, person) = page.results
        assertEquals(RequestType.Movie, movie.mediaType)
        assertEquals(listOf(28L, 878L), movie.genreIds.map { it.id })
        // The movie's mediaInfo status 5 counts as available in the library, but the series'
        // status 3 does not.
        assertTrue(movie.isAvailableInLibrary())
        assertEquals(RequestType.Tv, series.mediaType)
        assertFalse(series.isAvailableInLibrary())
        assertEquals(RequestType.Person, person.mediaType)
        // The person has no posterPath, yet the full poster path ends in its profilePath.
        assertTrue(person.getFullPosterPath()!!.endsWith("/p.jpg"))
    }
}
