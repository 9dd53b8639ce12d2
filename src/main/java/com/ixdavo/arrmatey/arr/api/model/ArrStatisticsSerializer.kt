package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/** Decodes ArrStatistics by the counters the object carries: episodes for series, tracks for music, books for authors, movie files for movies; a bare size is an audiobook's. */
object ArrStatisticsSerializer : JsonContentPolymorphicSerializer<ArrStatistics>(ArrStatistics::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ArrStatistics> {
        val jsonObject = element.jsonObject
        return when {
            jsonObject.containsKey("episodeFileCount") || jsonObject.containsKey("episodeCount") -> SeriesStatistics.serializer()
            jsonObject.containsKey("trackFileCount") || jsonObject.containsKey("trackCount") -> ArtistStatistics.serializer()
            jsonObject.containsKey("bookFileCount") || jsonObject.containsKey("bookCount") -> AuthorStatistics.serializer()
            jsonObject.containsKey("movieFileCount") -> MovieStatistics.serializer()
            else -> AudiobookStatistics.serializer()
        }
    }
}
