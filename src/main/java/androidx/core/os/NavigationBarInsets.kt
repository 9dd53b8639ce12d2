package androidx.core.os

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

/**
 * App code under the package its callers import it from: the height of the navigation bar at the
 * bottom of the window, which the sheets add to their bottom padding.
 */
@Composable
fun navigationBarBottomInset(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
