/*
 * Chooses the concrete queue entry type for each JSON object by testing which id keys it contains
 * before decoding.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject

/** Picks the queue entry kind by the ids it carries, in the same way as BlocklistItemSerializer. */
object QueueItemSerializer : JsonContentPolymorphicSerializer<QueueItem>(QueueItem::class) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<QueueItem> {
        val jsonObject = element.jsonObject
        // Order matters because the first matching key wins. An object with both movieId and
        // seriesId decodes as Radarr, and one with both albumId and audiobookId decodes as Lidarr.
        // An object with none of these keys falls back to Sonarr.
        return when {
            jsonObject.containsKey("movieId") -> RadarrQueueItem.serializer()
            jsonObject.containsKey("seriesId") || jsonObject.containsKey("episodeId") -> SonarrQueueItem.serializer()
            jsonObject.containsKey("artistId") || jsonObject.containsKey("albumId") -> LidarrQueueItem.serializer()
            jsonObject.containsKey("authorId") || jsonObject.containsKey("bookId") -> ReadarrQueueItem.serializer()
            jsonObject.containsKey("audiobookId") -> ListenarrQueueItem.serializer()
            jsonObject.containsKey("volumeId") -> KapowarrQueueItem.serializer()
            else -> SonarrQueueItem.serializer()
        }
    }
}
