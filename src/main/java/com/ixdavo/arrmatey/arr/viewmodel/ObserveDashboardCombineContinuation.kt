/*
 * Keeps the resume state of a suspended collect on a takeWhile flow. invokeSuspend stores the
 * resumed value in result, flags label and calls that flow's collect again with itself as
 * continuation.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.flow.`FlowKt__LimitKt$takeWhile$$inlined$unsafeFlow$1`

class ObserveDashboardCombineContinuation(val flow: `FlowKt__LimitKt$takeWhile$$inlined$unsafeFlow$1`, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return flow.collect(null, this)
    }
}
