/*
 * Holds two composable lambdas that are built once in the static initializer, each wrapping a
 * different lambda class. Both are created with tracking off, and each key repeats the number in
 * its field name.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda8;
import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;

public abstract class ComposableSingletons$DashboardDiscoverFeedSectionKt {
    public static final ComposableLambdaImpl _lambda$_229311210;
    public static final ComposableLambdaImpl _lambda$_1209315992;

    static {
        _lambda$_229311210 = new ComposableLambdaImpl(-229311210, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda8((byte) 29));
        // Uses byte value 1 of a lambda class from the onboarding package, while the field above
        // uses the settings screen's class.
        _lambda$_1209315992 = new ComposableLambdaImpl(-1209315992, false, new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 1));
    }
}
