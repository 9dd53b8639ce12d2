/*
 * Draws the header over the comparison rows as three equal-weight cells, so its columns line up
 * with DetailComparisonRow, which gives its label, source value and stream value a weight of 1
 * each.
 */
package com.ixdavo.arrmatey.ui.screens.tracearr

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.source_header
import com.ixdavo.arrmatey.shared.stream_header
import com.ixdavo.arrmatey.utils.mokoString

/**
 * The column heads over a stream section's comparison rows: an empty label column, then the
 * source and the stream columns.
 */
@Composable
internal fun DetailHeaderRow() {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The blank first cell matches the label cell of each comparison row; without it both
        // heads would sit one column to the left of their values.
        Spacer(Modifier.weight(1f))
        // The order, source then stream, must match DetailComparisonRow's original value then
        // current value.
        for (header in listOf(MR.strings.source_header, MR.strings.stream_header)) {
            Text(
                mokoString(header),
                style = MaterialTheme.typography.labelSmall,
                fontWeight = FontWeight.SemiBold,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.End,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
