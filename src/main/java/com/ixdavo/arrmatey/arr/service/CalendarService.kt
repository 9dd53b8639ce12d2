package com.ixdavo.arrmatey.arr.service

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.CalendarItem
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.InstanceScopedRepository
import com.ixdavo.arrmatey.notifications.NotificationCleanupUseCase
import com.ixdavo.arrmatey.notifications.ScheduleNotificationUseCase
import com.ixdavo.networking.NetworkResult
import kotlin.time.Clock
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

/**
 * The releases of every *arr instance by local date, for a range from [DAYS_BEFORE] days before
 * today up to [end]. It follows the instance manager's repositories: each change loads the range
 * again from the *arr instances. An instance whose call fails adds nothing to the load.
 */
class CalendarService(
    val instanceManager: InstanceManager,
    val notificationCleanupUseCase: NotificationCleanupUseCase,
    val scheduleNotificationUseCase: ScheduleNotificationUseCase,
) {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /** The load that runs; a newer repository set cancels it. */
    var reloadJob: Job? = null

    @JvmField val _items = MutableStateFlow<Map<LocalDate, List<CalendarItem>>>(emptyMap())
    val items: StateFlow<Map<LocalDate, List<CalendarItem>>> = _items.asStateFlow()

    /** Whether a load has finished since the *arr instances were set. */
    @JvmField val _hasLoaded = MutableStateFlow(false)
    val hasLoaded: StateFlow<Boolean> = _hasLoaded.asStateFlow()

    /** The last date loaded; [loadUntil] moves it on. */
    @Volatile var end: LocalDate = today().plus(DAYS_AFTER, DateTimeUnit.DAY)

    init {
        scope.launch { instanceManager.instanceRepositories.collect { updateInstances(it) } }
    }

    /** Loads the calendar of the *arr repositories among [repositories], or clears it when none are. */
    fun updateInstances(repositories: Map<Long, InstanceScopedRepository>) {
        reloadJob?.cancel()
        val arrs = repositories.values.filterIsInstance<ArrInstanceRepository>()
        if (arrs.isNotEmpty()) {
            reloadJob = scope.launch { fetch(arrs) }
        } else {
            _items.value = emptyMap()
            _hasLoaded.value = false
        }
    }

    /** Loads the range again from the current repositories. */
    suspend fun refresh() {
        fetch(instanceManager.instanceRepositories.value.values.filterIsInstance<ArrInstanceRepository>())
    }

    /** Loads the range on to [date] when it ends before it. */
    suspend fun loadUntil(date: LocalDate) {
        if (date <= end) return
        end = date
        refresh()
    }

    suspend fun fetch(arrs: List<ArrInstanceRepository>) {
        val start = today().minus(DAYS_BEFORE, DateTimeUnit.DAY)
        val end = end
        val loaded = coroutineScope {
            arrs.map { repository ->
                async { (repository.libraryRepository.client.getCalendar(start, end) as? NetworkResult.Success)?.data.orEmpty() }
            }.awaitAll()
        }
        val byDate = sortedMapOf<LocalDate, MutableList<CalendarItem>>()
        for (item in loaded.flatten().filterIsInstance<CalendarItem>()) {
            for (date in releaseDates(item).distinct()) {
                if (date in start..end) byDate.getOrPut(date) { mutableListOf() } += item
            }
        }
        _items.value = byDate
        _hasLoaded.value = true
    }

    private fun releaseDates(item: CalendarItem): List<LocalDate> {
        val zone = TimeZone.currentSystemDefault()
        fun Instant.date() = toLocalDateTime(zone).date
        return when (item) {
            is Episode -> listOfNotNull(item.airDateUtc?.date() ?: item.airDate)
            // A movie stands on each of its release dates.
            is ArrMovie -> listOfNotNull(item.inCinemas, item.digitalRelease, item.physicalRelease).map { it.date() }
            is ArrAlbum -> listOfNotNull(item.releaseDate?.date())
            is Book -> listOfNotNull(item.releaseDate?.date())
            else -> emptyList()
        }
    }

    private fun today(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())

    companion object {
        const val DAYS_BEFORE = 31
        const val DAYS_AFTER = 62
    }
}
