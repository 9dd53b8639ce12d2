package com.ixdavo.arrmatey.ui.components

import android.app.Activity
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.ixdavo.arrmatey.ui.screens.seerrPersonDetailsScreenLambda

/**
 * The top bar laid over a person's page (a grid under a header image), with a back button: clear
 * while the grid is at its top, the surface colour once it has scrolled. While clear, the status
 * bar's icons are light to stand out on the image; once opaque (and when the bar leaves) they
 * follow the theme.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OverlayTopAppBar(
    state: LazyGridState,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scrolled by remember(state) {
        derivedStateOf { state.firstVisibleItemIndex > 0 || state.firstVisibleItemScrollOffset > 0 }
    }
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
        title = {},
        modifier = modifier,
        navigationIcon = { IconButton(onClick = onBack) { seerrPersonDetailsScreenLambda() } },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (scrolled) MaterialTheme.colorScheme.surface else Color.Transparent,
        ),
    )
}
