package com.ixdavo.arrmatey.permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat

/**
 * The location permission that reading the Wi-Fi network's name needs (local network switching);
 * made by rememberLocationPermissionHandler, whose dialog [showPermissionDialog] shows the
 * rationale before the system asks.
 */
class LocationPermissionHandler(
    private val context: Context,
    private val onLocationGranted: () -> Unit,
    private val showPermissionDialog: MutableState<Boolean>,
) {
    val hasLocationPermission: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun isGranted(): Boolean = hasLocationPermission

    /** Runs the granted action when the permission is held, otherwise asks for it. */
    fun checkAndPerformAction() {
        if (hasLocationPermission) onLocationGranted() else requestPermission()
    }

    /** Shows the rationale; its confirm asks the system for the permission. */
    fun requestPermission() {
        showPermissionDialog.value = true
    }
}
