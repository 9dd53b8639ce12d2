/*
 * Checks splitMasterDetail, which divides a back stack into one master route and the routes that
 * sit beside it. The predicate decides which routes count as list routes.
 */
package com.ixdavo.arrmatey.ui.components.navigation

import androidx.navigation3.runtime.NavKey
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.ArrScreen
import com.ixdavo.arrmatey.navigation.DiscoverScreen
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.ui.helpers.ArrImageLoaderTransforms
import org.junit.Assert.assertEquals
import org.junit.Test

class TwoPaneSplitTest {
    /**
     * The cast makes the result usable as the master-route predicate that splitMasterDetail takes.
     */
    @Suppress("UNCHECKED_CAST")
    private val isMaster = ArrImageLoaderTransforms(6) as (NavKey) -> Boolean

    /**
     * Builds a Radarr details route that differs only by id, so the expected and actual lists can
     * be built separately and compared with equals.
     */
    private fun details(id: Long) =
        MediaScreen.Details(id, null, null, null, InstanceType.Radarr, 1, null, null, null, null, null)

    @Test
    fun theLastListRouteStaysInTheMasterPaneAndTheRoutesAboveItGoBeside() {
        val search = MediaScreen.Search("matrix", InstanceType.Radarr, null)
        // For [Library, Search, D1, D2] the master is Search and the detail list is [D1, D2].
        // Library, lower in the stack, is in neither.
        assertEquals(
            search to listOf(details(1), details(2)),
            splitMasterDetail(listOf(ArrScreen.Library, search, details(1), details(2)), isMaster),
        )
        // A stack of one route gives that route and an empty detail list.
        assertEquals(ArrScreen.Library to emptyList<NavKey>(), splitMasterDetail(listOf(ArrScreen.Library), isMaster))
        // Without a list route the bottom route is the master.
        assertEquals(
            DiscoverScreen.Home to listOf(details(3)),
            splitMasterDetail(listOf(DiscoverScreen.Home, details(3)), isMaster),
        )
    }
}
