/*
 * Returns a network system service each time invoke is called, looked up from the Context held in
 * NetworkUtils.
 */
package com.ixdavo.arrmatey.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a system service from registry.origin, the Context of NetworkUtils. $id$ 0 yields
 * ConnectivityManager, and any other value yields WifiManager.
 */
public final class NetworkServiceSupplier implements Function0<Object> {

    public final byte $id$;
    public final NetworkUtils registry;

    public NetworkServiceSupplier(NetworkUtils registry, byte b) {
        this.$id$ = b;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {
        switch ($id$) {
            case 0:
                // registry.origin must hold a Context; anything else throws ClassCastException
                // here.
                Context context = (Context) registry.origin;
                Object systemService = context.getSystemService("connectivity");
                // instanceof is also false for null, so a missing or unexpected service yields
                // null rather than an exception, and callers must handle null.
                if (systemService instanceof ConnectivityManager) {
                    return (ConnectivityManager) systemService;
                }

                return null;
            default:
                // The WiFi service is requested from the application context rather than from
                // origin itself, so the manager is not tied to an Activity's lifetime.
                Object systemService2 = ((Context) registry.origin).getApplicationContext().getSystemService("wifi");
                if (systemService2 instanceof WifiManager) {
                    return (WifiManager) systemService2;
                }
                return null;
        }
    }
}
