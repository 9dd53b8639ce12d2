/*
 * Maps the status strings of series and movies to enum values when decoding, and maps each value
 * to the string resource that names it on screen.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.announced
import com.ixdavo.arrmatey.shared.continuing
import com.ixdavo.arrmatey.shared.deleted
import com.ixdavo.arrmatey.shared.downloaded
import com.ixdavo.arrmatey.shared.ended
import com.ixdavo.arrmatey.shared.in_cinemas
import com.ixdavo.arrmatey.shared.released
import com.ixdavo.arrmatey.shared.tba
import com.ixdavo.arrmatey.shared.upcoming
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Status of a series or movie as the arr services send it (serial names as the services spell them). */
@Serializable
enum class MediaStatus {
    /**
     * Serial names are lowerCamelCase, as the services send them. Under the default Json settings,
     * a status string not listed here makes decoding fail.
     */
    @SerialName("continuing") Continuing,
    @SerialName("ended") Ended,
    @SerialName("upcoming") Upcoming,
    @SerialName("tba") Tba,
    @SerialName("announced") Announced,
    @SerialName("inCinemas") InCinemas,
    @SerialName("released") Released,
    @SerialName("deleted") Deleted,
    @SerialName("downloaded") Downloaded;

    /**
     * The when covers every value with no else branch, so adding a status forces a resource to be
     * chosen here.
     */
    val resource: StringResource
        get() = when (this) {
            Continuing -> MR.strings.continuing
            Ended -> MR.strings.ended
            Upcoming -> MR.strings.upcoming
            Tba -> MR.strings.tba
            Announced -> MR.strings.announced
            InCinemas -> MR.strings.in_cinemas
            Released -> MR.strings.released
            Deleted -> MR.strings.deleted
            Downloaded -> MR.strings.downloaded
        }
}
