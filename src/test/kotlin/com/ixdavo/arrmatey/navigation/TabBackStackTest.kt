/*
 * Checks the back stacks of single tab navigators. A details route is pushed only onto its own
 * tab's stack, pop stops at the start route, and popToRoot drops everything above that route. Each
 * navigator is made with its start screen, which begins as the only entry of its backStack.
 */
package com.ixdavo.arrmatey.navigation

import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.utils.toDetails
import com.ixdavo.arrmatey.utils.toPersonDetails
import com.ixdavo.arrmatey.utils.toSearch
import org.junit.Assert.assertEquals
import org.junit.Test

class TabBackStackTest {
    @Test
    fun detailsRouteGoesOnItsTabsOwnStackAndBackReturnsToTheRoot() {
        val movies = MoviesTabNavigator(ArrScreen.Library)
        val discover = DiscoverTabNavigator(DiscoverScreen.Home)

        // Pushes a MediaScreen.Details onto this stack, with the Library start route staying below
        // it.
        movies.toDetails(tmdbId = 603, requestType = RequestType.Movie)

        assertEquals(2, movies.backStack.size)
        val details = movies.backStack.last() as MediaScreen.Details
        assertEquals(603L, details.tmdbId)
        assertEquals(RequestType.Movie, details.requestType)
        // Another tab's navigator keeps its stack as it was.
        assertEquals(listOf(DiscoverScreen.Home), discover.backStack.toList())

        movies.pop()
        assertEquals(listOf(ArrScreen.Library), movies.backStack.toList())
        // The root is never popped.
        movies.pop()
        assertEquals(listOf(ArrScreen.Library), movies.backStack.toList())
    }

    @Test
    fun popToRootDropsEverythingAboveTheStartRoute() {
        val calendar = CalendarTabNavigator(CalendarScreen.Home)
        // An empty query still pushes a search screen.
        calendar.toSearch("", InstanceType.Sonarr, null)
        calendar.toDetails(itemId = 5, instanceType = InstanceType.Sonarr, instanceId = 2)
        // A missing person id opens nothing.
        calendar.toPersonDetails(null)
        // The stack holds Home, the search and the details, since the null person id added
        // nothing.
        assertEquals(3, calendar.backStack.size)

        calendar.popToRoot()

        assertEquals(listOf(CalendarScreen.Home), calendar.backStack.toList())
    }
}
