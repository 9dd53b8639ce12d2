/*
 * Holds two shared composable lambdas, built once at class initialization with tracking off. Both
 * wrap the same onboarding lambda class and differ only in the byte value, 2 or 3.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$DashboardDiscoverQuickPickSectionKt {
    public static final ComposableLambdaImpl _lambda$_1616708202;
    public static final ComposableLambdaImpl lambda$289662440;

    static {
        // The negative key -1616708202 is written as a leading underscore in the field name.
        _lambda$_1616708202 = new ComposableLambdaImpl(-1616708202, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 2));
        lambda$289662440 = new ComposableLambdaImpl(289662440, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 3));
    }
}
