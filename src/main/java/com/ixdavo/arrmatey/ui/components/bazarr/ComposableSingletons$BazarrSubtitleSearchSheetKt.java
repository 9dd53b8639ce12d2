/*
 * Holds one composable lambda, built once when the class loads under key 1041118753 with tracking
 * off, that wraps a DropdownPickerKt lambda created with byte 12.
 */
package com.ixdavo.arrmatey.ui.components.bazarr;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.DropdownPickerKt$$ExternalSyntheticLambda15;

public abstract class ComposableSingletons$BazarrSubtitleSearchSheetKt {
    public static final ComposableLambdaImpl lambda$1041118753;

    static {
        lambda$1041118753 = new ComposableLambdaImpl(1041118753, false, new DropdownPickerKt$$ExternalSyntheticLambda15((byte) 12));
    }
}
