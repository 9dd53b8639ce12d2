/*
 * Checks the default tab preferences and how TabPreferencesSerializer.extractKey turns stored JSON
 * entries into tab keys.
 */
package com.ixdavo.arrmatey.compose

import com.ixdavo.arrmatey.datastore.TabPreferences
import com.ixdavo.arrmatey.datastore.TabPreferencesSerializer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Test

class TabItemKeysTest {
    @Test
    fun defaultTabPreferencesShowFiveTabsAndHideEveryOtherStandardTab() {
        val defaults = TabPreferences()

        assertEquals(
            listOf("standard_DASHBOARD", "standard_LIBRARY", "standard_DISCOVER", "standard_ACTIVITY", "standard_CALENDAR"),
            defaults.orderedVisibleKeys,
        )
        // Each standard tab is in exactly one list.
        assertEquals(
            TabItem.Standard.entries.map { it.key }.sorted(),
            (defaults.orderedVisibleKeys + defaults.orderedHiddenKeys).sorted(),
        )
    }

    @Test
    fun legacyEntriesMapToTheKeysTheTabsCarry() {
        // The former monitoring tab name is moved to MONITORING.
        assertEquals(TabItem.Standard.MONITORING.key, TabPreferencesSerializer.extractKey(JsonPrimitive("TRACEARR")))
        assertEquals(TabItem.Standard.MOVIES.key, TabPreferencesSerializer.extractKey(JsonPrimitive("MOVIES")))
        // The object form holds only an id, so its key has to match the key of a webpage with id
        // 7, whatever that webpage's name and URL are.
        val webpage = com.ixdavo.arrmatey.webpage.model.CustomWebpage(id = 7, name = "Wiki", url = "http://127.0.0.1/")
        assertEquals(
            TabItem.CustomWebpage(webpage).key,
            TabPreferencesSerializer.extractKey(buildJsonObject { put("id", 7) }),
        )
    }
}
