package com.ixdavo.arrmatey.arr.api.model

/**
 * A release an interactive search found, as every library manager describes it. mediaId is set
 * by the client to the item searched for, so a grab can be tied back to it.
 */
interface ArrRelease {
    val guid: String
    val quality: QualityInfo?
    val customFormats: List<CustomFormat>
    val customFormatScore: Float
    val age: Float
    val ageHours: Float
    val ageMinutes: Float
    val size: Long
    val indexer: String?
    val releaseGroup: String?
    val title: String
    val rejections: List<String>
    val downloadAllowed: Boolean
    val releaseWeight: Float
    val seeders: Int
    val leechers: Int
    val protocol: ReleaseProtocol
    val languages: List<Language>
    var mediaId: Long?
}
