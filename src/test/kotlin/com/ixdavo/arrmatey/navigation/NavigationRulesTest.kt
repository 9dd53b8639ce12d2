/*
 * Pins the tab that each instance type opens on, as NavigationManager.tabFor gives it.
 */
package com.ixdavo.arrmatey.navigation

import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.instances.model.InstanceType
import org.junit.Assert.assertEquals
import org.junit.Test

class NavigationRulesTest {
    @Test
    fun eachInstanceTypeOpensOnItsTab() {
        // Some types share a tab: Bookshelf and Chaptarr both open BOOKS, and Tracearr and
        // Tautulli both open MONITORING.
        val expected = mapOf(
            InstanceType.Sonarr to TabItem.Standard.SHOWS,
            InstanceType.Radarr to TabItem.Standard.MOVIES,
            InstanceType.Lidarr to TabItem.Standard.MUSIC,
            InstanceType.Bookshelf to TabItem.Standard.BOOKS,
            InstanceType.Chaptarr to TabItem.Standard.BOOKS,
            InstanceType.Listenarr to TabItem.Standard.AUDIOBOOKS,
            InstanceType.Kapowarr to TabItem.Standard.COMICS,
            InstanceType.Seerr to TabItem.Standard.REQUESTS,
            InstanceType.Prowlarr to TabItem.Standard.DASHBOARD,
            InstanceType.Bazarr to TabItem.Standard.BAZARR,
            InstanceType.Tracearr to TabItem.Standard.MONITORING,
            InstanceType.Tautulli to TabItem.Standard.MONITORING,
        )
        // associateWith runs over every InstanceType entry, so a type added without a line in
        // expected makes the maps differ and the test fails.
        assertEquals(expected, InstanceType.entries.associateWith { NavigationManager.tabFor(it) })
    }
}
