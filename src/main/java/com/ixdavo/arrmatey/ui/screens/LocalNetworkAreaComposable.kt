/*
 * Exposes the local network area as a composable that passes every argument, unchanged and in the
 * same order, to LocalNetworkArea, adding no state or logic of its own.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.utils.MokoStrings

@Composable
fun LocalNetworkAreaComposable(
    index: Int,
    uiState: AddInstanceUiState,
    onInstanceInfoUpdate: (Boolean) -> Unit,
    onNetworkFieldChanged: (String) -> Unit,
    onRemoveHomeSsid: (List<String>) -> Unit,
    onProbeHomeNetwork: () -> Unit,
    strings: MokoStrings,
) { LocalNetworkArea(index, uiState, onInstanceInfoUpdate, onNetworkFieldChanged, onRemoveHomeSsid, onProbeHomeNetwork, strings) }
