/*
 * Decodes media models from JSON shaped like the services' responses. ArrRatings goes through its
 * companion serializer, which picks the ratings class from the keys present. A full ArrSeries is
 * also decoded, and its computed properties are checked against the fixture's numbers. The Json
 * reads enums case-insensitively, which is how lowercase values such as "anime" and "poster" map
 * to SeriesType.Anime and CoverType.Poster.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ArrMediaJsonTest {
    private val json = Json { ignoreUnknownKeys = true; decodeEnumsCaseInsensitive = true }

    @Test fun ratingsAreChosenByTheirShape() {
        // An object holding only votes and value is read as SeriesRatings.
        val series = json.decodeFromString(ArrRatings.Companion.serializer(), """{"votes": 120, "value": 8.4}""")
        assertTrue(series is SeriesRatings)
        assertEquals(8.4, (series as SeriesRatings).value, 0.0)

        // Adding a popularity key to the same shape makes it BookshelfRatings.
        val book = json.decodeFromString(ArrRatings.Companion.serializer(), """{"votes": 3, "value": 4.5, "popularity": 13.5}""")
        assertTrue(book is BookshelfRatings)
        assertEquals(13.5f, (book as BookshelfRatings).popularity, 0f)

        // The imdb and tmdb keys, each an object with votes, value and type, select MovieRatings.
        val movie = json.decodeFromString(
            ArrRatings.Companion.serializer(),
            """{"imdb": {"votes": 1000, "value": 7.1, "type": "user"}, "tmdb": {"votes": 50, "value": 6.9, "type": "user"}}""",
        )
        assertEquals(MovieRatings(imdb = MovieRating(1000, 7.1, "user"), tmdb = MovieRating(50, 6.9, "user")), movie)
    }

    @Test fun ratingsThatAreNoObjectAreRejected() {
        assertThrows(IllegalArgumentException::class.java) {
            json.decodeFromString(ArrRatings.Companion.serializer(), "[8.4]")
        }
    }

    @Test fun sonarrSeriesDecodesWithItsRatingsStatisticsAndRuntime() {
        val series = json.decodeFromString(
            ArrSeries.serializer(),
            """
            {"id": 7, "title": "Show", "status": "continuing", "ended": false, "seriesType": "anime",
             "images": [{"coverType": "poster", "url": "/MediaCover/7/poster.jpg"}],
             "ratings": {"votes": 10, "value": 9.0}, "tvdbId": 1234, "runtime": 112, "monitored": true,
             "statistics": {"episodeFileCount": 5, "episodeCount": 10, "sizeOnDisk": 2048, "percentOfEpisodes": 50.0},
             "added": "2024-01-02T03:04:05Z"}
            """,
        )
        assertEquals(SeriesType.Anime, series.seriesType)
        assertEquals(CoverType.Poster, series.poster?.coverType)
        assertEquals(9.0, series.ratingScore(), 0.0)
        // fileSize is taken from statistics.sizeOnDisk, which is 2048 here.
        assertEquals(2048L, series.fileSize)
        // The fixture has 5 episode files out of 10 episodes, and the test expects the series to
        // count as missing with a progress of 0.5.
        assertTrue(series.isMissing)
        assertEquals(0.5f, series.statusProgress, 0f)
        // A runtime of 112 minutes is shown as 1h 52m, that is 60 plus 52.
        assertEquals("1h 52m", series.runtimeString)
    }
}
