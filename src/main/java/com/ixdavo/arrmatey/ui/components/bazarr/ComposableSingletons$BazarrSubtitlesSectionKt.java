/*
 * Holds three composable lambdas that are created once when the class loads and then shared by
 * every reader of these fields, so no new instance is made for each composition.
 */
package com.ixdavo.arrmatey.ui.components.bazarr;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.DropdownPickerKt$$ExternalSyntheticLambda15;
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButtonKt$$ExternalSyntheticLambda1;

public abstract class ComposableSingletons$BazarrSubtitlesSectionKt {
    public static final ComposableLambdaImpl _lambda$_445109447;
    public static final ComposableLambdaImpl _lambda$_634798804;
    public static final ComposableLambdaImpl lambda$1982648981;

    static {
        // Each has its own key and tracking off, and wraps a lambda from another class built with
        // its own byte, here 13, 5 and 6.
        _lambda$_445109447 = new ComposableLambdaImpl(-445109447, false, new DropdownPickerKt$$ExternalSyntheticLambda15((byte) 13));
        _lambda$_634798804 = new ComposableLambdaImpl(-634798804, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 5));
        lambda$1982648981 = new ComposableLambdaImpl(1982648981, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 6));
    }
}
