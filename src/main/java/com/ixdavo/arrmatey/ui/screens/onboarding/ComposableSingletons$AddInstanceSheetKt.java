/*
 * Builds three shared Compose lambda instances for the add-instance sheet in the static
 * initializer. That initializer runs once per class load, so each public field always refers to
 * one fixed object.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$AddInstanceSheetKt {
    public static final ComposableLambdaImpl _lambda$_1158368653;
    public static final ComposableLambdaImpl lambda$478094144;
    public static final ComposableLambdaImpl lambda$563434416;

    static {
        // Bytes 13 and 14 are passed to both lambda classes here. The key argument matches each
        // field's number, for example -1158368653 for _lambda$_1158368653.
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda4 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 13);
        _lambda$_1158368653 = new ComposableLambdaImpl(-1158368653, false, navigationSetupPageKt$$ExternalSyntheticLambda4);
        ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0 composableSingletons$FileCardKt$$ExternalSyntheticLambda0 = new ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0((byte) 14);
        lambda$478094144 = new ComposableLambdaImpl(478094144, false, composableSingletons$FileCardKt$$ExternalSyntheticLambda0);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda42 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 14);
        lambda$563434416 = new ComposableLambdaImpl(563434416, false, navigationSetupPageKt$$ExternalSyntheticLambda42);
    }
}
