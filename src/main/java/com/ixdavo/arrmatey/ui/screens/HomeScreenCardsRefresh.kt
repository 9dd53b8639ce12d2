package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.compose.DashboardCards
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the data of [cardsToRefresh], the dashboard cards that just became visible among [shownCards]:
 * every loader runs with that set alone, so only the new cards' loaders do any work.
 */
class HomeScreenCardsRefresh(
    private val cardsToRefresh: Set<DashboardCards>,
    private val model: CombinedDashboardViewModel,
    private val shownCards: Set<DashboardCards>,
    private val id: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.refreshCards(cardsToRefresh)
    }
}
