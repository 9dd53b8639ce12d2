package com.ixdavo.arrmatey.datastore

/** What removing an item from the activity queue also does, as last chosen. */
data class QueueRemovalPreferences(
    val removeFromClient: Boolean = false,
    val addToBlocklist: Boolean = false,
    val skipRedownload: Boolean = true,
)
