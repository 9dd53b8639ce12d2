package com.ixdavo.arrmatey.datastore

import coil3.util.edit

/**
 * Suspends, so callers must invoke this from a coroutine.
 */
suspend fun DefaultPreferencesStore.markDashboardAsSeen() {
    dataStore.edit(::dashboardSeenEdit)
}
