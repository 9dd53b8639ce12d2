/*
 * Lays out the local network section in a padded column and picks its content by the runtime type
 * of mainState. Each branch casts state and strings, then shows a switch bound to
 * localNetworkEnabled. Below the switch it shows at most one of two animated panels: the
 * permission notice when switching is on without location permission, or the network configuration
 * when it is on with permission. The two branches differ only in the cast types and the last
 * argument given to ArrConfigurationScreenLambda10, 0 or 1.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientConfigurationUiState
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.permissions.LocationPermissionHandler
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.local_network_description
import com.ixdavo.arrmatey.shared.local_network_switching
import com.ixdavo.arrmatey.ui.components.LabelledSwitch
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.mokoString

// Shared local network section for the instance screen (AddInstanceUiState + String)
// and the download client screen (DownloadClientConfigurationUiState + MokoStrings).
@Composable
fun ColumnScope.LocalNetworkSectionContent(
    mainState: Any,
    onInstanceInfoUpdate: (Boolean) -> Unit,
    locationPermission: LocationPermissionHandler,
    context: Context,
    index: Int,
    onNetworkFieldChanged: (String) -> Unit,
    onRemoveHomeSsid: (List<String>) -> Unit,
    strings: Any,
    onProbeHomeNetwork: () -> Unit,
) {
    Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Any mainState that is not AddInstanceUiState goes to the else branch, where a
                // value of any third type would throw ClassCastException at the cast.
                if (mainState is AddInstanceUiState) {
                    val state = ((mainState) as AddInstanceUiState)
                    val strings = ((strings) as String)
                    // Toggling goes through LocalNetworkToggleHandler, and remember keyed on both
                    // arguments keeps one handler instance until either of them changes.
                    LabelledSwitch(
                        label = mokoString(MR.strings.local_network_switching),
                        checked = state.localNetworkEnabled,
                        onCheckedChange = remember(onInstanceInfoUpdate, locationPermission) { LocalNetworkToggleHandler(onInstanceInfoUpdate, locationPermission) },
                        description = mokoString(MR.strings.local_network_description),
                    )
                    // Example: enabled and not granted makes this true and hides the configuration
                    // panel, enabled and granted shows only the configuration, and disabled hides
                    // both panels.
                    val needsPermission = state.localNetworkEnabled && !locationPermission.isGranted()
                    AnimatedVisibility(
                        visible = needsPermission,
                    ) { LocationDeniedContent(context, onInstanceInfoUpdate) }
                    // The factory's result is invoked with this AnimatedVisibilityScope through
                    // the trailing (this) call; this branch passes 0 and the download client
                    // branch passes 1.
                    AnimatedVisibility(
                        visible = state.localNetworkEnabled && locationPermission.isGranted(),
                    ) { ArrConfigurationScreenLambda10(state, index, onNetworkFieldChanged, onRemoveHomeSsid, locationPermission, context, strings, onProbeHomeNetwork, 0)(this) }
                } else {
                    val state = ((mainState) as DownloadClientConfigurationUiState)
                    // Here strings must be MokoStrings, unlike the String the instance branch
                    // expects.
                    val strings = ((strings) as MokoStrings)
                    LabelledSwitch(
                        label = mokoString(MR.strings.local_network_switching),
                        checked = state.localNetworkEnabled,
                        onCheckedChange = remember(onInstanceInfoUpdate, locationPermission) { LocalNetworkToggleHandler(onInstanceInfoUpdate, locationPermission) },
                        description = mokoString(MR.strings.local_network_description),
                    )
                    // Same permission check as the instance branch.
                    val needsPermission = state.localNetworkEnabled && !locationPermission.isGranted()
                    AnimatedVisibility(
                        visible = needsPermission,
                    ) { LocationDeniedContent(context, onInstanceInfoUpdate) }
                    AnimatedVisibility(
                        visible = state.localNetworkEnabled && locationPermission.isGranted(),
                    ) { ArrConfigurationScreenLambda10(state, index, onNetworkFieldChanged, onRemoveHomeSsid, locationPermission, context, strings, onProbeHomeNetwork, 1)(this) }
                }
    }
}
