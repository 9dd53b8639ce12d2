/*
 * Holds five composable lambdas, all from one helper class constructed with the consecutive bytes
 * 5 to 9. Each is created once in the static initializer and wrapped untracked.
 */
package com.ixdavo.arrmatey.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.sheets.AddComicSheetLambda;

public abstract class ComposableSingletons$ServicesSettingsScreenKt {
    public static final ComposableLambdaImpl lambda$1098844197;
    public static final ComposableLambdaImpl _lambda$_1658821542;
    public static final ComposableLambdaImpl lambda$806224033;
    public static final ComposableLambdaImpl lambda$183943793;
    public static final ComposableLambdaImpl lambda$111076456;

    static {
        AddComicSheetLambda content = new AddComicSheetLambda((byte) 5);
        // Keys are fixed per field, so code that reads a field receives the same
        // ComposableLambdaImpl instance on every composition.
        lambda$1098844197 = new ComposableLambdaImpl(1098844197, false, content);
        AddComicSheetLambda content1 = new AddComicSheetLambda((byte) 6);
        _lambda$_1658821542 = new ComposableLambdaImpl(-1658821542, false, content1);
        AddComicSheetLambda content2 = new AddComicSheetLambda((byte) 7);
        lambda$806224033 = new ComposableLambdaImpl(806224033, false, content2);
        AddComicSheetLambda content3 = new AddComicSheetLambda((byte) 8);
        lambda$183943793 = new ComposableLambdaImpl(183943793, false, content3);
        AddComicSheetLambda content4 = new AddComicSheetLambda((byte) 9);
        lambda$111076456 = new ComposableLambdaImpl(111076456, false, content4);
    }
}
