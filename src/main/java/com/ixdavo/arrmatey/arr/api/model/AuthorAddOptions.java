/*
 * Holds the settings for adding an author: a required AuthorMonitorType and a
 * searchForMissingBooks flag that defaults to false. Callers use the two-argument constructor. The
 * serializer uses the mask constructor, which demands the monitor bit and supplies false when the
 * flag was not read. Equality, hashing and text form are based on both fields.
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
public final class AuthorAddOptions {
    public static final AuthorAddOptions$Companion Companion = new AuthorAddOptions$Companion();
    /**
     * The slots line up with element indices. The null second slot is never read, because the
     * serializer uses BooleanSerializer directly for the flag.
     */
    public static final Lazy[] $childSerializers = {LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AuthorAddOptions::monitorSerializer), null};
    public final AuthorMonitorType monitor;
    public final boolean searchForMissingBooks;

    public AuthorAddOptions(AuthorMonitorType monitor, boolean searchForMissingBooks) {
        this.monitor = monitor;
        this.searchForMissingBooks = searchForMissingBooks;
    }

    // seen1 is the bit mask of fields read by the deserializer
    public AuthorAddOptions(int seen1, AuthorMonitorType monitor, boolean searchForMissingBooks) {
        // Only bit 1 (monitor) is required. A mask of 2 or 0 throws a missing-field exception,
        // while 1 or 3 passes.
        if (1 != (seen1 & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 1, AuthorAddOptions$$serializer.INSTANCE.getDescriptor());
            throw new KotlinNothingValueException();
        } else {
            this.monitor = monitor;
            // When the flag was not in the input, it defaults to false, matching the serializer,
            // which omits a false flag when writing.
            if ((seen1 & 2) == 0) {
                this.searchForMissingBooks = false;
            } else {
                this.searchForMissingBooks = searchForMissingBooks;
            }

        }
    }

    private static KSerializer monitorSerializer() {
        return new EnumSerializer("com.ixdavo.arrmatey.arr.api.model.AuthorMonitorType", AuthorMonitorType.values());
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AuthorAddOptions)) {
            return false;
        } else {
            AuthorAddOptions options = (AuthorAddOptions)other;
            if (this.monitor != options.monitor) {
                return false;
            } else {
                return this.searchForMissingBooks == options.searchForMissingBooks;
            }
        }
    }

    public final int hashCode() {
        int monitorHash = this.monitor.hashCode();
        // With h as the monitor hash, true gives 31*h + 1231 and false gives 31*h + 1237, from
        // Boolean.hashCode.
        return Boolean.hashCode(this.searchForMissingBooks) + monitorHash * 31;
    }

    public final String toString() {
        return "AuthorAddOptions(monitor=" + this.monitor + ", searchForMissingBooks=" + this.searchForMissingBooks + ")";
    }
}
