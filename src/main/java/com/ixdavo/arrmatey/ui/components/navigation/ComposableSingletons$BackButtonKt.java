/*
 * Keeps one Compose lambda as a static field so it is built once and shared by every caller.
 */
package com.ixdavo.arrmatey.ui.components.navigation;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$BackButtonKt {
    public static final ComposableLambdaImpl lambda$2119628600 = new ComposableLambdaImpl(2119628600, false, new NavigationDrawerButtonLambda1((byte) 12));
}
