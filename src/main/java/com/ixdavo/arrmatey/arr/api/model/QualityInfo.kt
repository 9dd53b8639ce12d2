/*
 * Pairs a quality with a revision and derives a display label from the quality's name and
 * resolution.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

@Serializable
data class QualityInfo(
    val quality: Quality,
    val revision: Revision,
) {
    val qualityLabel: String
        get() {
            val qualityName = quality.name
            val resolution = quality.resolution

            // Adds the resolution only when it is positive and not already in the name: "HDTV"
            // with 720 gives "HDTV 720p", but "HDTV-720p" is kept as is.
            return if (resolution != null && !qualityName.contains(resolution.toString()) && resolution > 0) {
                "$qualityName ${resolution}p"
            } else {
                qualityName
            }
        }
}
