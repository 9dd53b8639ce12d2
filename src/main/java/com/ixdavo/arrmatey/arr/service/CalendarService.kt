package com.ixdavo.arrmatey.arr.service

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.CalendarItem
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.EpisodeGroup
import com.ixdavo.arrmatey.compose.MergedFlowCollector
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.InstanceScopedRepository
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Intent
import com.ixdavo.arrmatey.notifications.NotificationCleanupUseCase
import com.ixdavo.arrmatey.notifications.NotificationReceiver
import com.ixdavo.arrmatey.notifications.ScheduleNotificationUseCase
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.new_album
import com.ixdavo.arrmatey.shared.new_book
import com.ixdavo.arrmatey.shared.new_episode
import com.ixdavo.arrmatey.shared.new_release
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
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import kotlinx.datetime.todayIn

/**
 * The releases of every *arr instance by local date, for a range from [DAYS_BEFORE] days before
 * today up to [end]. It follows the instance manager's repositories: each change loads the range
 * again from the *arr instances, and each instance's load sets its release alarms
 * ([scheduleNotifications]). An instance whose call fails adds nothing to the load.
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

    /** The alarm ids each instance set at its last load, cancelled when its notifications go off. */
    private val alarmIds = java.util.concurrent.ConcurrentHashMap<Long, Set<Int>>()

    /** The last date loaded; [loadUntil] moves it on. */
    @Volatile var end: LocalDate = today().plus(DAYS_AFTER, DateTimeUnit.DAY)

    init {
        scope.launch { instanceManager.instanceRepositories.collect(MergedFlowCollector(this@CalendarService, 13)) }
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
                async {
                    val instance = repository.instance
                    val success = repository.libraryRepository.client.getCalendar(start, end) as? NetworkResult.Success
                    val data = success?.data.orEmpty()
                    val items = data.filterIsInstance<CalendarItem>().map { it.withInstance(instance.id) }
                    if (success != null) scheduleNotifications(items, instance, instance.type)
                    items
                }
            }.awaitAll()
        }
        val byDate = sortedMapOf<LocalDate, MutableList<CalendarItem>>()
        for (item in loaded.flatten()) {
            for (date in releaseDates(item).distinct()) {
                if (date in start..end) byDate.getOrPut(date) { mutableListOf() } += item
            }
        }
        _items.value = byDate
        _hasLoaded.value = true
    }

    /**
     * The release alarms of [pushInstance]'s calendar [itemsByDate] (of its [type]): those of items
     * no longer in its calendar are cancelled (all that it set when its notifications are off), and
     * with notifications on, one is set for the day of each upcoming release.
     */
    fun scheduleNotifications(itemsByDate: List<CalendarItem>, pushInstance: Instance, type: InstanceType) {
        val instanceId = pushInstance.id
        // Calendar ids are narrowed to Int here and again as notification ids. Any change
        // to that conversion must be made in both places, or stale alarms will no longer
        // be found.
        val activeIds = itemsByDate.map { it.calendarId.toInt() }.toSet()

        // Cached calendar items that belong to this instance type
        val cachedItems = buildList<CalendarItem> {
            for (dayItems in _items.value.values) {
                for (item in dayItems) {
                    // Bookshelf and Chaptarr both map to Book, and any type not listed
                    // matches nothing.
                    val matches = when (type) {
                        InstanceType.Sonarr -> item is Episode || item is EpisodeGroup
                        InstanceType.Radarr -> item is ArrMovie
                        InstanceType.Lidarr -> item is ArrAlbum
                        InstanceType.Bookshelf, InstanceType.Chaptarr -> item is Book
                        InstanceType.Listenarr -> item is Audiobook
                        else -> false
                    }
                    if (matches) add(item)
                }
            }
        }

        val canSchedule = pushInstance.type.supportsNotifications && pushInstance.notificationsEnabled

        // Cancel alarms of this instance's items that are no longer in the calendar, and all that it
        // set when its notifications are off (another instance's item may share an id)
        val setIds = alarmIds.remove(instanceId).orEmpty()
        // Only cached items of this same instance are checked, so alarms from other
        // instances of the same type are left alone.
        for (item in cachedItems.filter { it.instanceId == instanceId }) {
            val notificationId = item.calendarId.toInt()
            if (notificationId !in activeIds || !canSchedule && notificationId in setIds) {
                val notificationManager = notificationCleanupUseCase.notificationManager
                val context = notificationManager.context
                // The cancel Intent carries no extras, yet it still matches the alarm
                // scheduled below, because Android matches a PendingIntent by request code
                // and Intent target and ignores extras. The request code must stay the
                // same narrowed calendarId used when scheduling.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    notificationId,
                    Intent(context, NotificationReceiver::class.java),
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                )
                notificationManager.alarmManager.cancel(pendingIntent)
                notificationManager.notificationManager.cancel(notificationId)
            }
        }

        // When notifications are off for the instance, none are scheduled.
        if (canSchedule) {
            for (item in itemsByDate) {
                val instanceType = pushInstance.type
                // Items with no scheduled time get no notification.
                val notificationTime = item.notificationScheduledTime ?: continue
                val localDateTime = notificationTime.toLocalDateTime(TimeZone.currentSystemDefault())
                // The time is cut down to the start of its local day; for example, 14:30
                // local becomes 00:00 of that same day. An item on today's date therefore
                // already lies in the past and is skipped by the check below.
                val localDate = LocalDateTime(localDateTime.year, localDateTime.month, localDateTime.day, 0, 0)
                val date = localDate.toInstant(TimeZone.currentSystemDefault())

                val titleRes = when (instanceType) {
                    InstanceType.Sonarr -> MR.strings.new_episode
                    // For movies, the item's own release-type string takes precedence over
                    // the generic title.
                    InstanceType.Radarr -> item.notificationReleaseType ?: MR.strings.new_release
                    InstanceType.Lidarr -> MR.strings.new_album
                    InstanceType.Bookshelf, InstanceType.Chaptarr -> MR.strings.new_book
                    else -> MR.strings.new_release
                }

                // All extras are passed as strings. "tmdb_id" is present only when the
                // item or its series has one.
                val args = mutableMapOf(
                    "instance_type" to instanceType.name,
                    "instance_id" to instanceId.toString(),
                )
                when (item) {
                    is ArrMovie -> {
                        args["item_id"] = item.id.toString()
                        args["tmdb_id"] = item.tmdbId.toString()
                    }
                    is Episode -> {
                        args["item_id"] = item.seriesId.toString()
                        args["episode_id"] = item.id.toString()
                        item.series?.tmdbId?.let { args["tmdb_id"] = it.toLong().toString() }
                    }
                    is ArrAlbum -> {
                        args["item_id"] = item.id.toString()
                    }
                    is Book -> {
                        args["item_id"] = item.authorId.toString()
                        args["book_id"] = item.id.toString()
                    }
                    is Audiobook -> {
                        args["item_id"] = item.id.toString()
                    }
                }

                // Only alarms whose day starts in the future are set. Past ones are
                // neither set nor cancelled here.
                if (date > Clock.System.now()) {
                    val notificationManager = scheduleNotificationUseCase.notificationManager
                    val notificationId = item.calendarId.toInt()
                    val notificationTitle = scheduleNotificationUseCase.mokoStrings.getString(titleRes)
                    val message = item.notificationMessage
                    // One channel per instance label, so users can mute each instance on
                    // its own.
                    val channelId = notificationManager.ensureChannelExists(pushInstance.label)
                    val context = notificationManager.context
                    val intent = Intent(context, NotificationReceiver::class.java)
                    intent.putExtra("id", notificationId)
                    intent.putExtra("title", notificationTitle)
                    intent.putExtra("message", message)
                    intent.putExtra("channelId", channelId)
                    for ((key, value) in args) {
                        intent.putExtra(key, value)
                    }
                    // FLAG_UPDATE_CURRENT replaces the extras of an existing alarm with
                    // the same id, so running this again updates notifications in place.
                    // FLAG_IMMUTABLE is required on newer Android releases.
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        notificationId,
                        intent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                    // Set this way, the alarm can fire during Doze, but the system may
                    // deliver it late.
                    notificationManager.alarmManager.setAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        date.toEpochMilliseconds(),
                        pendingIntent,
                    )
                    alarmIds.merge(instanceId, setOf(notificationId)) { old, new -> old + new }
                }
            }
        }
    }

    private fun CalendarItem.withInstance(id: Long): CalendarItem = when (this) {
        is Episode -> copy(instanceId = id)
        is ArrMovie -> copy(instanceId = id)
        is ArrAlbum -> copy(instanceId = id)
        is Book -> copy(instanceId = id)
        is Audiobook -> copy(instanceId = id)
        else -> this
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
