/*
 * Switch callback: always forwards the new value, then, only when turning on, calls
 * checkAndPerformAction on the location permission handler.
 */
package com.ixdavo.arrmatey.ui.screens

import com.ixdavo.arrmatey.permissions.LocationPermissionHandler

class LocalNetworkToggleHandler(
    private val onInstanceInfoUpdate: (Boolean) -> Unit,
    private val locationPermission: LocationPermissionHandler,
) : (Boolean) -> Unit { override fun invoke(enabled: Boolean) { onInstanceInfoUpdate(enabled); if (enabled) { locationPermission.checkAndPerformAction() } } }
