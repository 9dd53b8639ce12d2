package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/**
 * Decodes ArrRatings by the shape of the object: the book services add a popularity, the series
 * and music services send one votes/value pair, and the movie service one entry per source.
 */
object ArrRatingsSerializer : JsonContentPolymorphicSerializer<ArrRatings>(ArrRatings::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<ArrRatings> {
        val jsonObject = element.jsonObject
        return when {
            jsonObject.containsKey("popularity") -> BookshelfRatings.Companion.serializer()
            jsonObject.containsKey("votes") || jsonObject.containsKey("value") -> SeriesRatings.Companion.serializer()
            else -> MovieRatings.serializer()
        } as DeserializationStrategy<ArrRatings>
    }
}
