/*
 * Returns the single shared serializer that SeriesRatings$$serializer creates in its static block.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class SeriesRatings$Companion {
    public final KSerializer serializer() {
        return SeriesRatings$$serializer.INSTANCE;
    }
}
