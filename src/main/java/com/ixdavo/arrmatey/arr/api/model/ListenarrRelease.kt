/*
 * Decodes a release from the audiobook service's search and adapts it to ArrRelease. Only guid,
 * title, size, indexer, downloadUrl, peers, protocol and age come from JSON, and every getter in
 * the body returns a fixed value or one derived from age.
 */
package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * A release the audiobook service's release search found. mediaId is set after decoding to the
 * audiobook searched for.
 */
@Serializable
data class ListenarrRelease(
    override val guid: String = "",
    override val title: String,
    override val size: Long = 0L,
    override val indexer: String? = null,
    val downloadUrl: String? = null,
    override val seeders: Int = 0,
    override val leechers: Int = 0,
    override val protocol: ReleaseProtocol = ReleaseProtocol.Unknown,
    override val age: Float = 0f,
    override var mediaId: Long? = null,
) : ArrRelease {
    override val quality: QualityInfo? get() = null
    override val customFormats: List<CustomFormat> get() = emptyList()
    override val customFormatScore: Float get() = 0f
    /**
     * Here age counts days, so hours and minutes scale it: an age of 1.5 gives 36 hours and 2160
     * minutes.
     */
    override val ageHours: Float get() = age * 24
    override val ageMinutes: Float get() = age * 24 * 60
    override val releaseGroup: String? get() = null
    override val rejections: List<String> get() = emptyList()
    /**
     * Always true, so no result is ever marked as not matching.
     */
    override val downloadAllowed: Boolean get() = true
    override val releaseWeight: Float get() = 0f
    override val languages: List<Language> get() = emptyList()
}
