/*
 * Singleton companion that returns the custom ArrRatingsSerializer instead of a generated one.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class ArrRatings$Companion {
    public static final ArrRatings$Companion $$INSTANCE = new ArrRatings$Companion();

    public final KSerializer serializer() {
        return ArrRatingsSerializer.INSTANCE;
    }
}
