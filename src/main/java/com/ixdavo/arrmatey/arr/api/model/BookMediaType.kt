package com.ixdavo.arrmatey.arr.api.model

import kotlinx.serialization.Serializable

/** Which kinds of book an author is added or edited for. */
@Serializable
enum class BookMediaType {
    EBOOK,
    AUDIOBOOK,
    BOTH,
}
