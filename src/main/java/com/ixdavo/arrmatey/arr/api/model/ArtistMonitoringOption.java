/*
 * Holds a single ArtistMonitorType value and gives it value-based equality, hashing and text form.
 * Callers use the one-argument constructor. The serializer uses the mask constructor, which
 * refuses to build an instance unless the monitor bit was set. The enum serializer for the field
 * is created lazily once and shared through $childSerializers.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.KotlinNothingValueException;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public final class ArtistMonitoringOption {
    public static final ArtistMonitoringOption$Companion Companion = new ArtistMonitoringOption$Companion();
    /**
     * In PUBLICATION mode, concurrent first calls may each run monitorSerializer, but every reader
     * then sees the same single published serializer.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, ArtistMonitoringOption::monitorSerializer)};
    public final ArtistMonitorType monitor;

    public ArtistMonitoringOption(ArtistMonitorType artistMonitorType) {
        this.monitor = artistMonitorType;
    }

    // seen1 is the bit mask of fields read by the deserializer
    public ArtistMonitoringOption(int seen1, ArtistMonitorType artistMonitorType) {
        // Bit 1 stands for "monitor". With seen1 of 0, the check fails and the exception reports
        // the missing element, using the serializer's descriptor.
        if (1 != (seen1 & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 1, ArtistMonitoringOption$$serializer.INSTANCE.getDescriptor());
            // Ends this branch abruptly, so the final monitor field is never left unassigned.
            throw new KotlinNothingValueException();
        }
        this.monitor = artistMonitorType;
    }

    private static KSerializer monitorSerializer() {
        return new EnumSerializer("com.ixdavo.arrmatey.arr.api.model.ArtistMonitorType", ArtistMonitorType.values());
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ArtistMonitoringOption)) {
            return false;
        } else {
            ArtistMonitoringOption option = (ArtistMonitoringOption)other;
            // Enum constants are singletons, so comparing references is comparing values.
            return this.monitor == option.monitor;
        }
    }

    public final int hashCode() {
        return this.monitor.hashCode();
    }

    public final String toString() {
        return "ArtistMonitoringOption(monitor=" + this.monitor + ")";
    }
}
