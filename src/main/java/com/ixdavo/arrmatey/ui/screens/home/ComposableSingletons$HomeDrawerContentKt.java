/*
 * Builds ten composable lambda objects once, when the class initializes, and exposes them as
 * static final fields so callers reuse the same instances rather than building new ones. Each is a
 * Compose runtime ComposableLambdaImpl that wraps a content object from one of three shared lambda
 * classes, under the key that also appears in its field name.
 */
package com.ixdavo.arrmatey.ui.screens.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.ui.screens.onboarding.AddDownloadClientSheetKt$$ExternalSyntheticLambda11;
import com.ixdavo.arrmatey.ui.screens.onboarding.NavigationSetupPageKt$$ExternalSyntheticLambda4;

/**
 * The class is abstract and has only static members, so it is never instantiated and its fields
 * are read directly from the class.
 */
public abstract class ComposableSingletons$HomeDrawerContentKt {

    /**
     * Each field name encodes its key, and a leading underscore marks a negative key:
     * _lambda$_1867291711 holds key -1867291711, while lambda$785755845 holds 785755845.
     */
    public static final ComposableLambdaImpl _lambda$_1867291711;
    public static final ComposableLambdaImpl _lambda$_936917002;
    public static final ComposableLambdaImpl _lambda$_734224443;
    public static final ComposableLambdaImpl lambda$785755845;
    public static final ComposableLambdaImpl lambda$589625701;
    public static final ComposableLambdaImpl lambda$365809257;
    public static final ComposableLambdaImpl lambda$1998915401;
    public static final ComposableLambdaImpl _lambda$_719693442;
    public static final ComposableLambdaImpl _lambda$_309083076;
    public static final ComposableLambdaImpl lambda$1005261463;

    static {
        // Instances of the same content class differ only by their byte argument; content1 and
        // content2 both use NavigationSetupPageKt$$ExternalSyntheticLambda4, with 1 and 2, so that
        // byte is the only thing telling them apart.
        NavigationSetupPageKt$$ExternalSyntheticLambda4 content1 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 1);
        // The first argument is the key the runtime uses to identify this lambda, false is passed
        // as the tracked flag, and the content object is the body it wraps.
        _lambda$_1867291711 = new ComposableLambdaImpl(-1867291711, false, content1);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 content2 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 2);
        _lambda$_734224443 = new ComposableLambdaImpl(-734224443, false, content2);
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 content3 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 10);
        lambda$785755845 = new ComposableLambdaImpl(785755845, false, content3);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 content4 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 3);
        lambda$589625701 = new ComposableLambdaImpl(589625701, false, content4);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 content5 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 4);
        lambda$365809257 = new ComposableLambdaImpl(365809257, false, content5);
        ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0 content6 = new ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0((byte) 11);
        lambda$1998915401 = new ComposableLambdaImpl(1998915401, false, content6);
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 content7 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 11);
        _lambda$_719693442 = new ComposableLambdaImpl(-719693442, false, content7);
        AddDownloadClientSheetKt$$ExternalSyntheticLambda11 content8 = new AddDownloadClientSheetKt$$ExternalSyntheticLambda11((byte) 12);
        _lambda$_309083076 = new ComposableLambdaImpl(-309083076, false, content8);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 content9 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 5);
        lambda$1005261463 = new ComposableLambdaImpl(1005261463, false, content9);
        NavigationSetupPageKt$$ExternalSyntheticLambda4 content10 = new NavigationSetupPageKt$$ExternalSyntheticLambda4((byte) 6);
        // _lambda$_936917002 is declared second but assigned last. Because every assignment sits
        // in this one static initializer, declaration order has no effect, and class
        // initialization finishes setting all ten fields before other code can read them.
        _lambda$_936917002 = new ComposableLambdaImpl(-936917002, false, content10);
    }
}
