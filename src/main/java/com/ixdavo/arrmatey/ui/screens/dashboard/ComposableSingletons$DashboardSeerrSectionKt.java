/*
 * Exposes one composable lambda, built once at class load with tracking off, wrapping byte value 8
 * of the onboarding lambda class.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$DashboardSeerrSectionKt {
    public static final ComposableLambdaImpl lambda$371408130 = new ComposableLambdaImpl(371408130, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 8));
}
