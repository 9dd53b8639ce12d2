/*
 * Keeps the dashboard card order in _cardsOrder, fed from the preferences store's order flow by a
 * collector started on construction on the class's own background scope. saveCardOrder hands a new
 * order to that same scope and returns at once, so the save finishes later.
 */
package com.ixdavo.arrmatey.compose

import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Holds the dashboard's card order as the preferences store has it, and saves a new order. */
class DashboardManager(defaultPreferencesStore: DefaultPreferencesStore) {
    val preferencesStore: DefaultPreferencesStore = defaultPreferencesStore

    /**
     * SupervisorJob keeps one failed launch from cancelling the collector or later saves.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Empty until the store's first order arrives.
     */
    val _cardsOrder = MutableStateFlow<List<DashboardCards>>(emptyList())

    init {
        scope.launch { preferencesStore.dashboardCardsOrder.collect(MergedFlowCollector(this@DashboardManager, 0)) }
    }

    fun saveCardOrder(cards: List<DashboardCards>) {
        scope.launch { invoke(cards) }
    }
}
