/*
 * Keeps four composable lambdas in static final fields, built once at class load. All of them wrap
 * TracearrViewModel$$ExternalSyntheticLambda0 with a different byte tag, from 9 to 12.
 */
package com.ixdavo.arrmatey.ui.calendar;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$CalendarMonthViewKt {
    /**
     * A leading underscore in the field name stands for a negative key, so _lambda$_1411818204 is
     * paired with key -1411818204.
     */
    public static final ComposableLambdaImpl _lambda$_1411818204 = new ComposableLambdaImpl(-1411818204, false, new TracearrViewModel$$ExternalSyntheticLambda0((byte) 9));
    public static final ComposableLambdaImpl _lambda$_558207281 = new ComposableLambdaImpl(-558207281, false, new TracearrViewModel$$ExternalSyntheticLambda0((byte) 10));
    public static final ComposableLambdaImpl _lambda$_2139492463 = new ComposableLambdaImpl(-2139492463, false, new TracearrViewModel$$ExternalSyntheticLambda0((byte) 11));
    public static final ComposableLambdaImpl lambda$1921205192 = new ComposableLambdaImpl(1921205192, false, new TracearrViewModel$$ExternalSyntheticLambda0((byte) 12));
}
