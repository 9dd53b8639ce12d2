/*
 * Holds a vote count, a rating value and a popularity score, and compares, hashes and prints them
 * as a value. It can be built only through the mask constructor used by the serializer, which
 * requires all three fields to have been decoded. The doubles are compared with Double.compare, so
 * that equals agrees with Double.hashCode.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.KotlinNothingValueException;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumsKt;

@Serializable
public final class BookEditionRatings {
    public static final BookEditionRatings$Companion Companion = new BookEditionRatings$Companion();
    public final double popularity;
    public final double value;
    public final int votes;

    // seen1 is the bit mask of fields read by the deserializer
    public BookEditionRatings(int seen1, int votes, double value, double popularity) {
        // 7 covers all three bits. For example, input without popularity gives a mask of 3, and
        // since 3 & 7 is not 7, the constructor throws a missing-field exception.
        if (7 != (seen1 & 7)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 7, BookEditionRatings$$serializer.INSTANCE.getDescriptor());
            throw new KotlinNothingValueException();
        } else {
            this.votes = votes;
            this.value = value;
            this.popularity = popularity;
        }
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BookEditionRatings)) {
            return false;
        } else {
            BookEditionRatings ratings = (BookEditionRatings)other;
            if (this.votes != ratings.votes) {
                return false;
            } else if (Double.compare(this.value, ratings.value) != 0) {
                return false;
            } else {
                return Double.compare(this.popularity, ratings.popularity) == 0;
            }
        }
    }

    public final int hashCode() {
        // The result is ((votes*31) + hash(value))*31 + hash(popularity). For instance, votes 2
        // starts the result at 62.
        int result = Integer.hashCode(this.votes) * 31;
        result = (Double.hashCode(this.value) + result) * 31;
        return Double.hashCode(this.popularity) + result;
    }

    public final String toString() {
        return "BookEditionRatings(votes=" + this.votes + ", value=" + this.value + ", popularity=" + this.popularity + ")";
    }
}
