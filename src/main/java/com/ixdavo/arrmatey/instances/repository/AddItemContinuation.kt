/*
 * Saves one Boolean, a state label and the last result for a suspended LibraryRepository.addItem
 * call, and on resume re-enters addItem with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

class AddItemContinuation(
    val repository: LibraryRepository,
    completion: ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var `Z$0`: Boolean = false

    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // OR-ing in Int.MIN_VALUE sets the sign bit and keeps the low bits, so label 1 becomes
        // -2147483647.
        this.label = label or Int.MIN_VALUE


        return repository.addItem(null, false, this)
    }
}
