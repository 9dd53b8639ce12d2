/*
 * Holds two composable lambdas, from one helper class constructed with bytes 10 and 11. They are
 * wrapped untracked under the keys named in their fields.
 */
package com.ixdavo.arrmatey.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.sheets.AddComicSheetLambda;

public abstract class ComposableSingletons$UiSettingsScreenKt {
    public static final ComposableLambdaImpl lambda$1467939819;
    public static final ComposableLambdaImpl _lambda$_516011657;

    static {
        AddComicSheetLambda content = new AddComicSheetLambda((byte) 10);
        lambda$1467939819 = new ComposableLambdaImpl(1467939819, false, content);
        AddComicSheetLambda content1 = new AddComicSheetLambda((byte) 11);
        _lambda$_516011657 = new ComposableLambdaImpl(-516011657, false, content1);
    }
}
