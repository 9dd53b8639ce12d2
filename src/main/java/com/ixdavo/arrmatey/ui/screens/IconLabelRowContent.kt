/*
 * Lays out an icon followed by its label inside a row. The same string serves as the icon's
 * content description and as the visible text.
 */
package com.ixdavo.arrmatey.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import io.ktor.http.breakable

@Composable
internal fun RowScope.IconLabelRowContent(vector: ImageVector, s: String) {
    Icon(
        imageVector = vector,
        contentDescription = s,
        modifier = Modifier.padding(end = 4.dp),
    )
    // The label is passed through breakable() from io.ktor.http before it is shown.
    Text(text = s.breakable())
}
