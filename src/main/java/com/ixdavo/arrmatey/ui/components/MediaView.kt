package com.ixdavo.arrmatey.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp

/** A switch with its label (and an optional description under it); the whole row toggles it. */
@Composable
fun LabelledSwitch(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    description: String? = null,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .toggleable(value = checked, enabled = enabled, role = Role.Switch, onValueChange = onCheckedChange),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = label, style = MaterialTheme.typography.bodyLarge)
            if (description != null) {
                Text(
                    text = description,
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
        Switch(checked = checked, onCheckedChange = null, enabled = enabled)
    }
}

/** [LabelledSwitch] on its own card. */
@Composable
fun LargeLabelledSwitch(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier?,
    description: String?,
    enabled: Boolean,
) {
    Surface(
        modifier = (modifier ?: Modifier).fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainer,
    ) {
        LabelledSwitch(label, checked, onCheckedChange, Modifier.padding(16.dp), description, enabled)
    }
}

/** A checkbox with its label; the whole row toggles it. */
@Composable
fun LabelledCheckbox(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    Row(
        modifier = modifier.toggleable(
            value = checked, enabled = enabled, role = Role.Checkbox, onValueChange = onCheckedChange,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Checkbox(checked = checked, onCheckedChange = null, enabled = enabled)
        Text(text = label, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * A card that follows a horizontal drag in the enabled directions; let go past [swipeSensitivity]
 * of its width, it calls that direction's callback and springs back. [background] shows behind it.
 */
@Composable
fun SwipeToDismissCard(
    modifier: Modifier,
    swipeSensitivity: Float,
    enableStartToEnd: Boolean,
    enableEndToStart: Boolean,
    onSwipeStartToEnd: (() -> Unit)? = null,
    onSwipeEndToStart: (() -> Unit)?,
    shape: Shape,
    background: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    val offsetX = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    val cardWidth = remember { mutableFloatStateOf(0f) }
    val startToEnd = remember { mutableStateOf(onSwipeStartToEnd) }.apply { value = onSwipeStartToEnd }
    val endToStart = remember { mutableStateOf(onSwipeEndToStart) }.apply { value = onSwipeEndToStart }
    Box(modifier = modifier.clip(shape)) {
        Box(Modifier.matchParentSize()) { background() }
        Box(
            Modifier
                .onSizeChanged(swipeWidthSetter(cardWidth))
                .offset { IntOffset(offsetX.value.roundToInt(), 0) }
                .pointerInput(enableStartToEnd, enableEndToStart, swipeSensitivity) {
                    swipeToDismissPointerInput(offsetX, enableStartToEnd, enableEndToStart, swipeSensitivity, scope, cardWidth, startToEnd, endToStart)
                },
        ) { content() }
    }
}
