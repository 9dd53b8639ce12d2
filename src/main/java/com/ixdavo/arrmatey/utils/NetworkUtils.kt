package com.ixdavo.arrmatey.utils

import android.content.Context
import org.koin.mp.KoinPlatform

/**
 * Network lookups on the app Context that Koin holds.
 */
fun getNetworkUtils(): NetworkUtils = NetworkUtils(KoinPlatform.getKoin().get<Context>())

/** [endpoint] while local switching is on and the Wi-Fi is one of [ssids], otherwise [url]. */
fun localOrRemoteUrl(url: String, enabled: Boolean, ssids: List<String>, endpoint: String?): String {
    if (!enabled || endpoint.isNullOrBlank()) return url
    val ssid = try {
        getNetworkUtils().currentWifiSsid
    } catch (e: Exception) {
        null
    } ?: return url
    return if (ssids.any { it.equals(ssid, ignoreCase = true) }) endpoint else url
}
