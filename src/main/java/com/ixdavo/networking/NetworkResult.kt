package com.ixdavo.networking

sealed class NetworkResult<out T> {

    /**
     * Only Success data is transformed; an Error is rebuilt with the same code, message, cause and
     * type, and Loading passes through unchanged.
     */
    fun <R> map(transform: (T) -> R): NetworkResult<R> =
        when (this) {
            is Success -> Success(transform(data))
            is Error -> Error(code, message, cause, errorType)
            Loading -> Loading
        }


    data object Loading : NetworkResult<Nothing>()
    /**
     * Only message has no default, so every Error must supply it, even as null.
     */
    data class Error(
        val code: Int? = null,
        val message: String?,
        val cause: Throwable? = null,
        val errorType: ErrorType = ErrorType.Unexpected,
    ): NetworkResult<Nothing>() {
        // Some callers name the kind `type`; it is the same errorType.
        constructor(type: ErrorType, code: Int? = null, message: String?, cause: Throwable? = null) :
            this(code, message, cause, type)
    }

    data class Success<out T>(
        val data: T
    ) : NetworkResult<T>()
}

// Runs the block for an error result and passes the result on unchanged
suspend fun <T> NetworkResult<T>.onError(block: suspend (NetworkResult.Error) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Error) {
        block(this)
    }
    return this
}

// Runs the block with the data of a successful result and passes the result on unchanged
suspend fun <T> NetworkResult<T>.onSuccess(block: suspend (T) -> Unit): NetworkResult<T> {
    if (this is NetworkResult.Success) {
        block(data)
    }
    return this
}
