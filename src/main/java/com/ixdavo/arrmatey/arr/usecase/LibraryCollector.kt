/*
 * Adapts upstream flow values for several flows by routing each value through one of many mappings
 * or filters in emit, chosen by the fixed classId given at construction. Every branch casts the
 * incoming Any? to the type that branch expects, so each classId must only be paired with an
 * upstream flow of that type. A non-generic cast on a value of the wrong type throws
 * ClassCastException. Most branches forward exactly one transformed value to the wrapped
 * collector. Branches 1, 2, 3 and 8 may instead throw or drop the value.
 */
package com.ixdavo.arrmatey.arr.usecase

import androidx.datastore.core.Data
import androidx.datastore.core.Final
import androidx.datastore.core.NoValueDataState
import androidx.datastore.core.ReadException
import androidx.datastore.core.State
import androidx.datastore.core.UnInitialized
import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.CalendarItem
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.api.model.RootFolder
import com.ixdavo.arrmatey.arr.state.ArrInstanceDashboardState
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.state.DashboardCalendarItem
import com.ixdavo.arrmatey.arr.state.MediaDetailsUiState
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.downloadclient.state.DownloadQueueBundle
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceScopedRepository
import com.ixdavo.arrmatey.seerr.api.model.CombinedRatings
import com.ixdavo.arrmatey.seerr.api.model.RottenTomatoesRating
import com.ixdavo.networking.NetworkResult
import kotlin.time.Clock
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime

/**
 * Collector shared by several flow operators; [classId] selects the mapping or filter
 * applied to each value before it is forwarded to [collector].
 */
class LibraryCollector(
    private val collector: FlowCollector<Any?>,
    private val classId: Byte,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // The branch is picked per call, but classId never changes, so one instance always applies
        // the same branch. Any classId outside 0 to 28, including negative bytes, falls through to
        // the label sort in else.
        when (classId.toInt()) {
            0 ->
                collector.emit(value as ArrLibrary)
            1 -> {
                // The DataStore state is unwrapped. A ReadException rethrows its stored exception
                // into the flow, and Data forwards only its value. The remaining states end the
                // flow with an IllegalStateException from error().
                when (val state = value as State<*>) {
                    is ReadException -> throw state.readException
                    is Data -> collector.emit(state.value)
                    is Final, is UnInitialized, is NoValueDataState ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                }
            }
            2 -> {
                // This acts as a filter that only lets false through; a true value returns without
                // emitting anything.
                if (value as Boolean) return
                collector.emit(value)
            }
            3 -> {
                // The whole map is forwarded unchanged, and only when at least one repository is
                // an ArrInstanceRepository whose instance type supports an activity queue. An
                // empty map emits nothing.
                val repositories = value as Map<*, InstanceScopedRepository>
                if (repositories.values.any {
                        it is ArrInstanceRepository && it.instance.type.supportsActivityQueue
                    }
                ) {
                    collector.emit(value)
                }
            }
            4 -> {
                // A null result maps to Initial rather than being skipped. An Error with a null
                // message becomes an Error with an empty string. Success always pairs the data
                // with a freshly built default InstancePreferences.
                val result = value as NetworkResult<*>?
                collector.emit(
                    when (result) {
                        null -> ArrLibrary.Initial
                        is NetworkResult.Loading -> ArrLibrary.Loading
                        is NetworkResult.Error -> ArrLibrary.Error(result.message ?: "")
                        is NetworkResult.Success -> ArrLibrary.Success(result.data as List<Nothing>, InstancePreferences())
                    },
                )
            }
            5 ->
                collector.emit(value as MediaDetailsUiState.Success)
            6 ->
                collector.emit(value as MediaDetailsUiState.Success)
            7 -> {
                // A null rating is forwarded as null rather than dropped, so downstream sees the
                // absence of a rating.
                val rating = value as RottenTomatoesRating?
                collector.emit(
                    rating
                        ?.let {
                            CombinedRatings(it)
                        },
                )
            }
            8 -> {
                // This applies the same check as branch 3: the map passes through only if some
                // ArrInstanceRepository has a type that supports an activity queue.
                val repositories = value as Map<*, InstanceScopedRepository>
                if (repositories.values.any {
                        it is ArrInstanceRepository && it.instance.type.supportsActivityQueue
                    }
                ) {
                    collector.emit(value)
                }
            }
            9 ->
                collector.emit(
                    (value as List<Instance>).filter {
                        it.type.supportsActivityQueue
                    },
                )
            // This emits a presence flag: null becomes false, and any repository becomes true.
            10 ->
                collector.emit((value as BazarrInstanceRepository?) != null)
            11 ->
                collector.emit((value as ArrInstanceRepository?)?.instance)
            12 ->
                collector.emit((value as DownloadQueueBundle).transferInfo)
            13 -> {
                // Items for today, followed by the items of the next seven days
                val itemsByDate = value as Map<LocalDate, List<CalendarItem>>
                // Today is the calendar date in the device's current time zone at the moment of
                // each emission. Because of that, the split can shift when a new map arrives after
                // midnight.
                val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date
                val todayItems = (itemsByDate[today] ?: emptyList()).map {
                    DashboardCalendarItem(it, today)
                }
                // Offsets 1 through 7 cover the next seven days, so with today as day D, items
                // dated D+1 to D+7 go into upcoming and items on D+8 or earlier than D are
                // dropped. Days missing from the map contribute nothing. The result stays in date
                // order because flatMap walks the offsets in ascending order.
                val upcomingItems = (1..7).flatMap { offset ->
                    val date = today.plus(offset, DateTimeUnit.DAY)
                    (itemsByDate[date] ?: emptyList()).map {
                        DashboardCalendarItem(it, date)
                    }
                }
                collector.emit(Pair(todayItems, upcomingItems))
            }
            14 ->
                collector.emit(
                    (value as List<ArrInstanceDashboardState>).flatMap {
                        it.library
                    },
                )
            15 -> {
                // Media with a null added value are removed before sorting, so the descending sort
                // compares only real values. The newest 20 are kept. For example, 5 items of which
                // 2 lack added emit the other 3, newest first.
                val library = value as List<ArrMedia>
                collector.emit(
                    library
                        .asSequence()
                        .filter { it.added != null }
                        .sortedByDescending { it.added }
                        .take(20)
                        .toList(),
                )
            }
            16 ->
                collector.emit(
                    (value as List<ArrInstanceDashboardState>).flatMap {
                        it.activityTasks
                    },
                )
            17 ->
                collector.emit(
                    (value as List<QueueItem>)
                        .groupByTask()
                        .sortedBy { it.title },
                )
            18 ->
                collector.emit(
                    (value as DownloadQueueBundle).queueItems.sortedBy {
                        it.title
                    },
                )
            19 ->
                collector.emit((value as Episode).series?.title)
            20 ->
                collector.emit(
                    (value as List<RootFolder>).firstOrNull {
                        it.isDefault
                    }?.path,
                )
            21 ->
                collector.emit((value as List<*>).filterIsInstance<ArrInstanceRepository>())
            22 ->
                collector.emit((value as ArrInstanceRepository?)?.instance)
            23 ->
                collector.emit(
                    (value as List<Instance>).sortedBy {
                        // sortedBy is stable, so instances of equal type keep their input order.
                        it.type
                    },
                )
            24 -> {
                val statuses = value as List<Instance>
                collector.emit(
                    statuses.any {
                        it.type == InstanceType.Seerr
                    },
                )
            }
            25 -> {
                val statuses = value as List<Instance>
                collector.emit(
                    statuses.any {
                        it.type == InstanceType.Sonarr || it.type == InstanceType.Radarr
                    },
                )
            }
            26 -> {
                // This emits true only when both kinds exist: at least one Seerr instance, and at
                // least one Sonarr or Radarr instance. An empty list gives false.
                val statuses = value as List<Instance>
                collector.emit(
                    statuses.any {
                        it.type == InstanceType.Seerr
                    } &&
                        statuses.any {
                            it.type == InstanceType.Sonarr || it.type == InstanceType.Radarr
                        },
                )
            }
            27 -> {
                val statuses = value as List<Instance>
                collector.emit(
                    statuses.any {
                        it.type == InstanceType.Bazarr
                    },
                )
            }
            28 -> {
                val statuses = value as List<Instance>
                collector.emit(
                    statuses.any {
                        // This emits true if any instance is either Tracearr or Tautulli, so one
                        // instance of either type is enough.
                        it.type == InstanceType.Tracearr || it.type == InstanceType.Tautulli
                    },
                )
            }
            else ->
                collector.emit(
                    (value as List<Instance>).sortedBy {
                        it.label
                    },
                )
        }
    }
}
