/*
 * Drives a two-step backup import dialog entirely from ImportUiState. Whether uiState.data is null
 * decides the step, and every edit or toggle goes out through a callback so the caller can update
 * the state and recompose the dialog. The body and the confirm button switch together on that same
 * check, so the password step always pairs with Restore and the selection step with Import
 * selected. ImportGroup renders one selectable list per record type and hides the group when the
 * backup has none of that type.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.backup.model.CustomWebpageExport
import com.ixdavo.arrmatey.backup.model.DownloadClientExport
import com.ixdavo.arrmatey.backup.model.InstanceExport
import com.ixdavo.arrmatey.backup.model.MediaServerExport
import com.ixdavo.arrmatey.backup.state.ImportUiState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.cancel
import com.ixdavo.arrmatey.shared.custom_webpages
import com.ixdavo.arrmatey.shared.download_clients
import com.ixdavo.arrmatey.shared.import_data
import com.ixdavo.arrmatey.shared.import_password_prompt
import com.ixdavo.arrmatey.shared.import_selected
import com.ixdavo.arrmatey.shared.include_preferences
import com.ixdavo.arrmatey.shared.instances
import com.ixdavo.arrmatey.shared.integrations
import com.ixdavo.arrmatey.shared.media_servers
import com.ixdavo.arrmatey.shared.navigation_bar_configuration
import com.ixdavo.arrmatey.shared.password
import com.ixdavo.arrmatey.shared.restore
import com.ixdavo.arrmatey.shared.restore_mode_qr
import com.ixdavo.arrmatey.shared.select_items_to_import
import com.ixdavo.arrmatey.shared.user_interface
import com.ixdavo.arrmatey.ui.components.AMOutlinedTextField
import com.ixdavo.arrmatey.ui.components.LabelledCheckbox
import com.ixdavo.arrmatey.utils.mokoString

/**
 * Imports a backup in two steps: the password is typed and the backup checked with it
 * ([onCheckFile]); then its records and settings groups are chosen and imported ([onImport]).
 * [titleOverride] names the backup as one read from a QR code.
 */
@Composable
fun ImportDialog(
    uiState: ImportUiState,
    onDismiss: () -> Unit,
    onCheckFile: () -> Unit,
    onImport: () -> Unit,
    onPasswordChange: (String) -> Unit,
    onInstanceSelectionToggled: (InstanceExport) -> Unit,
    onDownloadClientSelectionToggled: (DownloadClientExport) -> Unit,
    onCustomWebpageSelectionToggled: (CustomWebpageExport) -> Unit,
    onMediaStreamingSelectionToggled: (MediaServerExport) -> Unit,
    onInstancePreferencesToggled: () -> Unit,
    onTabPreferencesToggled: () -> Unit,
    onUiPreferencesToggled: () -> Unit,
    onIntegrationsPreferencesToggled: () -> Unit,
    titleOverride: Boolean = false,
) {
    // Read once so the body and the confirm button below decide the step from the same value.
    val data = uiState.data
    // Both a dismiss request and Cancel call onDismiss; the title switches to the QR wording only
    // when titleOverride is true. The body scrolls within at most 480 dp, so a long backup keeps
    // the buttons reachable.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(mokoString(if (titleOverride) MR.strings.restore_mode_qr else MR.strings.import_data)) },
        text = {
            Column(
                modifier = Modifier.heightIn(max = 480.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Until data is present, only the password is asked for, since nothing from the
                // backup can be listed yet.
                if (data == null) {
                    Text(mokoString(MR.strings.import_password_prompt))
                    AMOutlinedTextField(
                        value = uiState.password,
                        onValueChange = onPasswordChange,
                        modifier = Modifier.fillMaxWidth(),
                        label = mokoString(MR.strings.password),
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                    )
                } else {
                    Text(mokoString(MR.strings.select_items_to_import), style = MaterialTheme.typography.titleSmall)
                    // Each label joins the record's label with its type's enum name; a label
                    // "Home" with a type named T shows "Home (T)". Webpages show just their name.
                    ImportGroup(mokoString(MR.strings.instances), data.instances, uiState.selectedInstances, onInstanceSelectionToggled) { "${it.label} (${it.type.name})" }
                    ImportGroup(mokoString(MR.strings.download_clients), data.downloadClients, uiState.selectedDownloadClients, onDownloadClientSelectionToggled) { "${it.label} (${it.type.name})" }
                    ImportGroup(mokoString(MR.strings.custom_webpages), data.customWebpages, uiState.selectedCustomWebpages, onCustomWebpageSelectionToggled) { it.name }
                    ImportGroup(mokoString(MR.strings.media_servers), data.mediaServers, uiState.selectedMediaServers, onMediaStreamingSelectionToggled) { "${it.label} (${it.serverType.name})" }
                    // The four settings groups are plain flags in uiState; each box only reports a
                    // toggle and shows the flag the caller passes back.
                    LabelledCheckbox(mokoString(MR.strings.include_preferences), uiState.includeInstancePreferences, { onInstancePreferencesToggled() })
                    LabelledCheckbox(mokoString(MR.strings.navigation_bar_configuration), uiState.includeTabPreferences, { onTabPreferencesToggled() })
                    LabelledCheckbox(mokoString(MR.strings.user_interface), uiState.includeUiPreferences, { onUiPreferencesToggled() })
                    LabelledCheckbox(mokoString(MR.strings.integrations), uiState.includeIntegrationsPreferences, { onIntegrationsPreferencesToggled() })
                }
                // Error and progress sit outside the step check, so they show in both the password
                // step and the selection step.
                uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                if (uiState.isImporting) CircularProgressIndicator()
            }
        },
        confirmButton = {
            if (data == null) {
                // Restore stays disabled for a blank password, including one made only of spaces,
                // since isNotBlank is false for it.
                TextButton(onClick = onCheckFile, enabled = uiState.password.isNotBlank()) {
                    Text(mokoString(MR.strings.restore))
                }
            } else {
                // Disabled while an import runs so it cannot be started twice; nothing here
                // requires any item to be selected.
                TextButton(onClick = onImport, enabled = !uiState.isImporting) {
                    Text(mokoString(MR.strings.import_selected))
                }
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(mokoString(MR.strings.cancel)) }
        },
    )
}

/** One kind of record in the backup, each with a box that chooses it; nothing shows for none. */
@Composable
private fun <T> ImportGroup(
    title: String,
    items: Set<T>,
    selected: Set<T>,
    onToggle: (T) -> Unit,
    label: (T) -> String,
) {
    // Returning early also skips the header, so an empty record type leaves no trace in the
    // dialog.
    if (items.isEmpty()) return
    Text(title, style = MaterialTheme.typography.labelLarge)
    // A box is checked when the item is in selected by equality, so selected must hold items equal
    // to those in the backup's set.
    items.forEach { item ->
        LabelledCheckbox(label(item), item in selected, { onToggle(item) })
    }
}
