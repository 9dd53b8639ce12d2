/*
 * Keeps a Boolean, a Byte, a Long, the label and the last result while
 * LibraryRepository.getItemHistory is suspended; resuming stores the result, flags the label and
 * re-enters getItemHistory with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetItemHistoryContinuation(
    val repository: LibraryRepository,
    completion: ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var `I$0`: Boolean = false

    var `I$1`: Byte = 0

    var `J$0`: Long = 0L

    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE


        return repository.getItemHistory(0, 0, 0L, null, this)
    }
}
