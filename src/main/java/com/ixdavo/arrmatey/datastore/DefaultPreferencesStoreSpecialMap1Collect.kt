/*
 * Resumption record for collect on a MoreScreenViewModelSpecialMap1: it saves the Result delivered
 * to it and calls collect again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModelSpecialMap1
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DefaultPreferencesStoreSpecialMap1Collect :
    ContinuationImpl {
    /**
     * Starts at 0; the resume OR sets bit 31 and keeps the rest, so 1 reads -2147483647
     * afterwards.
     */
    @JvmField
    var label: Int = 0

    @JvmField
    val outer: MoreScreenViewModelSpecialMap1

    @JvmField
    var result: Any? = null

    constructor(outer: MoreScreenViewModelSpecialMap1, continuation: Continuation<Any?>?) : super(
        continuation) {
        this.outer = outer
    }

    override
    fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // sign bit marks a resumption of this continuation
        label = label or Int.MIN_VALUE

        return outer.collect(null, this)
    }
}
