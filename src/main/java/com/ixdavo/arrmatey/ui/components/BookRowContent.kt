/*
 * Packs a fixed set of book-row arguments into an object that can stand wherever a parameterless
 * composable lambda is expected, so that invoking it renders BookRow with the stored values.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.BookFile

class BookRowContent(
    private val book: Book,
    private val file: BookFile,
    private val selected: Boolean,
    private val onFirstAction: (Any?) -> Unit,
    private val onSecondAction: (Any?) -> Unit,
    private val onThirdAction: (Any?) -> Unit,
    private val onFourthAction: (Any?) -> Unit,
    private val modifier: Modifier,
    private val onClick: () -> Unit,
    private val primaryText: String,
    private val secondaryText: String,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // The book is passed by name and the other ten values by position, so their order here
        // must match BookRow's parameter order; reordering the constructor alone does not change
        // this call.
        BookRow(
            book = book,
            file,
            selected,
            onFirstAction,
            onSecondAction,
            onThirdAction,
            onFourthAction,
            modifier,
            onClick,
            primaryText,
            secondaryText,
        )
    }
}
