/*
 * Builds two shared Compose lambda instances for the requests list in the static initializer,
 * using byte 6 with the add-artist class and byte 27 with the navigation class.
 */
package com.ixdavo.arrmatey.ui.screens.requests;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetKt$$ExternalSyntheticLambda4;

public abstract class ComposableSingletons$RequestsListKt {
    public static final ComposableLambdaImpl lambda$896884326;
    public static final ComposableLambdaImpl _lambda$_1716378247;

    static {
        AddArtistSheetKt$$ExternalSyntheticLambda4 addArtistSheetKt$$ExternalSyntheticLambda4 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 6);
        lambda$896884326 = new ComposableLambdaImpl(896884326, false, addArtistSheetKt$$ExternalSyntheticLambda4);
        // -1716378247 is the key for _lambda$_1716378247, and as elsewhere a static final field
        // set here stays the same object once the class has loaded.
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda4 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 27);
        _lambda$_1716378247 = new ComposableLambdaImpl(-1716378247, false, navigationSetupPageKt$$ExternalSyntheticLambda4);
    }
}
