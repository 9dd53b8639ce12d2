/*
 * Holds four composable lambdas, built once in the static initializer and shared across
 * compositions with tracking off. They draw on three lambda classes: the onboarding class with
 * byte values 4 and 5, the tracearr user screen class with byte value 28, and the file card class
 * with byte value 10. Each key repeats the number in its field name.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.ui.screens.TracearrUserScreenKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$DashboardDiscoverSpotlightSectionKt {
    public static final ComposableLambdaImpl lambda$1293054126;
    public static final ComposableLambdaImpl lambda$1451975714;
    public static final ComposableLambdaImpl _lambda$_1333047481;
    public static final ComposableLambdaImpl lambda$1575057441;

    static {
        lambda$1293054126 = new ComposableLambdaImpl(1293054126, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 4));
        lambda$1451975714 = new ComposableLambdaImpl(1451975714, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 28));
        // The only field here that uses the file card lambda class.
        _lambda$_1333047481 = new ComposableLambdaImpl(-1333047481, false, new ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0((byte) 10));
        lambda$1575057441 = new ComposableLambdaImpl(1575057441, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 5));
    }
}
