/*
 * Picks the concrete HistoryItem serializer by looking at the JSON object's keys before decoding.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/** Reads a history entry as the service's own kind, told apart by the ids it carries. */
object HistoryItemSerializer : JsonContentPolymorphicSerializer<HistoryItem>(HistoryItem::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<HistoryItem> {
        val keys = element.jsonObject.keys
        // Checks run in order, so an entry with both seriesId and movieId decodes as Sonarr; no
        // match throws, naming the sorted keys.
        return when {
            "episodeId" in keys || "seriesId" in keys -> SonarrHistoryItem.serializer()
            "movieId" in keys -> RadarrHistoryItem.serializer()
            "authorId" in keys || "bookId" in keys -> BookshelfHistoryItem.serializer()
            else -> throw SerializationException("Unknown history entry: ${keys.sorted()}")
        }
    }
}
