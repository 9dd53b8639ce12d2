package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A subtitle language of a Bazarr movie or series: present with its file path, or missing (no
 * path). The audio languages come in the same shape, without the flags.
 */
@Serializable
data class BazarrSubtitle(
    val name: String? = null,
    val code2: String? = null,
    val code3: String? = null,
    val path: String? = null,
    val forced: Boolean = false,
    @SerialName("hi") val hearingImpaired: Boolean = false,
) {
    /** A subtitle track inside the video file: Bazarr lists it with no file path of its own. */
    fun isEmbedded(): Boolean = path == null
}
