/*
 * Runs one suspendable block that turns a successful TV discover response into a list, starting
 * one async job per result in the scope it was given and waiting for all of them. Results below an
 * index limit go to the enriching item block with the model and Seerr repository, and later ones
 * go to the fallback block. The limit is 10 when classId is 2 and 5 otherwise. The first pass
 * starts the jobs and may suspend in awaitAll; the resumed pass only returns the list it is
 * handed.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResponse
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.networking.NetworkResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.throwOnFailure
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class CombinedDashboardViewModelEnrichedTvLambda(val tvRes: NetworkResult.Success<*>, val model: CombinedDashboardViewModel, val seerrRepo: SeerrInstanceRepository, completion: Continuation<Any?>?, val classId: Byte) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
    /**
     * Holds the CoroutineScope passed to create, which only the first pass reads.
     */
    var scope: Any? = null

    var label: Boolean = false

    /**
     * Makes a fresh copy with the same captured values plus this scope, so each run keeps its own
     * scope and label.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda = CombinedDashboardViewModelEnrichedTvLambda(tvRes, model, seerrRepo, completion as Continuation<Any?>, classId)
        lambda.scope = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(value: CoroutineScope, completion: Continuation<Any?>): Any? {
        return (create(value, completion) as CombinedDashboardViewModelEnrichedTvLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (!label) {
            result.throwOnFailure()
            // The cast of tvRes.data below throws ClassCastException if the data is not a
            // DiscoverResponse.
            val scope = this.scope as CoroutineScope
            // The leading results are enriched through Seerr, the rest are taken as they are
            val deferreds = (tvRes.data as DiscoverResponse).results.mapIndexed { index: Int, discoverResult: DiscoverResult ->
                if (index < (if (classId.toInt() == 2) 10 else 5)) {
                    // With classId 2 and 12 results, indices 0 to 9 take this branch and 10 and 11
                    // take the fallback; with any other classId, only 0 to 4 take it.
                    scope.async(block = CombinedDashboardViewModelEnrichedTvItem(model, seerrRepo, discoverResult, null, classId) as suspend CoroutineScope.() -> Any?)
                } else {
                    scope.async(block = CombinedDashboardViewModelEnrichedTvItemFallback(discoverResult, null, classId) as suspend CoroutineScope.() -> Any?)
                }
            }
            // Cleared before suspending, since a resumed pass never uses the scope.
            this.scope = null
            // Set before awaiting, so a resumption returns the list and does not start the jobs
            // again.
            label = true
            return deferreds.awaitAll(this)
        }
        if (label) {
            // A failed await is rethrown here; otherwise result is the awaited list, in the same
            // order as the discover results.
            result.throwOnFailure()
            return result
        }
        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
    }
}
