package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonPrimitive

/** Parameters of NZBGet's `editqueue` RPC; [text] is always empty. */
@Serializable(with = NzbgetEditQueueParamsSerializer::class)
data class NzbgetEditQueueParams(
    val action: NzbgetEditQueueAction,
    // Every element of ids must be a Number, because the serializer casts each one to Number.
    val ids: List<Number>,
) {
    val text: String = ""
}

object NzbgetEditQueueParamsSerializer : KSerializer<NzbgetEditQueueParams> {
    override val descriptor: SerialDescriptor = listSerialDescriptor<JsonElement>()

    override fun deserialize(decoder: Decoder): NzbgetEditQueueParams {
        // Only encoding is supported; decoding always throws.
        throw UnsupportedOperationException("Deserialization of NzbgetEditQueueParams is not supported")
    }

    // Writes the params as the positional JSON array [action, offset, text, [ids]].
    override fun serialize(encoder: Encoder, value: NzbgetEditQueueParams) {
        // With a non-JSON encoder, serialize writes nothing at all.
        val jsonEncoder = encoder as? JsonEncoder ?: return
        // The offset slot is always 0. Each id is narrowed to int, so a Long outside int range
        // wraps. For example, GroupPause with ids 3 and 7 gives ["GroupPause",0,"",[3,7]].
        jsonEncoder.encodeJsonElement(
            JsonArray(
                listOf(
                    JsonPrimitive(value.action.value),
                    JsonPrimitive(0),
                    JsonPrimitive(value.text),
                    JsonArray(value.ids.map { JsonPrimitive(it.toInt()) }),
                )
            )
        )
    }
}
