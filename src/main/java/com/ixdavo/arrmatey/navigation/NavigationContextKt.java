package com.ixdavo.arrmatey.navigation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.GapComposer;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import com.ixdavo.arrmatey.model.AppColor$$ExternalSyntheticLambda0;

public abstract class NavigationContextKt {
    /**
     * Static composition local that carries the NavigationManager down to composables that read
     * it.
     */
    public static final StaticProvidableCompositionLocal LocalNavigationManager = new StaticProvidableCompositionLocal(new AppColor$$ExternalSyntheticLambda0((byte) 26), (byte) 0);

    public static final NavigationManager getNavigationManager(Composer composer) {
        // Casts assume the composer is a GapComposer and the provided value is a
        // NavigationManager. Otherwise this throws ClassCastException.
        return (NavigationManager) ((GapComposer) composer).consume(LocalNavigationManager);
    }
}
