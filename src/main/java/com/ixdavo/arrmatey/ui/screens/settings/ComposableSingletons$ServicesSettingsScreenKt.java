package com.ixdavo.arrmatey.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.sheets.ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0;

/**
 * Five shared composable lambdas, created once in the static initializer; all compositions reuse
 * the same instances.
 */
public abstract class ComposableSingletons$ServicesSettingsScreenKt {
    public static final ComposableLambdaImpl lambda$1098844197;
    public static final ComposableLambdaImpl _lambda$_1658821542;
    public static final ComposableLambdaImpl lambda$806224033;
    public static final ComposableLambdaImpl lambda$183943793;
    public static final ComposableLambdaImpl lambda$111076456;

    static {
        ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0 content = new ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0((byte) 5);
        // The false flag leaves the lambda untracked. Its content captures only a byte, so sharing
        // one instance is enough.
        lambda$1098844197 = new ComposableLambdaImpl(1098844197, false, content);
        ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0 content1 = new ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0((byte) 6);
        _lambda$_1658821542 = new ComposableLambdaImpl(-1658821542, false, content1);
        ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0 content2 = new ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0((byte) 7);
        lambda$806224033 = new ComposableLambdaImpl(806224033, false, content2);
        ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0 content3 = new ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0((byte) 8);
        lambda$183943793 = new ComposableLambdaImpl(183943793, false, content3);
        ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0 content4 = new ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0((byte) 9);
        // Field name and key carry the same number. A leading underscore marks a negative key.
        lambda$111076456 = new ComposableLambdaImpl(111076456, false, content4);
    }
}
