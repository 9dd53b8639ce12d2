package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.constrainHeight

@Composable
fun ChartHostBox(
    modifier: Modifier,
    height: Dp,
    onMeasure: (Constraints) -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .layout { measurable, constraints ->
                onMeasure(constraints)
                // The requested height is clamped to the incoming constraints. For example, 200dp
                // at density 2 is 400px, capped to 300px when maxHeight is 300.
                val heightPx = constraints.constrainHeight(height.roundToPx())
                // The child is measured at exactly that height, whatever its own size.
                val placeable = measurable.measure(constraints.copy(minHeight = heightPx, maxHeight = heightPx))
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            },
        content = content,
    )
}
