package com.ixdavo.arrmatey.ui.components

import android.app.Activity
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

/**
 * A top bar laid over a screen's header image: clear while the content is at its top, the
 * surface colour once it has scrolled. While clear, the status bar's icons are light to stand
 * out on the image; once opaque (and when the bar leaves) they follow the theme.
 */
@Composable
fun OverlayTopAppBar(
    scrollState: ScrollState,
    title: (@Composable () -> Unit)?,
    navigationIcon: @Composable () -> Unit,
    modifier: Modifier?,
    actions: @Composable RowScope.() -> Unit,
) {
    val scrolled by remember(scrollState) { derivedStateOf { scrollState.value > 0 } }
    OverlayTopAppBar(scrolled, title, navigationIcon, modifier ?: Modifier, actions)
}

/** The overlay bar over a grid, with a back button. */
@Composable
fun OverlayTopAppBar(
    state: LazyGridState,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrolled by remember(state) {
        derivedStateOf { state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0 }
    }
    OverlayTopAppBar(scrolled, null, {
        IconButton(onClick = onBack) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, tint = MaterialTheme.colorScheme.onSurface)
        }
    }, modifier) {}
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun OverlayTopAppBar(
    scrolled: Boolean,
    title: (@Composable () -> Unit)?,
    navigationIcon: @Composable () -> Unit,
    modifier: Modifier,
    actions: @Composable RowScope.() -> Unit,
) {
    val view = LocalView.current
    val isDarkTheme = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    val window = (view.context as? Activity)?.window
    if (window != null && !view.isInEditMode) {
        DisposableEffect(window, scrolled, isDarkTheme) {
            OverlayTopAppBarLambda(WindowCompat.getInsetsController(window, view), scrolled, isDarkTheme, 0)
                .invoke(this) as DisposableEffectResult
        }
    }
    TopAppBar(
        title = { title?.invoke() },
        modifier = modifier,
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (scrolled) MaterialTheme.colorScheme.surface else Color.Transparent,
        ),
    )
}
