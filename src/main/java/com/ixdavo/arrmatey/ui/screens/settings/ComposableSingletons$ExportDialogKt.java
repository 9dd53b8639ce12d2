/*
 * Holds three composable lambdas, each created once in the static initializer and kept in a static
 * final field. Two come from the same helper class and differ only in the byte passed to its
 * constructor.
 */
package com.ixdavo.arrmatey.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetKt$$ExternalSyntheticLambda4;

public abstract class ComposableSingletons$ExportDialogKt {
    public static final ComposableLambdaImpl _lambda$_139273451;
    public static final ComposableLambdaImpl lambda$1052281116;
    public static final ComposableLambdaImpl _lambda$_1409345335;

    static {
        NavigationSetupPageKt$$ExternalSyntheticLambda4 content = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 29);
        // Each wrapper takes the number in its field's name as a fixed key and false for tracking,
        // so every read of the field returns this same instance.
        _lambda$_139273451 = new ComposableLambdaImpl(-139273451, false, content);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content1 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 7);
        lambda$1052281116 = new ComposableLambdaImpl(1052281116, false, content1);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content2 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 8);
        _lambda$_1409345335 = new ComposableLambdaImpl(-1409345335, false, content2);
    }
}
