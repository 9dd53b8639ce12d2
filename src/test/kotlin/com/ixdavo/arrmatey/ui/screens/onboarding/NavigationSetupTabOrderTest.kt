/*
 * Runs the setup page's tab move action directly on a fixed TabPreferences and captures what it
 * saves. As the assertions show, the last argument 0 moves a tab up and 1 moves it down, and a
 * move past either end saves nothing.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.datastore.TabPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NavigationSetupTabOrderTest {
    private val tabs = listOf(TabItem.Standard.DASHBOARD, TabItem.Standard.LIBRARY, TabItem.Standard.DISCOVER)
    /**
     * The hidden key matches none of the tabs, so the tests can check that a move copies hidden
     * keys through unchanged.
     */
    private val prefs = TabPreferences(orderedVisibleKeys = tabs.map { it.key }, orderedHiddenKeys = listOf("standard_MUSIC"))

    private fun move(position: Int, arity: Int): TabPreferences? {
        var saved: TabPreferences? = null
        NavigationSetupPageMoveTabAction(position, tabs, prefs, { saved = it }, arity).invoke()
        return saved
    }

    @Test
    fun movesAVisibleTabUpAndDownAndKeepsHiddenTabs() {
        val up = move(position = 1, arity = 0)!!
        assertEquals(listOf("standard_LIBRARY", "standard_DASHBOARD", "standard_DISCOVER"), up.orderedVisibleKeys)
        assertEquals(listOf("standard_MUSIC"), up.orderedHiddenKeys)
        val down = move(position = 1, arity = 1)!!
        assertEquals(listOf("standard_DASHBOARD", "standard_DISCOVER", "standard_LIBRARY"), down.orderedVisibleKeys)
    }

    @Test
    fun aWebPageTabKeepsItsPlaceWhenAStandardTabMoves() {
        var saved: TabPreferences? = null
        val withPage = prefs.copy(orderedVisibleKeys = listOf("standard_DASHBOARD", "webpage_1", "standard_LIBRARY", "standard_DISCOVER"))
        // Position 1 counts in tabs, not in the key list, so LIBRARY swaps with DASHBOARD while
        // webpage_1 stays at index 1.
        NavigationSetupPageMoveTabAction(1, tabs, withPage, { saved = it }, 0).invoke()
        assertEquals(listOf("standard_LIBRARY", "webpage_1", "standard_DASHBOARD", "standard_DISCOVER"), saved!!.orderedVisibleKeys)
    }

    @Test
    fun theEndsDoNotMovePastTheList() {
        assertNull(move(position = 0, arity = 0))
        assertNull(move(position = 2, arity = 1))
    }
}
