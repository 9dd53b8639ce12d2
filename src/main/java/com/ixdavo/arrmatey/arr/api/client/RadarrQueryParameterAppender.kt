/*
 * Turns a map of named values into URL query parameters on a Ktor URLBuilder, writing only into
 * the builder given as the first argument. Each entry is appended rather than set, so values
 * already under the same key stay, and an iterable value yields one parameter per non-null
 * element. The class is a two-argument function value, and classId picks a branch of the when.
 * Every branch runs the same loop, so the parameters appended are identical for any classId.
 */
package com.ixdavo.arrmatey.arr.api.client

import io.ktor.http.URLBuilder

/**
 * Appends [params] as query parameters; iterable values are added once per
 * non-null element under the same key.
 */
internal class RadarrQueryParameterAppender(
    private val params: Map<String, Any>,
    private val classId: Int,
) : (URLBuilder, URLBuilder) -> Unit {
    /**
     * Dispatches on classId. Negative values and values above 8 fall into the else branch, which
     * behaves like the numbered ones.
     */
    override fun invoke(builder: URLBuilder, url: URLBuilder): Unit = when (classId) {
        0 -> {
            // Map iteration order sets parameter order. For example, mapOf("page" to 2, "ids" to
            // listOf(5, null, 7)) appends page=2, ids=5, ids=7, and the null element is skipped.
            params.forEach { (key, value) ->
                when (value) {
                    is Iterable<*> -> value.forEach { if (it != null) builder.parameters.append(key, it.toString()) }
                    else -> builder.parameters.append(key, value.toString())
                }
            }
        }

        // An empty map leaves the builder untouched, and an empty iterable appends nothing for its
        // key.
        1 -> {
            params.forEach { (key, value) ->
                when (value) {
                    is Iterable<*> -> value.forEach { if (it != null) builder.parameters.append(key, it.toString()) }
                    else -> builder.parameters.append(key, value.toString())
                }
            }
        }
        2 -> {
            params.forEach { (key, value) ->
                when (value) {
                    is Iterable<*> -> value.forEach { if (it != null) builder.parameters.append(key, it.toString()) }
                    else -> builder.parameters.append(key, value.toString())
                }
            }
        }
        // A String is not an Iterable, so it is appended whole under its key rather than split
        // into characters.
        3 -> {
            params.forEach { (key, value) ->
                when (value) {
                    is Iterable<*> -> value.forEach { if (it != null) builder.parameters.append(key, it.toString()) }
                    else -> builder.parameters.append(key, value.toString())
                }
            }
        }
        4 -> {
            params.forEach { (key, value) ->
                when (value) {
                    is Iterable<*> -> value.forEach { if (it != null) builder.parameters.append(key, it.toString()) }
                    else -> builder.parameters.append(key, value.toString())
                }
            }
        }
        5 -> {
            params.forEach { (key, value) ->
                when (value) {
                    is Iterable<*> -> value.forEach { if (it != null) builder.parameters.append(key, it.toString()) }
                    else -> builder.parameters.append(key, value.toString())
                }
            }
        }
        // Non-iterable values go through toString(), so a number such as 25 becomes "25".
        6 -> {
            params.forEach { (key, value) ->
                when (value) {
                    is Iterable<*> -> value.forEach { if (it != null) builder.parameters.append(key, it.toString()) }
                    else -> builder.parameters.append(key, value.toString())
                }
            }
        }
        7 -> {
            params.forEach { (key, value) ->
                when (value) {
                    is Iterable<*> -> value.forEach { if (it != null) builder.parameters.append(key, it.toString()) }
                    else -> builder.parameters.append(key, value.toString())
                }
            }
        }
        8 -> {
            params.forEach { (key, value) ->
                when (value) {
                    is Iterable<*> -> value.forEach { if (it != null) builder.parameters.append(key, it.toString()) }
                    else -> builder.parameters.append(key, value.toString())
                }
            }
        }
        else -> {
            // Any classId outside 0..8 lands here with the same appending rules.
            params.forEach { (key, value) ->
                when (value) {
                    is Iterable<*> -> value.forEach { if (it != null) builder.parameters.append(key, it.toString()) }
                    else -> builder.parameters.append(key, value.toString())
                }
            }
        }
    }
}
