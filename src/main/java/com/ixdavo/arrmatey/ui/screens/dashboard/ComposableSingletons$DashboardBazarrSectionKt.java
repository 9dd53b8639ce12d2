/*
 * Exposes a single composable lambda, created once at class load with tracking off and shared by
 * every use.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda8;

public abstract class ComposableSingletons$DashboardBazarrSectionKt {
    /**
     * The key 667441684 is the same number that appears in the field name.
     */
    public static final ComposableLambdaImpl lambda$667441684 = new ComposableLambdaImpl(667441684, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda8((byte) 28));
}
