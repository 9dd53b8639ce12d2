/*
 * Checks handleWatchClick in three steps. The server link opens while activities are not checked.
 * The web fallback opens once the link resolves to nothing. A toast reading No app found appears
 * when no fallback is given, or when the provider is None. Koin is started with the application
 * context before the test and stopped after it.
 */
package com.ixdavo.arrmatey.utils

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import com.ixdavo.arrmatey.seerr.state.MediaProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WatchClickTest {
    private val app = RuntimeEnvironment.getApplication()
    // The screens hand their activity's context, as an app that targets Android 9 or later must for startActivity.
    private val context by lazy { org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).setup().get() }

    @Before
    fun startDi() {
        startKoin { androidContext(app) }
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun opensTheServerAppThenTheFallbackThenTellsThatNoAppWasFound() {
        val strings = MokoStrings()
        // Intents started from the activity context are read back through the application's
        // shadow, and nextStartedActivity takes them one at a time.
        val shadow = shadowOf(app)
        handleWatchClick("plex://play/1", MediaProvider.Plex, context, strings, "https://app.plex.tv/1")
        assertEquals("plex://play/1", shadow.nextStartedActivity.dataString)

        // No app handles the server link: the web fallback opens instead.
        shadow.checkActivities(true)
        shadowOf(app.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://app.plex.tv/1")),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" }
            },
        )
        handleWatchClick("plex://play/1", MediaProvider.Plex, context, strings, "https://app.plex.tv/1")
        assertEquals("https://app.plex.tv/1", shadow.nextStartedActivity.dataString)

        // With no fallback URL nothing can start, so no intent is recorded and the toast is shown
        // instead.
        handleWatchClick("plex://play/1", MediaProvider.Plex, context, strings, null)
        assertNull(shadow.nextStartedActivity)
        assertEquals("No app found", ShadowToast.getTextOfLatestToast())

        ShadowToast.reset()
        // With MediaProvider.None nothing starts, even though the fallback URL resolves.
        handleWatchClick("x", MediaProvider.None, context, strings, "https://app.plex.tv/1")
        assertNull(shadow.nextStartedActivity)
        assertEquals("No app found", ShadowToast.getTextOfLatestToast())
    }
}
