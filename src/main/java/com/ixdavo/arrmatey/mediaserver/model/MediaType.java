/*
 * Enumerates media kinds, each with a display label, and holds the lazily built serializer that
 * the companion returns.
 */
package com.ixdavo.arrmatey.mediaserver.model;

import com.ixdavo.arrmatey.model.SerializerSupplier;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;

@Serializable
public enum MediaType {
    MOVIE("Movie"),
    SHOW("Show"),
    SEASON("Season"),
    EPISODE("Episode"),
    TRACK("Track"),
    ALBUM("Album"),
    UNKNOWN("Unknown");
    
    public static final MediaType$Companion Companion = new MediaType$Companion();
    public static final Lazy $cachedSerializer$delegate;
    public final String displayName;

    static {
        // Id 12 makes SerializerSupplier build an EnumSerializer over MediaType.values() directly.
        SerializerSupplier supplier = new SerializerSupplier((byte) 12);
        // PUBLICATION mode lets racing threads each run the supplier, but only one result is kept
        // and published.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, supplier);
    }
    
    MediaType(String displayName) {
        this.displayName = displayName;
    }
}
