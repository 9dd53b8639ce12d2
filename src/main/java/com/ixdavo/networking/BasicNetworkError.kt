package com.ixdavo.networking

/** Why a request got no usable answer, kept as an error result's cause. */
sealed class BasicNetworkError(message: String?, cause: Throwable? = null) : Exception(message, cause) {
    /** The request failed on the way; [cause] tells how. */
    class LoadFailed(cause: Throwable) : BasicNetworkError(cause.message, cause)

    /** The service did not answer in time. */
    data object Timeout : BasicNetworkError("Request timed out") {
        private fun readResolve(): Any = Timeout
    }
}
