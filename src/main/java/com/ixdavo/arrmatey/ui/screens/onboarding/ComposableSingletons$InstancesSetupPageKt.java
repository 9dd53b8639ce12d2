/*
 * Provides seven prebuilt Compose lambda instances for the instances setup page. They are created
 * in a fixed order in the static initializer and kept in public static final fields, so callers
 * share one object per field. Four of them wrap the AddDownloadClientSheetKt lambda class and
 * three wrap the NavigationSetupPageKt one.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableSingletons$InstancesSetupPageKt {
    public static final ComposableLambdaImpl lambda$1226263482;
    public static final ComposableLambdaImpl _lambda$_1766326410;
    public static final ComposableLambdaImpl lambda$1740136523;
    public static final ComposableLambdaImpl lambda$2001269350;
    public static final ComposableLambdaImpl _lambda$_407433610;
    public static final ComposableLambdaImpl lambda$1923673133;
    public static final ComposableLambdaImpl _lambda$_232454290;

    static {
        // Byte 17 appears twice in this initializer, once for each lambda class, so it is the pair
        // of class and byte, not the byte alone, that differs between fields.
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda11 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 17);
        lambda$1226263482 = new ComposableLambdaImpl(1226263482, false, addDownloadClientSheetKt$$ExternalSyntheticLambda11);
        // Within each class the bytes rise in the order the fields are declared: 15 to 17 for the
        // navigation class and 17 to 20 for the download-client class.
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda4 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 15);
        _lambda$_1766326410 = new ComposableLambdaImpl(-1766326410, false, navigationSetupPageKt$$ExternalSyntheticLambda4);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda42 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 16);
        lambda$1740136523 = new ComposableLambdaImpl(1740136523, false, navigationSetupPageKt$$ExternalSyntheticLambda42);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda43 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 17);
        lambda$2001269350 = new ComposableLambdaImpl(2001269350, false, navigationSetupPageKt$$ExternalSyntheticLambda43);
        // A negative key such as -407433610 belongs to the field whose name starts with an
        // underscore, here _lambda$_407433610.
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda112 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 18);
        _lambda$_407433610 = new ComposableLambdaImpl(-407433610, false, addDownloadClientSheetKt$$ExternalSyntheticLambda112);
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda113 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 19);
        lambda$1923673133 = new ComposableLambdaImpl(1923673133, false, addDownloadClientSheetKt$$ExternalSyntheticLambda113);
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 addDownloadClientSheetKt$$ExternalSyntheticLambda114 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 20);
        _lambda$_232454290 = new ComposableLambdaImpl(-232454290, false, addDownloadClientSheetKt$$ExternalSyntheticLambda114);
    }
}
