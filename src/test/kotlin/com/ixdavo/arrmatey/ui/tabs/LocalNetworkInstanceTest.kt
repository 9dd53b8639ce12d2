package com.ixdavo.arrmatey.ui.tabs

import android.Manifest
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.database.AndroidKeyStoreStandIn
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/** The add-instance form's local network rows, from the settings of the running app. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h900dp")
class LocalNetworkInstanceTest {
    @get:Rule val rule = createEmptyComposeRule()

    @Before fun keyStore() = AndroidKeyStoreStandIn.install()

    @After fun tearDown() = stopKoin()

    private val app = ApplicationProvider.getApplicationContext<Context>()

    private fun text(id: Int) = app.getString(id)

    private fun ComposeTestRule.waitFor(label: String) =
        waitUntil(WAIT_MS) { onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }

    /** The device is on the Wi-Fi network [ssid]. */
    private fun onWifi(ssid: String) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("\"$ssid\"")
        shadowOf(wifi).setConnectionInfo(info)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!, capabilities)
    }

    /** Starts the app, skips the onboarding and opens Settings > Services > Add instance with [url] and the key typed. */
    private fun openAddInstance(url: String): ActivityScenario<MainActivity> {
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, ColorDrawable(Color.BLUE))
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        val skip = text(R.string.onboarding_skip)
        rule.onNodeWithText(skip).performClick()
        rule.waitUntil(WAIT_MS) { rule.onAllNodesWithText(skip).fetchSemanticsNodes().isEmpty() }
        rule.onRoot().performTouchInput { swipeRight() }
        rule.onAllNodesWithText(text(R.string.settings)).onFirst().performClick()
        rule.waitFor(text(R.string.services))
        rule.onNodeWithText(text(R.string.services)).performClick()
        rule.onNodeWithText(text(R.string.add_instance)).performScrollTo().performClick()
        rule.onNode(hasSetTextAction() and hasText(text(R.string.url), substring = true)).performScrollTo().performTextInput(url)
        rule.onNode(hasSetTextAction() and hasText(text(R.string.api_key))).performScrollTo().performTextInput(TEST_API_KEY)
        rule.onNodeWithText(text(R.string.local_network_switching)).performScrollTo().performClick()
        return scenario
    }

    @Test fun anInstanceWithALocalUrlIsReachedThroughItOnTheHomeWifi() {
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        onWifi("HomeNet")
        val remote = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        val local = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        try {
            openAddInstance(remote.url).use {
                rule.onNode(hasSetTextAction() and hasText(text(R.string.local_network_url), substring = true))
                    .performScrollTo().performTextInput(local.url)
                rule.onNode(hasSetTextAction() and hasText(text(R.string.wifi_network_name), substring = true))
                    .performScrollTo().performTextInput("HomeNet")
                rule.onNodeWithText(text(R.string.save)).performClick()
                val instances = GlobalContext.get().get<InstanceRepository>()
                rule.waitUntil(WAIT_MS) { runBlocking { instances.allInstances.first() }.isNotEmpty() }
                val stored = runBlocking { instances.allInstances.first() }.single()
                assertEquals(Triple(remote.url, local.url, listOf("HomeNet")), Triple(stored.url, stored.localNetworkEndpoint, stored.localNetworkSsids))
                assertTrue(stored.localNetworkEnabled)

                // On the home Wi-Fi the instance's dashboard asks the local address, not the remote one.
                rule.waitFor(text(R.string.add_wol_device))
                val remoteCalls = remote.requests.size
                rule.onNodeWithText("Sonarr").performClick()
                rule.waitFor("series 4.0.0.0")
                assertTrue(local.requests.any { it.startsWith("GET /api/v3/system/status") })
                assertEquals(remoteCalls, remote.requests.size)
            }
        } finally {
            remote.close()
            local.close()
        }
    }

    @Test fun withoutTheLocationPermissionTheSwitchAsksForItInsteadOfTheLocalRows() {
        val remote = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        try {
            openAddInstance(remote.url).use {
                // The switch asks first through its rationale; the card then offers the request.
                rule.waitFor(text(R.string.location_rationale_title))
                rule.waitFor(text(R.string.request_location_permission))
                rule.onNodeWithText(text(R.string.location_denied_message)).assertExists()
                assertTrue(rule.onAllNodes(hasText(text(R.string.local_network_url), substring = true)).fetchSemanticsNodes().isEmpty())
            }
        } finally {
            remote.close()
        }
    }

    companion object {
        const val WAIT_MS = 120_000L
    }
}
