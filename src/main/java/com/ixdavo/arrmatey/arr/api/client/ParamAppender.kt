/*
 * Appends each map entry to the first builder's query parameters as a string, expanding iterable
 * values into one repeated parameter per element.
 */
package com.ixdavo.arrmatey.arr.api.client

import io.ktor.http.URLBuilder

class ParamAppender(private val params: Map<String, Any>) : (URLBuilder, URLBuilder) -> Unit {
    override fun invoke(requestBuilder: URLBuilder, urlBuilder: URLBuilder) {
        for ((key, value) in params) {
            when (value) {
                is Iterable<*> -> {
                    for (nested in value) {
                        // Null elements are skipped, so listOf(1, null, 2) under key "id" yields
                        // id=1&id=2.
                        nested?.let { requestBuilder.parameters.append(key, it.toString()) }
                    }
                }
                else -> {
                    // Arrays are not Iterable, so they land here as a single toString() value.
                    requestBuilder.parameters.append(key, value.toString())
                }
            }

        }
    }
}
