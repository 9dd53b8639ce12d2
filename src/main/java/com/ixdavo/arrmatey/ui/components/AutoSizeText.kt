/*
 * Fits text into its space by shrinking the font over repeated layout passes, and hides the text
 * until a pass ends. The font size and the fitted flag are kept as state tied to the text and the
 * style.
 */
package com.ixdavo.arrmatey.ui.components

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp

/**
 * Text that shrinks its font step by step until it fits its space; it is drawn only once it
 * fits (or reaches the smallest size).
 */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontWeight: FontWeight? = null,
    maxLines: Int = Int.MAX_VALUE,
) {
    // A style without a font size starts at 14sp.
    val startSize = if (style.fontSize.isSpecified) style.fontSize else 14.sp
    // Both states are keyed on text and style, so new text or a new style resets to the starting
    // size and hides the text again until it fits.
    var fontSize by remember(text, style) { mutableStateOf(startSize) }
    var fits by remember(text, style) { mutableStateOf(false) }
    // Each shrink in onTextLayout changes fontSize state, which causes another layout, so the loop
    // runs until nothing overflows or the size falls to 8 or below. drawWithContent skips drawing
    // until then, so the sizes in between are never seen. Example from 14sp: 12.6, 11.34, 10.21,
    // 9.19, 8.27, then 7.44, where the loop stops because 7.44 is not above 8.
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (fits) drawContent() },
        style = style.copy(fontSize = fontSize),
        fontWeight = fontWeight,
        maxLines = maxLines,
        softWrap = maxLines > 1,
        overflow = TextOverflow.Clip,
        onTextLayout = { result ->
            if (result.hasVisualOverflow && fontSize.value > MIN_FONT_SIZE) {
                // Each pass shrinks the font by 10%.
                fontSize *= 0.9f
            } else {
                // This branch is also reached once the size is at or below the floor. Text that
                // still overflows is then drawn, cut off by TextOverflow.Clip.
                fits = true
            }
        },
    )
}

/**
 * The floor is compared with the font size's raw value, in sp.
 */
private const val MIN_FONT_SIZE = 8f
