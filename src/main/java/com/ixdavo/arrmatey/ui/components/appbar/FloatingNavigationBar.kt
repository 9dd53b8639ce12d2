/*
 * Provides a floating bar container and the items placed in it. The bar slides in and out
 * vertically with its `visible` flag and lays its content out as a padded row in a surface. That
 * surface takes its shape and elevations from `FloatingNavigationBarDefaults`. Each item picks its
 * colours from `selected` and hands the content colour to its icon and label through
 * `LocalContentColor`, so callers pass plain icon and label composables.
 */
package com.ixdavo.arrmatey.ui.components.appbar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** A pill-shaped bar of navigation items that floats over the content, above the system bar. */
@Composable
fun FloatingNavigationBar(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // The slide offset is twice the bar's height. A 72px-tall bar starts and ends 144px below its
    // resting place, so it clears the bottom edge despite its padding.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = slideInVertically { it * 2 },
        exit = slideOutVertically { it * 2 },
    ) {
        // `navigationBarsPadding` comes before `padding(16.dp)`, so the 16dp gap is measured from
        // the top of the system navigation bar, not from the screen edge.
        Surface(
            modifier = Modifier.navigationBarsPadding().padding(16.dp),
            shape = FloatingNavigationBarDefaults.shape,
            tonalElevation = FloatingNavigationBarDefaults.TonalElevation.dp,
            shadowElevation = FloatingNavigationBarDefaults.ShadowElevation.dp,
        ) {
            Row(
                modifier = Modifier.padding(6.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
                content = content,
            )
        }
    }
}

/**
 * One item of [FloatingNavigationBar]. The selected item sits on a filled pill; the label is drawn
 * only when [showLabel] is on.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FloatingNavigationBarItem(
    selected: Boolean,
    onClick: () -> Unit,
    icon: @Composable () -> Unit,
    label: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    showLabel: Boolean = true,
) {
    val scheme = MaterialTheme.colorScheme
    val contentColor = if (selected) scheme.onSecondaryContainer else scheme.onSurfaceVariant
    val container = if (selected) scheme.secondaryContainer else Color.Transparent
    // `background` and `combinedClickable` come before `padding`. As a result, both the pill fill
    // and the touch area cover the 14dp and 6dp padding around the icon and label.
    Column(
        modifier = modifier
            .background(container, FloatingNavigationBarDefaults.shape)
            .combinedClickable(role = Role.Tab, onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 6.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            icon()
            if (showLabel) {
                // The label's style is overridden here: bold when selected, medium otherwise, and
                // coloured with the same content colour as the icon.
                ProvideTextStyle(
                    MaterialTheme.typography.labelSmall.copy(
                        fontWeight = if (selected) FontWeight.Bold else FontWeight.Medium,
                        color = contentColor,
                    ),
                    label,
                )
            }
        }
    }
}
