/*
 * Holds only the state label and the last result for LibraryRepository.directLookup, with no other
 * saved values; resuming stores the result and re-enters directLookup with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DirectLookupContinuation(
    val repository: LibraryRepository,
    completion: ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE


        return repository.directLookup(null, null, null, this)
    }
}
