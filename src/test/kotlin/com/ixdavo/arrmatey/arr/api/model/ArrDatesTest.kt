/*
 * Decodes Episode and ArrMovie through a Json that ignores unknown keys, and checks how their
 * dates come out. A plain date stays a LocalDate, a UTC timestamp becomes an Instant with its
 * milliseconds, an absent date is null, and a date in any other format fails the decode.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlin.time.Instant
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class ArrDatesTest {
    private val json = Json { ignoreUnknownKeys = true; decodeEnumsCaseInsensitive = true }

    @Test fun anEpisodeKeepsItsLocalAirDateAndItsUtcInstant() {
        val episode = json.decodeFromString(
            Episode.serializer(),
            """{"id": 40, "seriesId": 4, "seasonNumber": 1, "episodeNumber": 2, "airDate": "2024-03-08",
                "airDateUtc": "2024-03-09T01:30:00.123Z", "hasFile": false, "monitored": true}""",
        )
        // The air date stays the eighth although the UTC instant falls on the ninth. So the local
        // date is kept as sent and not derived from the instant.
        assertEquals(LocalDate(2024, 3, 8), episode.airDate)
        assertEquals(Instant.parse("2024-03-09T01:30:00.123Z"), episode.airDateUtc)
        assertNull(json.decodeFromString(Episode.serializer(), """{"id": 1}""").airDate)
    }

    @Test fun aMalformedDateIsRejected() {
        // SerializationException extends IllegalArgumentException, so this assertion also catches
        // a decoding failure.
        assertThrows(IllegalArgumentException::class.java) {
            json.decodeFromString(Episode.serializer(), """{"id": 1, "airDate": "08/03/2024"}""")
        }
        assertThrows(IllegalArgumentException::class.java) {
            json.decodeFromString(ArrMovie.serializer(), """{"id": 1, "added": "yesterday"}""")
        }
    }
}
