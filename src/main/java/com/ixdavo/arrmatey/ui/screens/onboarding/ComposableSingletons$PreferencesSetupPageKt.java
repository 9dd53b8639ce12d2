/*
 * Holds one shared Compose lambda for the preferences setup page, built once at class load from
 * byte 27.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$PreferencesSetupPageKt {

    public static final ComposableLambdaImpl lambda$1250941909 = new ComposableLambdaImpl(1250941909, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 27));
}
