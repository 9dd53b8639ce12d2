/*
 * Lists the album monitoring choices for an artist, each written on the wire as the lower-case
 * name in its SerialName, and gives each a string resource for display. Because resource is an
 * exhaustive when over the entries, a new entry will not compile until it has its own branch.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all_albums
import com.ixdavo.arrmatey.shared.existing_albums
import com.ixdavo.arrmatey.shared.first_album
import com.ixdavo.arrmatey.shared.future_albums
import com.ixdavo.arrmatey.shared.latest_album
import com.ixdavo.arrmatey.shared.missing_albums
import com.ixdavo.arrmatey.shared.new_albums
import com.ixdavo.arrmatey.shared.none
import com.ixdavo.arrmatey.shared.unknown
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which albums Lidarr monitors for an artist, and for its new albums. */
@Serializable
enum class ArtistMonitorType {
    @SerialName("unknown") Unknown,
    @SerialName("all") All,
    @SerialName("future") Future,
    @SerialName("missing") Missing,
    @SerialName("existing") Existing,
    @SerialName("first") First,
    @SerialName("latest") Latest,
    @SerialName("new") New,
    @SerialName("none") None;

    val resource: StringResource
        get() = when (this) {
            // Unknown and None use the generic unknown and none strings rather than album-specific
            // ones.
            Unknown -> MR.strings.unknown
            All -> MR.strings.all_albums
            Future -> MR.strings.future_albums
            Missing -> MR.strings.missing_albums
            Existing -> MR.strings.existing_albums
            First -> MR.strings.first_album
            Latest -> MR.strings.latest_album
            New -> MR.strings.new_albums
            None -> MR.strings.none
        }
}
