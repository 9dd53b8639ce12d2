/*
 * Cleanup step of a disposable effect: OverlayTopAppBarLambda kind 0 builds it, and dispose sets
 * the status bar to light appearance when the theme is not dark and clears light appearance when
 * it is dark.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.core.view.WindowInsetsControllerCompat;

public final class OverlayTopAppBarDisposable implements DisposableEffectResult {
    public final WindowInsetsControllerCompat insetsController;
    public final boolean isDarkTheme;

    public OverlayTopAppBarDisposable(WindowInsetsControllerCompat windowInsetsControllerCompat, boolean isDarkTheme) {
        this.insetsController = windowInsetsControllerCompat;
        this.isDarkTheme = isDarkTheme;
    }

    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
        // For example, isDarkTheme false passes true, and isDarkTheme true passes false.
        this.insetsController.setAppearanceLightStatusBars(!this.isDarkTheme);
    }
}
