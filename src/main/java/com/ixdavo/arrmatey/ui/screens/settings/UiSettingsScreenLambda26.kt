/*
 * Renders one UI-settings control picked by classId: a Switch for most ids, a reset IconButton for
 * id 3, and a full-width Slider for id 4. $value is read as Boolean for switches and as Number for
 * ids 3 and 4. The id must match what the state holds, or the cast throws ClassCastException. Each
 * callback wraps the view model with a tag and is remembered keyed on the model, so it is rebuilt
 * only when the view model instance changes.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.ui.screens.SettingsScreenLambda19

@Suppress("UNCHECKED_CAST")
class `UiSettingsScreenLambda26`(private val `$uiSettingsViewModel`: MoreScreenViewModel, private val `$value`: State<*>, private val classId: Byte) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        val model = `$uiSettingsViewModel`
        when (classId.toInt()) {
            // Switch tags are not in id order. Ids 0, 1, 2, 5, 6, 7 and any other value use 13,
            // 14, 18, 17, 15, 20 and 21. Keep these pairings intact when editing.
            0 -> Switch(
                checked = `$value`.value as Boolean,
                onCheckedChange = remember(model) { UiSettingsScreenLambda3(model, 13) }
            )
            1 -> Switch(
                checked = `$value`.value as Boolean,
                onCheckedChange = remember(model) { UiSettingsScreenLambda3(model, 14) }
            )
            2 -> Switch(
                checked = `$value`.value as Boolean,
                onCheckedChange = remember(model) { UiSettingsScreenLambda3(model, 18) }
            )
            3 -> {
                // The reset button is only shown while the value differs from 0.6
                if ((`$value`.value as Number).toFloat() != 0.6f) {
                    // The reset click goes through SettingsScreenLambda19 with tag 17, not through
                    // the UiSettingsScreenLambda3 family used by the other branches.
                    val onClick = remember(model) { SettingsScreenLambda19(model, 17) }
                    IconButton(
                        onClick = onClick,
                        content = `ComposableSingletons$UiSettingsScreenKt`.`_lambda$_516011657`
                    )
                }
            }
            4 -> {
                val floatValue = (`$value`.value as Number).toFloat()
                // The range 0.2 to 0.8 contains the 0.6 that branch 3 compares against. Material3
                // Slider draws a stored value outside the range at the nearest end.
                Slider(
                    value = floatValue,
                    onValueChange = remember(model) { UiSettingsScreenLambda3(model, 19) },
                    modifier = Modifier.fillMaxWidth(),
                    valueRange = 0.2f..0.8f
                )
            }
            5 -> Switch(
                checked = `$value`.value as Boolean,
                onCheckedChange = remember(model) { UiSettingsScreenLambda3(model, 17) }
            )
            6 -> Switch(
                checked = `$value`.value as Boolean,
                onCheckedChange = remember(model) { UiSettingsScreenLambda3(model, 15) }
            )
            7 -> Switch(
                checked = `$value`.value as Boolean,
                onCheckedChange = remember(model) { UiSettingsScreenLambda3(model, 20) }
            )
            else -> Switch(
                checked = `$value`.value as Boolean,
                onCheckedChange = remember(model) { UiSettingsScreenLambda3(model, 21) }
            )
        }
    }

    /**
     * Compose calls this entry point, and the changed bits pass straight through to content.
     */
    override fun invoke(composer: Composer, changed: Int) {
    // Composable lambdas compile to (Composer, Int) -> Unit
    (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
