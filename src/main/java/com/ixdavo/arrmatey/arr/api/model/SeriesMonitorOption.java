/*
 * Holds a single series monitor setting, a SeriesMonitorType, for kotlinx.serialization. The
 * bitmask constructor is called only by the generated serializer, and it rejects input that has no
 * monitor. The public constructor assigns the value directly, with no check. Equality, hashing and
 * toString all depend on that one field alone.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public final class SeriesMonitorOption {
    public final SeriesMonitorType monitor;

    @SuppressWarnings("unused")
    public static final SeriesMonitorOption$Companion Companion = new SeriesMonitorOption$Companion();
    /**
     * Lazy holder for the monitor element's serializer, shared by serialize, deserialize and
     * childSerializers; in PUBLICATION mode, racing first calls may each build a value, but only
     * one is kept.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Season$$ExternalSyntheticLambda0((byte) 17))};

    // Used by the generated serializer; seenFields is the bitmask of decoded elements.
    public SeriesMonitorOption(int seenFields, SeriesMonitorType monitor) {
        // Mask 1 is bit 0, the monitor element; for example, seenFields 0 gives 0 & 1 = 0, which
        // throws.
        if (1 != (seenFields & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SeriesMonitorOption$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.monitor = monitor;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SeriesMonitorOption)) return false;
        SeriesMonitorOption seriesMonitorOption = (SeriesMonitorOption) o;
        // Enum constants are single instances, so an identity check is enough to compare them.
        return this.monitor == seriesMonitorOption.monitor;
    }

    @Override
    public final int hashCode() {
        return this.monitor.hashCode();
    }

    @Override
    public final String toString() {
        return "SeriesMonitorOption(monitor=" + this.monitor + ')';
    }

    /**
     * Assigns monitor without the missing-field check that the deserializing constructor applies.
     */
    public SeriesMonitorOption(SeriesMonitorType monitor) {
        this.monitor = monitor;
    }
}
