/*
 * Drives the tab customization actions directly, without composing the sheet. Each action object
 * is built from the bar, drawer and hidden lists, the tab concerned and a save callback, then
 * invoked, and the test reads the TabPreferences it passed to save. A null result means save was
 * never called, which is how a refused move shows.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.compose.TabItem.Standard.ACTIVITY
import com.ixdavo.arrmatey.compose.TabItem.Standard.BAZARR
import com.ixdavo.arrmatey.compose.TabItem.Standard.CALENDAR
import com.ixdavo.arrmatey.compose.TabItem.Standard.DASHBOARD
import com.ixdavo.arrmatey.compose.TabItem.Standard.DISCOVER
import com.ixdavo.arrmatey.compose.TabItem.Standard.LIBRARY
import com.ixdavo.arrmatey.compose.TabItem.Standard.MOVIES
import com.ixdavo.arrmatey.datastore.TabPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The tab customization's moves, as the sheet's buttons run them. */
class TabCustomizationRulesTest {
    /**
     * Holds the last preferences given to save; JUnit builds a new test object for each test, so
     * it starts null every time.
     */
    private var saved: TabPreferences? = null
    private val save: (TabPreferences) -> Unit = { saved = it }

    @Test fun tabsMoveBetweenTheBarTheDrawerAndTheHiddenList() {
        val bar = listOf(DASHBOARD, LIBRARY)
        val drawer = listOf(MOVIES, BAZARR)
        val hidden = listOf(DISCOVER)

        // Off the bar into the drawer (the bar and hidden lists go in each other's places).
        TabCustomizationActions(hidden, bar, drawer, LIBRARY, save, 1).invoke()
        // One move rebuilds all three lists: LIBRARY leaves the bar and is appended to the end of
        // the drawer, while the other tabs keep their order.
        assertEquals(TabPreferences(listOf(DASHBOARD.key), listOf(MOVIES.key, BAZARR.key, LIBRARY.key), listOf(DISCOVER.key)), saved)

        // From the drawer onto the bar.
        TabCustomizationActions(hidden, bar, drawer, BAZARR, save, 2).invoke()
        assertEquals(TabPreferences(listOf(DASHBOARD.key, LIBRARY.key, BAZARR.key), listOf(MOVIES.key), listOf(DISCOVER.key)), saved)

        // From the drawer to the hidden tabs, and back.
        TabCustomizationActions(bar, hidden, drawer, MOVIES, save).invoke()
        // The bar list is saved as it was passed, and MOVIES is appended after DISCOVER in the
        // third list.
        assertEquals(TabPreferences(bar.map { it.key }, listOf(BAZARR.key), listOf(DISCOVER.key, MOVIES.key)), saved)
        TabCustomizationActions(bar, hidden, drawer, DISCOVER, save, 0).invoke()
        assertEquals(TabPreferences(bar.map { it.key }, listOf(MOVIES.key, BAZARR.key, DISCOVER.key), emptyList()), saved)

        // Up and down within a list; past either end nothing is saved.
        TabCustomizationContentMoveLambda(1, ArrayList(drawer), save, bar, hidden, 2).invoke()
        // The drawer's order is stored in orderedHiddenKeys, so this reads the reordered drawer:
        // [MOVIES, BAZARR] becomes [BAZARR, MOVIES].
        assertEquals(listOf(BAZARR.key, MOVIES.key), saved!!.orderedHiddenKeys)
        TabCustomizationContentMoveLambda(0, ArrayList(drawer), save, bar, hidden, 1).invoke()
        assertEquals(listOf(LIBRARY.key, DASHBOARD.key), saved!!.orderedVisibleKeys)
        // Cleared so the assertNull below speaks for this move alone.
        saved = null
        TabCustomizationContentMoveLambda(1, ArrayList(drawer), save, bar, hidden, 1).invoke()
        assertNull(saved)
    }

    @Test fun theBarKeepsAtLeastOneTabAndTakesAtMostFive() {
        // Taking the only tab off the bar would leave it empty, so nothing is saved.
        TabCustomizationActions(emptyList(), listOf(DASHBOARD), listOf(MOVIES), DASHBOARD, save, 1).invoke()
        assertNull(saved)

        val full = listOf(DASHBOARD, LIBRARY, DISCOVER, ACTIVITY, CALENDAR)
        // The bar already holds five tabs, so adding MOVIES as a sixth is refused.
        TabCustomizationActions(emptyList(), full, listOf(MOVIES), MOVIES, save, 2).invoke()
        assertNull(saved)
    }
}
