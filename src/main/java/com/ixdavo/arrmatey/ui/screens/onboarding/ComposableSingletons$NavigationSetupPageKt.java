/*
 * Creates four shared Compose lambda instances for the navigation setup page in the static
 * initializer, two from each of the two lambda classes. After the class has loaded, reading a
 * field always yields the same object.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$NavigationSetupPageKt {
    public static final ComposableLambdaImpl lambda$1171131525;
    public static final ComposableLambdaImpl _lambda$_1636328142;
    public static final ComposableLambdaImpl _lambda$_178163799;
    public static final ComposableLambdaImpl lambda$670247770;

    static {
        // The download-client class gets bytes 21 and 22 and the navigation class gets 18 and 19.
        // Each ComposableLambdaImpl key equals its field's number and is negative for the
        // underscore-prefixed names, and the second argument is false for every instance here.
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda11 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 21);
        lambda$1171131525 = new ComposableLambdaImpl(1171131525, false, addDownloadClientSheetKt$$ExternalSyntheticLambda11);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda4 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 18);
        _lambda$_1636328142 = new ComposableLambdaImpl(-1636328142, false, navigationSetupPageKt$$ExternalSyntheticLambda4);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda42 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 19);
        _lambda$_178163799 = new ComposableLambdaImpl(-178163799, false, navigationSetupPageKt$$ExternalSyntheticLambda42);
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda112 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 22);
        lambda$670247770 = new ComposableLambdaImpl(670247770, false, addDownloadClientSheetKt$$ExternalSyntheticLambda112);
    }
}
