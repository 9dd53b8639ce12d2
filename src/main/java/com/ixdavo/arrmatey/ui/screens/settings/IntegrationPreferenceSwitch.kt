/*
 * Renders one Material switch. Each toggle sends a SaveToPreferences action to the view model, and
 * checked and enabled are read from the given State holders, so the switch recomposes when they
 * change.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.datastore.BAZARR_DETAILS_INTEGRATION
import com.ixdavo.arrmatey.datastore.COMBINE_SEERR_ARR_MEDIA
import com.ixdavo.arrmatey.datastore.TRACEARR_DETAILS_INTEGRATION

/** Switch for an integration preference; [classId] selects which preference it saves. */
@Composable
fun IntegrationPreferenceSwitch(
    model: MoreScreenViewModel,
    checked: State<Boolean>,
    enabled: State<Boolean>,
    classId: Byte,
) {
    // Mapping: 0 saves COMBINE_SEERR_ARR_MEDIA and 1 saves BAZARR_DETAILS_INTEGRATION. Every other
    // value, such as 2 or -1, falls to the else branch and saves TRACEARR_DETAILS_INTEGRATION.
    when (classId.toInt()) {
        0 ->
            Switch(
                checked = checked.value,
                onCheckedChange = {
                    model.onAction(MoreScreenViewModel.Action.SaveToPreferences(key = COMBINE_SEERR_ARR_MEDIA, value = it))
                },
                enabled = enabled.value,
            )

        // The branches differ only in key. Each writes the new checked value as it is.
        1 ->
            Switch(
                checked = checked.value,
                onCheckedChange = {
                    model.onAction(MoreScreenViewModel.Action.SaveToPreferences(key = BAZARR_DETAILS_INTEGRATION, value = it))
                },
                enabled = enabled.value,
            )

        else ->
            Switch(
                checked = checked.value,
                onCheckedChange = {
                    model.onAction(MoreScreenViewModel.Action.SaveToPreferences(key = TRACEARR_DETAILS_INTEGRATION, value = it))
                },
                enabled = enabled.value,
            )
    }
}
