/*
 * Implements fourteen suspend transforms. Each takes a FlowCollector and one upstream value: an
 * instance repository, a map of repositories, or a flow. It turns that value into a flow and
 * forwards every value of that flow to the collector. The invoke method copies the collector and
 * value into a fresh instance and runs invokeSuspend on it. invokeSuspend builds the flow, clears
 * the copied fields, marks the instance started and hands off to startEmitAll. If emitAll
 * suspends, a later resume re-enters invokeSuspend, and the started flag sends it down the short
 * path that only checks the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrDetailsViewModelPerformSearch
import com.ixdavo.arrmatey.compose.TabManagerTabConfiguration
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStoreObserveCalendarFilterState1
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModelCombine
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.PlaybackMonitoringRepository
import com.ixdavo.arrmatey.instances.repository.ProwlarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.TracearrRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function3
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Suspend body of the flatMapLatest transforms; [classId] selects which transform runs.
 */
class ArrMediaViewModelFlatMapLatest(arity: Int, completion: Continuation<Any?>?, private val classId: Byte) : SuspendLambda(arity, completion),
    Function3<FlowCollector<Any?>, Any?, Continuation<Any?>, Any?> {
    /**
     * Set only by invoke on a fresh instance, read once on the first pass of invokeSuspend, then
     * cleared.
     */
    private var collector: FlowCollector<Any?>? = null
    /**
     * The upstream value handed to invoke. Its expected type depends on classId: a repository, a
     * nullable repository, a Map whose values are repositories, or a Flow.
     */
    private var data: Any? = null
    /**
     * False until the first pass has handed the built flow to startEmitAll. True afterwards, so
     * every later entry into invokeSuspend is treated as a resume.
     */
    private var started: Boolean = false

    /**
     * The receiving instance is only a template and is never changed. Each call builds a new
     * instance with p3 as its completion, so repeated or overlapping invocations never share
     * collector, data or started. The result is whatever the first run of invokeSuspend returns:
     * COROUTINE_SUSPENDED or Unit.
     */
    override fun invoke(p1: FlowCollector<Any?>, p2: Any?, p3: Continuation<Any?>): Any? {
        return when(classId) {
            0.toByte() -> {
                // Arity 3 matches Function3: collector, value and continuation. The classId is
                // carried over so the new instance runs the same transform.
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 0)
                fcl.collector = p1
                fcl.data = p2
                // A successful Unit result starts the body. A failure would make the getOrThrow on
                // the first pass rethrow before any flow is built.
                fcl.invokeSuspend(Result.success(Unit))
            }
            1.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 1)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            2.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 2)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            3.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 3)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            4.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 4)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            5.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 5)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            6.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 6)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            7.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 7)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            8.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 8)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            9.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 9)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            10.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 10)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            11.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 11)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            12.toByte() -> {
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 12)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
            else -> {
                // Any classId outside 0 to 12 falls here, and the new instance gets 13. Its
                // invokeSuspend then reaches the else branch as well, so the openIssuesCount
                // transform runs.
                val fcl = ArrMediaViewModelFlatMapLatest(3, p3, 13)
                fcl.collector = p1
                fcl.data = p2
                fcl.invokeSuspend(Result.success(Unit))
            }
        }
    }

    /**
     * Each branch is the same two-state machine. The first entry builds a flow from data and
     * starts collecting it. Any later entry is the resumption after emitAll suspended, and ends
     * with Unit once the result is known to be a success.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (classId) {
            0.toByte() -> {
                // Read into locals before the fields are cleared below, so the flow and emitAll
                // still get them.
                val cout = collector
                val value = data
                // True only on resumption. getOrThrow rethrows an exception that emitAll finished
                // with; otherwise the branch falls through to return Unit.
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    // Rethrows if the coroutine was started with a failed result, before any cast
                    // or flow creation.
                    result.getOrThrow()
                    // A null or non-repository value fails this cast. A null value throws a
                    // NullPointerException; transform 11 is the variant that accepts null.
                    val repository = value as ArrInstanceRepository
                    // Combines five repository flows, with the last argument as the combine
                    // transform. Nothing is emitted until each of the five flows has emitted at
                    // least once; after that, any new value re-runs the transform with the latest
                    // values of all five.
                    val flow = combine(
                        repository.qualityProfiles,
                        repository.metadataProfiles,
                        repository.rootFolders,
                        repository.tags,
                        repository.customFilters,
                        ArrMediaViewModelInstanceData(null, 0),
                    )
                    // Drops the instance's references to the collector and the upstream value
                    // while emitAll may stay suspended for a long time; cout and flow still hold
                    // what is needed.
                    collector = null
                    data = null
                    // Must be set before emitAll starts. When emitAll resumes this continuation,
                    // invokeSuspend must take the resume path instead of building and collecting a
                    // second flow.
                    started = true
                    // cout is non-null only for instances prepared by invoke. COROUTINE_SUSPENDED
                    // is passed straight up so the caller suspends too, and this instance is
                    // resumed when collection ends.
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Reached when emitAll completed without suspending, or after a successful resume.
                // Unit becomes the transform's result.
                Unit
            }
            1.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val repository = value as ArrInstanceRepository
                    // Wraps lookupResults with transform 1 of ArrMediaViewModelMap, instead of
                    // forwarding it directly.
                    val flow = ArrMediaViewModelMap(repository.lookupResults, 1)
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            2.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // Only the map's values are used, and the keys are ignored. A non-Map value
                    // fails the cast.
                    val repositories = value as Map<*, *>
                    // Values that are not ArrInstanceRepository are dropped. For example, a map
                    // holding two Arr repositories and one Seerr repository yields two combined
                    // flows, in the map's iteration order.
                    val flows = repositories.values
                        .filterIsInstance<ArrInstanceRepository>()
                        .map { repository ->
                            combine(
                                repository.softwareStatus,
                                repository.diskSpace,
                                repository.health,
                                repository.activityTasks.debounce(500.milliseconds),
                                repository.library,
                                CombinedDashboardViewModelArrInstancesFlow(repository, null),
                            )
                        }

                    // With no matching repositories, the result is a single empty list, so the
                    // collector still gets a value. Otherwise the per-repository flows go to
                    // DiscoverViewModelCombine as an array, together with its selector 1.
                    val flow = if (flows.isEmpty()) flowOf(emptyList<Any>()) else DiscoverViewModelCombine(flows.toList().toTypedArray(), 1)
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            3.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val repositories = value as Map<*, *>
                    // Each Seerr repository gets two inner four-way combines, each with its own
                    // transform object. Their results are combined by the outer transform built
                    // with the repository.
                    val flows = repositories.values
                        .filterIsInstance<SeerrInstanceRepository>()
                        .map { repository ->
                            combine(
                                combine(
                                    repository.pendingRequestsCount,
                                    repository.openIssuesCount,
                                    repository.requests,
                                    CombinedDashboardViewModelSeerrInstancesFlow(4, null)
                                ),
                                combine(
                                    repository.openIssues,
                                    repository.isOnline,
                                    repository.loggedInUser,
                                    DefaultPreferencesStoreObserveCalendarFilterState1(4, null, 2)
                                ),
                                TabManagerTabConfiguration(2, repository, null)
                            )
                        }

                    // Same empty-map rule as transform 2: no Seerr repositories gives one empty
                    // list. Otherwise DiscoverViewModelCombine uses selector 5.
                    val flow = if (flows.isEmpty()) flowOf(emptyList<Any>()) else DiscoverViewModelCombine(flows.toList().toTypedArray(), 5)
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            4.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val repositories = value as Map<*, *>
                    // Keeps only ProwlarrInstanceRepository values and combines three flows of
                    // each, with the last argument as the transform.
                    val flows = repositories.values
                        .filterIsInstance<ProwlarrInstanceRepository>()
                        .map { repository ->
                            combine(
                                repository.softwareStatus,
                                repository.indexerStatus,
                                repository.indexers,
                                BazarrDetailsViewModelPerformSearch(1, repository, null)
                            )
                        }

                    // No Prowlarr repositories gives one empty list. Otherwise selector 4 is used.
                    val flow = if (flows.isEmpty()) flowOf(emptyList<Any>()) else DiscoverViewModelCombine(flows.toList().toTypedArray(), 4)
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            5.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val repositories = value as Map<*, *>
                    // Keeps only BazarrInstanceRepository values. Each one combines the two wanted
                    // counts and the system status.
                    val flows = repositories.values
                        .filterIsInstance<BazarrInstanceRepository>()
                        .map { repository ->
                            combine(
                                repository.wantedEpisodesCount,
                                repository.wantedMoviesCount,
                                repository.systemStatus,
                                CombinedDashboardViewModelBazarrInstancesFlow(repository, null)
                            )
                        }

                    // No Bazarr repositories gives one empty list. Otherwise selector 2 is used.
                    val flow = if (flows.isEmpty()) flowOf(emptyList<Any>()) else DiscoverViewModelCombine(flows.toList().toTypedArray(), 2)
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            6.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val repositories = value as Map<*, *>
                    // Keeps only TracearrRepository values and combines two flows of each, with a
                    // transform built from the repository.
                    val flows = repositories.values
                        .filterIsInstance<TracearrRepository>()
                        .map { repository ->
                            combine(
                                repository.todayStats,
                                repository.activeStreams,
                                TabManagerTabConfiguration(3, repository, null)
                            )
                        }

                    // No Tracearr repositories gives one empty list. Otherwise selector 6 is used.
                    val flow = if (flows.isEmpty()) flowOf(emptyList<Any>()) else DiscoverViewModelCombine(flows.toList().toTypedArray(), 6)
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            7.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    val repositories = value as Map<*, *>
                    // Keeps only PlaybackMonitoringRepository values and combines two flows of
                    // each.
                    val flows = repositories.values
                        .filterIsInstance<PlaybackMonitoringRepository>()
                        .map { repository ->
                            combine(
                                repository.summaryStats,
                                repository.streamSessions,
                                TabManagerTabConfiguration(1, repository, null)
                            )
                        }

                    // No playback monitoring repositories gives one empty list. Otherwise selector
                    // 3 is used.
                    val flow = if (flows.isEmpty()) flowOf(emptyList<Any>()) else DiscoverViewModelCombine(flows.toList().toTypedArray(), 3)
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            8.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // Forwards the repository's customFilters flow unchanged. A null value throws
                    // here.
                    val flow = (value as ArrInstanceRepository).customFilters
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            9.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // Unlike transforms 0 and 8, a null repository is allowed here.
                    val repository = value as ArrInstanceRepository?
                    val flow = if (repository != null) {
                        // The root folders pass through transform 5 of ArrMediaViewModelMap.
                        ArrMediaViewModelMap(repository.rootFolders, 5)
                    } else {
                        // With no repository, the collector receives exactly one null, and then
                        // emitAll completes.
                        flowOf(null)
                    }

                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            10.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // The upstream value is already a flow and is forwarded unchanged. Generics
                    // are erased, so the cast checks only that the value is a Flow; wrong element
                    // types surface only where values are used.
                    val flow = value as Flow<List<Any>>
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            11.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // A nullable version of transform 0: the same five flows, but with transform 1
                    // of ArrMediaViewModelInstanceData.
                    val repository = value as ArrInstanceRepository?
                    val flow = repository
                        ?.let {
                            combine(
                                it.qualityProfiles,
                                it.metadataProfiles,
                                it.rootFolders,
                                it.tags,
                                it.customFilters,
                                ArrMediaViewModelInstanceData(null, 1),
                            )
                        }
                        ?: flowOf(null)
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            12.toByte() -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume" +
                                "' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // Forwards only the pending request count flow of a Seerr repository. Any
                    // other value fails the cast.
                    val flow = (value as SeerrInstanceRepository).pendingRequestsCount
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
            else -> {
                val cout = collector
                val value = data
                if (started) {
                    if (started) {
                        result.getOrThrow()
                    } else {
                        throw IllegalStateException("call to 'resume" +
                                "' before 'invoke' with coroutine")
                    }
                } else {
                    result.getOrThrow()
                    // The fallback transform: it forwards the open issue count flow of a Seerr
                    // repository.
                    val flow = (value as SeerrInstanceRepository).openIssuesCount
                    collector = null
                    data = null
                    started = true
                    if (startEmitAll(cout!!, flow, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                Unit
            }
        }
    }
}

/**
 * Calls [emitAll] with [continuation] as its continuation; returns [COROUTINE_SUSPENDED] if it suspends.
 */
private fun startEmitAll(collector: FlowCollector<Any?>, flow: Flow<Any?>, continuation: Continuation<Any?>): Any? {
    // Takes emitAll as an extension function reference, so it can be called with an explicit
    // continuation on the next line.
    val emit: suspend FlowCollector<Any?>.(Flow<Any?>) -> Unit = FlowCollector<Any?>::emitAll
    // A suspend function with receiver and one argument can be called on the JVM as a function of
    // the receiver, the argument and a Continuation. The return value is either
    // COROUTINE_SUSPENDED or the completed result.
    return (emit as (FlowCollector<Any?>, Flow<Any?>, Continuation<Any?>) -> Any?)(collector, flow, continuation)
}
