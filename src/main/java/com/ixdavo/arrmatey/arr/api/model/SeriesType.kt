/*
 * Maps Sonarr's series type strings to enum values and gives each one a display label.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.anime
import com.ixdavo.arrmatey.shared.daily
import com.ixdavo.arrmatey.shared.standard
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Episode numbering of a Sonarr series. */
@Serializable
enum class SeriesType {
    @SerialName("standard") Standard,
    @SerialName("daily") Daily,
    @SerialName("anime") Anime;

    /**
     * The when covers all three types without an else branch, so a new type needs a label here
     * before the code compiles.
     */
    val resource: StringResource
        get() = when (this) {
            Standard -> MR.strings.standard
            Daily -> MR.strings.daily
            Anime -> MR.strings.anime
        }
}
