/*
 * Keeps a Long, a state label and the latest result while LibraryRepository.deleteBlocklistItem is
 * suspended, and on resume re-enters that method with this object as its continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import kotlin.coroutines.jvm.internal.ContinuationImpl

class DeleteBlocklistItemContinuation(
    val repository: LibraryRepository,
    completion: ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var `J$0`: Long = 0L

    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE


        return repository.deleteBlocklistItem(0L, this)
    }
}
