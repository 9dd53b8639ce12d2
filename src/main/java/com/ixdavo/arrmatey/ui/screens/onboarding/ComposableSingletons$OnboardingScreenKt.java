/*
 * Creates four shared Compose lambda instances for the onboarding screen in the static
 * initializer. All of them wrap the AddDownloadClientSheetKt lambda class, with bytes 23 to 26
 * assigned one per field in declaration order.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$OnboardingScreenKt {
    public static final ComposableLambdaImpl lambda$176171520;
    /**
     * This field's key, -447191148, is negative while its neighbours' keys are positive, which
     * matches its underscore-prefixed name as with every negative key in these files.
     */
    public static final ComposableLambdaImpl _lambda$_447191148;
    public static final ComposableLambdaImpl lambda$1517927478;
    public static final ComposableLambdaImpl lambda$1740446975;

    static {
        // Since the fields are static final and built once, code that reads lambda$176171520 many
        // times gets the same ComposableLambdaImpl each time.
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda11 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 23);
        lambda$176171520 = new ComposableLambdaImpl(176171520, false, addDownloadClientSheetKt$$ExternalSyntheticLambda11);
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda112 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 24);
        _lambda$_447191148 = new ComposableLambdaImpl(-447191148, false, addDownloadClientSheetKt$$ExternalSyntheticLambda112);
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda113 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 25);
        lambda$1517927478 = new ComposableLambdaImpl(1517927478, false, addDownloadClientSheetKt$$ExternalSyntheticLambda113);
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda114 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 26);
        lambda$1740446975 = new ComposableLambdaImpl(1740446975, false, addDownloadClientSheetKt$$ExternalSyntheticLambda114);
    }
}
