package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * Each subclass fixes name to its command string; callers choose only the ids or files.
 */
@Serializable
sealed class CommandPayload(val name: String) {
    @Serializable
    data class Episode(val episodeIds: List<Int>) : CommandPayload("EpisodeSearch")

    @Serializable
    data class Issue(val issueIds: List<Int>) : CommandPayload("IssueSearch")

    @Serializable
    data class Book(val bookIds: List<Int>) : CommandPayload("BookSearch")

    @Serializable
    data class ManualImport(val files: List<String>, val importMode: String = "auto") :
        CommandPayload("ManualImport")
}
