/*
 * Renders four labelled checkboxes, one for each preference group the export can include, inside a
 * caller's Column. Each box shows a flag read from the ExportUiState given at construction and
 * reports clicks through its own callback, which takes no arguments. The shown check marks
 * therefore change only when the caller builds this class again with updated state.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.ixdavo.arrmatey.backup.state.ExportUiState
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.include_preferences
import com.ixdavo.arrmatey.shared.integrations
import com.ixdavo.arrmatey.shared.navigation_bar_configuration
import com.ixdavo.arrmatey.shared.user_interface
import com.ixdavo.arrmatey.ui.components.LabelledCheckbox
import com.ixdavo.arrmatey.utils.mokoString

// Checkboxes choosing which preference groups go into the export
internal class ExportDialogOptions(
    private val state: ExportUiState,
    private val onInstancePreferencesToggle: () -> Unit,
    private val onTabPreferencesToggle: () -> Unit,
    private val onUiPreferencesToggle: () -> Unit,
    private val onIntegrationsToggle: () -> Unit,
) {
    /**
     * Declared as a ColumnScope extension, so it can only be called from inside a Column-style
     * scope, which stacks the boxes vertically.
     */
    @Composable
    fun ColumnScope.Content() {
        // The lambda drops the new checked value, so each callback learns only that a click
        // happened.
        LabelledCheckbox(
            label = mokoString(MR.strings.include_preferences),
            checked = state.includeInstancePreferences,
            onCheckedChange = { onInstancePreferencesToggle() }
        )

        LabelledCheckbox(
            label = mokoString(MR.strings.navigation_bar_configuration),
            checked = state.includeTabPreferences,
            onCheckedChange = { onTabPreferencesToggle() }
        )

        LabelledCheckbox(
            label = mokoString(MR.strings.user_interface),
            checked = state.includeUiPreferences,
            onCheckedChange = { onUiPreferencesToggle() }
        )

        LabelledCheckbox(
            label = mokoString(MR.strings.integrations),
            checked = state.includeIntegrationsPreferences,
            onCheckedChange = { onIntegrationsToggle() }
        )
    }
}
