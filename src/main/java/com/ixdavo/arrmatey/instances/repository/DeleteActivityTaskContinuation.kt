/*
 * Stores an Int, three Booleans, a state label and the last result for a suspended
 * LibraryRepository.deleteActivityTask call; invokeSuspend saves the result, sets the label's sign
 * bit and calls deleteActivityTask again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeleteActivityTaskContinuation(
    val repository: LibraryRepository,
    completion: ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var `I$0`: Int = 0

    var `Z$0`: Boolean = false

    var `Z$1`: Boolean = false

    var `Z$2`: Boolean = false

    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE


        return repository.deleteActivityTask(0, false, false, false, this)
    }
}
