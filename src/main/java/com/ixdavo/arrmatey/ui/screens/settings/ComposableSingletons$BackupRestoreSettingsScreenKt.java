/*
 * Holds one composable lambda. It is built once in the static initializer and exposed through a
 * static final field.
 */
package com.ixdavo.arrmatey.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt$$ExternalSyntheticLambda4;

public abstract class ComposableSingletons$BackupRestoreSettingsScreenKt {
    public static final ComposableLambdaImpl _lambda$_6338557;

    static {
        NavigationSetupPageKt$$ExternalSyntheticLambda4 content = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 28);
        // The key -6338557 identifies this lambda to the composer, and false builds it untracked.
        _lambda$_6338557 = new ComposableLambdaImpl(-6338557, false, content);
    }
}
