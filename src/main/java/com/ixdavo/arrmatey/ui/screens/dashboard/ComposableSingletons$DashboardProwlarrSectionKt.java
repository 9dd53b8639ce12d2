/*
 * Exposes one composable lambda, built once at class load with tracking off, wrapping byte value 7
 * of the onboarding lambda class.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$DashboardProwlarrSectionKt {
    public static final ComposableLambdaImpl _lambda$_1484295908 = new ComposableLambdaImpl(-1484295908, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 7));
}
