package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.arr.api.model.CoverType
import com.ixdavo.arrmatey.arr.state.ArrLibrary
import com.ixdavo.arrmatey.compose.utils.SortBy
import com.ixdavo.arrmatey.compose.utils.SortOrder
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.navigation.NavigationManager
import com.ixdavo.arrmatey.navigation.getNavigationManager
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.no_results_found
import com.ixdavo.arrmatey.shared.search
import com.ixdavo.arrmatey.ui.components.BasePosterItem
import com.ixdavo.arrmatey.ui.components.InLibraryBadgeOverlay
import com.ixdavo.arrmatey.utils.mokoString
import com.ixdavo.arrmatey.utils.toArrDetailsOrPreview

/** The search bar's text field, searching when the keyboard's search key is pressed. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppSearchBarInputField(
    state: TextFieldState,
    searchBarState: SearchBarState,
    onSearch: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
) {
    SearchBarDefaults.InputField(
        textFieldState = state,
        searchBarState = searchBarState,
        onSearch = onSearch,
        modifier = modifier,
        placeholder = placeholder,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
    )
}

/** The sort menu of the search results: the sort keys, then the two orders, the current ones checked. */
@Composable
fun SearchOptionsMenu(
    allScreenSortMethods: List<SortBy>,
    allSortOrders: List<SortOrder>,
    currentSortBy: SortBy,
    currentSortOrder: SortOrder,
    onSortByChanged: (SortBy) -> Unit,
    onSortOrderChanged: (SortOrder) -> Unit,
) {
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = true }) {
            Icon(Icons.Default.Sort, contentDescription = null)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            allScreenSortMethods.forEach { sortBy ->
                DropdownMenuItem(
                    text = { Text(sortBy.resource.mokoString()) },
                    onClick = { onSortByChanged(sortBy) },
                    trailingIcon = { if (sortBy == currentSortBy) Icon(Icons.Default.Check, contentDescription = null) },
                )
            }
            HorizontalDivider()
            allSortOrders.forEach { order ->
                DropdownMenuItem(
                    text = { Text(order.name) },
                    onClick = { onSortOrderChanged(order) },
                    trailingIcon = { if (order == currentSortOrder) Icon(Icons.Default.Check, contentDescription = null) },
                )
            }
        }
    }
}

/**
 * The results of a search for new media: a poster grid (titles only without banners), the ones
 * already in the library marked. A tap opens the item's details when it is in the library, else
 * its preview, in the tab of [type].
 */
@Composable
fun SearchBarScreenContent(
    type: InstanceType,
    onSelect: (InstanceType) -> Unit,
    existingIds: Set<Long>,
    uiState: ArrLibrary,
    showBanners: Boolean,
) {
    val navigationManager = getNavigationManager()
    Box(modifier = Modifier.fillMaxSize().padding(top = 72.dp), contentAlignment = Alignment.TopCenter) {
        when (uiState) {
            ArrLibrary.Initial -> Text(
                text = MR.strings.search.mokoString(),
                modifier = Modifier.padding(24.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            ArrLibrary.Loading -> CircularProgressIndicator(modifier = Modifier.padding(24.dp).size(48.dp))
            is ArrLibrary.Error -> Text(
                text = uiState.message,
                modifier = Modifier.padding(24.dp),
                color = MaterialTheme.colorScheme.error,
            )
            is ArrLibrary.Success -> if (uiState.items.isEmpty()) {
                Text(
                    text = MR.strings.no_results_found.mokoString(),
                    modifier = Modifier.padding(24.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            } else {
                LazyVerticalGrid(
                    columns = GridCells.Adaptive(120.dp),
                    contentPadding = PaddingValues(12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    items(uiState.items) { media ->
                        val image = media.images.firstOrNull { it.coverType == CoverType.Poster }?.remoteUrl
                        BasePosterItem(
                            media = if (showBanners) image ?: "" else "",
                            modifier = Modifier.fillMaxWidth(),
                            onClick = {
                                navigationManager.navigatorFor(NavigationManager.tabFor(type)).toArrDetailsOrPreview(media, type, null)
                                onSelect(type)
                            },
                            overlay = {
                                if (media.id != null && media.id in existingIds) {
                                    InLibraryBadgeOverlay(modifier = Modifier.align(Alignment.TopEnd).padding(4.dp))
                                }
                            },
                            footer = {
                                Column(modifier = Modifier.padding(8.dp)) {
                                    Text(
                                        text = media.title,
                                        style = MaterialTheme.typography.bodyMedium,
                                        maxLines = 2,
                                        overflow = TextOverflow.Ellipsis,
                                    )
                                    media.year?.let {
                                        Text(it.toString(), style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                                    }
                                }
                            },
                            showFooter = true,
                        )
                    }
                }
            }
        }
    }
}
