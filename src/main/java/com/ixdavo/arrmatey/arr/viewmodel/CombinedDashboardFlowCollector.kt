/*
 * Receives values from several dashboard flows, and the kind picks how each value is handled. Kind
 * 0 takes the visible card list and refreshes only cards that are newly shown. Kinds 1 to 3 ignore
 * the emitted value and refresh continue-watching, discover or download-client data when the
 * model's current cards include a matching card. Other kinds publish a Success state. The model's
 * previouslyVisibleCards is shared state that every kind-0 emission overwrites.
 */
package com.ixdavo.arrmatey.arr.viewmodel

import com.ixdavo.arrmatey.arr.state.CombinedDashboardState
import com.ixdavo.arrmatey.compose.DashboardCards
import com.ixdavo.arrmatey.ui.screens.HomeScreenCardsRefresh
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class CombinedDashboardFlowCollector(
    private val model: CombinedDashboardViewModel,
    private val kind: Byte
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0.toByte() -> {
                // Kind 0 expects the emitted value to be the card list; turning it into a set
                // drops duplicates.
                val newCards = value as List<DashboardCards>
                val newCardsSet = newCards.toSet()
                // Only cards that just became visible need a refresh
                val cardsToRefresh = newCardsSet.minus(model.previouslyVisibleCards)
                // This is stored before the refresh runs, so the next emission compares against
                // it. For example, previous {A,B} and new {B,C} refreshes only C.
                model.previouslyVisibleCards = newCardsSet
                if (cardsToRefresh.isNotEmpty()) {
                    // coroutineScope suspends this emit until the refresh block finishes, so the
                    // flow's next value waits for it.
                    coroutineScope(
                        HomeScreenCardsRefresh(
                            cardsToRefresh,
                            model,
                            newCardsSet,
                            3
                        )
                    )
                }
            }
            1.toByte() -> {
                val currentSet = model.cards.value.toSet()
                if (currentSet.contains(DashboardCards.ContinueWatching)) {
                    model.refreshContinueWatchingData(currentSet)
                }
            }
            2.toByte() -> {
                val currentSet = model.cards.value.toSet()
                val shouldLookForDiscoverLibraryRefresh = currentSet.any {
                    it == DashboardCards.DiscoverFeed || it == DashboardCards.DiscoverSpotlight || it == DashboardCards.DiscoverQuickPick
                }
                if (shouldLookForDiscoverLibraryRefresh) {
                    model.refreshDiscoverData(currentSet)
                }
            }
            3.toByte() -> {
                val currentSet = model.cards.value.toSet()
                val shouldLookForDownloadClientsLibraryRefresh =
                    currentSet.contains(DashboardCards.DownloadClients)
                if (shouldLookForDownloadClientsLibraryRefresh) {
                    model.refreshDownloadClientsData(currentSet)
                }
            }
            else -> {
                val currentState = value as CombinedDashboardState.Success
                model._state.value = currentState
            }
        }
    }
}
