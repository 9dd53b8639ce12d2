/*
 * Turns four-argument calls into typed results. invoke casts the first three arguments according
 * to classId, stores them on a new instance with the same classId, and runs that instance's
 * invokeSuspend immediately. l0, l1 and z0 carry the values between those two steps, and the
 * Boolean always goes into z0 wherever it sits among the arguments. Branches 0, 2 and 3 return
 * their values as a Triple, while branch 1 builds an ArrDashboardState.Success from Tautulli
 * status and activity.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.arr.state.ArrDashboardState
import com.ixdavo.arrmatey.arr.state.CalendarViewMode
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.arr.state.TautulliOverview
import com.ixdavo.arrmatey.instances.model.UpdateInfo
import com.ixdavo.arrmatey.seerr.api.model.SeerrUser
import com.ixdavo.arrmatey.tautulli.api.model.TautulliActivity
import com.ixdavo.arrmatey.tautulli.api.model.TautulliServerStatus
import com.ixdavo.arrmatey.viewmodel.details.MediaMonitoringTarget
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4

// One class shared by several combine lambdas; classId selects which body runs.
class DefaultPreferencesStoreObserveCalendarFilterState1(
    i: Int,
    continuation: Continuation<Any?>?,
    val classId: Byte,
) : SuspendLambda(i, continuation), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Written only by invoke on the new instance and read only by invokeSuspend; their runtime
     * types depend on classId.
     */
    var l0: Any? = null
    var l1: Any? = null
    var z0: Boolean = false
    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any? {
        // Passed as the resumed result, but invokeSuspend never reads its result argument.
        val data = Unit
        when(classId) {
            0x0.toByte() -> {
                val mode = first as CalendarViewMode
                val filter = second as ContentFilter
                val flag = third as Boolean
                val completion = fourth as Continuation<Any?>
                // The fourth argument is the continuation, so only the first three become state on
                // the new instance.
                val lambda = DefaultPreferencesStoreObserveCalendarFilterState1(4, completion, 0x0.toByte())
                lambda.l0 = mode
                lambda.l1 = filter
                lambda.z0 = flag
                return lambda.invokeSuspend(Result.success(data))
            }
            0x1.toByte() -> {
                val status = first as TautulliServerStatus?
                val activity = second as TautulliActivity?
                val flag = third as Boolean
                val completion = fourth as Continuation<Any?>
                val lambda = DefaultPreferencesStoreObserveCalendarFilterState1(4, completion, 0x1.toByte())
                lambda.l0 = status
                lambda.l1 = activity
                lambda.z0 = flag
                return lambda.invokeSuspend(Result.success(data))
            }
            0x2.toByte() -> {
                val list = first as List<*>
                val flag = second as Boolean
                val user = third as SeerrUser?
                val completion = fourth as Continuation<Any?>
                val lambda = DefaultPreferencesStoreObserveCalendarFilterState1(4, completion, 0x2.toByte())
                lambda.l0 = list
                // Here the Boolean is the second argument and the user the third, so z0 and l1 are
                // filled in a different order than in the other branches.
                lambda.z0 = flag
                lambda.l1 = user
                return lambda.invokeSuspend(Result.success(data))
            }
            else -> {
                val target = first as MediaMonitoringTarget?
                val list = second as List<*>
                val flag = third as Boolean
                val completion = fourth as Continuation<Any?>
                val lambda = DefaultPreferencesStoreObserveCalendarFilterState1(4, completion, 0x3.toByte())
                lambda.l0 = target
                lambda.l1 = list
                lambda.z0 = flag
                return lambda.invokeSuspend(Result.success(data))
            }
        }
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when(classId) {
            0x0.toByte() -> {
                val mode = l0 as CalendarViewMode
                val filter = l1 as ContentFilter
                val flag = z0
                // DefaultPreferencesStoreObserveCalendarFilterState2 destructures this Triple as
                // mode, filter, flag, so the order must stay.
                return Triple(mode, filter, flag)
            }
            0x1.toByte() -> {
                val status = l0 as TautulliServerStatus?
                val activity = l1 as TautulliActivity?
                val flag = z0
                // The overview needs a server status, but activity may still be null.
                val overview =  if (status != null) {
                    // The stream count comes from streamCount parsed as an Int. If that is missing
                    // or not numeric, it falls back to the size of the session list, and to 0 when
                    // activity or sessions is null. For example, "3" gives 3, and "x" with two
                    // sessions gives 2.
                    TautulliOverview(status.tautulliVersion, status.tautulliInstallType, status.pmsName, status.pmsVersion, status.pmsUrl, status.pmsIdentifier, activity?.streamCount?.toIntOrNull() ?: (activity?.sessions?.size ?: 0), activity?.totalBandwidth, activity?.lanBandwidth, activity?.wanBandwidth, flag) 
                }else {
                    null
                }
                // The flag also fills the overview's last field. UpdateInfo carries the current
                // Tautulli version, which is null when status is null, and nulls for the other two
                // fields.
                val info =  if (flag) {
                    UpdateInfo(status?.tautulliVersion, null, null) 
                }else {
                    null
                }
                return ArrDashboardState.Success(overview = overview,update = info) 
            }
            0x2.toByte() -> {
                // The Triple follows argument order, so it is list, flag, user rather than the
                // order of l0, l1 and z0.
                val list = l0 as List<*>
                val flag = z0
                val user = l1 as SeerrUser?
                return Triple(list, flag, user)
            }
            else -> {
                val target = l0 as MediaMonitoringTarget?
                val list = l1 as List<*>
                val flag = z0
                return Triple(target, list, flag)
            }
        }
    }
}
