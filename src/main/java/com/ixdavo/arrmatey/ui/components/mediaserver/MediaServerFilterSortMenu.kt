/*
 * Shows an icon button that opens a modal bottom sheet wrapping a dialog with watched-filter and
 * sort controls. The icon marks whether a filter is active. Sort key, sort order and filter are
 * passed in, and every change goes straight to the caller's callbacks, so the caller owns that
 * state. Only whether the sheet is showing is kept here.
 */
package com.ixdavo.arrmatey.ui.components.mediaserver

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.mediaserver.model.WatchedFilter

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
@Composable
fun MediaServerFilterSortMenu(
    by: SortBy,
    onSortByChange: (SortBy) -> Unit,
    order: SortOrder,
    onSortOrderChange: (SortOrder) -> Unit,
    filter: WatchedFilter,
    onFilterChange: (WatchedFilter) -> Unit,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
) {
    // Local visibility flag, kept across recompositions by remember and reset to false if this
    // composable leaves composition.
    var showBottomSheet by remember { mutableStateOf(false) }
    // Any filter other than ALL counts as active. It switches the button to the filter icon tinted
    // onPrimary instead of the plain list icon.
    val isFiltered = filter != WatchedFilter.ALL

    // Remembered with no keys, so the four offered sort keys are built once per composition
    // instance.
    val sortByOptions = remember {
        listOf(SortBy.Title, SortBy.Year, SortBy.Added, SortBy.Rating)
    }

    Box {
        IconButton(onClick = { showBottomSheet = true }) {
            when {
                isFiltered -> Icon(
                    Icons.Default.FilterList,
                    contentDescription = "Filter and Sort",
                    tint = MaterialTheme.colorScheme.onPrimary
                )

                else -> Icon(Icons.AutoMirrored.Default.List, contentDescription = "Filter and Sort")
            }
        }
        // The sheet's own dismiss only hides it. onDismiss is called only from the inner dialog's
        // dismiss below.
        if (showBottomSheet) {
            // skipPartiallyExpanded = true makes the sheet open straight to full height.
            ModalBottomSheet(
                onDismissRequest = { showBottomSheet = false },
                sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                containerColor = MaterialTheme.colorScheme.surfaceContainerLow,
            ) {
                Dialog(onDismissRequest = {
                    showBottomSheet = false
                    onDismiss()
                }) {
                    Column(
                        Modifier.wrapContentSize().background(Color.White, RoundedCornerShape(8.dp))
                            .padding(8.dp)
                    ) {
                        // Each lambda forwards the new value unchanged. The shown values update
                        // only when the caller passes new ones back in.
                        FilterAndSortContent(
                            filter = filter,
                            onFilterChanged = { onFilterChange(it) },
                            sortOrder = order,
                            onSortOrderChanged = { onSortOrderChange(it) },
                            sortBy = by,
                            onSortByChanged = { onSortByChange(it) },
                            sortByOptions = sortByOptions
                        )
                    }
                }
            }
        }
    }
}
