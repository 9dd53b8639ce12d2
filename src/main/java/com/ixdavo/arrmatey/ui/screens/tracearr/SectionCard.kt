/*
 * Lays out the stream details as cards of label and value rows. SectionCard stacks a header row
 * above a column that holds the caller's content. The header row has the icon, the title filling
 * the free width, then whatever the badge lambda draws. DetailRow is a row that content can hold:
 * the label on the left and the value pushed to the end, optionally highlighted and selectable.
 * Both fill all the width they are given.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.ixdavo.arrmatey.ui.components.ContainerCard

/**
 * A card of the stream details: an icon and a title with an optional badge at the end of the
 * header row, then the section's content.
 */
@Composable
internal fun SectionCard(
    icon: ImageVector,
    title: String,
    badge: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    // The card's 8 dp spacing separates the header row from the content column; the rows inside
    // the content sit closer, at 4 dp.
    ContainerCard(
        modifier = Modifier.fillMaxWidth(),
        paddingValues = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // No content description is given, so accessibility services read only the title
            // beside the icon.
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
            // With weight 1 the title takes all the width left after the icon and the badge, which
            // pushes the badge to the end of the row.
            Text(
                title,
                style = MaterialTheme.typography.titleSmall,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier.weight(1f),
            )
            // The default badge is an empty lambda that draws nothing and takes no space.
            badge()
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) { content() }
    }
}

/**
 * One label and value line; a null value shows a dash, a highlighted value takes the primary
 * colour, and allowSelection lets the user copy the value.
 */
@Composable
internal fun DetailRow(
    label: String,
    value: String?,
    highlight: Boolean = false,
    allowSelection: Boolean = false,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Only the label is weighted, so the value is measured first at its own width and the
        // label gets what remains; a long value squeezes the label, not the other way round.
        Text(
            label,
            style = MaterialTheme.typography.bodySmall,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            modifier = Modifier.weight(1f),
        )
        // The value Text is held in a lambda so the same text can be drawn either inside a
        // SelectionContainer or on its own, without writing it twice.
        val valueText = @Composable {
            Text(
                value ?: "-",
                style = MaterialTheme.typography.bodySmall,
                fontWeight = if (highlight) FontWeight.SemiBold else FontWeight.Normal,
                color = if (highlight) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.End,
            )
        }
        // With allowSelection true the user can select and copy the value; the label is never
        // selectable.
        if (allowSelection) SelectionContainer { valueText() } else valueText()
    }
}
