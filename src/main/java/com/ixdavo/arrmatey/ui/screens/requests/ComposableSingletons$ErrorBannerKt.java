/*
 * Builds two shared Compose lambda instances for the error banner in the static initializer, one
 * from each imported onboarding lambda class. This lets the requests screens reuse those classes
 * with byte values of their own.
 */
package com.ixdavo.arrmatey.ui.screens.requests;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;
import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt$$ExternalSyntheticLambda4;

public abstract class ComposableSingletons$ErrorBannerKt {
    public static final ComposableLambdaImpl lambda$647999850;
    public static final ComposableLambdaImpl _lambda$_1107531061;

    static {
        // Byte 29 for the download-client class and byte 22 for the navigation class continue past
        // the highest values the onboarding files use, which are 28 and 19.
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda11 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 29);
        lambda$647999850 = new ComposableLambdaImpl(647999850, false, addDownloadClientSheetKt$$ExternalSyntheticLambda11);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda4 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 22);
        _lambda$_1107531061 = new ComposableLambdaImpl(-1107531061, false, navigationSetupPageKt$$ExternalSyntheticLambda4);
    }
}
