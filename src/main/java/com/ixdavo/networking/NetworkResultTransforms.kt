/*
 * Helpers over NetworkResult. mapValues converts each item of a successful list result, and
 * onError runs a side effect on an error while passing the result on.
 */
package com.ixdavo.networking

import com.ixdavo.networking.NetworkResult

fun <T, R> NetworkResult<List<T>>.mapValues(transform: (T) -> R): NetworkResult<List<R>> {
    // Loading and Error hold no items, so they are rebuilt under the new type; an Error keeps its
    // code, message, cause and errorType.
    return when (this) {
        is NetworkResult.Loading -> NetworkResult.Loading
        is NetworkResult.Error -> NetworkResult.Error(code, message, cause, errorType)
        is NetworkResult.Success -> {
            val mapped = data.map { item -> transform(item) }
            NetworkResult.Success(mapped)
        }
    }
}

/**
 * Runs [action] when the result is a [NetworkResult.Error].
 */
suspend fun <T> NetworkResult<T>.onError(
    action: suspend (code: Int?, message: String?, cause: Throwable?) -> Unit
): NetworkResult<T> {
    // Success and Loading skip the action.
    if (this is NetworkResult.Error) {
        action(code, message, cause)
    }
    // The receiver is returned unchanged for chaining.
    return this
}
