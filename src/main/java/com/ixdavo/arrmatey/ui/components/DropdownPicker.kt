/*
 * Two Material 3 exposed-dropdown pickers that share one pattern: a read-only OutlinedTextField
 * acts as the menu anchor, and a locally remembered `expanded` flag opens and closes the attached
 * menu. DropdownPicker is single-choice. It closes after each pick and can add an extra leading
 * entry that runs `trailingContent`. MultiSelectDropdownPicker stays open and reports each item
 * toggle to the caller, who owns the selection list.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.all
import com.ixdavo.arrmatey.shared.unknown
import com.ixdavo.arrmatey.utils.mokoString

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Any> DropdownPicker(
    items: Collection<T>,
    selected: T?,
    onItemSelected: (T) -> Unit,
    modifier: Modifier = Modifier,
    itemLabel: @Composable (T) -> String = { it.toString() },
    itemIcon: (@Composable (item: T) -> Unit)? = null,
    emptyContent: @Composable () -> Unit = {},
    enabled: Boolean = false,
    label: String = mokoString(MR.strings.all),
    trailingContent: () -> Unit = {},
    headerContent: (@Composable () -> Unit)? = { HorizontalDivider() },
    placeholder: String = mokoString(MR.strings.unknown),
    isError: Boolean = true,
    showClear: Boolean = true,
) {
    // The open state lives only inside this composable. Callers cannot open or close the menu from
    // outside.
    var expanded by remember { mutableStateOf(false) }
    // `showClear` gates the menu. When it is false the menu renders closed even if `expanded` is
    // still true, and the text field is disabled.
    val isExpanded = expanded && showClear
    // Without a selection the field shows the "all" label when that option is offered
    val selectedText = selected
        ?.let { itemLabel(it) }
        ?: if (enabled) label else placeholder

    // Expansion requests are dropped while `showClear` is false, so `expanded` cannot be set to
    // true in that state.
    ExposedDropdownMenuBox(
        expanded = isExpanded,
        onExpandedChange = { if (showClear) expanded = it },
        modifier = modifier,
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // `emptyContent` renders above the field on every composition, whatever `items` holds.
            emptyContent()
            // The field never edits text. It only displays `selectedText`, and taps reach the menu
            // through `menuAnchor`.
            OutlinedTextField(
                value = selectedText,
                onValueChange = {},
                readOnly = true,
                leadingIcon = if (selected != null && itemIcon != null) {
                    { itemIcon(selected) }
                } else {
                    // A leading icon appears only when there is a selection and an `itemIcon` is
                    // given.
                    null
                },
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = isExpanded) },
                singleLine = isError,
                enabled = showClear,
                shape = MaterialTheme.shapes.large,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                    unfocusedContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                    disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerLow,
                    disabledBorderColor = MaterialTheme.colorScheme.outlineVariant,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .menuAnchor(MenuAnchorType.PrimaryNotEditable)
            )
        }

        // Dismissal clears `expanded` without invoking any selection callback.
        ExposedDropdownMenu(
            expanded = isExpanded,
            onDismissRequest = { expanded = false },
            shape = MaterialTheme.shapes.extraLarge,
            containerColor = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            // With `enabled`, a first entry labelled with `label` calls `trailingContent` and then
            // closes. It never calls `onItemSelected`.
            if (enabled) {
                DropdownMenuItem(
                    onClick = {
                        trailingContent()
                        expanded = false
                    },
                    text = {
                        Text(label)
                    },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    colors = MenuDefaults.itemColors(
                        textColor = MaterialTheme.colorScheme.onSurface
                    )
                )
                // A null `headerContent` adds nothing between that entry and the items. The
                // default draws a divider.
                headerContent?.invoke()
            }
            // Rows follow the collection's iteration order. The match uses `==`, so equal
            // duplicates each show as selected.
            items.forEach { item ->
                val selected = selected == item
                // Picking a row reports the item and closes the menu, even if that item was
                // already selected.
                DropdownMenuItem(
                    onClick = {
                        onItemSelected(item)
                        expanded = false
                    },
                    modifier = Modifier.padding(horizontal = 8.dp),
                    leadingIcon = when {
                        // The check mark takes the place of `itemIcon`. With items A and B,
                        // selected B and an icon lambda, A shows its icon and B shows only the
                        // check.
                        selected -> {
                            { Icon(Icons.Default.Check, contentDescription = null) }
                        }
                        // Unselected items get no leading icon when `itemIcon` is null.
                        itemIcon != null -> {
                            { itemIcon(item) }
                        }
                        else -> null
                    },
                    colors = MenuDefaults.itemColors(
                        textColor = MaterialTheme.colorScheme.onSurface
                    ),
                    text = {
                        Text(itemLabel(item), style = MaterialTheme.typography.bodyLarge)
                    }

                )
            }
        }
    }
}

/**
 * Multi-choice picker whose text field always shows the fixed `label`, whatever is selected. Each
 * item click passes the item and its flipped state to `onSelectionChanged`, and the caller is
 * expected to update `selected`.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun <T : Any>MultiSelectDropdownPicker(
    list: List<T>,
    selected: List<T>,
    label: String,
    onSelectionChanged: (T, Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    trailingContent: @Composable (T) -> Unit,
    enabled: Boolean = true,
) {
    var expanded by remember { mutableStateOf(false) }

    // While `enabled` is false, open requests are ignored and the menu is forced closed.
    ExposedDropdownMenuBox(
        expanded = expanded && enabled,
        onExpandedChange = { if (enabled) expanded = it },
        modifier = modifier
    ) {
        // No `enabled` flag is passed to the field itself, so it keeps its normal look even while
        // the menu is locked.
        OutlinedTextField(
            value = label,
            onValueChange = {},
            readOnly = true,
            modifier = Modifier.fillMaxWidth().menuAnchor(MenuAnchorType.PrimaryNotEditable)
        )

        ExposedDropdownMenu(
            expanded = expanded && enabled,
            onDismissRequest = { expanded = false },
        ) {
            // `content` is drawn above the item rows inside the open menu.
            content()
            // Membership uses `List.contains`, so equality decides whether an item counts as
            // checked.
            list.forEach { item ->
                val checked = item in selected
                // The row text comes entirely from `trailingContent`, and no check mark is drawn
                // here. Clicking leaves the menu open so that several items can be toggled in a
                // row.
                DropdownMenuItem(
                    text = { trailingContent(item) },
                    onClick = { onSelectionChanged(item, !checked) }
                )
            }
        }
    }
}
