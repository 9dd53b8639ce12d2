package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A subtitle one of Bazarr's providers offers for a movie or episode, with its match score. */
@Serializable
data class ProviderSubtitleResult(
    val provider: String,
    val subtitle: String,
    val language: String? = null,
    val score: Double = 0.0,
    @SerialName("release_info") val releaseInfo: List<String> = emptyList(),
    @SerialName("hearing_impaired") val hearingImpaired: Boolean = false,
    val forced: Boolean = false,
    val uploader: String? = null,
    val url: String? = null,
)
