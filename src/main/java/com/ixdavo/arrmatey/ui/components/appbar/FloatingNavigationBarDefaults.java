/*
 * Holds fixed styling defaults for a floating navigation bar: a fully rounded shape and two
 * elevation values, all assigned once in the static initialiser and read-only afterwards.
 */
package com.ixdavo.arrmatey.ui.components.appbar;

import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;

public abstract class FloatingNavigationBarDefaults {
    public static final RoundedCornerShape shape;
    public static final float ShadowElevation;
    public static final float TonalElevation;

    static {
        // The library's shared circle shape, rounded at 50 percent on every corner.
        RoundedCornerShape circleShape = RoundedCornerShapeKt.getCircleShape();
        shape = circleShape;
        TonalElevation = 3.0f;
        // Shadow elevation is set to twice the tonal elevation.
        ShadowElevation = 6.0f;
    }
}
