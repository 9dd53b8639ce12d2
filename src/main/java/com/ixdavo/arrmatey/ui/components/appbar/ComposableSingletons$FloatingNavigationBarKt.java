/*
 * Builds shared composable lambdas once, during static initialisation, and keeps most of them in
 * static fields so callers reuse the same instances across compositions. Each ComposableLambdaImpl
 * pairs a fixed integer key with a synthetic lambda created from a byte argument, and passes false
 * as its tracked flag. FullScreenSearchAppBar reads _lambda$_1170950290 and lambda$906757854 as
 * its default leading and trailing icons.
 */
package com.ixdavo.arrmatey.ui.components.appbar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.ui.components.ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0;
import com.ixdavo.arrmatey.ui.components.DropdownPickerKt$$ExternalSyntheticLambda15;
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButtonKt$$ExternalSyntheticLambda1;

public abstract class ComposableSingletons$FloatingNavigationBarKt {
    /**
     * Initialised at its declaration, so it is set before the static block below runs.
     */
    public static final ComposableLambdaImpl _lambda$_1562075958 = new ComposableLambdaImpl(-1562075958, false, new ComposableSingletons$FileCardKt$$ExternalSyntheticLambda0((byte) 4));
    public static final ComposableLambdaImpl _lambda$_1170950290;
    public static final ComposableLambdaImpl lambda$906757854;
    public static final ComposableLambdaImpl _lambda$_508372793;
    public static final ComposableLambdaImpl lambda$1576716501;

    static {
        // These two are built but not kept in any field
        new ComposableLambdaImpl(1541042070, false, new ComposableSingletons$MediaListKt$$ExternalSyntheticLambda0((byte) 29));
        new ComposableLambdaImpl(1996860020, false, new DropdownPickerKt$$ExternalSyntheticLambda15((byte) 11));
        // Default leading icon that FullScreenSearchAppBar uses when it fills in its defaults.
        _lambda$_1170950290 = new ComposableLambdaImpl(-1170950290, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 1));
        // Default trailing icon that FullScreenSearchAppBar uses when it fills in its defaults.
        lambda$906757854 = new ComposableLambdaImpl(906757854, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 2));
        _lambda$_508372793 = new ComposableLambdaImpl(-508372793, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 3));
        lambda$1576716501 = new ComposableLambdaImpl(1576716501, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 4));
    }
}
