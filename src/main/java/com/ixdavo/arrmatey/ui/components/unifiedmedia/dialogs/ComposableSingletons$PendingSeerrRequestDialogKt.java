/*
 * Holds two composable lambdas built once at class load, wrapping one lambda class with byte
 * selectors 21 and 22. A leading underscore in a field name marks a negative key, as -1913094791
 * shows.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.DropdownPickerKt$$ExternalSyntheticLambda15;

public abstract class ComposableSingletons$PendingSeerrRequestDialogKt {
    public static final ComposableLambdaImpl lambda$1012258108;
    public static final ComposableLambdaImpl _lambda$_1913094791;

    static {
        lambda$1012258108 = new ComposableLambdaImpl(1012258108, false,
                new DropdownPickerKt$$ExternalSyntheticLambda15((byte) 21));
        _lambda$_1913094791 = new ComposableLambdaImpl(-1913094791, false,
                new DropdownPickerKt$$ExternalSyntheticLambda15((byte) 22));
    }
}
