/*
 * Holds one immutable monitored flag with value-based equality, hashing and text form, and exposes
 * its serializer through the static Companion.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public final class MonitorBody {
    public static final MonitorBody$Companion Companion = new MonitorBody$Companion();
    public final boolean monitored;

    // Used by the generated serializer; the mask records which fields were present
    public MonitorBody(int seenFields, boolean monitored) {
        // Bit 0 must be set in the mask; a mask of 0 means the field never appeared in the input,
        // so a missing-field exception is raised against the descriptor.
        if (1 != (seenFields & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, MonitorBody$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.monitored = monitored;
    }

    /**
     * Direct construction needs no mask because the value is always supplied.
     */
    public MonitorBody(boolean monitored) {

        this.monitored = monitored;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MonitorBody)) return false;
        return monitored == ((MonitorBody)other).monitored;
    }

    @Override
    public final int hashCode() {
        // Equal flags give equal hashes, which keeps hashCode consistent with equals.
        return ((Boolean)this.monitored).hashCode();
    }

    @Override
    public final String toString() {
        return "MonitorBody(monitored=" + this.monitored + ')';
    }
}
