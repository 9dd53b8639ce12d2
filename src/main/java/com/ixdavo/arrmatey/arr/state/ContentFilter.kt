/*
 * Lists the kinds of release the calendar can filter by, as a serializable enum so a stored filter
 * can hold one, and maps each kind to its string resource.
 */
package com.ixdavo.arrmatey.arr.state

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.music
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.shared.books
import com.ixdavo.arrmatey.shared.episodes
import com.ixdavo.arrmatey.shared.movies
import dev.icerock.moko.resources.StringResource
import kotlinx.serialization.Serializable

/** Which kind of release the calendar lists. */
@Serializable
enum class ContentFilter {
    All,
    Episodes,
    Movies,
    Music,
    Books;

    /**
     * The when has no else branch, so a new constant will not compile until it gets a resource.
     */
    val resource: StringResource
        get() = when (this) {
            All -> MR.strings.all
            Episodes -> MR.strings.episodes
            Movies -> MR.strings.movies
            Music -> MR.strings.music
            Books -> MR.strings.books
        }
}
