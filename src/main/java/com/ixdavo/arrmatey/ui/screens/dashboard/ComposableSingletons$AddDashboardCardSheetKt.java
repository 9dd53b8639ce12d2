/*
 * Holds one composable lambda, created once when the class initializes, so callers share a single
 * instance instead of allocating one per composition.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.TracearrUserScreenKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$AddDashboardCardSheetKt {
    public static final ComposableLambdaImpl lambda$1351024850;

    static {
        // The byte value is the only thing that varies between uses of this shared lambda class.
        TracearrUserScreenKt$$ExternalSyntheticLambda0 lambda = new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 16);
        lambda$1351024850 = new ComposableLambdaImpl(1351024850, false, lambda);
    }
}
