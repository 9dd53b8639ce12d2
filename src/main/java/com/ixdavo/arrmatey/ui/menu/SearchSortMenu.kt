/*
 * Shows a sort icon button that opens a modal bottom sheet where the user picks a sort field and
 * flips the sort direction. The composable keeps no sort state of its own. The current field and
 * direction arrive as parameters, and each tap only reports the requested value through onSortBy
 * or onSortOrder. The caller must therefore store the new value and pass it back before any chip
 * changes. The only local state is whether the sheet is open: the button sets it and the sheet's
 * dismiss request clears it.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.sort
import com.ixdavo.arrmatey.shared.sort_ascending
import com.ixdavo.arrmatey.shared.sort_by
import com.ixdavo.arrmatey.shared.sort_descending
import com.ixdavo.arrmatey.utils.mokoString

/**
 * by and order are read on every recomposition to mark the selected field chip and to pick the
 * direction label and arrow. Nothing checks that by is one of the offered options, so a value
 * outside that list leaves every field chip unselected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchSortMenu(
    by: SortBy,
    onSortBy: (SortBy) -> Unit,
    order: SortOrder,
    onSortOrder: (SortOrder) -> Unit
) {
    // Remembered, so the list and the order of its chips stay fixed while this menu is composed. A
    // new sort field has to be added here, and its chip label comes from the option's resource.
    val sortOptions = remember { listOf(SortBy.Relevance, SortBy.Year, SortBy.Rating) }
    // The flag survives recomposition but is independent of the sort values, so choosing a field
    // or direction leaves the sheet open until the user dismisses it.
    var showSheet by remember { mutableStateOf(false) }

    Box {
        IconButton(onClick = { showSheet = true }) {
            Icon(Icons.Default.Sort, contentDescription = null)
        }

        // The sheet and its remembered sheet state exist only while the flag is true, so both are
        // created fresh each time the sheet opens.
        if (showSheet) {
            // skipPartiallyExpanded makes the sheet open straight to full height instead of
            // stopping halfway. The dismiss callback is the only code that sets the flag back to
            // false.
            ModalBottomSheet(
                onDismissRequest = { showSheet = false },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow
            ) {
                // The bottom padding plus navigationBarsPadding keep the last row of chips clear
                // of the system navigation bar. Vertical scrolling keeps every chip reachable when
                // the sheet is shorter than its content.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp, bottom = 32.dp)
                        .navigationBarsPadding()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Text(
                            mokoString(MR.strings.sort),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                        // This chip is always drawn as selected because it works as a toggle, not
                        // a choice. With order Asc a tap reports Desc, and with any other order it
                        // reports Asc. The label and arrow show ascending and up only for Asc, and
                        // descending and down otherwise.
                        FilterChip(
                            selected = true,
                            onClick = {
                                onSortOrder(if (order == SortOrder.Asc) SortOrder.Desc else SortOrder.Asc)
                            },
                            label = {
                                Text(
                                    if (order == SortOrder.Asc) mokoString(MR.strings.sort_ascending)
                                    else mokoString(MR.strings.sort_descending)
                                )
                            },
                            leadingIcon = {
                                Icon(
                                    imageVector = if (order == SortOrder.Asc) Icons.Default.ArrowUpward else Icons.Default.ArrowDownward,
                                    contentDescription = null,
                                    modifier = Modifier.size(16.dp)
                                )
                            },
                            shape = MaterialTheme.shapes.small,
                        )
                    }

                    Column(verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start) {
                        Text(
                            mokoString(MR.strings.sort_by),
                            fontWeight = FontWeight.SemiBold,
                            color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleMedium)
                        FlowRow(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalArrangement = Arrangement.spacedBy(0.dp)
                        ) {
                            // Each chip compares its option to by with ==, and only the matching
                            // chip gets the check icon. Tapping the chip that is already selected
                            // still calls onSortBy, so the caller receives the current value
                            // again.
                            sortOptions.forEach { option ->
                                val selected = option == by
                                FilterChip(
                                    selected = selected,
                                    onClick = { onSortBy(option) },
                                    label = { Text(mokoString(option.resource)) },
                                    leadingIcon = if (selected) {
                                        { Icon(Icons.Default.Check, contentDescription = null) }
                                    } else null,
                                    shape = MaterialTheme.shapes.small,
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
