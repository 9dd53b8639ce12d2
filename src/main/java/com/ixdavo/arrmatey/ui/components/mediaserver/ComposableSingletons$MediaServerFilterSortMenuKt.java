/*
 * Holds three Compose lambdas as static fields, built once when the class initializes and reused
 * on every composition. Each pairs a fixed integer key with a shared lambda object chosen by its
 * byte argument.
 */
package com.ixdavo.arrmatey.ui.components.mediaserver;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.DropdownPickerKt$$ExternalSyntheticLambda15;
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButtonKt$$ExternalSyntheticLambda1;

public abstract class ComposableSingletons$MediaServerFilterSortMenuKt {
    /**
     * All three pass false as the second argument, so ComposableLambdaImpl does not track
     * recomposition scopes for these blocks.
     */
    public static final ComposableLambdaImpl _lambda$_174752466 = new ComposableLambdaImpl(-174752466, false, new DropdownPickerKt$$ExternalSyntheticLambda15((byte) 15));
    public static final ComposableLambdaImpl _lambda$_1210177020 = new ComposableLambdaImpl(-1210177020, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 8));
    public static final ComposableLambdaImpl lambda$569635050 = new ComposableLambdaImpl(569635050, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 9));
}
