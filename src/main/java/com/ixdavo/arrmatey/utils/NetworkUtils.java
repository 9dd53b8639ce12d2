package com.ixdavo.arrmatey.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Network lookups on a Context (origin). The system services come from NetworkServiceSupplier,
 * once, on first use.
 */
public final class NetworkUtils {
    public final Object origin;
    private final Lazy connectivityManager$delegate = LazyKt.lazy(new NetworkServiceSupplier(this, (byte) 0));
    private final Lazy wifiManager$delegate = LazyKt.lazy(new NetworkServiceSupplier(this, (byte) 1));

    public NetworkUtils(Context context) {
        this.origin = context;
    }

    /**
     * SSID of the Wi-Fi network the device is on, without quotes; null off Wi-Fi or when the
     * system hides it.
     */
    public String getCurrentWifiSsid() {
        ConnectivityManager connectivityManager = (ConnectivityManager) connectivityManager$delegate.getValue();
        WifiManager wifiManager = (WifiManager) wifiManager$delegate.getValue();
        if (connectivityManager == null || wifiManager == null) {
            return null;
        }
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null || !capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return null;
        }
        String ssid = wifiManager.getConnectionInfo() == null ? null : wifiManager.getConnectionInfo().getSSID();
        if (ssid == null || ssid.equals(WifiManager.UNKNOWN_SSID)) {
            return null;
        }
        return ssid.replace("\"", "");
    }
}
