package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * A download the comic service's manual search found for a volume or issue, listed as a release:
 * its link identifies it, its source is the indexer, and one that doesn't match the item searched
 * for is grabbed only after the user confirms it.
 */
@Serializable
data class KapowarrRelease(
    override val title: String = "",
    val link: String = "",
    val source: String? = null,
    override val size: Long = 0L,
    val issues: List<Double> = emptyList(),
    val match: Boolean = false,
) : ArrRelease {
    /** The volume or issue whose search found it ("volumes/4", "issues/41"); its grab goes there. */
    @Transient var searched: String = ""
    @Transient override var mediaId: Long? = null
    override val guid: String get() = link
    override val indexer: String? get() = source
    override val downloadAllowed: Boolean get() = match
    override val quality: QualityInfo? get() = null
    override val customFormats: List<CustomFormat> get() = emptyList()
    override val customFormatScore: Float get() = 0f
    override val age: Float get() = 0f
    override val ageHours: Float get() = 0f
    override val ageMinutes: Float get() = 0f
    override val releaseGroup: String? get() = null
    override val rejections: List<String> get() = emptyList()
    override val releaseWeight: Float get() = 0f
    override val seeders: Int get() = 0
    override val leechers: Int get() = 0
    override val protocol: ReleaseProtocol get() = ReleaseProtocol.Unknown
    override val languages: List<Language> get() = emptyList()
}
