package com.ixdavo.arrmatey.ui.tabs

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.stubs.ArrServiceStub.Companion.obj
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dashboard tab in the app as ArrMateyApplication starts it (Koin with all its modules), over the series stand-in. */
@RunWith(RobolectricTestRunner::class)
class DashboardTabTest {
    @get:Rule val rule = createEmptyComposeRule()

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val series = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub

    @After fun tearDown() {
        series.close()
        stopKoin()
    }

    @Before fun keyStore() = AndroidKeyStoreStandIn.install()

    private fun waitForText(text: String) = try {
        rule.waitUntil(120_000L) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(com.ixdavo.arrmatey.run.Screens.dump(rule))
        throw e
    }

    @Test fun theDashboardShowsTheSeriesInstanceWithItsVersionAndDisks() {
        series.rootFolders[1] = obj("id" to 1, "path" to "/tv/")
        series.rootFolders[2] = obj("id" to 2, "path" to "/anime/")
        runBlocking {
            GlobalContext.get().get<InstanceManager>().get()
            val result = GlobalContext.get().get<InstanceRepository>()
                .createInstance(Instance(type = InstanceType.Sonarr, label = "Shows", url = series.url, apiKey = TEST_API_KEY))
            assertTrue(result is InsertResult.Success)
        }
        shadowOf(context.packageManager).setApplicationIcon(context.packageName, ColorDrawable(Color.BLUE))
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val skip = context.getString(R.string.onboarding_skip)
            rule.onNodeWithText(skip).performClick()
            rule.waitUntil(120_000L) { rule.onAllNodesWithText(skip).fetchSemanticsNodes().isEmpty() }
            scenario.onActivity { GlobalContext.get().get<NavigationManager>().navigateToTab(TabItem.Standard.DASHBOARD) }
            // The instances card: the instance with the version its status gives, and each disk's free and total space.
            waitForText("Shows · 4.0.0.0")
            waitForText("/tv/: 1.0 TB / 2.0 TB")
            rule.onNodeWithText("/anime/: 1.0 TB / 2.0 TB").assertExists()
        }
    }
}
