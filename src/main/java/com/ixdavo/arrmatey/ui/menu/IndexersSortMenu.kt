/*
 * Shows a sort icon that opens a modal bottom sheet for choosing the indexer sort field and its
 * direction. Only the sheet's visibility is kept here. The current field and direction come from
 * the caller, and each pick is forwarded straight to onSortByChange or onSortOrderChange, so the
 * highlighted rows change only when the caller passes new values back. Picking a row leaves the
 * sheet open; it closes only through onDismissRequest.
 */
package com.ixdavo.arrmatey.ui.menu

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.ixdavo.arrmatey.R
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.instances.model.InstanceType

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun IndexersSortMenu(
    sortBy: SortBy,
    onSortByChange: (SortBy) -> Unit,
    sortOrder: SortOrder,
    onSortOrderChange: (SortOrder) -> Unit
) {
    // remember keeps this flag across recompositions, but it resets to false if this composable
    // leaves the composition.
    var sortActive by remember { mutableStateOf(false) }
    // The sort fields are whatever SortBy.typeEntries returns for InstanceType.Prowlarr; remember
    // has no keys, so the list is computed only once.
    val types = remember { SortBy.typeEntries(InstanceType.Prowlarr) }

    Box(
        contentAlignment = Alignment.TopStart
    ) {
        IconButton(
            onClick = { sortActive = true }
        ) {
            Icon(
                painterResource(R.drawable.ic_sort),
                contentDescription = stringResource(R.string.sort_content_description),
            )
        }

        // The sheet exists only while sortActive is true, so dismissing it removes the sheet, and
        // the next tap builds a new sheet state.
        if (sortActive) {
            // skipPartiallyExpanded = true makes the sheet open straight to full height instead of
            // stopping half way.
            ModalBottomSheet(
                onDismissRequest = { sortActive = false },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow
            ) {
                Text(
                    text = stringResource(R.string.sort_menu_sort_by_header_title),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = Modifier.padding(horizontal = MDPadding.Normal)
                )

                // Adds one row per sort field; selected is true only for the row equal to sortBy,
                // and each row also gets the current order and both callbacks.
                types.forEach { type ->
                    IndexerSortItem(
                        value = type,
                        selected = sortBy == type,
                        reverse = sortOrder,
                        onClick = onSortByChange,
                        onSortClick = onSortOrderChange
                    )
                }

                Text(
                    text = stringResource(R.string.sort_menu_sort_direction_header_title),
                    color = MaterialTheme.colorScheme.primary,
                    style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = Modifier.padding(
                        start = MDPadding.Normal,
                        end = MDPadding.Normal,
                        bottom = MDPadding.Normal
                    )
                )

                // Adds one row per SortOrder entry, in declaration order; only Asc gets the
                // ascending label, and every other entry gets the descending one.
                SortOrder.entries.forEach { order ->
                    OrderItem(
                        value = order,
                        selected = sortOrder == order,
                        onClick = onSortOrderChange,
                        labelRes = if (order == SortOrder.Asc) {
                            R.string.sort_menu_sort_order_item_ascending_title
                        } else {
                            R.string.sort_menu_sort_order_item_descending_title
                        }
                    )
                }
            }
        }
    }
}
