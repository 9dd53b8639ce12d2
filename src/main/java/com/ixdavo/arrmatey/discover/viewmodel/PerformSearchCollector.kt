/*
 * Writes each emitted value into one of the view model's state holders, chosen by classId. Id 0
 * takes a search result list; ids 1 to 5 take paged discover results for trending, movies, TV,
 * upcoming movies and upcoming TV; any other id goes to upcoming TV. The casts check only the
 * outer type, so a wrong element type passes here unnoticed.
 */
package com.ixdavo.arrmatey.discover.viewmodel

import com.ixdavo.arrmatey.client.paging.PagedData
import com.ixdavo.arrmatey.discover.model.SearchResult
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import kotlinx.coroutines.flow.FlowCollector

class PerformSearchCollector(
    val viewModel: DiscoverViewModel,
    val classId: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (classId.toInt()) {
            0 -> {
                viewModel._searchState.value = value as List<SearchResult>
            }
            1 ->
                viewModel._trendingState.value = value as PagedData<DiscoverResult>
            2 ->
                viewModel._moviesState.value = value as PagedData<DiscoverResult>
            3 ->
                viewModel._tvState.value = value as PagedData<DiscoverResult>
            4 ->
                viewModel._upcomingMoviesState.value = value as PagedData<DiscoverResult>
            else ->
                viewModel._upcomingTvState.value = value as PagedData<DiscoverResult>
        }
    }
}
