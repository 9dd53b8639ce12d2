/*
 * Enumerates ebook, audiobook or both, serialized by constant name, each with a display string.
 */
package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.audiobooks
import com.ixdavo.arrmatey.shared.both
import com.ixdavo.arrmatey.shared.ebooks
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Serializable

/** Which kinds of book an author is added or edited for. */
@Serializable
enum class BookMediaType {
    EBOOK,
    AUDIOBOOK,
    BOTH;

    /**
     * The when is exhaustive, so a new constant needs a string here to compile.
     */
    val resource: StringResource
        get() = when (this) {
            EBOOK -> MR.strings.ebooks
            AUDIOBOOK -> MR.strings.audiobooks
            BOTH -> MR.strings.both
        }
}
