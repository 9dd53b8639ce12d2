package com.ixdavo.arrmatey.arr.api.model

import dev.icerock.moko.resources.ImageResource

/**
 * Not serializable, unlike the API models; icon and url may each be null.
 */
data class RatingItem(
    val score: String,
    val icon: ImageResource?,
    val url: String?,
)
