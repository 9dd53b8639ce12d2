/*
 * A no-argument callback bound to one book: kinds 0, 1 and 2 pass book.id to onFirstAction, and
 * any other kind passes the Book itself.
 */
package com.ixdavo.arrmatey.ui.components

import com.ixdavo.arrmatey.arr.api.model.Book

class BookSelectionAction(
    private val onFirstAction: (Any?) -> Unit,
    private val book: Book,
    private val kind: Byte,
) : () -> Unit {
    override operator fun invoke() {
        when (kind.toInt()) {
            0 -> onFirstAction(book.id)
            1 -> onFirstAction(book.id)
            2 -> onFirstAction(book.id)
            else -> onFirstAction(book)
        }
    }
}
