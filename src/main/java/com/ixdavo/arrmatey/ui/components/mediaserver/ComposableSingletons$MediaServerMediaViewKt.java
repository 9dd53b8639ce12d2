/*
 * Keeps three Compose lambdas as static fields, so each is created once at class initialization
 * and shared by every composition that uses it. Each combines a fixed integer key with one of two
 * shared lambda classes, selected by a byte argument.
 */
package com.ixdavo.arrmatey.ui.components.mediaserver;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.DropdownPickerKt$$ExternalSyntheticLambda15;
import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButtonKt$$ExternalSyntheticLambda1;

public abstract class ComposableSingletons$MediaServerMediaViewKt {
    /**
     * As with the other fields here, the false argument means this block is not tracked for
     * recomposition.
     */
    public static final ComposableLambdaImpl _lambda$_1593855705 = new ComposableLambdaImpl(-1593855705, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 10));
    public static final ComposableLambdaImpl _lambda$_1356316155 = new ComposableLambdaImpl(-1356316155, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 11));
    public static final ComposableLambdaImpl _lambda$_1808952763 = new ComposableLambdaImpl(-1808952763, false, new DropdownPickerKt$$ExternalSyntheticLambda15((byte) 16));
}
