/*
 * Builds two shared Compose lambda instances for the issues list in the static initializer, one
 * per imported lambda class, each fixed for the life of the loaded class.
 */
package com.ixdavo.arrmatey.ui.screens.requests;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetKt$$ExternalSyntheticLambda4;

public abstract class ComposableSingletons$IssuesListKt {
    public static final ComposableLambdaImpl _lambda$_1470598166;
    public static final ComposableLambdaImpl lambda$764830455;

    static {
        // Keys -1470598166 and 764830455 match the field names, and bytes 3 and 25 keep this
        // file's pairs distinct from those in the sibling files.
        AddArtistSheetKt$$ExternalSyntheticLambda4 addArtistSheetKt$$ExternalSyntheticLambda4 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 3);
        _lambda$_1470598166 = new ComposableLambdaImpl(-1470598166, false, addArtistSheetKt$$ExternalSyntheticLambda4);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda4 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 25);
        lambda$764830455 = new ComposableLambdaImpl(764830455, false, navigationSetupPageKt$$ExternalSyntheticLambda4);
    }
}
