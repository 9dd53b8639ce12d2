/*
 * Exposes one composable lambda, built once at class load with tracking off, wrapping byte value 9
 * of the onboarding lambda class.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$DashboardWolSectionKt {
    public static final ComposableLambdaImpl _lambda$_1822193939 = new ComposableLambdaImpl(-1822193939, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 9));
}
