/*
 * Immutable pair of a long id and a monitored flag with value-based equals, hashCode and toString,
 * exposing its serializer through the static Companion.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public final class MonitoredResponse {
    public final long id;
    public final boolean monitored;
    public static final MonitoredResponse$Companion Companion = new MonitoredResponse$Companion();

    // Used by the generated serializer; the mask records which fields were present
    public MonitoredResponse(int seenFields, long id, boolean monitored) {
        // Both bits must be set. For example, a mask of 1 (id only) gives 1 & 3 = 1, which is not
        // 3, so a missing-field exception is raised against the descriptor.
        if (3 != (seenFields & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 3, MonitoredResponse$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = id;
        this.monitored = monitored;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonitoredResponse)) return false;
        if (this.id != ((MonitoredResponse)other).id) return false;
        return this.monitored == ((MonitoredResponse)other).monitored;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the multiplier 31, so objects that are equal under
        // equals also hash the same.
        return (((Long)this.id).hashCode() * 31) + ((Boolean)this.monitored).hashCode();
    }

    @Override
    public final String toString() {
        return "MonitoredResponse(id=" + this.id + ", monitored=" + this.monitored + ')';
    }
}
