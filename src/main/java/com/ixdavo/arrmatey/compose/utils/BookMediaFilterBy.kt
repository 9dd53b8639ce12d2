package com.ixdavo.arrmatey.compose.utils

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.audiobooks
import com.ixdavo.arrmatey.shared.ebooks
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Serializable

/** Which editions of a book's files show: the ebook ones or the audiobook ones; resource labels the tab. */
@Serializable
enum class BookMediaFilterBy {
    EBook,
    Audiobook;

    val resource: StringResource
        get() = when (this) {
            EBook -> MR.strings.ebooks
            Audiobook -> MR.strings.audiobooks
        }
}
