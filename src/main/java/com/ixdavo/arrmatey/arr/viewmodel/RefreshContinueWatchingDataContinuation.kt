/*
 * Carries refreshContinueWatchingData across its suspensions. Only the resumed value and label are
 * kept, and invokeSuspend calls the method again with this object.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshContinueWatchingDataContinuation(val model: CombinedDashboardViewModel, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return model.refreshContinueWatchingData(null, this)
    }
}
