package com.ixdavo.arrmatey.seerr.api.model

import com.ixdavo.arrmatey.mediaserver.model.UnifiedMediaItem
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer

/**
 * One entry of a Seerr discover or search page: a movie (title, releaseDate), a series (name,
 * firstAirDate) or a person (name, profilePath, knownForDepartment). [mediaInfo] is Seerr's own
 * record of the title, null when never requested. [inArrLibrary] and [mediaServerItem] are not
 * sent by Seerr: the app sets them when it links the result to a library.
 */
@Serializable
data class DiscoverResult(
    val id: Long = 0,
    @Serializable(with = RequestTypeSerializer::class)
    @JvmField val mediaType: RequestType = RequestType.Movie,
    val title: String? = null,
    val name: String? = null,
    @JvmField val overview: String? = null,
    val posterPath: String? = null,
    val backdropPath: String? = null,
    val profilePath: String? = null,
    val releaseDate: String? = null,
    val firstAirDate: String? = null,
    val voteAverage: Double? = null,
    val voteCount: Int? = null,
    val popularity: Double? = null,
    @Serializable(with = GenreIdsSerializer::class)
    val genreIds: List<Keyword> = emptyList(),
    val productionCompanies: List<ProductionCompany> = emptyList(),
    val networks: List<Network> = emptyList(),
    val certification: String? = null,
    val contentRating: String? = null,
    val knownForDepartment: String? = null,
    val mediaInfo: RequestMedia? = null,
    @Transient val inArrLibrary: Boolean = false,
    @Transient @JvmField val mediaServerItem: UnifiedMediaItem? = null,
) {
    /** The poster (a person's profile picture) as a full image URL; null without a path. */
    fun getFullPosterPath(): String? = tmdbPosterUrl(posterPath ?: profilePath)

    /** The backdrop as a full image URL; null without a path. */
    fun getFullBackdropPath(): String? = backdropPath?.let { "https://image.tmdb.org/t/p/w1920_and_h800_multi_faces$it" }

    /** True when Seerr reports the title available on its media server. */
    fun isAvailableInLibrary(): Boolean = SeerrMediaStatus.fromValue(mediaInfo?.status) == SeerrMediaStatus.Available
}

/** A poster path that Seerr passes on from TMDB as a full image URL; null without a path. */
internal fun tmdbPosterUrl(path: String?): String? = path?.let { "https://image.tmdb.org/t/p/w600_and_h900_bestv2$it" }

/** Seerr sends the media type in lower case ("movie", "tv", "person"); an unknown one reads as a movie. */
object RequestTypeSerializer : KSerializer<RequestType> {
    override val descriptor = PrimitiveSerialDescriptor("com.ixdavo.arrmatey.seerr.api.model.RequestType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): RequestType {
        val value = decoder.decodeString()
        return RequestType.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: RequestType.Movie
    }

    override fun serialize(encoder: Encoder, value: RequestType) = encoder.encodeString(value.name.lowercase())
}

/** Discover results carry genre ids as bare numbers; each becomes a Keyword with that id. */
object GenreIdsSerializer : JsonTransformingSerializer<List<Keyword>>(ListSerializer(Keyword.serializer())) {
    override fun transformDeserialize(element: JsonElement): JsonElement =
        if (element is JsonArray) {
            JsonArray(element.map { if (it is JsonPrimitive) JsonObject(mapOf("id" to it)) else it })
        } else {
            element
        }
}
