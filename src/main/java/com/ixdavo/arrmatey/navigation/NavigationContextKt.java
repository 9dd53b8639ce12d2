/*
 * Declares a static composition local for the NavigationManager and a reader that looks it up from
 * the current composer.
 */
package com.ixdavo.arrmatey.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class NavigationContextKt {
    /**
     * The default runs only when no ancestor provides a value, so reading without a provider
     * throws.
     */
    public static final ProvidableCompositionLocal<NavigationManager> LocalNavigationManager = new StaticProvidableCompositionLocal<>(() -> {
        throw new IllegalStateException("No NavigationManager provided");
    });

    public static final NavigationManager getNavigationManager(Composer composer) {
        // The composer must be a GapComposer, or the cast throws ClassCastException.
        return (NavigationManager) ((GapComposer) composer).consume(LocalNavigationManager);
    }
}
