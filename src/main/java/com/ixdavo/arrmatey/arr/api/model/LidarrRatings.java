/*
 * Holds a vote count and a float rating value, and implements ArrRatings with value equality and a
 * readable text form.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public final class LidarrRatings implements ArrRatings {
    public static final LidarrRatings$Companion Companion = new LidarrRatings$Companion();
    public final float value;
    public final int votes;

    // "seen" is the bit mask of fields present in the decoded input; both are required.
    public LidarrRatings(float value, int seen, int votes) {
        // Both bits must be set. With seen=1, only votes arrived, so the check fails and an
        // exception built from the mask and the descriptor is thrown.
        if (3 != (seen & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, LidarrRatings$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.votes = votes;
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LidarrRatings)) {
            return false;
        }
        LidarrRatings lidarrRatings = (LidarrRatings) obj;
        // Float.compare treats NaN as equal to NaN and tells 0.0f apart from -0.0f, unlike ==;
        // hashCode uses Float.hashCode, so the two stay consistent.
        return this.votes == lidarrRatings.votes && Float.compare(this.value, lidarrRatings.value) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.value) + (Integer.hashCode(this.votes) * 31);
    }

    @Override
    public final String toString() {
        return "LidarrRatings(votes=" + this.votes + ", value=" + this.value + ")";
    }
}
