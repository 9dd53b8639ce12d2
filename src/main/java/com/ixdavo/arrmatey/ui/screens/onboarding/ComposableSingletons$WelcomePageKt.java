/*
 * Holds one shared Compose lambda for the welcome page, built once at class load from byte 28 and
 * key -2050713926.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$WelcomePageKt {

    public static final ComposableLambdaImpl _lambda$_2050713926 = new ComposableLambdaImpl(-2050713926, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 28));
}
