/*
 * Shows a dropdown menu inside a Box, open while the shared $expanded state holds true. classId
 * picks one of three variants. They differ only in the tag given to the dismiss callback and the
 * tag given to UiSettingsScreenLambda57, which supplies the menu items with the same state and
 * view model. The state is read during composition, so changing it recomposes the Box and opens or
 * closes the menu.
 */
package com.ixdavo.arrmatey.ui.screens.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.ui.sheets.EditAuthorSheetLambda9

@Suppress("UNCHECKED_CAST")
class `UiSettingsScreenLambda25`(private val classId: Byte, private val `$expanded`: MutableState<Boolean>, private val `$uiSettingsViewModel`: MoreScreenViewModel) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        when (classId.toInt()) {
            0 -> Box {
                val expanded = `$expanded`.value
                // remember has no keys, so this dismiss callback is created on first composition
                // and reused on every recomposition. It captures this $expanded instance.
                val onDismissRequest = remember { EditAuthorSheetLambda9(`$expanded` as MutableState<Boolean?>, 24) }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = onDismissRequest,
                    content = UiSettingsScreenLambda57(2, `$expanded` as MutableState<Any?>, `$uiSettingsViewModel`).content
                )
            }
            // Same as branch 0, but with dismiss tag 9 and item tag 1. The else branch below uses
            // 23 and 0 and catches any classId other than 0 or 1.
            1 -> Box {
                val expanded = `$expanded`.value
                val onDismissRequest = remember { EditAuthorSheetLambda9(`$expanded` as MutableState<Boolean?>, 9) }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = onDismissRequest,
                    content = UiSettingsScreenLambda57(1, `$expanded` as MutableState<Any?>, `$uiSettingsViewModel`).content
                )
            }
            else -> Box {
                val expanded = `$expanded`.value
                val onDismissRequest = remember { EditAuthorSheetLambda9(`$expanded` as MutableState<Boolean?>, 23) }
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = onDismissRequest,
                    content = UiSettingsScreenLambda57(0, `$expanded` as MutableState<Any?>, `$uiSettingsViewModel`).content
                )
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
    // Composable lambdas compile to (Composer, Int) -> Unit
    (content as (Composer, Int) -> Unit)(composer, changed)
    }
}
