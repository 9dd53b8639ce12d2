/*
 * Carries refreshDiscoverData across its suspensions. A key set survives between steps, and
 * invokeSuspend re-enters the method with this object as continuation.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshDiscoverDataContinuation(val model: CombinedDashboardViewModel, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var keys: Set<*>? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return model.refreshDiscoverData(null, this)
    }
}
