/*
 * Exposes one composable lambda, built once at class load with tracking off, wrapping byte value 6
 * of the onboarding lambda class.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$DashboardOverviewCardsKt {
    public static final ComposableLambdaImpl _lambda$_316400984 = new ComposableLambdaImpl(-316400984, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 6));
}
