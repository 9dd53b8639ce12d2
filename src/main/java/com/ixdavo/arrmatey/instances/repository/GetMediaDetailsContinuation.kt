/*
 * Saves a Long, the label and the last result while LibraryRepository.getMediaDetails is
 * suspended; invokeSuspend records the result, sets the label's sign bit and re-enters
 * getMediaDetails with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetMediaDetailsContinuation(
    val repository: LibraryRepository,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var `J$0`: Long = 0L

    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE


        return repository.getMediaDetails(0L, this)
    }
}
