/*
 * Holds three composable lambdas built once in the static initializer. The first comes from a
 * helper class given byte 4. The other two share a second helper class with bytes 16 and 17.
 */
package com.ixdavo.arrmatey.ui.screens.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.sheets.AddArtistSheetKt$$ExternalSyntheticLambda4;
import com.ixdavo.arrmatey.ui.sheets.ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$ScanQrCodeSheetKt {
    public static final ComposableLambdaImpl lambda$1848328522;
    public static final ComposableLambdaImpl lambda$348039785;
    public static final ComposableLambdaImpl lambda$503593484;

    static {
        ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0 content = new ComposableSingletons$AddComicSheetKt$$ExternalSyntheticLambda0((byte) 4);
        // Each wrapper keeps the key from its field name, and false leaves it untracked. All three
        // fields are final and so are set only here.
        lambda$1848328522 = new ComposableLambdaImpl(1848328522, false, content);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content1 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 16);
        lambda$348039785 = new ComposableLambdaImpl(348039785, false, content1);
        AddArtistSheetKt$$ExternalSyntheticLambda4 content2 = new AddArtistSheetKt$$ExternalSyntheticLambda4((byte) 17);
        lambda$503593484 = new ComposableLambdaImpl(503593484, false, content2);
    }
}
