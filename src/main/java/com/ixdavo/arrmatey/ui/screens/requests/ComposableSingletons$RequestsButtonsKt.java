/*
 * Creates three shared Compose lambda instances for the requests buttons: one from the navigation
 * lambda class with byte 26, and two from the add-artist class with bytes 4 and 5.
 */
package com.ixdavo.arrmatey.ui.screens.requests;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetKt$$ExternalSyntheticLambda4;

public abstract class ComposableSingletons$RequestsButtonsKt {
    public static final ComposableLambdaImpl lambda$2116202046;
    public static final ComposableLambdaImpl _lambda$_1485082440;
    public static final ComposableLambdaImpl _lambda$_496652670;

    static {
        // All three are built once in the static initializer in declaration order. Each
        // ComposableLambdaImpl key is the number in its field name, negative for the two
        // underscore-prefixed fields.
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda4 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 26);
        lambda$2116202046 = new ComposableLambdaImpl(2116202046, false, navigationSetupPageKt$$ExternalSyntheticLambda4);
        AddArtistSheetKt$$ExternalSyntheticLambda4 addArtistSheetKt$$ExternalSyntheticLambda4 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 4);
        _lambda$_1485082440 = new ComposableLambdaImpl(-1485082440, false, addArtistSheetKt$$ExternalSyntheticLambda4);
        AddArtistSheetKt$$ExternalSyntheticLambda4 addArtistSheetKt$$ExternalSyntheticLambda42 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 5);
        _lambda$_496652670 = new ComposableLambdaImpl(-496652670, false, addArtistSheetKt$$ExternalSyntheticLambda42);
    }
}
