/*
 * Maps NZBGet's group status text onto a fixed enum and writes it back as text. Decoding ignores
 * case and accepts several spellings for the post-processing states. Any status it does not know
 * becomes Unknown, so an unseen status never makes decoding fail. Every constant's encoded text
 * decodes back to the same constant; for example, Success is written as SUCCESS, which matches the
 * startsWith("SUCCESS") check.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.util.Locale

@Serializable(with = NzbgetGroupStatusSerializer::class)
enum class NzbgetGroupStatus {
    Queued,
    Paused,
    Downloading,
    ParCheck,
    Repair,
    Unpack,
    PostUnpackRenaming,
    Moving,
    PostProcessingQueued,
    PostProcessingScript,
    QueueScriptQueued,
    QueueScriptExecuting,
    Success,
    Failure,
    Unknown,
}

object NzbgetGroupStatusSerializer : KSerializer<NzbgetGroupStatus> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("NzbgetGroupStatus", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): NzbgetGroupStatus {
        // Upper-casing with Locale.ROOT keeps matching free of device-locale case rules, so
        // "paused", "Paused" and "PAUSED" all decode to Paused.
        val raw = decoder.decodeString().uppercase(Locale.ROOT)
        // Normalize a few known spellings
        return when (raw) {
            "QUEUED" -> NzbgetGroupStatus.Queued
            "PAUSED" -> NzbgetGroupStatus.Paused
            "DOWNLOADING" -> NzbgetGroupStatus.Downloading
            "PARCHECK" -> NzbgetGroupStatus.ParCheck
            "REPAIR" -> NzbgetGroupStatus.Repair
            "UNPACK" -> NzbgetGroupStatus.Unpack
            "POST_UNPACK_RENAMING" -> NzbgetGroupStatus.PostUnpackRenaming
            "MOVING" -> NzbgetGroupStatus.Moving
            "PP-QUEUED", "PP_QUEUED", "QUEUED/PP" -> NzbgetGroupStatus.PostProcessingQueued
            "PP-SCRIPT", "PP_SCRIPT", "POST-PROCESSING" -> NzbgetGroupStatus.PostProcessingScript
            "QS_QUEUED" -> NzbgetGroupStatus.QueueScriptQueued
            "QS_EXECUTING" -> NzbgetGroupStatus.QueueScriptExecuting
            else -> when {
                // Heuristics for terminal states
                raw.startsWith("SUCCESS") -> NzbgetGroupStatus.Success
                // The SUCCESS check runs first, so a status that starts with SUCCESS stays Success
                // even if it also contains ERROR. Any other text that starts with FAILURE or
                // contains ERROR anywhere, such as "FAILURE/PAR", becomes Failure.
                raw.startsWith("FAILURE") || raw.contains("ERROR") -> NzbgetGroupStatus.Failure
                else -> NzbgetGroupStatus.Unknown
            }
        }
    }

    override fun serialize(encoder: Encoder, value: NzbgetGroupStatus) {
        // Writes the constant name upper-cased, so Paused is written as PAUSED. Multi-word
        // statuses are written in a spelling that deserialize accepts.
        encoder.encodeString(
            when (value) {
                NzbgetGroupStatus.PostUnpackRenaming -> "POST_UNPACK_RENAMING"
                NzbgetGroupStatus.PostProcessingQueued -> "PP_QUEUED"
                NzbgetGroupStatus.PostProcessingScript -> "PP_SCRIPT"
                NzbgetGroupStatus.QueueScriptQueued -> "QS_QUEUED"
                NzbgetGroupStatus.QueueScriptExecuting -> "QS_EXECUTING"
                else -> value.name.uppercase(Locale.ROOT)
            }
        )
    }
}
