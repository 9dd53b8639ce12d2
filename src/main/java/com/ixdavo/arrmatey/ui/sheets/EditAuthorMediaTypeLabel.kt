/*
 * Renders one media-type label as Compose text. The constructor fixes a book media type and an
 * index, and invoke picks a localized string from the type's ordinal.
 */
package com.ixdavo.arrmatey.ui.sheets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.BookMediaType
import com.ixdavo.arrmatey.shared.CommonMainStrings3
import com.ixdavo.arrmatey.shared.CommonMainStrings7
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.audiobooks
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.shared.both
import com.ixdavo.arrmatey.shared.ebooks

internal class EditAuthorMediaTypeLabel(
    private val type: BookMediaType,
    private val index: Int,
) {
    @Composable
    operator fun invoke() {
        // At index 0, only ordinal 0 and AUDIOBOOK get text, and every other type, BOTH included,
        // yields an empty label. Any other index also labels BOTH and throws for anything else.
        val text = if (index == 0) {
            when (type.ordinal) {
                0 -> mokoString(MR.strings.ebooks)

                BookMediaType.AUDIOBOOK.ordinal -> mokoString(MR.strings.audiobooks)

                else -> ""
            }

        } else {
            when (type.ordinal) {
                0 -> mokoString(MR.strings.ebooks)

                BookMediaType.AUDIOBOOK.ordinal -> mokoString(MR.strings.audiobooks)

                BookMediaType.BOTH.ordinal -> mokoString(MR.strings.both)

                else -> throw NoWhenBranchMatchedException()
            }
        }

        Text(text = text)
    }
}
