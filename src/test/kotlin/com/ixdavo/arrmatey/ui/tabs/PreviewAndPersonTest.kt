package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.compose.TabItem
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InsertResult
import com.ixdavo.arrmatey.instances.model.Instance
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.LibraryServiceStub
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.stubs.services.SeerrStub
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Discover's search in the running app: a person opens their page with their credits. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1280dp-h800dp")
class PreviewAndPersonTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val seerr = SeerrStub("sk").also { it.start() }
    private val stubs = mutableListOf<ArrServiceStub>()

    @After fun tearDown() {
        stopKoin()
        seerr.close()
        stubs.forEach { it.close() }
    }

    private companion object {
        const val WAIT_MS = 30_000L
    }

    private fun ComposeTestRule.awaitText(text: String, count: Int = 1) =
        waitUntil(WAIT_MS) { onAllNodesWithText(text).fetchSemanticsNodes().size >= count }

    /** Starts the app with the Seerr stand-in and [others] as instances, past the onboarding, on Discover. */
    private fun launch(vararg others: Instance, block: () -> Unit) {
        val app = ApplicationProvider.getApplicationContext<Context>()
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        val koin = GlobalContext.get()
        AndroidKeyStoreStandIn.install()
        for (instance in listOf(Instance(type = InstanceType.Seerr, label = "Requests", url = seerr.baseUrl, apiKey = "sk")) + others) {
            val created = runBlocking { koin.get<InstanceRepository>().createInstance(instance) }
            check(created is InsertResult.Success) { created.toString() }
        }
        val skip = app.getString(R.string.onboarding_skip)
        ActivityScenario.launch(MainActivity::class.java).use {
            rule.awaitText(skip)
            rule.onAllNodesWithText(skip).onFirst().performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(skip).fetchSemanticsNodes().isEmpty() }
        }
        koin.get<NavigationManager>().navigateToTab(TabItem.Standard.DISCOVER)
        ActivityScenario.launch(MainActivity::class.java).use { block() }
    }

    @Test fun aPersonFoundBySearchShowsTheirCastAndCrewCredits() {
        seerr.catalogue += SeerrStub.Title(1, "person", "Denis Villeneuve")
        seerr.catalogue += SeerrStub.Title(2, "person", "Denis Leary")
        seerr.credits[1] = mutableListOf(
            SeerrStub.Credit(438631, "movie", "Dune", job = "Director"),
            SeerrStub.Credit(329865, "movie", "Arrival", job = "Director"),
            SeerrStub.Credit(1, "tv", "A Talk Show", character = "Himself"),
        )
        launch {
            rule.awaitText("Trending")
            rule.onNode(hasSetTextAction()).performTextInput("denis")
            rule.awaitText("Denis Leary")
            rule.onAllNodesWithText("Denis Villeneuve").onFirst().performClick()
            rule.awaitText("Appearances")
            rule.awaitText("Crew")
            rule.awaitText("Himself")
            rule.awaitText("Arrival")
            rule.awaitText("Dune")
            // Back leaves the person's page for the search.
            rule.onAllNodesWithContentDescription("Back").onFirst().performClick()
            rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText("Appearances").fetchSemanticsNodes().isEmpty() }
        }
    }
}
