/*
 * Creates four shared Compose lambda instances for the issue details sheet: two from the
 * AddArtistSheetKt lambda class and two from the NavigationSetupPageKt one. Each is built once in
 * the static initializer and held in a public static final field.
 */
package com.ixdavo.arrmatey.ui.screens.requests;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetKt$$ExternalSyntheticLambda4;

public abstract class ComposableSingletons$IssueDetailsSheetKt {
    public static final ComposableLambdaImpl _lambda$_1874911602;
    public static final ComposableLambdaImpl _lambda$_249374707;
    public static final ComposableLambdaImpl lambda$307954816;
    public static final ComposableLambdaImpl _lambda$_2098029120;

    static {
        // The add-artist class takes bytes 1 and 2 here and the navigation class takes 23 and 24.
        // The other requests files go on with 3 to 6 and 25 to 27, so no class and byte pair
        // appears twice across these files.
        AddArtistSheetKt$$ExternalSyntheticLambda4 addArtistSheetKt$$ExternalSyntheticLambda4 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 1);
        _lambda$_1874911602 = new ComposableLambdaImpl(-1874911602, false, addArtistSheetKt$$ExternalSyntheticLambda4);
        AddArtistSheetKt$$ExternalSyntheticLambda4 addArtistSheetKt$$ExternalSyntheticLambda42 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 2);
        _lambda$_249374707 = new ComposableLambdaImpl(-249374707, false, addArtistSheetKt$$ExternalSyntheticLambda42);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda4 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 23);
        lambda$307954816 = new ComposableLambdaImpl(307954816, false, navigationSetupPageKt$$ExternalSyntheticLambda4);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda42 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 24);
        _lambda$_2098029120 = new ComposableLambdaImpl(-2098029120, false, navigationSetupPageKt$$ExternalSyntheticLambda42);
    }
}
