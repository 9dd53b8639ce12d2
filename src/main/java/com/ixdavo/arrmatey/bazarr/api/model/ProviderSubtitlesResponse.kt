/*
 * Deserializes a JSON object's "data" array of provider subtitle results, empty when absent.
 */
package com.ixdavo.arrmatey.bazarr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class ProviderSubtitlesResponse(
    val data: List<ProviderSubtitleResult> = emptyList(),
)
