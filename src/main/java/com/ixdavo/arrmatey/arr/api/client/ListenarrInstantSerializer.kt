/*
 * Reads and writes the audiobook service's timestamps as strings. deserialize first tries
 * Instant.parse, which needs a zone offset or a trailing Z. When that throws, it parses the same
 * text as a LocalDateTime and pins it to UTC. serialize writes the Instant's own ISO text.
 */
package com.ixdavo.arrmatey.arr.api.client

import kotlin.time.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toInstant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** The audiobook service's timestamps: ISO-8601, read as UTC where they carry no offset. */
object ListenarrInstantSerializer : KSerializer<Instant> {
    override val descriptor = PrimitiveSerialDescriptor("ListenarrInstant", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): Instant {
        val text = decoder.decodeString()
        // If the text fits neither form, the exception from LocalDateTime.parse propagates out of
        // decoding.
        return runCatching { Instant.parse(text) }.getOrElse { LocalDateTime.parse(text).toInstant(TimeZone.UTC) }
    }

    override fun serialize(encoder: Encoder, value: Instant) = encoder.encodeString(value.toString())
}
