/*
 * Draws the local-network block of a configuration form: a field for the local URL, a field for a
 * comma separated list of Wi-Fi network names, a button that adds the current network to that
 * list, and a connection-test button with its result. One class serves two forms, and the byte
 * passed in picks which state type and which helper value the untyped arguments are cast to. All
 * edits leave through the callbacks given to the constructor, so the shown lists and flags change
 * only when the caller passes in a new state. The only local state is the raw text of the
 * network-name field, which lets the user type freely while the caller keeps a parsed list.
 */
package com.ixdavo.arrmatey.ui.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.downloadclient.state.DownloadClientConfigurationUiState
import com.ixdavo.arrmatey.instances.state.AddInstanceUiState
import com.ixdavo.arrmatey.isDebug
import com.ixdavo.arrmatey.permissions.LocationPermissionHandler
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.current_network
import com.ixdavo.arrmatey.shared.failure
import com.ixdavo.arrmatey.shared.invalid_url
import com.ixdavo.arrmatey.shared.local_network_url
import com.ixdavo.arrmatey.shared.no_wifi_network
import com.ixdavo.arrmatey.shared.success
import com.ixdavo.arrmatey.shared.test_connection
import com.ixdavo.arrmatey.shared.testing
import com.ixdavo.arrmatey.shared.wifi_network_name
import com.ixdavo.arrmatey.shared.wifi_ssid_description
import com.ixdavo.arrmatey.ui.components.AMOutlinedTextField
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.getNetworkUtils
import com.ixdavo.arrmatey.utils.mokoString

class ArrConfigurationScreenLambda10(
    private val stateValue: Any,
    private val port: Int,
    private val onLocalNetworkUrlChange: (String) -> Unit,
    private val onSsidsChange: (List<String>) -> Unit,
    private val locationPermissionHandler: LocationPermissionHandler,
    private val context: Context,
    private val extra: Any,
    private val onTest: () -> Unit,
    private val classId: Byte,
) {
    /**
     * The AnimatedVisibilityScope receiver is accepted but never used. This lets the object be
     * passed wherever an animated-content lambda of that shape is expected.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only 0 selects the instance form. Every other byte value falls through to the
        // download-client branch, so an unknown value still renders and then fails only if the
        // casts below do not match.
        when (classId.toInt()) {
            0 -> {
                // This cast and the next throw if the constructor arguments do not match classId
                // 0.
                val state = stateValue as AddInstanceUiState
                // Here extra is the text shown in the toast when no Wi-Fi network name can be
                // read.
                val name = extra as String
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The hint is composed only when isDebug() is true, and only when an SSID can
                    // be read. getCurrentWifiSsid runs again on every recomposition and is not
                    // remembered.
                    if (isDebug()) {
                        val currentSsid = getNetworkUtils().getCurrentWifiSsid()
                        currentSsid?.let {
                            Text(
                                text = mokoString(MR.strings.current_network, it),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }

                    // The field shows state.localNetworkUrl and writes nothing itself. Each
                    // keystroke goes to onLocalNetworkUrlChange, so the field stays unchanged
                    // unless the caller updates the state. The error text appears only while
                    // localNetworkUrlError is true.
                    AMOutlinedTextField(
                        value = state.localNetworkUrl,
                        onValueChange = onLocalNetworkUrlChange,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.localNetworkEnabled,
                        label = mokoString(MR.strings.local_network_url),
                        placeholder = "http://192.168.1.100:$port",
                        isError = state.localNetworkUrlError,
                        errorMessage = if (state.localNetworkUrlError) mokoString(MR.strings.invalid_url) else null,
                        required = true,
                    )

                    // The field edits a comma separated list of network names
                    var ssidsText by remember { mutableStateOf(state.localNetworkSsids.joinToString(", ")) }
                    // Keyed on onSsidsChange so that a new callback from the caller replaces the
                    // remembered handler. Without the key, keystrokes would keep going to the
                    // first callback. The raw text is saved before the parsed list is sent, so
                    // spacing and trailing commas survive while the user types.
                    val onSsidsTextChange = remember(onSsidsChange) {
                        { text: String ->
                            ssidsText = text
                            onSsidsChange(text.toSsidList())
                        }
                    }

                    // The handler above splits the typed text. For example, "Home , ,Office"
                    // becomes ["Home", "Office"]. The typed text stays shown while it matches the
                    // list; otherwise the list is shown joined by ", ".
                    AMOutlinedTextField(
                        value = if (ssidsText.toSsidList() == state.localNetworkSsids) ssidsText else state.localNetworkSsids.joinToString(", "),
                        onValueChange = onSsidsTextChange,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.localNetworkEnabled,
                        label = mokoString(MR.strings.wifi_network_name),
                        placeholder = "MyHomeWiFi, MyHomeWiFi_5G",
                        supportingText = mokoString(MR.strings.wifi_ssid_description),
                        required = true,
                    )

                    // Keyed on state as well as the callbacks, because the lambda appends to
                    // state.localNetworkSsids. With a stale state captured, a click would rebuild
                    // the list from an old value and drop names added since.
                    val editSsids = remember(locationPermissionHandler, state, onSsidsChange, context, name) {
                        {
                            // Without permission, the click asks for permission and adds nothing.
                            // Within this lambda, the list changes only on a click made while the
                            // permission is held.
                            if (locationPermissionHandler.hasLocationPermission) {
                                val ssid = getNetworkUtils().getCurrentWifiSsid()
                                if (ssid != null) {
                                    // Duplicates are skipped. With ["Home"] and current network
                                    // "Home" nothing is sent, while "Office" sends ["Home",
                                    // "Office"]. Because the list then no longer parses back from
                                    // the typed text, the field shows the joined list.
                                    if (ssid !in state.localNetworkSsids) {
                                        onSsidsChange(state.localNetworkSsids + ssid)
                                    }
                                } else {
                                    // A null SSID covers both no Wi-Fi connection and an
                                    // unreadable name. The list is left unchanged and the message
                                    // passed in as extra is shown.
                                    Toast.makeText(context, name, Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                // Only the request is made here. What happens after it is answered
                                // is up to the handler.
                                locationPermissionHandler.requestPermission()
                            }
                        }
                    }

                    // Its label: the Wi-Fi icon and "Use current network" (the configuration screen's singleton).
                    OutlinedButton(
                        onClick = editSsids,
                        modifier = Modifier.fillMaxWidth(),
                        content = `_lambda$_565032148`.asContent(),
                    )

                    // The divider separates the network settings from the test row below.
                    HorizontalDivider()

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The test needs a non-blank URL, no test in progress, and either an API
                        // key or a state that needs none. For example, with noApiKeyRequired false
                        // and a blank apiKey, the button stays disabled even with a valid URL.
                        Button(
                            onClick = onTest,
                            enabled = !state.localTesting && state.localNetworkUrl.isNotBlank()
                                    && (state.noApiKeyRequired || state.apiKey.isNotBlank()),
                        ) {
                            // While localTesting is true, the button shows a small spinner before
                            // its label. The enabled check above also blocks a second test from
                            // starting.
                            if (state.localTesting) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(16.dp),
                                    strokeWidth = 2.dp,
                                    color = MaterialTheme.colorScheme.onPrimary
                                )
                                Spacer(Modifier.width(8.dp))
                                Text(mokoString(MR.strings.testing))
                            } else {
                                Text(mokoString(MR.strings.test_connection))
                            }
                        }

                        // Test result
                        state.localTestResult?.let { success ->
                            Surface(
                                color = if (success) {
                                    MaterialTheme.colorScheme.primaryContainer
                                } else {
                                    MaterialTheme.colorScheme.errorContainer
                                },
                                shape = CircleShape,
                            ) {
                                // A null localTestResult shows no badge at all. true shows a check
                                // on the primary container and false shows a cross on the error
                                // container, both inside a circle.
                                Icon(
                                    modifier = Modifier.padding(4.dp),
                                    imageVector = if (success) Icons.Default.Check else Icons.Default.Close,
                                    contentDescription = null,
                                    tint = if (success) {
                                        MaterialTheme.colorScheme.onPrimaryContainer
                                    } else {
                                        MaterialTheme.colorScheme.onErrorContainer
                                    },
                                )
                            }
                        }
                    }
                }
            }
            else -> {
                // This branch casts to the download-client types. It uses localNetworkEndpoint and
                // its error flag where the instance branch uses localNetworkUrl.
                val state = stateValue as DownloadClientConfigurationUiState
                // Here extra resolves the toast text outside composition, since the click lambda
                // cannot call the composable string lookup.
                val mokoStrings = extra as MokoStrings
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    if (isDebug()) {
                        val currentSsid = getNetworkUtils().getCurrentWifiSsid()
                        currentSsid?.let {
                            Text(
                                text = mokoString(MR.strings.current_network, it),
                                color = MaterialTheme.colorScheme.primary,
                                style = MaterialTheme.typography.bodySmall,
                            )
                        }
                    }

                    // The same one-way flow as the instance URL field applies, but it reads the
                    // endpoint fields of the download-client state.
                    AMOutlinedTextField(
                        value = state.localNetworkEndpoint,
                        onValueChange = onLocalNetworkUrlChange,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.localNetworkEnabled,
                        label = mokoString(MR.strings.local_network_url),
                        placeholder = "http://192.168.1.100:$port",
                        isError = state.localNetworkEndpointError,
                        errorMessage = if (state.localNetworkEndpointError) mokoString(MR.strings.invalid_url) else null,
                        required = true,
                    )

                    // The field edits a comma separated list of network names
                    var ssidsText by remember { mutableStateOf(state.localNetworkSsids.joinToString(", ")) }
                    // As above, the key swaps in a new callback and the raw text is kept before
                    // the parsed list is sent.
                    val onSsidsTextChange = remember(onSsidsChange) {
                        { text: String ->
                            ssidsText = text
                            onSsidsChange(text.toSsidList())
                        }
                    }

                    // As in the instance branch, the typed text stays shown while it matches the list.
                    AMOutlinedTextField(
                        value = if (ssidsText.toSsidList() == state.localNetworkSsids) ssidsText else state.localNetworkSsids.joinToString(", "),
                        onValueChange = onSsidsTextChange,
                        modifier = Modifier.fillMaxWidth(),
                        enabled = state.localNetworkEnabled,
                        label = mokoString(MR.strings.wifi_network_name),
                        placeholder = "MyHomeWiFi, MyHomeWiFi_5G",
                        supportingText = mokoString(MR.strings.wifi_ssid_description),
                        required = true,
                    )

                    // mokoStrings is part of the key, so a new strings helper rebuilds the lambda.
                    // As in the instance branch, state is keyed so that appends use the current
                    // list.
                    val editSsids = remember(locationPermissionHandler, state, onSsidsChange, context, mokoStrings) {
                        {
                            if (locationPermissionHandler.hasLocationPermission) {
                                val ssid = getNetworkUtils().getCurrentWifiSsid()
                                if (ssid != null) {
                                    if (ssid !in state.localNetworkSsids) {
                                        onSsidsChange(state.localNetworkSsids + ssid)
                                    }
                                } else {
                                    // Unlike the instance branch, the message is looked up at
                                    // click time through MokoStrings rather than passed in as
                                    // ready text.
                                    Toast.makeText(
                                        context,
                                        mokoStrings.getString(MR.strings.no_wifi_network),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                locationPermissionHandler.requestPermission()
                            }
                        }
                    }

                    // This button uses the same label and the same click rules as the instance
                    // form.
                    OutlinedButton(
                        onClick = editSsids,
                        modifier = Modifier.fillMaxWidth(),
                        content = `_lambda$_565032148`.asContent(),
                    )

                    HorizontalDivider()

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This form has no API key, so the button needs only a non-blank endpoint
                        // and no test running.
                        Button(
                            onClick = onTest,
                            enabled = !state.localTesting && state.localNetworkEndpoint.isNotBlank(),
                        ) {
                            if (state.localTesting) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(16.dp),
                                    strokeWidth = 2.dp,
                                    color = MaterialTheme.colorScheme.onPrimary
                                )
                                Spacer(Modifier.width(8.dp))
                                Text(mokoString(MR.strings.testing))
                            } else {
                                Text(mokoString(MR.strings.test_connection))
                            }
                        }

                        // This row is always composed, even when empty. With the outer
                        // SpaceBetween, the result sits at the far end from the test button.
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The Boolean? is matched on all three values. true shows a check and
                            // a success text in the primary colour, false shows a platform close
                            // icon and a failure text in the error colour, and null leaves the row
                            // empty.
                            when (state.localTestResult) {
                                true -> {
                                    Icon(
                                        imageVector = Icons.Default.Check,
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.primary,
                                    )
                                    Text(
                                        text = mokoString(MR.strings.success),
                                        color = MaterialTheme.colorScheme.primary,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                }
                                false -> {
                                    Icon(
                                        painter = painterResource(android.R.drawable.ic_menu_close_clear_cancel),
                                        contentDescription = null,
                                        tint = MaterialTheme.colorScheme.error,
                                    )
                                    Text(
                                        text = mokoString(MR.strings.failure),
                                        color = MaterialTheme.colorScheme.error,
                                        style = MaterialTheme.typography.bodyMedium,
                                    )
                                }
                                // Before any test has run, the result is null and nothing is
                                // drawn.
                                null -> {}
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The network names of a comma separated text, trimmed, without empty entries. */
private fun String.toSsidList() = split(",").map { it.trim() }.filter { it.isNotEmpty() }
