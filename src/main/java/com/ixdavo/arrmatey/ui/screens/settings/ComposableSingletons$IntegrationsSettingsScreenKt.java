/*
 * Holds one composable lambda, created when the class initializes from a helper class given byte
 * 3. It is wrapped untracked under key -904725106.
 */
package com.ixdavo.arrmatey.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.sheets.ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$IntegrationsSettingsScreenKt {
    public static final ComposableLambdaImpl _lambda$_904725106;

    static {
        ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0 content = new ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0((byte) 3);
        _lambda$_904725106 = new ComposableLambdaImpl(-904725106, false, content);
    }
}
