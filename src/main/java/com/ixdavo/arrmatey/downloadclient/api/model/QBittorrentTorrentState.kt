/*
 * Maps qBittorrent's torrent state strings to enum constants and back through a custom string
 * serializer.
 */
package com.ixdavo.arrmatey.downloadclient.api.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A torrent's `state` in qBittorrent's `torrents/info`. The queue maps it to a DownloadItemStatus by
 * ordinal, so the order is part of the contract; a state this list lacks reads as [Unknown].
 */
@Serializable(with = QBittorrentTorrentStateSerializer::class)
enum class QBittorrentTorrentState(val value: String) {
    Error("error"),
    MissingFiles("missingFiles"),
    Uploading("uploading"),
    PausedUp("pausedUP"),
    QueuedUp("queuedUP"),
    StalledUp("stalledUP"),
    CheckingUp("checkingUP"),
    ForcedUp("forcedUP"),
    StoppedUp("stoppedUP"),
    Allocating("allocating"),
    Downloading("downloading"),
    MetaDl("metaDL"),
    ForcedMetaDl("forcedMetaDL"),
    PausedDl("pausedDL"),
    QueuedDl("queuedDL"),
    StalledDl("stalledDL"),
    CheckingDl("checkingDL"),
    ForcedDl("forcedDL"),
    StoppedDl("stoppedDL"),
    CheckingResumeData("checkingResumeData"),
    Moving("moving"),
    Unknown("unknown"),
}

/**
 * Decodes by exact, case-sensitive match on value and encodes that same value, so every constant,
 * Unknown included, round-trips.
 */
object QBittorrentTorrentStateSerializer : KSerializer<QBittorrentTorrentState> {
    override val descriptor = PrimitiveSerialDescriptor("QBittorrentTorrentState", PrimitiveKind.STRING)

    override fun deserialize(decoder: Decoder): QBittorrentTorrentState {
        val value = decoder.decodeString()
        // forcedDL gives ForcedDl. A state missing from the list, or one in a different case such
        // as PausedUP, decodes to Unknown instead of throwing.
        return QBittorrentTorrentState.entries.firstOrNull { it.value == value } ?: QBittorrentTorrentState.Unknown
    }

    /**
     * Writes value rather than the constant name, so PausedUp is written as pausedUP.
     */
    override fun serialize(encoder: Encoder, value: QBittorrentTorrentState) = encoder.encodeString(value.value)
}
