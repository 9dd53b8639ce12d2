/*
 * Tracks whether the device has validated internet access and publishes it as a StateFlow. The
 * constructor seeds the flow from the active network, then registers a ConnectivityCallback that
 * writes later changes into the same MutableStateFlow.
 */
package com.ixdavo.arrmatey.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AndroidNetworkConnectivityObserver {
    public final MutableStateFlow<Boolean> _isConnected;
    public final StateFlow<Boolean> isConnected;

    public AndroidNetworkConnectivityObserver(Context context) {
        boolean isConnectedNow;
        // A null context, or a missing connectivity service, fails right away with
        // NullPointerException.
        context.getClass();
        Object systemService = context.getSystemService("connectivity");
        systemService.getClass();
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            isConnectedNow = false;
        } else {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            // Both capabilities must be present. A network with INTERNET but not yet VALIDATED,
            // such as one behind a captive portal, starts as false.
            isConnectedNow =  capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        this._isConnected = StateFlowKt.MutableStateFlow(isConnectedNow);
        // Collectors get this read-only view; only this class and its callback write through
        // _isConnected.
        this.isConnected = FlowKt.asStateFlow(this._isConnected);
        // Registered last because the callback writes _isConnected and may fire on another thread
        // at once; registering earlier could find the field still null.
        connectivityManager.registerDefaultNetworkCallback(new ConnectivityCallback(this));
    }
}
