package com.ixdavo.arrmatey.arr.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixdavo.arrmatey.arr.api.model.ArrAlbum
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.Audiobook
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.CalendarItem
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.state.CalendarFilterState
import com.ixdavo.arrmatey.arr.state.CalendarState
import com.ixdavo.arrmatey.arr.state.ContentFilter
import com.ixdavo.arrmatey.arr.usecase.GetCalendarUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.instances.usecase.UpdateCalendarFilterPreferenceUseCase
import kotlin.time.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.todayIn

/**
 * The calendar tab: the releases of the *arr instances by date, filtered by the stored calendar
 * filter. The list view starts today, or yesterday when the calendar is set to focus on it, and
 * shows [PAGE_DAYS] more days each time it reaches its end.
 */
class CalendarViewModel(
    private val getCalendarUseCase: GetCalendarUseCase,
    private val updateCalendarFilterPreferenceUseCase: UpdateCalendarFilterPreferenceUseCase,
    private val coreDataStore: DefaultPreferencesStore,
    private val instanceRepository: InstanceRepository,
) : ViewModel() {

    private val _calendarState = MutableStateFlow(CalendarState())
    val calendarState: StateFlow<CalendarState> = _calendarState.asStateFlow()

    /** The kinds of release the filter menu offers: all, and those of the enabled instances. */
    val contentFilters: StateFlow<List<ContentFilter>> = instanceRepository.allInstances
        .map { instances ->
            val types = instances.filter { it.enabled }.map { it.type }.toSet()
            ContentFilter.entries.filter { filter -> filter == ContentFilter.All || types.any { filter.covers(it) } }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, listOf(ContentFilter.All))

    // How many days from its first date the list view shows.
    private val listDays = MutableStateFlow(PAGE_DAYS)

    init {
        val service = getCalendarUseCase.calendarService
        viewModelScope.launch {
            combine(
                service.items,
                service.hasLoaded,
                coreDataStore.observeCalendarFilterState(),
                coreDataStore.calendarFocusYesterday,
                listDays,
            ) { items, hasLoaded, filter, focusYesterday, days ->
                val first = today().let { if (focusYesterday) it.minus(1, DateTimeUnit.DAY) else it }
                val last = first.plus(days - 1, DateTimeUnit.DAY)
                val filtered = items
                    .mapValues { (_, dayItems) -> dayItems.filter { it.passes(filter) } }
                    .filterValues { it.isNotEmpty() }
                _calendarState.value.copy(
                    items = filtered,
                    dates = filtered.keys.filter { it in first..last }.sorted(),
                    filterState = filter,
                    hasLoaded = hasLoaded,
                )
            }.collect { state -> _calendarState.update { state.copy(isLoading = it.isLoading, selectedDate = it.selectedDate) } }
        }
    }

    /** Loads the calendar again from the instances while the loading indicator shows. */
    fun load() {
        viewModelScope.launch {
            _calendarState.update { it.copy(isLoading = true) }
            try {
                getCalendarUseCase.calendarService.refresh()
            } finally {
                _calendarState.update { it.copy(isLoading = false) }
            }
        }
    }

    /** Pull to refresh. */
    fun refresh() = load()

    /** The list view reached its last date: it shows the next [PAGE_DAYS] days too. */
    fun loadMore() {
        val days = listDays.updateAndGet { it + PAGE_DAYS }
        viewModelScope.launch { getCalendarUseCase.calendarService.loadUntil(today().plus(days, DateTimeUnit.DAY)) }
    }

    /** The list view goes back to its first page. */
    fun resetListView() {
        listDays.value = PAGE_DAYS
    }

    /** The month view goes back to today. */
    fun jumpToToday() {
        _calendarState.update { it.copy(selectedDate = today()) }
    }

    /**
     * Applies [transform] to the current filter and stores the result; the calendar follows the
     * stored filter. A filter that can't be stored leaves the last stored one in force.
     */
    fun safeSaveFilter(transform: (CalendarFilterState) -> CalendarFilterState) {
        val filter = transform(_calendarState.value.filterState)
        viewModelScope.launch {
            runCatching { updateCalendarFilterPreferenceUseCase.preferencesStore.saveCalendarFilterState(filter) }
        }
    }

    private fun today(): LocalDate = Clock.System.todayIn(TimeZone.currentSystemDefault())

    companion object {
        const val PAGE_DAYS = 30

        private fun ContentFilter.covers(type: InstanceType): Boolean = when (this) {
            ContentFilter.All -> true
            ContentFilter.Episodes -> type == InstanceType.Sonarr
            ContentFilter.Movies -> type == InstanceType.Radarr
            ContentFilter.Music -> type == InstanceType.Lidarr
            ContentFilter.Books -> type == InstanceType.Bookshelf || type == InstanceType.Chaptarr || type == InstanceType.Listenarr
        }

        // The premiere and finale toggles apply to episodes: with either on, only such episodes show.
        private fun CalendarItem.passes(filter: CalendarFilterState): Boolean {
            val kind = when (filter.contentFilter) {
                ContentFilter.All -> true
                ContentFilter.Episodes -> this is Episode
                ContentFilter.Movies -> this is ArrMovie
                ContentFilter.Music -> this is ArrAlbum
                ContentFilter.Books -> this is Book || this is Audiobook
            }
            val monitored = when (this) {
                is Episode -> monitored
                is ArrMovie -> monitored
                is ArrAlbum -> monitored
                is Book -> monitored
                is Audiobook -> monitored
                else -> true
            }
            return kind &&
                (!filter.showMonitoredOnly || monitored) &&
                (!filter.showPremiersOnly || (this is Episode && episodeNumber == 1)) &&
                (!filter.showFinalesOnly || (this is Episode && finaleType != null))
        }
    }
}
