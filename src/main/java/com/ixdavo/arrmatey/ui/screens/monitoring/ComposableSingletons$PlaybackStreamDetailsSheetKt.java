/*
 * Builds five composable lambdas once, in the static initializer. Each wraps a function object
 * that differs from the others only in its byte argument and its class, AddDownloadClientSheetKt
 * or NavigationSetupPageKt. All five fields are final and set in a single pass, so they are ready
 * before any caller reads them.
 */
package com.ixdavo.arrmatey.ui.screens.monitoring;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;
import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt$$ExternalSyntheticLambda4;

public abstract class ComposableSingletons$PlaybackStreamDetailsSheetKt {

    /**
     * Each key is the number in the field name, with a leading underscore read as a minus sign;
     * for example, _lambda$_1342435985 gets key -1342435985.
     */
    public static final ComposableLambdaImpl _lambda$_1342435985;
    public static final ComposableLambdaImpl lambda$369033237;
    public static final ComposableLambdaImpl _lambda$_1853542234;
    public static final ComposableLambdaImpl lambda$1175683457;
    public static final ComposableLambdaImpl _lambda$_1229414704;

    static {

        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 function3 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11( (byte) 14 );

        _lambda$_1342435985 = new ComposableLambdaImpl(-1342435985, false, function3 );

        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 function31 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11( (byte) 15 );

        lambda$369033237 = new ComposableLambdaImpl(369033237, false, function31 );

        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 function32 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11( (byte) 16 );

        _lambda$_1853542234 = new ComposableLambdaImpl(-1853542234, false, function32 );

        // The last two wrap the NavigationSetupPageKt class with bytes 9 and 10, while the first
        // three wrap the AddDownloadClientSheetKt class with bytes 14 to 16.
        NavigationSetupPageKt$$ExternalSyntheticLambda4 function33 = new NavigationSetupPageKt$$ExternalSyntheticLambda4( (byte) 9 );

        lambda$1175683457 = new ComposableLambdaImpl(1175683457, false, function33 );

        NavigationSetupPageKt$$ExternalSyntheticLambda4 function34 = new NavigationSetupPageKt$$ExternalSyntheticLambda4( (byte) 10 );

        _lambda$_1229414704 = new ComposableLambdaImpl(-1229414704, false, function34 );
    }
}
