/*
 * Checks three Android-side helpers under Robolectric with a plain Application: the crash log
 * handler, the network connectivity observer and the Wi-Fi SSID lookup. Each test starts Koin with
 * that application as its Android context and stops it afterwards. Network and Wi-Fi state is set
 * through Robolectric shadows of ConnectivityManager, WifiManager, WifiInfo and
 * NetworkCapabilities.
 */
package com.ixdavo.arrmatey.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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

/**
 * The plain Application keeps the app's own start-up from running, so each test starts Koin
 * itself.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AndroidServicesTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun startDi() {
        // Gives Koin the application as its Android context; stopDi clears it so the next test can
        // start it again.
        startKoin { androidContext(app) }
    }

    @After
    fun stopDi() = stopKoin()

    @Test
    fun crashHandlerAppendsEachCrashToTheLogAndChainsToThePreviousHandler() {
        val manager = AndroidCrashManager()
        // The log file sits in the app's files directory under the name arrmatey.log.
        assertEquals(app.filesDir.resolve("arrmatey.log"), manager.logFile)
        val seen = mutableListOf<Throwable>()
        // The lambda takes the place of the previous handler, recording each throwable it is
        // passed.
        val handler = CrashLogHandler(manager) { _, e -> seen += e }
        val first = IllegalStateException("first crash")
        handler.uncaughtException(Thread.currentThread(), first)
        handler.uncaughtException(Thread.currentThread(), RuntimeException("second crash"))
        // Both crashes are in the log, so the second one is appended, not written over the first.
        val log = manager.logFile.readText()
        assertTrue(log.contains("IllegalStateException: first crash"))
        assertTrue(log.contains("RuntimeException: second crash"))
        // The previous handler gets the same throwable objects, the first crash first, and both of
        // them.
        assertSame(first, seen.first())
        assertEquals(2, seen.size)
    }

    @Test
    fun connectivityFollowsTheRegisteredNetworkCallback() {
        val observer = AndroidNetworkConnectivityObserver(app)
        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // single() also checks that creating the observer registered exactly one network callback.
        val callback = shadowOf(manager).networkCallbacks.single()
        val network = manager.activeNetwork!!
        // Losing and then regaining the active network flips isConnected to false and back to
        // true.
        callback.onLost(network)
        assertFalse(observer.isConnected.value)
        callback.onAvailable(network)
        assertTrue(observer.isConnected.value)
    }

    @Test
    fun wifiSsidIsReadUnquotedOnlyOnWifi() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val info = ShadowWifiInfo.newInstance()
        // The SSID is set wrapped in quotes, and the helper must return it without them.
        shadowOf(info).setSSID("\"HomeNet\"")
        shadowOf(wifi).setConnectionInfo(info)
        val network = connectivity.activeNetwork!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities)
        // With no Wi-Fi transport on the active network's capabilities, there is no SSID.
        assertNull(getNetworkUtils().currentWifiSsid)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        assertEquals("HomeNet", getNetworkUtils().currentWifiSsid)
    }
}
