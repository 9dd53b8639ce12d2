/*
 * Checks the local network part of the add-instance form in the running app: the rows shown once
 * the switch is on with the location permission granted, the typing of more than one Wi-Fi name,
 * and the rationale shown without the permission. onWifi sets the Robolectric shadows of the Wi-Fi
 * and connectivity services so the app reads a named Wi-Fi network, and openAddInstance leaves the
 * form just after the switch was turned on. The first test starts two SeriesServiceStub servers
 * and uses their request logs to show that the saved instance is reached through the local one.
 */
package com.ixdavo.arrmatey.ui.tabs

import android.Manifest
import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.ixdavo.arrmatey.MainActivity
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.stubs.SeriesServiceStub
import com.ixdavo.arrmatey.testing.StartedAppTest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/** The add-instance form's local network rows, from the settings of the running app. */
@Config(qualifiers = "w360dp-h900dp")
class LocalNetworkInstanceTest : StartedAppTest() {
    /** The device is on the Wi-Fi network [ssid]. */
    private fun onWifi(ssid: String) {
        // The SSID is set wrapped in double quotes, the form WifiInfo reports for a UTF-8 network
        // name; the stored instance is expected to hold HomeNet without them.
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("\"$ssid\"")
        shadowOf(wifi).setConnectionInfo(info)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Marks the active network as a Wi-Fi transport; activeNetwork!! fails if Robolectric
        // reports no active network.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!, capabilities)
    }

    /** Starts the app, skips the onboarding and opens Settings > Services > Add instance with [url] and the key typed. */
    private fun openAddInstance(url: String): ActivityScenario<MainActivity> {
        // The scenario is returned so that the caller closes it with use.
        val scenario = openSettings()
        rule.onNodeWithText(text(R.string.services)).performClick()
        rule.onNodeWithText(text(R.string.add_instance)).performScrollTo().performClick()
        field(R.string.url).performScrollTo().performTextInput(url)
        // The API key field is matched by its label together with a text action, so a plain label
        // node with the same text isn't picked.
        rule.onNode(hasSetTextAction() and hasText(text(R.string.api_key))).performScrollTo().performTextInput(TEST_API_KEY)
        // The switch is clicked last, so what appears next depends on whether the location
        // permission was granted before the call.
        rule.onNodeWithText(text(R.string.local_network_switching)).performScrollTo().performClick()
        return scenario
    }

    @Test fun anInstanceWithALocalUrlIsReachedThroughItOnTheHomeWifi() {
        // Granted before the form opens, so the switch shows the local rows instead of the
        // rationale.
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        onWifi("HomeNet")
        // Two separate servers: remote is typed as the URL and local as the local network address;
        // both are closed in finally, even when an assertion fails.
        val remote = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        val local = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        try {
            openAddInstance(remote.url).use {
                field(R.string.local_network_url).performScrollTo().performTextInput(local.url)
                // "Use current network" takes the Wi-Fi the device is on as the home network.
                rule.onNodeWithText(text(R.string.use_current_network)).performScrollTo().performClick()
                rule.onNodeWithText(text(R.string.save)).performClick()
                val instances = koin.get<InstanceRepository>()
                // Polls the repository's first emission until the save has landed; single() then
                // requires exactly one stored instance.
                rule.waitUntil(WAIT_MS) { runBlocking { instances.allInstances.first() }.isNotEmpty() }
                val stored = runBlocking { instances.allInstances.first() }.single()
                assertEquals(Triple(remote.url, local.url, listOf("HomeNet")), Triple(stored.url, stored.localNetworkEndpoint, stored.localNetworkSsids))
                assertTrue(stored.localNetworkEnabled)

                // On the home Wi-Fi the instance's dashboard asks the local address, not the remote one.
                waitFor(text(R.string.add_wol_device))
                // The remote request count is taken only once this screen shows, so any calls made
                // before the dashboard opens don't count against the check below.
                val remoteCalls = remote.requests.size
                rule.onNodeWithText("Sonarr").performClick()
                // The status reply's text shows, a status GET appears in local's log, and remote's
                // log has not grown since the count was taken.
                waitFor("series 4.0.0.0")
                assertTrue(local.requests.any { it.startsWith("GET /api/v3/system/status") })
                assertEquals(remoteCalls, remote.requests.size)
            }
        } finally {
            remote.close()
            local.close()
        }
    }

    @Test fun aSecondHomeNetworkIsTypedAfterTheComma() {
        shadowOf(app as Application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        openAddInstance("http://127.0.0.1:9").use {
            // Typed in two parts: the comma after Home is kept, and the space and Office are
            // appended, giving Home, Office as one value.
            field(R.string.wifi_network_name).performScrollTo().performTextInput("Home,")
            field(R.string.wifi_network_name).performTextInput(" Office")
            field(R.string.wifi_network_name).assert(hasText("Home, Office"))
        }
    }

    /**
     * No permission is granted here, so turning the switch on leads to the rationale and the
     * request card, and no node contains the local URL label, even as part of its text.
     */
    @Test fun withoutTheLocationPermissionTheSwitchAsksForItInsteadOfTheLocalRows() {
        val remote = SeriesServiceStub(TEST_API_KEY).start() as SeriesServiceStub
        try {
            openAddInstance(remote.url).use {
                // The switch asks first through its rationale; the card then offers the request.
                waitFor(text(R.string.location_rationale_title))
                waitFor(text(R.string.request_location_permission))
                rule.onNodeWithText(text(R.string.location_denied_message)).assertExists()
                assertTrue(rule.onAllNodes(hasText(text(R.string.local_network_url), substring = true)).fetchSemanticsNodes().isEmpty())
            }
        } finally {
            remote.close()
        }
    }
}
