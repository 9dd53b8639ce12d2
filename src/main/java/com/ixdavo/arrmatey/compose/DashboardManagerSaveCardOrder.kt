package com.ixdavo.arrmatey.compose

// Persists the dashboard cards in the given order through the manager's preferences store.
internal suspend fun DashboardManager.invoke(
    cards: List<DashboardCards>,
) {
    // Order comes from list position; nothing here sorts or removes duplicates.
    preferencesStore.updateDashboardCardsOrder(cards)
}
