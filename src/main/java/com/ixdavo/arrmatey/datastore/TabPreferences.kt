/*
 * Stores the user's tab layout as three ordered lists of tab key strings (visible, hidden and
 * removed), serializable with kotlinx.serialization.
 */
package com.ixdavo.arrmatey.datastore

import com.ixdavo.arrmatey.compose.TabItem
import kotlinx.serialization.Serializable

/**
 * By default five standard tabs are visible in this order, the hidden list comes from TabItem, and
 * nothing is removed.
 */
@Serializable
data class TabPreferences(
    val orderedVisibleKeys: List<String> = listOf(
        TabItem.Standard.DASHBOARD,
        TabItem.Standard.LIBRARY,
        TabItem.Standard.DISCOVER,
        TabItem.Standard.ACTIVITY,
        TabItem.Standard.CALENDAR
    ).map { it.key },

    val orderedHiddenKeys: List<String> = TabItem.defaultHiddenKeys(),

    val orderedRemovedKeys: List<String> = emptyList()
)
