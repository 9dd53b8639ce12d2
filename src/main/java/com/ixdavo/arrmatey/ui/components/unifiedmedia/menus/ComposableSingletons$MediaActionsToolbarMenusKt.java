/*
 * Builds ten shared composable lambda objects once and exposes them through public static final
 * fields for composable code to read. The static block pairs each field with a new instance of a
 * shared lambda class from another package, built with its own byte argument. It wraps that
 * instance in a ComposableLambdaImpl together with a numeric key and a false flag. The fields are
 * final and set only here, so every read of a given field returns the same instance.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.menus;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.tracearr.ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2;

/**
 * Abstract and without instance members, so it serves only as a holder of static fields. The JVM
 * runs its static block once, on first access to any field, so every value is set before any
 * caller reads it.
 */
public abstract class ComposableSingletons$MediaActionsToolbarMenusKt {
    /**
     * Field names carry the key passed to ComposableLambdaImpl: a plain number means a positive
     * key, and an underscore before the number means a negative one, as in _lambda$_274672306
     * holding key -274672306.
     */
    public static final ComposableLambdaImpl lambda$72451019;
    public static final ComposableLambdaImpl _lambda$_274672306;
    public static final ComposableLambdaImpl lambda$476606446;
    public static final ComposableLambdaImpl _lambda$_1961473360;
    public static final ComposableLambdaImpl lambda$66196467;
    public static final ComposableLambdaImpl lambda$255388363;
    public static final ComposableLambdaImpl _lambda$_91734962;
    public static final ComposableLambdaImpl lambda$31507202;
    public static final ComposableLambdaImpl lambda$1453440965;
    public static final ComposableLambdaImpl lambda$429513577;

    // Shared composable lambdas, each keyed by its Compose group key.
    static {
        // Each content object is a fresh instance with its own byte argument, rising from 2 to 11
        // down this block. The field-to-content link depends on the byte and key staying paired,
        // so move or edit those lines together.
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content0 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 2);
        // The false second argument is ComposableLambdaImpl's tracked flag, so this wrapper is
        // built untracked; every assignment below passes the same value.
        lambda$72451019 = new ComposableLambdaImpl(72451019, false, content0);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content1 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 3);
        _lambda$_274672306 = new ComposableLambdaImpl(-274672306, false, content1);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content2 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 4);
        lambda$476606446 = new ComposableLambdaImpl(476606446, false, content2);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content3 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 5);
        _lambda$_1961473360 = new ComposableLambdaImpl(-1961473360, false, content3);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content4 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 6);
        lambda$66196467 = new ComposableLambdaImpl(66196467, false, content4);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content5 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 7);
        lambda$255388363 = new ComposableLambdaImpl(255388363, false, content5);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content6 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 8);
        _lambda$_91734962 = new ComposableLambdaImpl(-91734962, false, content6);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content7 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 9);
        lambda$31507202 = new ComposableLambdaImpl(31507202, false, content7);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content8 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 10);
        lambda$1453440965 = new ComposableLambdaImpl(1453440965, false, content8);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content9 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 11);
        // Last assignment in the block; each final field must be set exactly once here, or the
        // class will not compile.
        lambda$429513577 = new ComposableLambdaImpl(429513577, false, content9);
    }
}
