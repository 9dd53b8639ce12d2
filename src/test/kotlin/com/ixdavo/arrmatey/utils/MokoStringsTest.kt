/*
 * Checks MokoStrings on its own, with Koin given only the plain Application as its Android
 * context, for a plain, a formatted and a plural string in the app's locale.
 */
package com.ixdavo.arrmatey.utils

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.add_download_client
import com.ixdavo.arrmatey.shared.episodes
import com.ixdavo.arrmatey.shared.season_label
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MokoStringsTest {
    @Before
    fun startDi() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()) }
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun resolvesPlainFormattedAndPluralTextInTheAppLocale() {
        val strings = MokoStrings()
        assertEquals("Add download client", strings.getString(MR.strings.add_download_client))
        // Format arguments are passed as a list.
        assertEquals("Season 3", strings.getString(MR.strings.season_label, listOf(3)))
        // getPlural takes the quantity, which picks the form, apart from the arguments that fill
        // it: 1 gives the singular, 12 the plural.
        assertEquals("1 episode", strings.getPlural(MR.plurals.episodes, 1, listOf(1)))
        assertEquals("12 episodes", strings.getPlural(MR.plurals.episodes, 12, listOf(12)))
    }
}
