/*
 * Suspending extension that calls the preferences store's edit with a fixed argument.
 */
package com.ixdavo.arrmatey.datastore


suspend fun DefaultPreferencesStore.markDashboardAsSeen() {
    edit(4)
}
