/*
 * Feeds default-network events into the observer's MutableStateFlow, which backs the observer's
 * public isConnected.
 */
package com.ixdavo.arrmatey.utils;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
    public final AndroidNetworkConnectivityObserver observer;

    public ConnectivityCallback(AndroidNetworkConnectivityObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void onAvailable(Network network) {
        network.getClass();
        // Sets true on availability without checking validation; a later onCapabilitiesChanged can
        // set it back to false.
        observer._isConnected.setValue(Boolean.valueOf(true));
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        network.getClass();
        networkCapabilities.getClass();
        // Uses the same INTERNET plus VALIDATED test as the observer's constructor, so both
        // sources agree on what counts as connected.
        boolean isConnected = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        observer._isConnected.setValue(Boolean.valueOf(isConnected));
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        // StateFlow skips equal values, so repeated false writes reach collectors only once.
        observer._isConnected.setValue(Boolean.valueOf(false));
    }
}
