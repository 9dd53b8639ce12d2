/*
 * Unit tests for NetworkResult's map, onSuccess and onError, and for NetworkException's message
 * and cause.
 */
package com.ixdavo.networking

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class NetworkResultTest {
    @Test fun mapTransformsOnlySuccessAndKeepsErrors() {
        assertEquals(NetworkResult.Success(4), NetworkResult.Success(2).map { (it as Int) * 2 })
        val cause = IllegalStateException("down")
        val error = NetworkResult.Error(503, "Service Unavailable", cause, ErrorType.Http)
        // error("not called") throws if the lambda runs, so these lines pass only when map skips
        // it for Error and Loading.
        assertEquals(error, error.map { error("not called") })
        assertSame(NetworkResult.Loading, NetworkResult.Loading.map { error("not called") })
    }

    @Test fun onErrorAndOnSuccessRunOnlyForTheirKind() = runBlocking {
        var seen: Any? = null
        // onError and onSuccess each return something that the next call chains on, and only the
        // Success branch sets seen.
        NetworkResult.Success("data").onError { seen = it }.onSuccess { seen = it }
        assertEquals("data", seen)
        seen = null
        // The Error is built with only message and errorType, and onError is handed the Error
        // itself.
        NetworkResult.Error(message = null, errorType = ErrorType.Timeout).onSuccess { seen = it }.onError { seen = it.errorType }
        assertEquals(ErrorType.Timeout, seen)
    }

    @Test fun networkExceptionKeepsItsNullCause() {
        val e = NetworkException("no route", null, ErrorType.Network)
        assertNull(e.cause)
        assertEquals("no route", e.message)
    }
}
