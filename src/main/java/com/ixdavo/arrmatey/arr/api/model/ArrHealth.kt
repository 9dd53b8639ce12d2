package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** One health check a service reports as failing, with the page that explains it. */
@Serializable
data class ArrHealth(
    @Serializable(with = ArrHealthTypeSerializer::class)
    val type: ArrHealthType,
    val source: String? = null,
    val message: String,
    val wikiUrl: String? = null,
)

/** The services write the type in lower case ("warning"); an unknown one reads as Notice. */
object ArrHealthTypeSerializer : KSerializer<ArrHealthType> {
    override val descriptor = PrimitiveSerialDescriptor("ArrHealthType", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): ArrHealthType {
        val name = decoder.decodeString()
        return ArrHealthType.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: ArrHealthType.Notice
    }

    override fun serialize(encoder: Encoder, value: ArrHealthType) = encoder.encodeString(value.name.lowercase())
}
