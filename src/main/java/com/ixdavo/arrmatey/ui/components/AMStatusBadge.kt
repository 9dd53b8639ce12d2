/*
 * Draws a short text as a badge filled with a given colour.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/**
 * The text sits centred in a Surface of the given shape. containerColor fills the shape, and
 * contentColor is handed to the Surface for its content. The modifier has no default, so every
 * caller must supply one. The default padding is 8dp on the sides and 4dp above and below.
 */
@Composable
fun AMStatusBadge(
    text: String,
    containerColor: Color,
    contentColor: Color,
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.small,
    paddingValues: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
) {
    // The Surface's contentColor becomes the colour that Text uses when it is given none of its
    // own.
    Surface(modifier = modifier, shape = shape, color = containerColor, contentColor = contentColor) {
        Box(Modifier.padding(paddingValues), contentAlignment = Alignment.Center) {
            Text(text)
        }
    }
}
