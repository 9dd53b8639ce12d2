/*
 * Holds immutable request counts, split by media type and by status, which the serializer builds
 * and reads. The constructor takes a presence mask but does not store it. equals, hashCode and
 * toString cover all nine counts.
 */
package com.ixdavo.arrmatey.seerr.api.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class RequestCount {
    public static final RequestCount$Companion Companion = new RequestCount$Companion();
    public final int approved;
    public final int available;
    public final int completed;
    public final int declined;
    public final int movie;
    public final int pending;
    public final int processing;
    public final int total;
    public final int tv;


    // Each bit of seenFields marks a field that was present; absent fields default to 0.
    public RequestCount(int seenFields, int total, int movie, int tv, int pending, int approved, int declined, int processing, int available, int completed) {
        // For example, seenFields 9 keeps total and pending and sets the other seven fields to 0,
        // whatever values were passed for them.
        this.total = (seenFields & 1) == 0 ? 0 : total;
        this.movie = (seenFields & 2) == 0 ? 0 : movie;
        this.tv = (seenFields & 4) == 0 ? 0 : tv;
        this.pending = (seenFields & 8) == 0 ? 0 : pending;
        this.approved = (seenFields & 0x10) == 0 ? 0 : approved;
        this.declined = (seenFields & 0x20) == 0 ? 0 : declined;
        this.processing = (seenFields & 0x40) == 0 ? 0 : processing;
        this.available = (seenFields & 0x80) == 0 ? 0 : available;
        this.completed = (seenFields & 0x100) == 0 ? 0 : completed;
    }

    public String toString() {
        return "RequestCount(total=" + this.total + ", movie=" + this.movie + ", tv=" + this.tv + ", pending=" + this.pending + ", approved=" + this.approved + ", declined=" + this.declined + ", processing=" + this.processing + ", available=" + this.available + ", completed=" + this.completed + ")";
    }

    public int hashCode() {
        int result = Integer.hashCode(this.total);
        // Folds the fields in declaration order with multiplier 31, starting from total. Two
        // instances that equals treats as equal therefore always hash the same, because both
        // methods use the same nine fields.
        return (((((((((((((((result * 31) + Integer.hashCode(this.movie)) * 31) + Integer.hashCode(this.tv)) * 31) + Integer.hashCode(this.pending)) * 31) + Integer.hashCode(this.approved)) * 31) + Integer.hashCode(this.declined)) * 31) + Integer.hashCode(this.processing)) * 31) + Integer.hashCode(this.available)) * 31) + Integer.hashCode(this.completed);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RequestCount)) {
            return false;
        }
        RequestCount requestCount = (RequestCount) other;
        // Compares all nine counts. Because the class is final, the instanceof check accepts only
        // RequestCount instances.
        return this.total == requestCount.total && this.movie == requestCount.movie && this.tv == requestCount.tv && this.pending == requestCount.pending && this.approved == requestCount.approved && this.declined == requestCount.declined && this.processing == requestCount.processing && this.available == requestCount.available && this.completed == requestCount.completed;
    }
}
