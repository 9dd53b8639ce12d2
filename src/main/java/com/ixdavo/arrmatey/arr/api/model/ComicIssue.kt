package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One issue of a Kapowarr volume, as the volume's details list it (snake-case keys); downloaded once it has files. */
@Serializable
data class ComicIssue(
    val id: Long? = null,
    @SerialName("volume_id") val volumeId: Long? = null,
    @SerialName("comicvine_id") val comicvineId: Long? = null,
    @SerialName("issue_number") val issueNumber: String? = null,
    @SerialName("calculated_issue_number") val calculatedIssueNumber: Double? = null,
    val title: String? = null,
    val date: String? = null,
    val description: String? = null,
    val monitored: Boolean = false,
    val files: List<ComicFile> = emptyList(),
)
