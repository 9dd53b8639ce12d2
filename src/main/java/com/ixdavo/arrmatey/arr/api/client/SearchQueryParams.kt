/*
 * Appends search parameters to a URL builder: the query and type "search" always, then categories
 * and indexer ids as single comma-joined values.
 */
package com.ixdavo.arrmatey.arr.api.client

import io.ktor.http.URLBuilder

/** Builds the search query parameters. */
class SearchQueryParams(
    private val query: String,
    private val categories: List<Int>,
    private val indexerIds: List<Int>,
) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(builder: URLBuilder, url: URLBuilder) {
        builder.parameters.append("query", query)
        builder.parameters.append("type", "search")
        // An empty list adds no parameter, so nothing is narrowed; categories [2000, 5000] become
        // "categories=2000,5000".
        if (categories.isNotEmpty()) {
            builder.parameters.append("categories", categories.joinToString(","))
        }
        if (indexerIds.isNotEmpty()) {
            builder.parameters.append("indexerIds", indexerIds.joinToString(","))
        }
    }
}
