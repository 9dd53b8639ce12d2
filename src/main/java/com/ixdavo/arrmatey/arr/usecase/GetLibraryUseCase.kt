package com.ixdavo.arrmatey.arr.usecase

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrMovie
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.MediaStatus
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.arr.state.HttpErrorType
import com.ixdavo.arrmatey.arr.state.toHttpError
import com.ixdavo.arrmatey.compose.utils.FilterBy
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.datastore.InstancePreferences
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.networking.NetworkResult
import dev.shivathapaa.logger.api.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn

/**
 * The filter use case is a plain constructor parameter, so no property keeps it.
 */
class GetLibraryUseCase(
    val instanceManager: InstanceManager,
    val preferencesStoreRepository: InstancePreferenceStoreRepository,
    applyCustomFilterItemUseCase: ApplyCustomFilterItemUseCase,
    val logger: Logger
)

/**
 * Emits Error and stops if the instance is unknown. Otherwise it emits Loading only when no
 * library is cached, then a freshly filtered and sorted Success list on every change.
 */
suspend operator fun GetLibraryUseCase.invoke(
    instanceId: Long,
    filter: Flow<String>? = null
): Flow<ArrLibrary> = flow {
    val repository = instanceManager.getArrRepository(instanceId) ?: run {
        logger.error { "No repository available for instanceId: $instanceId" }
        return@flow emit(ArrLibrary.Error(HttpErrorType.Unexpected, "Instance not found"))
    }
    val instancePreferences = preferencesStoreRepository.getInstancePreferences(instanceId, SortBy.defaultFor(repository.instance.type))

    if (repository.library.value == null) {
        emit(ArrLibrary.Loading)
        // coroutineScope returns only after refreshLibrary finishes, so combine starts on a populated
        // or failed library.
        coroutineScope { listOf(async { repository.refreshLibrary() }) }
    }

    // Only these fields affect the list. Other preference updates are dropped so filtering and
    // sorting don't rerun.
    val sortAndListField = instancePreferences.observePreferences().distinctUntilChanged { old, new ->
        old.sortBy == new.sortBy &&
                old.sortOrder == new.sortOrder &&
                old.filterBy == new.filterBy
    }

    // Without a search flow, combine still needs one value to emit
    val search = filter ?: flowOf("")

    // Emits once every source has a value, and recomputes on Default whenever any of them changes.
    combine(
        repository.library,
        sortAndListField,
        search
    ) { library, sortAndList, search ->
        when (library) {
            is NetworkResult.Success -> {
                // Filtering and search act on raw items, and sorting runs last.
                val filteredAndSorted = library.data
                    .filter(sortAndList)
                    .search(search)
                    .sort(sortAndList)
                    .toList()
                ArrLibrary.Success(filteredAndSorted, sortAndList)
            }
            is NetworkResult.Error -> ArrLibrary.Error(library.errorType.toHttpError(), library.message.orEmpty())
            NetworkResult.Loading -> ArrLibrary.Loading
            null -> ArrLibrary.Initial
        }
    }.flowOn(Dispatchers.Default)
        .collect { emit(it) }
}

/** The items the library filter of [preferences] lets through. */
private fun List<ArrMedia>.filter(preferences: InstancePreferences): List<ArrMedia> = filter { item ->
    when (preferences.filterBy) {
        FilterBy.All -> true
        FilterBy.Monitored -> item.monitored
        FilterBy.Unmonitored -> !item.monitored
        FilterBy.Missing -> item.isMissing
        FilterBy.Wanted -> item.isWanted
        FilterBy.Downloaded -> item.isDownloaded
        FilterBy.ContinuingOnly -> item.status == MediaStatus.Continuing
        FilterBy.EndedOnly -> item.status == MediaStatus.Ended
    }
}

/** The items whose title holds [query]; a blank query keeps them all. */
private fun List<ArrMedia>.search(query: String): List<ArrMedia> =
    if (query.isBlank()) this else filter { it.title.contains(query.trim(), ignoreCase = true) }

/** Sorted by the key of [preferences] in its order; keys an item lacks sort it first, and ties keep title order. */
private fun List<ArrMedia>.sort(preferences: InstancePreferences): List<ArrMedia> {
    val byTitle = sortedBy { it.sortTitle.ifEmpty { it.title }.lowercase() }
    val sorted = when (preferences.sortBy) {
        SortBy.Year -> byTitle.sortedBy { it.year }
        SortBy.Added -> byTitle.sortedBy { it.added }
        SortBy.Rating -> byTitle.sortedBy { it.ratingScore() }
        SortBy.FileSize -> byTitle.sortedBy { it.fileSize }
        SortBy.NextAiring -> byTitle.sortedBy { (it as? ArrSeries)?.nextAiring }
        SortBy.PreviousAiring -> byTitle.sortedBy { (it as? ArrSeries)?.previousAiring }
        SortBy.DigitalRelease -> byTitle.sortedBy { (it as? ArrMovie)?.digitalRelease }
        SortBy.Title -> sortedBy { it.title.lowercase() }
        else -> byTitle
    }
    return if (preferences.sortOrder == SortOrder.Desc) sorted.reversed() else sorted
}
