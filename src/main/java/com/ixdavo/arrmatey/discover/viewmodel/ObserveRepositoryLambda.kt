// SuspendLambda and KotlinNothingValueException are internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixdavo.arrmatey.discover.viewmodel

import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.client.paging.PagingController
import com.ixdavo.arrmatey.di.ModulesKtExternalSyntheticLambda1
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.seerr.usecase.GetTrendingLambda
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Holds one coroutine body per discover section, chosen by classId: 0 trending, 1 movies, 2 TV, 3
 * upcoming movies, and any other id upcoming TV. Each body creates that section's pager, stores it
 * on the view model and mirrors the pager's state into the view model.
 */
internal class ObserveRepositoryLambda(
    val viewModel: DiscoverViewModel,
    val repository: SeerrInstanceRepository,
    completion: Continuation<*>?,
    val classId: Byte,
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    // true once the coroutine has suspended in collect
    var label: Boolean = false

    /**
     * The value argument, the scope, is ignored. The copy keeps viewModel and repository, and any
     * classId outside 0 to 3 becomes 4, which invokeSuspend handles in its else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (classId.toInt()) {
            0 -> {
                ObserveRepositoryLambda(viewModel, repository, completion, 0)
            }
            1 ->
                ObserveRepositoryLambda(viewModel, repository, completion, 1)
            2 ->
                ObserveRepositoryLambda(viewModel, repository, completion, 2)
            3 ->
                ObserveRepositoryLambda(viewModel, repository, completion, 3)
            else ->
                ObserveRepositoryLambda(viewModel, repository, completion, 4)
        }

    /**
     * Starts a fresh copy rather than this instance. It reports COROUTINE_SUSPENDED whatever the
     * first step returned, so the caller is only ever resumed through p2.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as ObserveRepositoryLambda).invokeSuspend(Result.success(Unit))
        return COROUTINE_SUSPENDED
    }

    /**
     * label false means first entry and label true means resumption after collect suspended. Every
     * branch has the same two steps. The branches differ only in the use case field read, the ids
     * given to the pager pieces, the view model field written and the collector id.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (classId.toInt()) {
            0 -> {
                when (this.label) {
                    false -> {
                        // On first entry, a failed result is rethrown before any pager is built.
                        result.onFailure { throw it }
                        val getTrendingUseCase = viewModel.getTrendingUseCase
                        // The pager runs in viewModelScope, so its work is tied to the view
                        // model's lifetime rather than to this coroutine.
                        val chainBuilder = PagingController(
                            viewModel.viewModelScope,
                            ModulesKtExternalSyntheticLambda1(23),
                            GetTrendingLambda(repository, 0),
                        )
                        // The controller is stored before loading so that RefreshLambda, which
                        // reloads every non-null controller on the view model, can reach this
                        // pager. A second run with the same classId replaces the stored
                        // controller.
                        viewModel.trendingPagingController = chainBuilder
                        // The first page is requested before state collection begins.
                        chainBuilder.loadInitialPage()
                        val evaluationOutcome = chainBuilder.state
                        // The collector id is classId plus one because collector id 0 writes
                        // search results. For example, classId 2 pairs with collector 3, which
                        // writes _tvState.
                        val observeEvaluations = PerformSearchCollector(viewModel, 1)
                        // label is set before collection starts so that a later resumption skips
                        // setup and lands in the true branch.
                        this.label = true
                        // Collection runs with this lambda as its continuation, so any resumption
                        // re-enters invokeSuspend with label true.
                        suspend { evaluationOutcome.collect(observeEvaluations) }.startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    true -> {}
                }
                // On resumption, a failure is rethrown. A normal return from collect is treated as
                // impossible and ends in KotlinNothingValueException.
                result.onFailure { throw it }
                throw KotlinNothingValueException()
            }
            1 -> {
                when (this.label) {
                    false -> {
                        result.onFailure { throw it }
                        val getDiscoverMoviesUseCase = viewModel.getDiscoverMoviesUseCase
                        val chainBuilder = PagingController(
                            viewModel.viewModelScope,
                            ModulesKtExternalSyntheticLambda1(17),
                            GetTrendingLambda(repository, 2),
                        )
                        // Movies section: the same steps as trending, with
                        // ModulesKtExternalSyntheticLambda1 id 17, GetTrendingLambda id 2, and
                        // collector 2 writing _moviesState.
                        viewModel.moviesPagingController = chainBuilder
                        chainBuilder.loadInitialPage()
                        val evaluationOutcome = chainBuilder.state
                        val observeEvaluations = PerformSearchCollector(viewModel, 2)
                        this.label = true
                        suspend { evaluationOutcome.collect(observeEvaluations) }.startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    true -> {}
                }
                result.onFailure { throw it }
                throw KotlinNothingValueException()
            }
            2 -> {
                when (this.label) {
                    false -> {
                        result.onFailure { throw it }
                        val getDiscoverTvUseCase = viewModel.getDiscoverTvUseCase
                        val chainBuilder = PagingController(
                            viewModel.viewModelScope,
                            ModulesKtExternalSyntheticLambda1(18),
                            GetTrendingLambda(repository, 3),
                        )
                        // TV section, collected by collector 3 into _tvState.
                        viewModel.tvPagingController = chainBuilder
                        chainBuilder.loadInitialPage()
                        val evaluationOutcome = chainBuilder.state
                        val observeEvaluations = PerformSearchCollector(viewModel, 3)
                        this.label = true
                        suspend { evaluationOutcome.collect(observeEvaluations) }.startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    true -> {}
                }
                result.onFailure { throw it }
                throw KotlinNothingValueException()
            }
            3 -> {
                when (this.label) {
                    false -> {
                        result.onFailure { throw it }
                        val getUpcomingMoviesUseCase = viewModel.getUpcomingMoviesUseCase
                        val chainBuilder = PagingController(
                            viewModel.viewModelScope,
                            ModulesKtExternalSyntheticLambda1(24),
                            GetTrendingLambda(repository, 4),
                        )
                        // Upcoming movies section, collected by collector 4.
                        viewModel.upcomingMoviesPagingController = chainBuilder
                        chainBuilder.loadInitialPage()
                        val evaluationOutcome = chainBuilder.state
                        val observeEvaluations = PerformSearchCollector(viewModel, 4)
                        this.label = true
                        suspend { evaluationOutcome.collect(observeEvaluations) }.startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    true -> {}
                }
                result.onFailure { throw it }
                throw KotlinNothingValueException()
            }
            else -> {
                when (this.label) {
                    false -> {
                        result.onFailure { throw it }
                        val getUpcomingTvUseCase = viewModel.getUpcomingTvUseCase
                        val chainBuilder = PagingController(
                            viewModel.viewModelScope,
                            ModulesKtExternalSyntheticLambda1(25),
                            GetTrendingLambda(repository, 5),
                        )
                        // Reached for classId 4 and for every id outside 0 to 3. Collector 5
                        // writes _upcomingTvState.
                        viewModel.upcomingTvPagingController = chainBuilder
                        chainBuilder.loadInitialPage()
                        val evaluationOutcome = chainBuilder.state
                        val observeEvaluations = PerformSearchCollector(viewModel, 5)
                        this.label = true
                        suspend { evaluationOutcome.collect(observeEvaluations) }.startCoroutineUninterceptedOrReturn(this)
                        return COROUTINE_SUSPENDED
                    }
                    true -> {}
                }
                result.onFailure { throw it }
                throw KotlinNothingValueException()
            }
        }
    }
}
