/*
 * Robolectric tests that launch MainActivity with a given intent. Each test then reads the
 * NavigationManager from Koin to check which tab is selected or overlaid, and which screen tops
 * that tab's back stack. Every launch goes through the full app start-up. Koin is stopped after
 * each test so that the next test's application can start it again.
 */
package com.ixdavo.arrmatey

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.navigation.MediaScreen
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Links and launcher actions as MainActivity gets them from the started app: each opens its tab or screen. */
@RunWith(RobolectricTestRunner::class)
class MainActivityIntentsTest {
    @After fun tearDown() = stopKoin()

    private val context = ApplicationProvider.getApplicationContext<Context>().also {
        // The first launch shows the onboarding, whose welcome page shows the launcher's icon; Robolectric has none.
        shadowOf(it.packageManager).setApplicationIcon(it.packageName, ColorDrawable(Color.BLUE))
    }

    /**
     * Points the intent at MainActivity and runs check while the activity is open; use closes the
     * scenario afterwards.
     */
    private fun launch(intent: Intent, check: (NavigationManager) -> Unit) =
        ActivityScenario.launch<MainActivity>(intent.setClass(context, MainActivity::class.java)).use {
            // The NavigationManager is resolved from the global Koin context that the started
            // application set up.
            check(GlobalContext.get().get())
        }

    /**
     * Wraps a path in a TMDB web link, delivered the way the system sends a VIEW intent.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.themoviedb.org$path"))

    @Test fun aMovieOrTvLinkOpensItsDetailsOnTheLibraryTabAndALinkWithNoNumberIsIgnored() {
        // A path with no leading number opens nothing, so the Library tab's stack keeps only its
        // root screen.
        launch(link("/tv/the-office")) { navigation ->
            assertEquals(1, navigation.navigatorFor(TabItem.Standard.LIBRARY).backStack.size)
        }
        // The number before the first dash, 603, is the movie's TMDB id.
        launch(link("/movie/603-the-matrix")) { navigation ->
            assertEquals(TabItem.Standard.LIBRARY, navigation.appState.selectedTab.value)
            // The details screen must be on top of the Library stack; the cast fails the test
            // otherwise.
            val details = navigation.navigatorFor(TabItem.Standard.LIBRARY).backStack.last() as MediaScreen.Details
            // /movie selects RequestType.Movie, and 603 becomes the tmdbId.
            assertEquals(603L to RequestType.Movie, details.tmdbId to details.requestType)
        }
    }

    @Test fun launcherActionsOpenTheirTabs() {
        // Activity is a bar tab, so it becomes the selected tab rather than an overlay.
        launch(Intent(MainActivity.ACTION_OPEN_ACTIVITY)) { navigation ->
            assertEquals(TabItem.Standard.ACTIVITY, navigation.appState.selectedTab.value)
        }
        // The overlay tab is checked here, not the selected one.
        launch(Intent(MainActivity.ACTION_OPEN_DOWNLOADS)) { navigation ->
            // Downloads is in no tab list by default, so it opens over the shell.
            assertEquals(TabItem.Standard.DOWNLOADS, navigation.appState.overlayTab.value)
        }
    }
}
