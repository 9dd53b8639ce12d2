/*
 * Holds eleven composable lambdas, all created together in the static initializer when the class
 * is first used, so every composition reuses the same instances. Each one is built with tracking
 * off. Ten of them wrap the same lambda class with different byte values, and one wraps a class
 * from the settings screen. Each field name repeats the integer key passed to its constructor,
 * with a leading underscore marking a negative key.
 */
package com.ixdavo.arrmatey.ui.screens.dashboard;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.screens.ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda8;
import com.ixdavo.arrmatey.ui.screens.TracearrUserScreenKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$CombinedDashboardKt {
    public static final ComposableLambdaImpl _lambda$_1214733374;
    public static final ComposableLambdaImpl _lambda$_1187312088;
    public static final ComposableLambdaImpl _lambda$_54296079;
    public static final ComposableLambdaImpl lambda$1789779465;
    public static final ComposableLambdaImpl _lambda$_1062406780;
    public static final ComposableLambdaImpl lambda$499836387;
    public static final ComposableLambdaImpl lambda$49839854;
    public static final ComposableLambdaImpl _lambda$_141972081;
    public static final ComposableLambdaImpl _lambda$_1170315547;
    public static final ComposableLambdaImpl _lambda$_2095894514;
    public static final ComposableLambdaImpl lambda$333928429;

    static {
        // The key passed here must match the number in the field name, for example -1214733374 for
        // _lambda$_1214733374.
        _lambda$_1214733374 = new ComposableLambdaImpl(-1214733374, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 17));
        _lambda$_1187312088 = new ComposableLambdaImpl(-1187312088, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 20));
        _lambda$_54296079 = new ComposableLambdaImpl(-54296079, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 21));
        lambda$1789779465 = new ComposableLambdaImpl(1789779465, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 22));
        _lambda$_1062406780 = new ComposableLambdaImpl(-1062406780, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 23));
        lambda$499836387 = new ComposableLambdaImpl(499836387, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 24));
        // Uses the settings screen's lambda class, unlike the fields around it.
        lambda$49839854 = new ComposableLambdaImpl(49839854, false, new ComposableSingletons$SettingsScreenKt$$ExternalSyntheticLambda8((byte) 27));
        _lambda$_141972081 = new ComposableLambdaImpl(-141972081, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 25));
        _lambda$_1170315547 = new ComposableLambdaImpl(-1170315547, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 26));
        // Byte values 18 and 19 come last here, even though the fields above use 17 and then 20
        // through 26.
        _lambda$_2095894514 = new ComposableLambdaImpl(-2095894514, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 18));
        lambda$333928429 = new ComposableLambdaImpl(333928429, false, new TracearrUserScreenKt$$ExternalSyntheticLambda0((byte) 19));
    }
}
