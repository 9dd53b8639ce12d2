/*
 * Options for adding an artist: a required monitor type and a searchForMissingAlbums flag
 * defaulting to false.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public final class ArtistAddOptions {
    public static final ArtistAddOptions$Companion Companion = new ArtistAddOptions$Companion();
    /**
     * Slot 0 lazily builds the monitor's serializer; slot 1 is null because the boolean needs no
     * lazy lookup.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Arrtist$$ExternalSyntheticLambda1((byte) 28)), null};
    public final ArtistMonitorType monitor;
    public final boolean searchForMissingAlbums;

    /**
     * Used by deserialization: bit 0 of seenFlags must be set or a missing-field exception is
     * raised; bit 1 chooses between the decoded flag and false.
     */
    public ArtistAddOptions(int seenFlags, ArtistMonitorType monitor, boolean searchForMissingAlbums) {
        if ((seenFlags & 1) == 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFlags, 1, ArtistAddOptions$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.monitor = monitor;
        if ((seenFlags & 2) == 0) {
            this.searchForMissingAlbums = false;
        } else {
            this.searchForMissingAlbums = searchForMissingAlbums;
        }
    }

    public ArtistAddOptions(ArtistMonitorType monitor) {
        this.monitor = monitor;
        this.searchForMissingAlbums = false;
    }
}
