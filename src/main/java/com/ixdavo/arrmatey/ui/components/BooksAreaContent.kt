package com.ixdavo.arrmatey.ui.components

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.arr.api.model.Author
import com.ixdavo.arrmatey.compose.utils.BookMediaFilterBy
import androidx.compose.ui.Modifier

class BooksAreaContent(
    private val author: Author,
    private val firstList: List<*>,
    private val secondList: List<*>,
    private val thirdList: List<*>,
    private val selectedIds: Set<*>,
    private val onFirstAction: (Any?) -> Unit,
    private val onSecondAction: (Any?) -> Unit,
    private val onThirdAction: (Any?) -> Unit,
    private val onFourthAction: (Any?, Any?) -> Unit,
    private val onFifthAction: (Any?) -> Unit,
    private val modifier: Modifier,
    private val filterOptions: List<*>,
    private val mediaFilter: BookMediaFilterBy,
    private val onMediaFilterChange: (Any?) -> Unit,
    private val onRetry: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        // Every argument after author is positional, so the order here must match BooksArea's
        // parameter order exactly.
        BooksArea(
            author = author,
            firstList,
            secondList,
            thirdList,
            selectedIds,
            onFirstAction,
            onSecondAction,
            onThirdAction,
            onFourthAction,
            onFifthAction,
            modifier,
            filterOptions,
            mediaFilter,
            onMediaFilterChange,
            onRetry,
        )
    }
}
