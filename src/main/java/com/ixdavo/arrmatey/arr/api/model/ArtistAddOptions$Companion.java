/*
 * Returns the shared ArtistAddOptions$$serializer instance for this class.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class ArtistAddOptions$Companion {
    public final KSerializer serializer() {
        return ArtistAddOptions$$serializer.INSTANCE;
    }
}
