package com.ixdavo.arrmatey.arr.api.model

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all_books
import com.ixdavo.arrmatey.shared.existing_books
import com.ixdavo.arrmatey.shared.first_book
import com.ixdavo.arrmatey.shared.future_books
import com.ixdavo.arrmatey.shared.latest_book
import com.ixdavo.arrmatey.shared.missing_books
import com.ixdavo.arrmatey.shared.none
import com.ixdavo.arrmatey.shared.unknown
import dev.icerock.moko.resources.StringResource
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

    val resource: StringResource
        get() = when (this) {
            Unknown -> MR.strings.unknown
            All -> MR.strings.all_books
            Future -> MR.strings.future_books
            Missing -> MR.strings.missing_books
            Existing -> MR.strings.existing_books
            First -> MR.strings.first_book
            Latest -> MR.strings.latest_book
            None -> MR.strings.none
        }

    companion object {
        /**
         * The options Chaptarr offers; its API takes the index in this list. Index 0 is None: the
         * author sheet counts a format with index 0 as unmonitored and saves an unlisted type as 0.
         */
        val chaptarrOptions: List<AuthorMonitorType> = listOf(None, All, Future, Missing, Existing, First, Latest)
    }
}
