/*
 * Renders the detail blocks of one stream session: the device icon, the location, the device
 * identity, the container format, and the video and audio source-versus-stream comparisons. One
 * class serves all six blocks. When invoke() forwards the Composer and change flags to the stored
 * content, classId picks which local composable runs. In each comparison row, a missing stream
 * value is filled with the source value, so an unchanged stream shows the same text on both sides.
 * Fixed defaults such as "MKV", "H.264", "EAC3", "Stereo" and "SDR" stand in for absent source
 * values.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Public
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.bitrate
import com.ixdavo.arrmatey.shared.channels
import com.ixdavo.arrmatey.shared.codec
import com.ixdavo.arrmatey.shared.color
import com.ixdavo.arrmatey.shared.container
import com.ixdavo.arrmatey.shared.device
import com.ixdavo.arrmatey.shared.device_id
import com.ixdavo.arrmatey.shared.framerate
import com.ixdavo.arrmatey.shared.hdr
import com.ixdavo.arrmatey.shared.ip_address
import com.ixdavo.arrmatey.shared.language
import com.ixdavo.arrmatey.shared.local_network
import com.ixdavo.arrmatey.shared.platform
import com.ixdavo.arrmatey.shared.player
import com.ixdavo.arrmatey.shared.product
import com.ixdavo.arrmatey.shared.profile
import com.ixdavo.arrmatey.shared.resolution
import com.ixdavo.arrmatey.shared.sample_rate
import com.ixdavo.arrmatey.tracearr.api.model.TracearrStreamSession
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Holds one session and a selector byte. The secondary constructor ignores its flags argument and
 * fixes classId at 0, so an instance built that way always draws TracearrDeviceIcon.
 */
@Suppress("NAME_SHADOWING")
internal class TracearrDeviceIconLambda1(private val session: TracearrStreamSession, private val classId: Byte) : Function2<Composer, Int, Unit> {

    // Restart lambda of TracearrDeviceIcon.
    constructor(session: TracearrStreamSession, @Suppress("UNUSED_PARAMETER") flags: Int) : this(session, 0.toByte())

    // A composable lambda compiles to (Composer, Int) -> Unit, so invoke() can run it directly.
    private val content: @Composable () -> Unit = {
        @Composable fun LocationRow(session: TracearrStreamSession) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // When the session has no IP address, the value shows the local-network string
                // instead of being left empty.
                DetailRow(label = MR.strings.ip_address.mokoString(), value = session.ipAddress ?: MR.strings.local_network.mokoString())
                // Keeps only city, region and country values that are present and not blank, then
                // joins them with ", ". A null region and a blank city with country "France" give
                // just "France".
                val location = listOfNotNull(session.geoCity, session.geoRegion, session.geoCountry)
                    .filter { it.isNotBlank() }
                    .joinToString(", ")
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(6.dp)
                ) {
                    Icon(Icons.Default.Public, contentDescription = null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
                    // An empty join means no usable location part, so the text falls back to the
                    // local-network string.
                    Text(
                        text = location.ifEmpty { MR.strings.local_network.mokoString() },
                        style = MaterialTheme.typography.bodyMedium,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }

        @Composable fun DeviceDetailsRows(session: TracearrStreamSession) {
            // Each row here is drawn only when its field is non-null, so a session with none of
            // these fields gives an empty column.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                session.platform?.let { platform ->
                    DetailRow(label = MR.strings.platform.mokoString(), value = platform)
                }
                session.product?.let { product ->
                    DetailRow(label = MR.strings.product.mokoString(), value = product)
                }
                // The player row after this one reads player first and falls back to playerName.
                // It is skipped only when both are null.
                session.device?.let { device ->
                    DetailRow(label = MR.strings.device.mokoString(), value = device)
                }
                (session.player ?: session.playerName)?.let { player ->
                    DetailRow(label = MR.strings.player.mokoString(), value = player)
                }
                // The device ID row is the only row in this block that passes allowSelection =
                // true.
                session.deviceId?.let { deviceId ->
                    DetailRow(label = MR.strings.device_id.mokoString(), value = deviceId, allowSelection = true)
                }
            }
        }

        @Composable fun FormatSection(session: TracearrStreamSession) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val transcode = session.transcodeInfo
                // With no transcode info, both sides read "MKV". With a source container but no
                // stream container, the current side repeats the source: source "MP4" with a null
                // stream container shows "MP4" twice.
                DetailComparisonRow(
                    label = MR.strings.container.mokoString(),
                    originalValue = transcode?.sourceContainer ?: "MKV",
                    currentValue = transcode?.streamContainer ?: (transcode?.sourceContainer ?: "MKV")
                )
                // The session-level bitrate wins. The source video bitrate is used only when it is
                // null, and it is truncated to Int first. With neither present, no bitrate row is
                // drawn.
                val bitrate = session.bitrate ?: session.sourceVideoDetails?.bitrate?.toInt()
                bitrate?.let {
                    DetailRow(label = MR.strings.bitrate.mokoString(), value = formatBitrate(it.toDouble()))
                }
            }
        }

        @Composable fun VideoSection(session: TracearrStreamSession) {
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                DetailHeaderRow()
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))

                // Display names are preferred over raw codec values. The stream codec falls back
                // to the source codec, so with no stream codec fields both sides match.
                val sourceCodec = session.sourceVideoCodecDisplay ?: session.sourceVideoCodec ?: "H.264"
                val currentCodec = session.streamVideoCodecDisplay ?: session.streamVideoCodec ?: sourceCodec
                DetailComparisonRow(
                    label = MR.strings.codec.mokoString(),
                    originalValue = sourceCodec,
                    currentValue = currentCodec
                )

                val sourceRes = session.resolution
                val sourceVideoDetails = session.sourceVideoDetails
                val sourceWidth = session.sourceVideoWidth
                val sourceHeight = session.sourceVideoHeight
                // Pixel sizes appear only when both width and height are known, with the
                // resolution label in parentheses: 1920, 1080 and "720p" give "1920×1080 (720p)".
                // Otherwise only the label is shown, and it defaults to "1080p".
                val sourceDimensions = if (sourceWidth != null && sourceHeight != null) "${sourceWidth}×${sourceHeight} (${sourceRes ?: "1080p"})" else (sourceRes ?: "1080p")

                val streamVideoDetails = session.streamVideoDetails
                val currentWidth = streamVideoDetails?.width?.toInt()
                val currentHeight = streamVideoDetails?.height?.toInt()
                // The stream dimensions are shown without the source resolution label, so a
                // 1280×720 stream of a 1080p source reads "1280×720". If either stream dimension is
                // missing, this repeats the source text.
                val currentDimensions = if (currentWidth != null && currentHeight != null) "${currentWidth}×${currentHeight}" else sourceDimensions
                DetailComparisonRow(
                    label = MR.strings.resolution.mokoString(),
                    originalValue = sourceDimensions,
                    currentValue = currentDimensions
                )

                // A missing source bitrate gives an empty string. That hides the bitrate row even
                // when the stream has a bitrate of its own.
                val sourceBitrateVal = sourceVideoDetails?.let { details -> details.bitrate?.let { formatBitrate(it.toDouble()) } } ?: ""
                val currentBitrateVal = streamVideoDetails?.let { details -> details.bitrate?.let { formatBitrate(it.toDouble()) } } ?: sourceBitrateVal
                if (sourceBitrateVal.isNotBlank()) {
                    DetailComparisonRow(
                        label = MR.strings.bitrate.mokoString(),
                        originalValue = sourceBitrateVal,
                        currentValue = currentBitrateVal
                    )
                }

                // Framerate follows the same rule as bitrate: the row appears only when the source
                // has a non-blank framerate.
                val sourceFps = sourceVideoDetails?.framerate ?: ""
                val currentFps = streamVideoDetails?.framerate ?: sourceFps
                if (sourceFps.isNotBlank()) {
                    DetailComparisonRow(
                        label = MR.strings.framerate.mokoString(),
                        originalValue = sourceFps,
                        currentValue = currentFps
                    )
                }

                // Dynamic range defaults to "SDR" on the source side, so this row is always drawn.
                val sourceHdr = sourceVideoDetails?.dynamicRange ?: "SDR"
                val currentHdr = streamVideoDetails?.dynamicRange ?: sourceHdr
                DetailComparisonRow(
                    label = MR.strings.hdr.mokoString(),
                    originalValue = sourceHdr,
                    currentValue = currentHdr
                )

                // Profile comes from the source details only. No stream profile is compared.
                sourceVideoDetails?.profile?.let { profile ->
                    DetailRow(label = MR.strings.profile.mokoString(), value = profile)
                }

                // Combines colour space and depth into one value: "bt709" with depth 10.0 gives
                // "bt709 10bit". If either part is missing, only the other appears, and with both
                // missing the row is skipped.
                val colorDetails = listOfNotNull(
                    sourceVideoDetails?.colorSpace,
                    sourceVideoDetails?.colorDepth?.let { "${it.toInt()}bit" }
                ).joinToString(" ")
                if (colorDetails.isNotBlank()) {
                    DetailRow(label = MR.strings.color.mokoString(), value = colorDetails)
                }
            }
        }

        @Composable fun AudioSection(session: TracearrStreamSession) {
            // Bitrate, language and sample rate come from these two detail objects. Codec and
            // source channel text come from session-level fields instead.
            val streamAudio = session.streamAudioDetails
            val rawAudio = session.sourceAudioDetails

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                DetailHeaderRow()
                HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f))

                // Display names are preferred over raw codecs. A source with neither reads "EAC3",
                // and a missing stream codec repeats the source.
                val sourceCodec = session.sourceAudioCodecDisplay ?: session.sourceAudioCodec ?: "EAC3"
                val currentCodec = session.streamAudioCodecDisplay ?: session.streamAudioCodec ?: sourceCodec
                DetailComparisonRow(
                    label = MR.strings.codec.mokoString(),
                    originalValue = sourceCodec,
                    currentValue = currentCodec
                )

                // Source channel text prefers audioChannelsDisplay, then formats the raw count: 2
                // gives "Stereo" and 6 gives "6 Channels". A missing count also reads "Stereo".
                // The stream side formats its own count the same way but reads no display string.
                val sourceChannels = session.audioChannelsDisplay ?: session.sourceAudioChannels?.toInt()?.let { if (it == 2) "Stereo" else "$it Channels" } ?: "Stereo"
                val currentChannels = streamAudio?.channels?.toInt()?.let { if (it == 2) "Stereo" else "$it Channels" } ?: sourceChannels
                DetailComparisonRow(
                    label = MR.strings.channels.mokoString(),
                    originalValue = sourceChannels,
                    currentValue = currentChannels
                )

                // As with video, an absent source audio bitrate leaves an empty string, which
                // hides this row whatever the stream reports.
                val sourceBitrateVal = rawAudio?.bitrate?.let { formatBitrate(it.toDouble()) } ?: ""
                val currentBitrateVal = streamAudio?.bitrate?.let { formatBitrate(it.toDouble()) } ?: sourceBitrateVal
                if (sourceBitrateVal.isNotBlank()) {
                    DetailComparisonRow(
                        label = MR.strings.bitrate.mokoString(),
                        originalValue = sourceBitrateVal,
                        currentValue = currentBitrateVal
                    )
                }

                // The language row appears only when the source language is non-blank. A missing
                // stream language repeats the source language.
                val sourceLanguage = rawAudio?.language ?: ""
                val currentLanguage = streamAudio?.language ?: sourceLanguage
                if (sourceLanguage.isNotBlank()) {
                    DetailComparisonRow(
                        label = MR.strings.language.mokoString(),
                        originalValue = sourceLanguage,
                        currentValue = currentLanguage
                    )
                }

                // Divided by 1000, with whole values shown without decimals: 48000 gives "48 kHz",
                // and 44100 gives "44.1 kHz".
                rawAudio?.sampleRate?.let { sampleRate ->
                    DetailRow(label = MR.strings.sample_rate.mokoString(), value = (sampleRate.toDouble() / 1000.0).let { if (it % 1.0 == 0.0) "${it.toInt()} kHz" else "$it kHz" })
                }
            }
        }

        when (this.classId) {
            // classId 0 draws the device icon itself, and 1 to 4 draw the location, device, format
            // and video blocks. Any other value draws the audio block.
            0.toByte() -> TracearrDeviceIcon(session)
            1.toByte() -> LocationRow(session)
            2.toByte() -> DeviceDetailsRows(session)
            3.toByte() -> FormatSection(session)
            4.toByte() -> VideoSection(session)
            else -> AudioSection(session)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
