/*
 * Two fixed image-shape ratios; Cover at 1.0 gives equal sides.
 */
package com.ixdavo.arrmatey.utils;

public enum AspectRatio {
    Poster(0.675f),
    Cover(1.0f);

    public final float ratio;

    AspectRatio(float ratio) {
        this.ratio = ratio;
    }
}
