/*
 * Stores a Long, the state label and the last result for a suspended
 * LibraryRepository.executeAutomaticSearch call; resuming saves the result, sets the label's sign
 * bit and calls the method again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ExecuteAutomaticSearchContinuation(
    val repository: LibraryRepository,
    completion: ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var `J$0`: Long = 0L

    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE


        return repository.executeAutomaticSearch(0L, this)
    }
}
