/*
 * Holds three composable lambdas as static fields, so each is created once when the class loads,
 * and every reference reuses that same instance instead of building a new one for each
 * composition.
 */
package com.ixdavo.arrmatey.ui.calendar;

import androidx.compose.material3.BadgeKt$$ExternalSyntheticLambda1;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$CalendarListViewKt {
    /**
     * The first constructor argument repeats the number in the field name, and false is passed as
     * the tracked flag.
     */
    public static final ComposableLambdaImpl lambda$533922983 = new ComposableLambdaImpl(533922983, false, new BadgeKt$$ExternalSyntheticLambda1((byte) 19));
    public static final ComposableLambdaImpl lambda$364658893 = new ComposableLambdaImpl(364658893, false, new TracearrViewModel$$ExternalSyntheticLambda0((byte) 7));
    public static final ComposableLambdaImpl lambda$1905955074 = new ComposableLambdaImpl(1905955074, false, new TracearrViewModel$$ExternalSyntheticLambda0((byte) 8));
}
