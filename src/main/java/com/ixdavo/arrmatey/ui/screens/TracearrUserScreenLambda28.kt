/*
 * Draws either a small tinted icon or a size label from one long value, chosen by the classId
 * given at construction; nothing is kept between calls.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import io.ktor.util.bytesAsFileSizeString

import kotlin.math.getDns

/**
 * Small composable piece built from one long [value]: an icon tint for the icon variants,
 * a byte count for the text variants. [classId] selects the variant.
 */
class TracearrUserScreenLambda28(
    private val value: Long,
    private val classId: Byte,
) {

    @Composable
    operator fun invoke() {
        // Any classId other than 0, 1 or 2 draws the bold rate label: the size text of value with
        // "/s" added.
        when (classId.toInt()) {
            // toULong keeps the bits of value, and Color reads them as a packed color, so value
            // must already hold a packed Compose color.
            0 -> Icon(getDns(), null, Modifier.size(14.dp), tint = Color(value.toULong()))
            // Here value is read as a byte count and shown as a size string.
            1 -> Text(
                text = bytesAsFileSizeString(value),
                modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            // Same as branch 0 but drawn at 12 dp instead of 14 dp.
            2 -> Icon(getDns(), null, Modifier.size(12.dp), tint = Color(value.toULong()))
            else -> Text(
                text = bytesAsFileSizeString(value) + "/s",
                modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
                color = MaterialTheme.colorScheme.onPrimaryContainer,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}
