/*
 * Builds a dropdown menu's content lambda that lists one item per enum entry. Depending on switch,
 * the entries are app colors, smart-add Seerr actions or app themes. Each item's click handler is
 * an AddAuthorSheetLambda16 made from the view model, the option, the shared viewText state and a
 * fixed code. Each handler is remembered, keyed on the view model and the option.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import android.os.Build

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.model.AppColor
import com.ixdavo.arrmatey.model.AppTheme
import com.ixdavo.arrmatey.model.SmartAddSeerrAction
import com.ixdavo.arrmatey.ui.sheets.AddAuthorSheetLambda16

/**
 * The casts of AddAuthorSheetLambda16 to () -> Unit are unchecked, so a handler that is not a
 * zero-argument function would fail only at cast or call time.
 */
@Suppress("UNCHECKED_CAST")
class UiSettingsScreenLambda57(
    val switch: Byte,
    val viewText: MutableState<Any?>,
    val modifier: MoreScreenViewModel,
) {
    // Dropdown menu content: one item per selectable option
    val content: @Composable ColumnScope.() -> Unit = {
        when (switch.toInt()) {
            // On devices below API level 31 the list has one fewer item, because Dynamic is
            // skipped.
            0 -> {
                AppColor.entries
                    // Dynamic colors need Android 12 or newer
                    .filter { it != AppColor.Dynamic || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S }
                    .forEach { appColor ->
                        DropdownMenuItem(
                            text = { Text(appColor.name) },
                            onClick = remember(modifier, appColor) {
                                // Code 25 goes with colors, 23 with Seerr actions and 24 with
                                // themes, and the remember keys rebuild the handler only when the
                                // view model or the option changes.
                                AddAuthorSheetLambda16(modifier, appColor, viewText, 25) as () -> Unit
                            },
                        )
                    }
            }

            1 -> {
                for (seerrAction in SmartAddSeerrAction.entries) {
                    DropdownMenuItem(
                        text = { Text(seerrAction.name) },
                        onClick = remember(modifier, seerrAction) {
                            AddAuthorSheetLambda16(modifier, seerrAction, viewText, 23) as () -> Unit
                        },
                    )
                }
            }

            else -> {
                // Any switch value other than 0 or 1 lists the themes.
                for (appTheme in AppTheme.entries) {
                    DropdownMenuItem(
                        text = { Text(appTheme.name) },
                        onClick = remember(modifier, appTheme) {
                            AddAuthorSheetLambda16(modifier, appTheme, viewText, 24) as () -> Unit
                        },
                    )
                }
            }
        }
    }
}
