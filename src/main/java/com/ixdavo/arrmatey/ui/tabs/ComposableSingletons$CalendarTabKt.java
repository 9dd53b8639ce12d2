/*
 * Holds one composable lambda, built when the class initializes, that wraps
 * SeerrTabKt$$ExternalSyntheticLambda3 id 18 under key 135110749.
 */
package com.ixdavo.arrmatey.ui.tabs;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$CalendarTabKt {
    public static final ComposableLambdaImpl lambda$135110749;

    static {
        SeerrTabKt$$ExternalSyntheticLambda3 lambda = new SeerrTabKt$$ExternalSyntheticLambda3((byte) 18);
        lambda$135110749 = new ComposableLambdaImpl(135110749, false, lambda);
    }
}
