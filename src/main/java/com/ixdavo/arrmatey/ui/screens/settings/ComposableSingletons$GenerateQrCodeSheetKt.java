/*
 * Holds five composable lambdas created once while the class initializes. Four come from one
 * helper class with the consecutive byte arguments 9 to 12. The fifth comes from a second helper
 * class with argument 1. Each is wrapped in a ComposableLambdaImpl whose key equals the number in
 * its field name and whose tracking flag is false.
 */
package com.ixdavo.arrmatey.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.sheets.ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$GenerateQrCodeSheetKt {
    public static final ComposableLambdaImpl _lambda$_1618535957;
    public static final ComposableLambdaImpl _lambda$_1474600263;
    public static final ComposableLambdaImpl _lambda$_1301784581;
    public static final ComposableLambdaImpl _lambda$_648916251;
    public static final ComposableLambdaImpl lambda$1165946450;

    static {
        ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0 content = new ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0((byte) 1);
        // The fields are assigned in statement order, and a wrapper is never reassigned after this
        // block because each field is final.
        _lambda$_1618535957 = new ComposableLambdaImpl(-1618535957, false, content);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content1 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 9);
        _lambda$_1474600263 = new ComposableLambdaImpl(-1474600263, false, content1);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content2 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 10);
        _lambda$_1301784581 = new ComposableLambdaImpl(-1301784581, false, content2);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content3 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 11);
        _lambda$_648916251 = new ComposableLambdaImpl(-648916251, false, content3);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content4 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 12);
        // The last wrapper uses a positive key, 1165946450. Like the others it is untracked.
        lambda$1165946450 = new ComposableLambdaImpl(1165946450, false, content4);
    }
}
