/*
 * Models one Lidarr blocklist entry as a serializable record that fits the shared BlocklistItem
 * contract alongside other instance kinds. Defaults let JSON that omits a field still decode, and
 * the display title is built from the attached artist, track or album.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.instances.model.InstanceType
import kotlin.time.Instant
import kotlinx.serialization.Serializable

@Serializable
data class LidarrBlocklistItem(
    override val id: Long,
    override val sourceTitle: String? = null,
    override val quality: QualityInfo,
    override val date: Instant,
    val protocol: ReleaseProtocol? = null,
    override val indexer: String? = null,
    override val message: String? = null,
    val customFormats: List<CustomFormat> = emptyList(),
    val customFormatScore: Int? = 0,
    override val data: Map<String, String> = emptyMap(),
    override val instanceId: Long? = null,
    override val instanceName: String? = null,
    override val instanceType: InstanceType? = null,
    val albumId: Long = 0,
    val artistId: Long = 0,
    val trackId: Long = 0,
    val album: ArrAlbum? = null,
    val artist: Arrtist? = null,
    val track: LidarrTrack? = null,
) : BlocklistItem {
    /**
     * Prefers the track over the album, so an entry carrying both shows "Artist - TrackTitle";
     * with neither, it falls back to the interface's own title.
     */
    override val displayTitle: String?
        get() {
            val artist = artist
            return when {
                track != null -> "${artist?.title} - ${track.title}"
                album != null -> "${artist?.title} - ${album.title}"
                else -> super.displayTitle
            }
        }

    // Lidarr blocklist entries carry no language information
    override val languages: List<Nothing>
        get() = emptyList()
}
