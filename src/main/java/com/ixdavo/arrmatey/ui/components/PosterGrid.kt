/*
 * Shows media posters in a scrollable grid, with optional status overlays and multi-select.
 * PosterGrid reads the selection mode and the selected IDs from a MultiSelectState as
 * lifecycle-aware state, so any change there recomposes the grid. It lays the items out in
 * adaptive columns sized by the grid density and passes each one to PosterItem with its own
 * selected flag. When overlays are on and the item has an id, PosterGridItemOverlay draws a
 * monitored icon at the top left and a progress bar along the bottom, so it must run inside a Box.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconToggleButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.ui.helpers.LocalFloatingBarBottomPadding
import com.ixdavo.arrmatey.ui.helpers.MinColumnsAdaptiveGridCells
import com.ixdavo.arrmatey.ui.theme.ArrBlue
import com.ixdavo.arrmatey.ui.theme.ArrPurple
import com.ixdavo.arrmatey.utils.AspectRatio
import com.ixdavo.arrmatey.utils.GridDensity
import com.ixdavo.arrmatey.utils.GridSpacing
import com.ixdavo.arrmatey.utils.PosterElevation
import com.ixdavo.arrmatey.utils.PosterRadius

@Composable
fun PosterGrid(
    aspectRatio: AspectRatio,
    items: List<ArrMedia>,
    onItemClick: (ArrMedia) -> Unit,
    itemIsActive: (ArrMedia) -> Boolean,
    modifier: Modifier = Modifier,
    instanceType: InstanceType? = null,
    state: LazyGridState = rememberLazyGridState(),
    userScrollEnabled: Boolean = true,
    showFullDetails: Boolean,
    showOverlay: Boolean,
    density: GridDensity,
    spacing: GridSpacing,
    posterElevation: PosterElevation,
    posterRadius: PosterRadius,
    multiSelectState: MultiSelectState<Long>,
) {
    // Added only to the bottom content padding so the last row can scroll clear of the floating
    // bar; for example, 8dp spacing with 80dp bar padding gives 88dp at the bottom.
    val bottomPadding = LocalFloatingBarBottomPadding.current
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes afterwards.
    val isInSelectionMode by multiSelectState.isSelectionMode.collectAsStateWithLifecycle()
    val selectedItems by multiSelectState.selectedIds.collectAsStateWithLifecycle()
    val space = spacing.spacing
    LazyVerticalGrid(
        columns = MinColumnsAdaptiveGridCells(density.minSize),
        modifier = modifier,
        state = state,
        contentPadding = PaddingValues(
            start = space,
            top = space,
            end = space,
            bottom = space + bottomPadding,
        ),
        verticalArrangement = Arrangement.spacedBy(space),
        horizontalArrangement =Arrangement.spacedBy(space),
        userScrollEnabled = userScrollEnabled,
    ) {
        // Keys must be unique within the grid. An item with no id falls back to its list index, so
        // its saved item state follows its position rather than the item when the list is
        // reordered.
        items(
            items.size,
            key = { index -> items[index].id ?: index },
            contentType = { _ -> "poster" },
        ) { index ->
            val item = items[index]
            // Called once per item on each composition, so the predicate should be cheap.
            val isActive = itemIsActive(item)
            // An item without an id can never count as selected, even when the selected set is not
            // empty.
            val isSelected = item.id?.let { it in selectedItems } ?: false
            val inSelectionMode = isInSelectionMode
            PosterItem(
                media = item,
                type = instanceType,
                showFooter = showFullDetails,
                onClick = onItemClick,
                overlay = {
                    if (showOverlay) {
                        // The overlay also needs a non-null id, so items without one show no
                        // overlay even when showOverlay is true.
                        item.id?.let {
                            // Active items always get the purple bar colour, which overrides the
                            // item's own status colour.
                            PosterGridItemOverlay(
                                monitored = item.monitored,
                                progress = { item.statusProgress },
                                color = if (isActive) ArrPurple else item.statusColor,
                            )
                        }
                    }
                },
                elevation = posterElevation,
                radius = posterRadius,
                ratio = aspectRatio,
                selectionState = multiSelectState,
                selectionMode = inSelectionMode,
                selected = isSelected,
            )
        }
    }
}

/**
 * Declared on BoxScope because align places the icon and the bar against the corners of the
 * enclosing poster Box.
 */
@Composable
fun BoxScope.PosterGridItemOverlay(
    monitored: Boolean = true,
    progress: () -> Float = { 0f },
    color: Color = ArrBlue,
) {
    val shape = CircleShape
    Surface(
        modifier = Modifier
            .align(Alignment.TopStart)
            .padding(6.dp),
        shape = shape,
        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.9f),
        shadowElevation = 2.dp,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f)),
    ) {
        // The checked state and the icon follow monitored, switching between the open-eye and the
        // crossed-eye icons.
        IconToggleButton(checked = monitored, onCheckedChange = {}) {
            val monitoredIcon = if (monitored) Icons.Default.Visibility else Icons.Default.VisibilityOff
            Icon(
                monitoredIcon,
                contentDescription = null,
            )
        }
    }
    // The progress lambda is read when the bar is drawn rather than at composition. Clipping with
    // the same circle shape after the 4dp height gives the bar rounded ends.
    LinearProgressIndicator(
        progress = progress,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .height(4.dp)
            .clip(shape),
        color = color,
        trackColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.7f),
    )
}
