/*
 * Carries a Long, two Booleans, the label and the last result between suspensions of
 * LibraryRepository.delete; each resume stores the result, flags the label and calls delete with
 * itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeleteContinuation(
    val repository: LibraryRepository,
    completion: ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var `J$0`: Long = 0L

    var `Z$0`: Boolean = false

    var `Z$1`: Boolean = false

    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE


        return repository.delete(0L, false, false, this)
    }
}
