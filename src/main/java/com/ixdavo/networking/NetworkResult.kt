package com.ixdavo.networking

sealed class NetworkResult {

    /**
     * Only Success data is transformed; an Error is rebuilt with the same code, message, cause and
     * type, and Loading passes through unchanged.
     */
    fun map(transform: (Any?) -> Any?): NetworkResult =
        when (this) {
            is Success -> Success(transform(data))
            is Error -> Error(code, message, cause, errorType)
            Loading -> Loading
        }


    data object Loading : NetworkResult()
    /**
     * Only message has no default, so every Error must supply it, even as null.
     */
    data class Error(
        val code: Int? = null,
        val message: String?,
        val cause: Throwable? = null,
        val errorType: ErrorType = ErrorType.Unexpected,
    ): NetworkResult()

    data class Success(
        val data: Any?
    ) : NetworkResult()
}

// Runs the block for an error result and passes the result on unchanged
suspend fun NetworkResult.onError(block: suspend (NetworkResult.Error) -> Unit): NetworkResult {
    if (this is NetworkResult.Error) {
        block(this)
    }
    return this
}

// Runs the block with the data of a successful result and passes the result on unchanged
suspend fun NetworkResult.onSuccess(block: suspend (Any?) -> Unit): NetworkResult {
    if (this is NetworkResult.Success) {
        block(data)
    }
    return this
}
