/*
 * Draws a horizontally scrolling row of filter chips, one per SearchFilter, each with an icon, the
 * filter's name and a count badge. MediaInstanceFilterRow works out each chip's selection by
 * comparing it with selectedFilter, looks up its count in itemCounts and picks the colors, then
 * hands the label drawing to FilterChipLabel. The caller owns the selection: the row only reports
 * taps through onFilterSelect and redraws when a new selectedFilter comes back.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material3.ElevatedFilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.ixdavo.arrmatey.discover.model.SearchFilter
import dev.icerock.moko.resources.compose.painterResource

@Composable
fun MediaInstanceFilterRow(
    selectedFilter: SearchFilter?,
    onFilterSelect: (SearchFilter) -> Unit,
    filters: List<SearchFilter>,
    itemCounts: Map<SearchFilter, Int>,
    totalItems: Int,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 6.dp)
) {
    // With no filters nothing is emitted, so the row takes no space instead of leaving an empty
    // padded strip.
    if (filters.isEmpty()) return

    LazyRow(
        modifier = modifier.fillMaxWidth().animateContentSize(), // <-- fancy push-row layout animation
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Keying items by filter id keeps each chip's state, including its running color
        // animation, attached to the same filter when the list changes order; LazyRow rejects
        // duplicate keys, so ids must be unique.
        items(filters, key = { it.id }) { filter ->
            val isSelected = selectedFilter == filter

            // A filter missing from itemCounts shows a badge of 0 rather than failing.
            val itemCount = itemCounts[filter] ?: 0

            val typeAccentColor = filter.color

            // fancy color transitions
            val targetContainerColor = if (isSelected) {
                // A selected chip gets its accent color at 0.24 alpha, while its badge below uses
                // 0.38, so the badge stays darker than the chip's own tint.
                typeAccentColor.copy(alpha = 0.24f)
            } else {
                MaterialTheme.colorScheme.surfaceContainerLow
            }
            // The color eases toward whichever target the current selection picks, and the filter
            // id in the label keeps each chip's animation distinct.
            val animatedContainerColor by animateColorAsState(targetValue = targetContainerColor, label = "chip_bg_${filter.id}")

            // onClick ignores taps on the chip that is already selected, so the callback fires
            // only on a real change and selection cannot be cleared from this row. The animated
            // color is passed as both containerColor and selectedContainerColor, so the background
            // is driven only by the animation and does not jump when the chip's selected state
            // flips.
            ElevatedFilterChip(
                selected = isSelected,
                onClick = { if (!isSelected) onFilterSelect(filter) },
                label = {
                    // Fancy badge on label that displays count.
                    FilterChipLabel(
                        label = filter.displayName,
                        count = itemCount,
                        isSelected = isSelected,
                        backgroundColor = if (isSelected) typeAccentColor.copy(alpha = 0.38f) else MaterialTheme.colorScheme.surfaceContainerHighest,
                        textColor = if (isSelected) MaterialTheme.colorScheme.onSurface else MaterialTheme.colorScheme.onSurfaceVariant
                    )
                },
                leadingIcon = {
                    if (isSelected) {
                        // A selected chip swaps its filter icon for a check mark tinted onSurface.
                        Icon(
                            imageVector = Icons.Rounded.Check,
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = MaterialTheme.colorScheme.onSurface
                        )
                    } else {
                        // An unselected chip shows the filter's own icon in its accent color.
                        Icon(
                            painter = painterResource(filter.icon),
                            contentDescription = null,
                            modifier = Modifier.size(16.dp),
                            tint = typeAccentColor
                        )
                    }
                },
                shape = CircleShape,
                colors = FilterChipDefaults.elevatedFilterChipColors(
                    containerColor = animatedContainerColor,
                    selectedContainerColor = animatedContainerColor,
                    selectedLabelColor = MaterialTheme.colorScheme.onSurface,
                    selectedLeadingIconColor = MaterialTheme.colorScheme.onSurface
                ),
                trailingIcon = null
            )
        }
    }
}

// A "fancy" label displaying with a badge that contains
// the count for the filter
@Composable
fun FilterChipLabel(
    label: String,
    count: Int,
    isSelected: Boolean,
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier
) {
    // Places the name and the count badge side by side, vertically centered with 6dp between them.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        modifier = modifier
    ) {
        Text(
            text = label,
            fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Medium,
            style = MaterialTheme.typography.labelLarge
        )

        // The clip comes before the background so the fill is painted inside the circular shape;
        // in the other order the badge would be a plain rectangle.
        Box(
            modifier = Modifier
                .clip(CircleShape)
                .background(backgroundColor)
                .padding(horizontal = 6.dp, vertical = 1.dp),
            contentAlignment = Alignment.Center
        ) {
            // The count is printed in full, for example 1200 shows as "1200", so the badge widens
            // with the number of digits.
            Text(
                text = count.toString(),
                color = textColor,
                style = MaterialTheme.typography.labelSmall.copy(
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold
                )
            )
        }
    }
}
