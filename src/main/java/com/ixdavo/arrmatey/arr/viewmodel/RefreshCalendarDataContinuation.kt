/*
 * Carries refreshCalendarData across its suspensions. A key set is kept between steps, and
 * invokeSuspend re-enters the method with this object.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class RefreshCalendarDataContinuation(val model: CombinedDashboardViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var keys: Set<*>? = null

    var result: Any? = null

    var label: Int = 0

    override fun invokeSuspend(`$result`: Any?): Any? {
        this.result = `$result`
        this.label = this.label or Int.MIN_VALUE
        return model.refreshCalendarData(null, this)
    }
}
