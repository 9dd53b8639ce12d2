/*
 * Holds four shared Compose lambda instances for the add-download-client sheet. Each is created
 * once in the static initializer when the class first loads, so every read of a field returns the
 * same object. Each instance wraps a body from one of two lambda classes, and the byte argument
 * passed to that class differs from field to field.
 */
package com.ixdavo.arrmatey.ui.screens.onboarding;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$AddDownloadClientSheetKt {
    public static final ComposableLambdaImpl _lambda$_359283568;
    public static final ComposableLambdaImpl lambda$323434013;
    public static final ComposableLambdaImpl lambda$731056781;
    public static final ComposableLambdaImpl _lambda$_884618617;

    static {
        // The key given to each ComposableLambdaImpl equals the number in its field's name, and it
        // is negative where the name starts with an underscore. Keep the key and the name in step
        // when editing.
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda4 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 11);
        _lambda$_359283568 = new ComposableLambdaImpl(-359283568, false, navigationSetupPageKt$$ExternalSyntheticLambda4);
        // Bytes 12 and 13 go to the file-card class and 11 and 12 to the navigation class, so no
        // class and byte pair repeats within this file.
        ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0 composableSingletons$FileCardKt$$ExternalSyntheticLambda0 = new ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0((byte) 12);
        lambda$323434013 = new ComposableLambdaImpl(323434013, false, composableSingletons$FileCardKt$$ExternalSyntheticLambda0);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 navigationSetupPageKt$$ExternalSyntheticLambda42 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 12);
        lambda$731056781 = new ComposableLambdaImpl(731056781, false, navigationSetupPageKt$$ExternalSyntheticLambda42);
        ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0 composableSingletons$FileCardKt$$ExternalSyntheticLambda02 = new ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0((byte) 13);
        _lambda$_884618617 = new ComposableLambdaImpl(-884618617, false, composableSingletons$FileCardKt$$ExternalSyntheticLambda02);
    }
}
