@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.arr.state.CalendarFilterState
import com.ixdavo.arrmatey.arr.state.CalendarViewMode
import com.ixdavo.arrmatey.arr.state.ContentFilter
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4

class DefaultPreferencesStoreObserveCalendarFilterState2(
    i: Int,
    continuation: Continuation<Any?>?,
) : SuspendLambda(i, continuation), Function4<Any?, Any?, Any?, Any?, Any?> {
    var l0: Triple<CalendarViewMode, ContentFilter, Boolean>? = null
    var z0: Boolean = false
    var z1: Boolean = false
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        // The arguments arrive as the Triple, then the premieres flag, then the finales flag.
        // Swapping the two Booleans would swap those settings.
        val triple = first as Triple<CalendarViewMode, ContentFilter, Boolean>
        val firstFlag = second as Boolean
        val secondFlag = third as Boolean
        val completion = fourth as Continuation<Any?>
        val lambda = DefaultPreferencesStoreObserveCalendarFilterState2(4, completion)
        lambda.l0 = triple
        lambda.z0 = firstFlag
        lambda.z1 = secondFlag
        return lambda.invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Triple's third item becomes the monitored flag, placed ahead of the premieres and
        // finales flags in CalendarFilterState.
        val (viewMode, contentFilter, monitoredOnly) = l0 as Triple<CalendarViewMode, ContentFilter, Boolean>
        val premiersOnly = z0
        val finalesOnly = z1
        return CalendarFilterState(viewMode, contentFilter, monitoredOnly, premiersOnly, finalesOnly)
    }
}
