/*
 * Holds one composable lambda, built once at class load with key 635351142 and tracking off, which
 * the empty downloads view passes as its button content.
 */
package com.ixdavo.arrmatey.ui.components.downloads;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.DropdownPickerKt$$ExternalSyntheticLambda15;

public abstract class ComposableSingletons$NoDownloadClientsViewKt {
    public static final ComposableLambdaImpl lambda$635351142;

    static {
        lambda$635351142 = new ComposableLambdaImpl(635351142, false, new DropdownPickerKt$$ExternalSyntheticLambda15((byte) 14));
    }
}
