package com.ixdavo.arrmatey.seerr.state

import com.ixdavo.arrmatey.seerr.api.model.IssueType

/**
 * The issue report being filled in: its type, message and, for a series, the season and episode
 * it concerns (null when none is picked).
 */
data class ReportIssueUiState(
    val issueType: IssueType = IssueType.Video,
    val message: String = "",
    val problemSeason: Int? = null,
    val problemEpisode: Int? = null,
)
