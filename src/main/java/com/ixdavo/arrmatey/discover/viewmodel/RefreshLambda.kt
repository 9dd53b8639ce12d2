// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package com.ixdavo.arrmatey.discover.viewmodel

import androidx.datastore.core.`DataStoreImpl$data$1$3`
import com.ixdavo.arrmatey.mediaserver.repository.ContinueWatchingAction
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Holds two coroutine bodies selected by classId. Id 0 refreshes the whole discover screen; any
 * other id observes the search query after debouncing it.
 */
class RefreshLambda(
    val viewModel: DiscoverViewModel,
    completion: Continuation<*>?,
    val classId: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // true once the coroutine has suspended
    var label: Boolean = false

    /**
     * Any classId other than 0 becomes 1 in the copy. The value argument, the scope, is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (classId.toInt()) {
            0 ->
                RefreshLambda(viewModel, completion, 0)
            else ->
                RefreshLambda(viewModel, completion, 1)
        }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<Unit>,
    ): Any? {
        // Unlike ObserveRepositoryLambda, this passes back the first step's result, so the caller
        // gets Unit directly when nothing suspended.
        val create = create(value = p1, completion = p2)
        return (create as RefreshLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome = result
        val coroutine_SUSPENDED = COROUTINE_SUSPENDED
        var awaitSerialContext = viewModel
        when (classId.toInt()) {
            0 -> {
                when (this.label) {
                    false -> {
                        if (outcome.isFailure) {
                            throw outcome.exceptionOrNull()!!
                        }
                        // The refreshing flag is raised before any work and lowered only after
                        // every pager has been asked to reload.
                        awaitSerialContext._isRefreshing.value = true
                        val mediaServerManager = awaitSerialContext.mediaServerManager
                        // With no media server manager, the continue-watching step is skipped and
                        // the pagers reload without suspending.
                        if (mediaServerManager != null) {
                            // label is set before starting so that a resumption enters the true
                            // branch, rethrows any failure and otherwise falls through to the
                            // reloads.
                            label =
                                true
                            // coroutineScope returns only after its block and every child it
                            // launched have finished, so the pagers reload after the
                            // continue-watching work completes.
                            val continueWatching = suspend { coroutineScope(ContinueWatchingAction(mediaServerManager, null, 1)) }.startCoroutineUninterceptedOrReturn(this)
                            if (continueWatching === coroutine_SUSPENDED) {
                                return coroutine_SUSPENDED
                            }
                        }
                    }
                    true ->
                        if (outcome.isFailure) {
                            throw outcome.exceptionOrNull()!!
                        }
                }
                // Each pager already created by ObserveRepositoryLambda reloads its first page. A
                // section whose controller is still null is skipped.
                awaitSerialContext.trendingPagingController
                    ?.loadInitialPage()
                awaitSerialContext.moviesPagingController
                    ?.loadInitialPage()
                awaitSerialContext.tvPagingController
                    ?.loadInitialPage()
                awaitSerialContext.upcomingMoviesPagingController
                    ?.loadInitialPage()
                awaitSerialContext.upcomingTvPagingController
                    ?.loadInitialPage()
                awaitSerialContext._isRefreshing.value = false
                return Unit
            }
            else -> {
                when (this.label) {
                    false -> {
                        if (outcome.isFailure) {
                            throw outcome.exceptionOrNull()!!
                        }
                        val finalUrl = awaitSerialContext.searchQuery
                        // A query passes only after 500 ms with no newer one. For example, typing
                        // a, ab and abc 100 ms apart yields just abc, 500 ms after the last key.
                        // distinctUntilChanged then drops a value equal to the previous one passed
                        // on.
                        val innerObservable = 500.toDuration(DurationUnit.MILLISECONDS)
                        val fullDebounce = finalUrl.debounce(innerObservable)
                            .distinctUntilChanged()
                        // This is the action run for each query. collectLatest cancels any run
                        // still active for an older query when a newer one arrives.
                        val processMaxProgress = `DataStoreImpl$data$1$3`(29, viewModel, null)
                        label =
                            true
                        // Unit is returned here only if collection finishes without suspending.
                        // Otherwise the resumption returns Unit after the true branch.
                        if (suspend { fullDebounce.collectLatest(processMaxProgress) }.startCoroutineUninterceptedOrReturn(this) === coroutine_SUSPENDED) {
                            return coroutine_SUSPENDED
                        }
                    }
                    true ->
                        if (outcome.isFailure) {
                            throw outcome.exceptionOrNull()!!
                        }
                }
                return Unit
            }
        }
    }
}
