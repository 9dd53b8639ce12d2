/*
 * Picks the concrete BlocklistItem serializer for each JSON object by looking only at which id
 * keys are present, before any field is decoded. The checks run top to bottom and the first match
 * wins, so the order decides which type an object with several id keys becomes.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

object BlocklistItemSerializer : JsonContentPolymorphicSerializer<BlocklistItem>(BlocklistItem::class) {
    override fun selectDeserializer(element: JsonElement): KSerializer<out BlocklistItem> {
        val jsonObject = element.jsonObject
        return when {
            // An object carrying both movieId and seriesId decodes as Radarr, because this check
            // comes first.
            jsonObject.containsKey("movieId") -> RadarrBlocklistItem.serializer()
            jsonObject.containsKey("seriesId") -> SonarrBlocklistItem.serializer()
            jsonObject.containsKey("artistId") ||
            jsonObject.containsKey("albumId") ||
            jsonObject.containsKey("trackId") -> LidarrBlocklistItem.serializer()
            // An object with none of these keys falls back to the Sonarr serializer rather than
            // failing.
            jsonObject.containsKey("authorId") ||
            jsonObject.containsKey("bookId") -> BookshelfBlocklistItem.serializer()
            else -> SonarrBlocklistItem.serializer()
        }
    }
}
