package com.ixdavo.arrmatey.ui.screens

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.permissions.rememberLocationPermissionHandler
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no_wifi_network
import com.ixdavo.arrmatey.utils.MokoStrings

/**
 * The instance form's local network card: the switch, and with it on either the location prompt
 * or the local URL, the Wi-Fi names and the local test (LocalNetworkSectionContent); [index] is
 * the port the URL's placeholder shows.
 */
@Composable
fun LocalNetworkArea(
    index: Int,
    uiState: AddInstanceUiState,
    onInstanceInfoUpdate: (Boolean) -> Unit,
    onNetworkFieldChanged: (String) -> Unit,
    onRemoveHomeSsid: (List<String>) -> Unit,
    onProbeHomeNetwork: () -> Unit,
    strings: MokoStrings,
) {
    val locationPermission = rememberLocationPermissionHandler(onLocationGranted = {})
    Card {
        LocalNetworkSectionContent(
            uiState, onInstanceInfoUpdate, locationPermission, LocalContext.current, index,
            onNetworkFieldChanged, onRemoveHomeSsid, strings.getString(MR.strings.no_wifi_network), onProbeHomeNetwork,
        )
    }
}
