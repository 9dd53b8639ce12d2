package com.ixdavo.arrmatey.downloadclient

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import com.ixdavo.arrmatey.arr.api.client.TEST_API_KEY
import com.ixdavo.arrmatey.arr.api.client.testFactory
import com.ixdavo.arrmatey.downloadclient.model.DownloadClient
import com.ixdavo.arrmatey.downloadclient.model.DownloadClientType
import com.ixdavo.arrmatey.instances.model.HeaderRestrictionType
import com.ixdavo.arrmatey.instances.model.InstanceHeader
import com.ixdavo.arrmatey.mediaserver.model.MediaServerIntegration
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.stubs.MovieServiceStub
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class EffectiveBaseUrlTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before fun startDi() {
        startKoin { androidContext(app) }
    }

    @After fun stopDi() = stopKoin()

    private fun joinWifi(ssid: String) {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        shadowOf(info).setSSID("\"$ssid\"")
        shadowOf(wifi).setConnectionInfo(info)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork!!, capabilities)
    }

    private val client = DownloadClient(
        type = DownloadClientType.QBittorrent, label = "qB", url = "https://qb.example.org",
        localNetworkEnabled = true, localNetworkSsids = listOf("HomeNet"), localNetworkEndpoint = "http://127.0.0.1:8080",
    )

    @Test fun localEndpointIsUsedOnlyOnAListedWifi() {
        joinWifi("homenet")
        assertEquals("http://127.0.0.1:8080", client.effectiveBaseUrl)
        assertEquals("https://qb.example.org", client.copy(localNetworkEnabled = false).effectiveBaseUrl)
        assertEquals("https://qb.example.org", client.copy(localNetworkEndpoint = " ").effectiveBaseUrl)
        joinWifi("CoffeeShop")
        assertEquals("https://qb.example.org", client.effectiveBaseUrl)
        val plex = MediaServerIntegration(
            serverType = MediaServerType.entries.first(), label = "Plex", url = "https://plex.example.org", clientIdentifier = "id",
            localNetworkEnabled = true, localNetworkSsids = listOf("CoffeeShop"), localNetworkEndpoint = "http://127.0.0.1:32400",
        )
        assertEquals("http://127.0.0.1:32400", plex.effectiveBaseUrl)
    }

    @Test fun onTheLocalWifiADownloadClientLeavesOutItsRemoteOnlyHeaders() = runBlocking {
        val service = MovieServiceStub(TEST_API_KEY).start() as MovieServiceStub
        try {
            joinWifi("homenet")
            val sabnzbd = client.copy(
                type = DownloadClientType.SABnzbd, apiKey = TEST_API_KEY, localNetworkEndpoint = service.url,
                headers = listOf(InstanceHeader("X-Proxy-Token", "secret"), InstanceHeader("X-Remote", "yes", HeaderRestrictionType.RemoteOnly)),
            )
            testFactory.create(sabnzbd).get("api/v3/system/status")
            val headers = service.requestHeaders.single()
            assertEquals(TEST_API_KEY, headers["x-api-key"])
            assertEquals("secret", headers["x-proxy-token"])
            assertFalse(headers.containsKey("x-remote"))
        } finally {
            service.close()
        }
    }
}
