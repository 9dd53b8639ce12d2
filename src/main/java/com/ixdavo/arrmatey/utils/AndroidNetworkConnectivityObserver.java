package com.ixdavo.arrmatey.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.flow.ReadonlyStateFlow;
import kotlinx.coroutines.flow.StateFlowImpl;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Exposes connectivity as a read-only StateFlow, seeded from the active network at construction.
 */
public final class AndroidNetworkConnectivityObserver {
    public final StateFlowImpl _isConnected;
    public final ReadonlyStateFlow isConnected;

    public AndroidNetworkConnectivityObserver(Context context) {
        boolean isConnectedNow;
        // Fails fast with NullPointerException on a null context or service.
        context.getClass();
        Object systemService = context.getSystemService("connectivity");
        systemService.getClass();
        ConnectivityManager connectivityManager = (ConnectivityManager) systemService;
        Network activeNetwork = connectivityManager.getActiveNetwork();
        if (activeNetwork == null) {
            isConnectedNow = false;
        } else {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            // Connected only with both INTERNET and VALIDATED. A network without validated
            // internet access reads as false. ConnectivityCallback.onCapabilitiesChanged applies
            // the same rule, so keep the two in step.
            isConnectedNow =  capabilities != null &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        // Only _isConnected is written; isConnected is its read-only view.
        this._isConnected = StateFlowKt.MutableStateFlow(isConnectedNow);
        this.isConnected = StateFlowKt.asStateFlow(this._isConnected);
        new ConnectivityCallback(this);
    }
}
