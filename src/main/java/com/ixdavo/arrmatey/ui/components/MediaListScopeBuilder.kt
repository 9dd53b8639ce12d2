/*
 * Fills a LazyListScope with one item per entry of list, using classId to choose the key function,
 * the content-type function and the row content. Value 0 keys search results by id. Values 1 and
 * above use IssuesItemLambda pairs with the matching searchResultListItems variant. The argument
 * is cast to LazyListScope, so the instance must be used as a list's content builder.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

import com.ixdavo.arrmatey.ui.screens.requests.IssuesItemLambda

internal class MediaListScopeBuilder(
    private val list: List<Any>,
    private val function: ((Any) -> Unit)?,
    private val inSelectionMode: Boolean,
    private val classId: Byte = 0
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val scope = p1 as LazyListScope

        // Adds one lazy item per list entry, keyed and typed by the given lambdas
        fun addItems(
            keyOf: (Any?) -> Any,
            contentTypeOf: (Any?) -> Any?,
            itemContent: @Composable LazyItemScope.(Int) -> Unit
        ) {
            scope.items(
                count = list.size,
                key = { index -> keyOf(list[index]) },
                contentType = { index -> contentTypeOf(list[index]) },
                itemContent = itemContent
            )
        }

        when (classId) {
            0.toByte() -> addItems(
                MediaListItemLambda(0),
                MediaListItemLambda(11),
                searchResultListItems(list, function, inSelectionMode)
            )
            1.toByte() -> addItems(
                IssuesItemLambda(16),
                IssuesItemLambda(17),
                searchResultListItems(list, inSelectionMode, function, 1)
            )
            else -> addItems(
                IssuesItemLambda(22),
                IssuesItemLambda(23),
                searchResultListItems(list, inSelectionMode, function, 2)
            )
        }
    }
}
