/*
 * Holds four composable lambdas, each built once in the static initializer and kept in a static
 * final field. One comes from a helper class given byte 2. The other three share a second helper
 * class with bytes 13, 14 and 15. Every instance is wrapped with the key shown in its field name
 * and with tracking turned off.
 */
package com.ixdavo.arrmatey.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.sheets.ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$ImportDialogKt {
    public static final ComposableLambdaImpl lambda$843934844;
    public static final ComposableLambdaImpl lambda$271337155;
    public static final ComposableLambdaImpl _lambda$_192859526;
    public static final ComposableLambdaImpl lambda$217019916;

    static {
        ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0 content = new ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0((byte) 2);
        // A negative key such as -192859526 appears in its field name with a leading underscore in
        // place of the minus sign.
        lambda$843934844 = new ComposableLambdaImpl(843934844, false, content);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content1 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 13);
        lambda$271337155 = new ComposableLambdaImpl(271337155, false, content1);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content2 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 14);
        _lambda$_192859526 = new ComposableLambdaImpl(-192859526, false, content2);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content3 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 15);
        lambda$217019916 = new ComposableLambdaImpl(217019916, false, content3);
    }
}
