/*
 * Keeps an ArrMedia, a Boolean, the label and the last result while
 * LibraryRepository.editMediaItem is suspended; on resume it records the result, flags the label
 * and re-enters editMediaItem with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ArrMedia

import kotlin.coroutines.jvm.internal.ContinuationImpl

class EditMediaItemContinuation(
    val repository: LibraryRepository,
    completion: ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var `L$0`: ArrMedia? = null

    var `Z$0`: Boolean = false

    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE


        return repository.editMediaItem(null, false, this)
    }
}
