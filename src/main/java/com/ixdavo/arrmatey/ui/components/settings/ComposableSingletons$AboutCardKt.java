/*
 * Holds twelve Compose lambdas as static fields, each built once when the class initializes and
 * then reused on every composition. Each combines a fixed integer key with an instance of the same
 * shared lambda class. The byte passed to that class is the only thing that differs between them,
 * taking the values 16 through 27.
 */
package com.ixdavo.arrmatey.ui.components.settings;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.navigation.NavigationDrawerButtonKt$$ExternalSyntheticLambda1;

public abstract class ComposableSingletons$AboutCardKt {
    /**
     * All twelve pass false as the second argument, so none of these ComposableLambdaImpl
     * instances tracks recomposition scopes.
     */
    public static final ComposableLambdaImpl lambda$852424208 = new ComposableLambdaImpl(852424208, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 16));
    public static final ComposableLambdaImpl lambda$1974242893 = new ComposableLambdaImpl(1974242893, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 18));
    public static final ComposableLambdaImpl lambda$1146711691 = new ComposableLambdaImpl(1146711691, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 19));
    public static final ComposableLambdaImpl _lambda$_229194866 = new ComposableLambdaImpl(-229194866, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 20));
    public static final ComposableLambdaImpl _lambda$_552357933 = new ComposableLambdaImpl(-552357933, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 21));
    public static final ComposableLambdaImpl lambda$1370528135 = new ComposableLambdaImpl(1370528135, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 22));
    public static final ComposableLambdaImpl _lambda$_5378422 = new ComposableLambdaImpl(-5378422, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 23));
    public static final ComposableLambdaImpl _lambda$_832909624 = new ComposableLambdaImpl(-832909624, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 24));
    public static final ComposableLambdaImpl lambda$2086151115 = new ComposableLambdaImpl(2086151115, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 25));
    public static final ComposableLambdaImpl lambda$1258619913 = new ComposableLambdaImpl(1258619913, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 26));
    public static final ComposableLambdaImpl _lambda$_117286644 = new ComposableLambdaImpl(-117286644, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 27));
    /**
     * Byte 17 appears here at the end rather than in order after 16. Field order sets only the
     * order of construction during class initialization, not which block each key is paired with.
     */
    public static final ComposableLambdaImpl _lambda$_944817846 = new ComposableLambdaImpl(-944817846, false, new NavigationDrawerButtonKt$$ExternalSyntheticLambda1((byte) 17));
}
