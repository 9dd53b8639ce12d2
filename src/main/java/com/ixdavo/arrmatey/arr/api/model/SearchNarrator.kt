package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** A narrator found by an audiobook search, keyed in lists by [name] as [SearchAuthor] is. */
@Serializable
data class SearchNarrator(val name: String)
