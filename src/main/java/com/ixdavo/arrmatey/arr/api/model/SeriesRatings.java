/*
 * Holds a series rating, made of a vote count and a double score, as an ArrRatings for
 * kotlinx.serialization. Its only constructor is the checked one used when decoding, so every
 * instance has both fields present.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public final class SeriesRatings implements ArrRatings {
    public final double value;
    public final int votes;

    @SuppressWarnings("unused")
    public static final SeriesRatings$Companion Companion = new SeriesRatings$Companion();

    // Used by the generated serializer; seenFields is the bitmask of decoded elements.
    public SeriesRatings(double value, int seenFields, int votes) {
        // Mask 3 covers both elements; for example, input with only votes gives seenFields 1, and
        // since 1 & 3 = 1, which is not 3, it throws.
        if (3 != (seenFields & 3)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 3, SeriesRatings$$serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.votes = votes;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SeriesRatings)) return false;
        SeriesRatings seriesRatings = (SeriesRatings) o;
        if (this.votes != seriesRatings.votes) return false;
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which keeps
        // equals consistent with Double.hashCode.
        return Double.compare(this.value, seriesRatings.value) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two field hashes with the usual multiplier of 31, so swapping the votes and
        // value contributions changes the result.
        return (Integer.hashCode(this.votes) * 31) + Double.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "SeriesRatings(votes=" + this.votes + ", value=" + this.value + ')';
    }

}
