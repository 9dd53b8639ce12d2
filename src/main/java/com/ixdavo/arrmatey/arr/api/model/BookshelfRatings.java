/*
 * Immutable rating triple of vote count, value and popularity, with zero defaults, implementing
 * ArrRatings. The serializer builds instances through the mask constructor, and equals and
 * hashCode both work on Float.compare and Float.hashCode so they agree.
 */
package com.ixdavo.arrmatey.arr.api.model;


import kotlinx.serialization.Serializable;

@Serializable
public final class BookshelfRatings implements ArrRatings {
    public static final BookshelfRatings$Companion Companion = new BookshelfRatings$Companion();

    public final int votes;
    public final float value;
    public final float popularity;

    public BookshelfRatings() {
        this.votes = 0;
        this.value = 0.0f;
        this.popularity = 0.0f;
    }

    // Used by the serializer: fields whose bit is not set in seenMask keep their default.
    public BookshelfRatings(float value, float popularity, int seenMask, int votes) {
        // With mask 6 the votes argument is ignored and votes stays 0, even if 42 was passed.
        this.votes = (seenMask & 1) == 0 ? 0 : votes;
        if ((seenMask & 2) == 0) {
            this.value = 0.0f;
        } else {
            this.value = value;
        }
        if ((seenMask & 4) == 0) {
            this.popularity = 0.0f;
            // Returns early so popularity is assigned exactly once.
            return;
        }
        this.popularity = popularity;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BookshelfRatings)) {
            return false;
        }
        BookshelfRatings ratings = (BookshelfRatings) other;
        if (votes != ratings.votes) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        if (Float.compare(value, ratings.value) != 0) {
            return false;
        }
        return Float.compare(popularity, ratings.popularity) == 0;
    }

    @Override
    public final int hashCode() {
        // Multiplier 31 per field; votes 2 with both floats 0.0f gives (2*31+0)*31+0 = 1922.
        int votesHash = Integer.hashCode(votes) * 31;
        int result = (votesHash + Float.hashCode(value)) * 31;
        return Float.hashCode(popularity) + result;
    }

    @Override
    public final String toString() {
        return "BookshelfRatings(votes=" + votes + ", value=" + value + ", popularity=" + popularity + ")";
    }
}
