/*
 * Builds twenty-four shared composable lambda objects once and exposes them through public static
 * final fields. Eighteen of them wrap instances of one shared lambda class from another package,
 * and six wrap instances of a second lambda class from a helpers package. Each instance gets its
 * own byte argument. The static block wraps each instance in a ComposableLambdaImpl with a numeric
 * key and a false tracked flag, then assigns it to the field whose name encodes that key. Because
 * the fields are final and set only in this block, callers always share the same instance per
 * field.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.menus;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ixdavo.arrmatey.ui.components.tracearr.ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2;
import com.ixdavo.arrmatey.ui.helpers.ImageHelpersKt$$ExternalSyntheticLambda0;

/**
 * Abstract with only static members, so nothing instantiates it. The JVM runs the static block on
 * first access to any field, which fills all twenty-four fields before any read completes.
 */
public abstract class ComposableSingletons$UnifiedMediaDetailsToolbarMenuKt {
    /**
     * A name without a leading underscore holds a positive key: lambda$1653054916 is built with
     * key 1653054916.
     */
    public static final ComposableLambdaImpl lambda$1653054916;
    /**
     * A leading underscore marks a negative key: _lambda$_274940323 is built with key -274940323.
     */
    public static final ComposableLambdaImpl _lambda$_274940323;
    public static final ComposableLambdaImpl _lambda$_1206644550;
    public static final ComposableLambdaImpl lambda$1588797574;
    public static final ComposableLambdaImpl _lambda$_425767005;
    public static final ComposableLambdaImpl lambda$246775522;
    public static final ComposableLambdaImpl lambda$1187201279;
    public static final ComposableLambdaImpl lambda$470785881;
    public static final ComposableLambdaImpl _lambda$_2018161098;
    public static final ComposableLambdaImpl _lambda$_1880209510;
    public static final ComposableLambdaImpl _lambda$_74189193;
    public static final ComposableLambdaImpl _lambda$_413513755;
    public static final ComposableLambdaImpl lambda$1866888962;
    public static final ComposableLambdaImpl _lambda$_493821814;
    public static final ComposableLambdaImpl lambda$849790759;
    public static final ComposableLambdaImpl lambda$712710021;
    public static final ComposableLambdaImpl _lambda$_611963294;
    public static final ComposableLambdaImpl _lambda$_4512233;
    public static final ComposableLambdaImpl lambda$1975109082;
    public static final ComposableLambdaImpl _lambda$_378952818;
    public static final ComposableLambdaImpl _lambda$_633381231;
    public static final ComposableLambdaImpl lambda$1195825106;
    public static final ComposableLambdaImpl _lambda$_1015507440;
    public static final ComposableLambdaImpl _lambda$_1269935853;

    // Shared composable lambdas, each keyed by its Compose group key.
    static {
        // Content instances are not reused: each assignment creates its own object. This one takes
        // byte 12, and the false argument is the tracked flag, the same in every wrapper below.
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content0 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 12);
        lambda$1653054916 = new ComposableLambdaImpl(1653054916, false, content0);
        // Byte values do not rise in step with the fields. This one takes 14, while 13 goes to
        // _lambda$_378952818 further down. Each assignment stands alone, so only the pairing of
        // byte, key and field matters, not the order of lines.
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content1 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 14);
        _lambda$_274940323 = new ComposableLambdaImpl(-274940323, false, content1);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content2 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 19);
        _lambda$_1206644550 = new ComposableLambdaImpl(-1206644550, false, content2);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content3 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 20);
        lambda$1588797574 = new ComposableLambdaImpl(1588797574, false, content3);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content4 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 21);
        _lambda$_425767005 = new ComposableLambdaImpl(-425767005, false, content4);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content5 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 22);
        lambda$246775522 = new ComposableLambdaImpl(246775522, false, content5);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content6 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 24);
        lambda$1187201279 = new ComposableLambdaImpl(1187201279, false, content6);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content7 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 25);
        lambda$470785881 = new ComposableLambdaImpl(470785881, false, content7);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content8 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 26);
        _lambda$_2018161098 = new ComposableLambdaImpl(-2018161098, false, content8);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content9 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 27);
        _lambda$_1880209510 = new ComposableLambdaImpl(-1880209510, false, content9);
        // Byte 23 is placed between the 27 and 28 assignments and paired with key -74189193. Keep
        // that pairing if these lines are reordered.
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content10 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 23);
        _lambda$_74189193 = new ComposableLambdaImpl(-74189193, false, content10);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content11 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 28);
        _lambda$_413513755 = new ComposableLambdaImpl(-413513755, false, content11);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content12 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 29);
        lambda$1866888962 = new ComposableLambdaImpl(1866888962, false, content12);
        // From here through lambda$1975109082 the content comes from the second lambda class, with
        // bytes 1 to 6 in order. Its byte values overlap those of the first class, so the byte
        // alone does not identify the content; the class does as well.
        ImageHelpersKt$$ExternalSyntheticLambda0 content13 = new ImageHelpersKt$$ExternalSyntheticLambda0((byte) 1);
        _lambda$_493821814 = new ComposableLambdaImpl(-493821814, false, content13);
        ImageHelpersKt$$ExternalSyntheticLambda0 content14 = new ImageHelpersKt$$ExternalSyntheticLambda0((byte) 2);
        lambda$849790759 = new ComposableLambdaImpl(849790759, false, content14);
        ImageHelpersKt$$ExternalSyntheticLambda0 content15 = new ImageHelpersKt$$ExternalSyntheticLambda0((byte) 3);
        lambda$712710021 = new ComposableLambdaImpl(712710021, false, content15);
        ImageHelpersKt$$ExternalSyntheticLambda0 content16 = new ImageHelpersKt$$ExternalSyntheticLambda0((byte) 4);
        _lambda$_611963294 = new ComposableLambdaImpl(-611963294, false, content16);
        ImageHelpersKt$$ExternalSyntheticLambda0 content17 = new ImageHelpersKt$$ExternalSyntheticLambda0((byte) 5);
        _lambda$_4512233 = new ComposableLambdaImpl(-4512233, false, content17);
        ImageHelpersKt$$ExternalSyntheticLambda0 content18 = new ImageHelpersKt$$ExternalSyntheticLambda0((byte) 6);
        // Last use of the second lambda class; byte 6 is paired with key 1975109082.
        lambda$1975109082 = new ComposableLambdaImpl(1975109082, false, content18);
        // Back to the first lambda class with bytes 13 and then 15 through 18, filling the gaps
        // left by the earlier run of 12, 14 and 19 through 29. Together its eighteen instances
        // here use each value from 12 to 29 exactly once, none of them among the 2 to 11 used by
        // the other holder class.
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content19 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 13);
        _lambda$_378952818 = new ComposableLambdaImpl(-378952818, false, content19);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content20 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 15);
        _lambda$_633381231 = new ComposableLambdaImpl(-633381231, false, content20);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content21 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 16);
        lambda$1195825106 = new ComposableLambdaImpl(1195825106, false, content21);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content22 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 17);
        _lambda$_1015507440 = new ComposableLambdaImpl(-1015507440, false, content22);
        ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2 content23 = new ComposableSingletons$TracearrMediaAnalyticsComponentsKt$$ExternalSyntheticLambda2((byte) 18);
        // Final assignment; every one of the twenty-four final fields must be set exactly once in
        // this block, or the class will not compile.
        _lambda$_1269935853 = new ComposableLambdaImpl(-1269935853, false, content23);
    }
}
