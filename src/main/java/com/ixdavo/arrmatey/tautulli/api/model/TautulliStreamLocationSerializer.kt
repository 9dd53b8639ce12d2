/*
 * Encodes a stream location as a plain string and decodes it back ignoring case and surrounding
 * whitespace, mapping unrecognised text to Unknown rather than failing.
 */
package com.ixdavo.arrmatey.tautulli.api.model

import java.util.Locale
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object TautulliStreamLocationSerializer : KSerializer<TautulliStreamLocation> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TautulliStreamLocation", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: TautulliStreamLocation) {
        encoder.encodeString(value.value)
    }

    override fun deserialize(decoder: Decoder): TautulliStreamLocation {
        // Text is lowercased with the root locale so results do not depend on device language,
        // then trimmed; " WAN " becomes "wan" and maps to Wan, while empty or other text yields
        // Unknown.
        return when (decoder.decodeString().lowercase(Locale.ROOT).trim()) {
            "lan" -> TautulliStreamLocation.Lan
            "wan" -> TautulliStreamLocation.Wan
            else -> TautulliStreamLocation.Unknown
        }
    }
}
