/*
 * Keeps a ReleaseParams, the state label and the last result while LibraryRepository.getReleases
 * is suspended; on resume it stores the result, flags the label and re-enters getReleases with
 * this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.instances.repository

import com.ixdavo.arrmatey.arr.api.model.ReleaseParams

import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetReleasesContinuation(
    val repository: LibraryRepository,
    completion: ContinuationImpl?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    var `L$0`: ReleaseParams? = null

    var label: Int = 0

    var result: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = label or Int.MIN_VALUE


        return repository.getReleases(null, this)
    }
}
