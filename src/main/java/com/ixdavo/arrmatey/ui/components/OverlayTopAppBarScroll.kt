package com.ixdavo.arrmatey.ui.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The top bar of a details screen that lies over its scrolled content: see-through at the top of
 * the content, on the surface colour ([containerColor] when given) once it is scrolled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun OverlayTopAppBar(
    scrollState: ScrollState,
    title: String?,
    navigationIcon: @Composable () -> Unit,
    containerColor: Color?,
    actions: @Composable RowScope.() -> Unit,
) {
    val scrolled = scrollState.value > 0
    TopAppBar(
        title = { if (title != null) Text(title, maxLines = 1) },
        navigationIcon = navigationIcon,
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = if (scrolled) containerColor ?: MaterialTheme.colorScheme.surface else Color.Transparent,
        ),
    )
}
