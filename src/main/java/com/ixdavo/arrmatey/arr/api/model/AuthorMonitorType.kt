package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Which books the book services monitor for an author, and for its new books. */
@Serializable
enum class AuthorMonitorType {
    @SerialName("unknown") Unknown,
    @SerialName("all") All,
    @SerialName("future") Future,
    @SerialName("missing") Missing,
    @SerialName("existing") Existing,
    @SerialName("first") First,
    @SerialName("latest") Latest,
    @SerialName("none") None;

    companion object {
        /** The options Chaptarr offers; its API takes the index in this list. */
        val chaptarrOptions: List<AuthorMonitorType> = listOf(All, Future, Missing, Existing, First, Latest, None)
    }
}
