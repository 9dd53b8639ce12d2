package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/**
 * The add options of a new author: which books to monitor, and whether to search for the missing
 * ones. Written in Kotlin for the serializable bodies that hold it; AuthorAddOptions.java and its
 * serializer and companion stay out of the build as repeats of this file.
 */
@Serializable
data class AuthorAddOptions(
    val monitor: AuthorMonitorType,
    val searchForMissingBooks: Boolean = false,
)
