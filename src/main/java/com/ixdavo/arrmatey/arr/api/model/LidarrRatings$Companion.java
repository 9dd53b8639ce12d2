/*
 * Exposes the single shared serializer instance for ratings values to callers.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class LidarrRatings$Companion {
    public final KSerializer serializer() {
        return LidarrRatings$$serializer.INSTANCE;
    }
}
