/*
 * Hands out the one shared ArtistMonitoringOption$$serializer instance on every call.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class ArtistMonitoringOption$Companion {
    public final KSerializer serializer() {
        return ArtistMonitoringOption$$serializer.INSTANCE;
    }
}
