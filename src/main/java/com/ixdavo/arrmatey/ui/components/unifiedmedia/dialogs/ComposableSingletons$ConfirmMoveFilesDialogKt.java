/*
 * Holds two composable lambdas built once in the static initializer. Both wrap the same lambda
 * class and differ only in the byte selector they pass, 19 and 20. Each is keyed by the number in
 * its field name.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.DropdownPickerKt$$ExternalSyntheticLambda15;

public abstract class ComposableSingletons$ConfirmMoveFilesDialogKt {
    public static final ComposableLambdaImpl _lambda$_1148560801;
    public static final ComposableLambdaImpl _lambda$_628942334;

    static {
        _lambda$_1148560801 = new ComposableLambdaImpl(-1148560801, false,
                new DropdownPickerKt$$ExternalSyntheticLambda15((byte) 19));
        _lambda$_628942334 = new ComposableLambdaImpl(-628942334, false,
                new DropdownPickerKt$$ExternalSyntheticLambda15((byte) 20));
    }
}
