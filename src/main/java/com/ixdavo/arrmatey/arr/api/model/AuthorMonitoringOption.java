/*
 * Wraps one AuthorMonitorType and gives it value-based equals, hashCode and toString. Direct
 * callers use the one-argument constructor. The serializer calls the mask constructor, which
 * throws unless bit 1 shows the monitor was decoded. The enum serializer is built on first use and
 * kept in $childSerializers.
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
public final class AuthorMonitoringOption {
    public static final AuthorMonitoringOption$Companion Companion = new AuthorMonitoringOption$Companion();
    /**
     * In PUBLICATION mode, monitorSerializer may run more than once under contention, but only one
     * result is kept and returned to every caller.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AuthorMonitoringOption::monitorSerializer)};
    public final AuthorMonitorType monitor;

    public AuthorMonitoringOption(AuthorMonitorType authorMonitorType) {
        this.monitor = authorMonitorType;
    }

    // seen1 is the bit mask of fields read by the deserializer
    public AuthorMonitoringOption(int seen1, AuthorMonitorType authorMonitorType) {
        // Bit 1 is the monitor element. A seen1 of 0 fails this test, and the exception reports
        // the missing name from the descriptor.
        if (1 != (seen1 & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 1, AuthorMonitoringOption$$serializer.INSTANCE.getDescriptor());
            // Makes this branch end abruptly, so the final field is never left unset.
            throw new KotlinNothingValueException();
        }
        this.monitor = authorMonitorType;
    }

    private static KSerializer monitorSerializer() {
        return new EnumSerializer("com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType", AuthorMonitorType.values());
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthorMonitoringOption)) {
            return false;
        } else {
            AuthorMonitoringOption option = (AuthorMonitoringOption)other;
            // Enum constants are singletons, so identity comparison decides equality.
            return this.monitor == option.monitor;
        }
    }

    public final int hashCode() {
        return this.monitor.hashCode();
    }

    public final String toString() {
        return "AuthorMonitoringOption(monitor=" + this.monitor + ")";
    }
}
