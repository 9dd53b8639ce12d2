/*
 * Immutable snapshot of nine playback counters: stream, transcode and direct-play counts,
 * bandwidth figures, today's plays and duration, and active users. The constructor lets a caller
 * zero any subset of arguments through a bit mask. The equals, hashCode and toString methods all
 * walk the same nine fields in declaration order, so a new field must be added to all four places.
 */
package com.ixdavo.arrmatey.monitoring.model;

import androidx.camera.camera2.internal.Camera2CameraImpl$$ExternalSyntheticOutline0;
import androidx.collection.IntIntPair$$ExternalSyntheticOutline0;

public final class PlaybackSummaryStats {
    /**
     * Every field is final and set only in the constructor, so an instance never changes once
     * built.
     */
    public final int activeStreamsCount;
    public final int transcodeCount;
    public final int directPlayCount;
    public final long totalBandwidthKbps;
    public final long lanBandwidthKbps;
    public final long wanBandwidthKbps;
    public final long todayTotalPlays;
    public final long todayTotalDurationSeconds;
    public final int activeUsersCount;

    // Each set bit in defaultsMask replaces the matching argument with zero.
    public PlaybackSummaryStats(int activeStreamsCount, int transcodeCount, int directPlayCount, long totalBandwidthKbps, long lanBandwidthKbps, long wanBandwidthKbps, long todayTotalPlays, long todayTotalDurationSeconds, int activeUsersCount, int defaultsMask) {
        // Bits follow parameter order, from bit 1 for activeStreamsCount up to bit 256 for
        // activeUsersCount. For example, a mask of 40 (8 + 32) zeroes totalBandwidthKbps and
        // wanBandwidthKbps and keeps every other argument, while a mask of 0 keeps them all.
        activeStreamsCount = (defaultsMask & 1) != 0 ? 0 : activeStreamsCount;
        transcodeCount = (defaultsMask & 2) != 0 ? 0 : transcodeCount;
        directPlayCount = (defaultsMask & 4) != 0 ? 0 : directPlayCount;
        totalBandwidthKbps = (defaultsMask & 8) != 0 ? 0L : totalBandwidthKbps;
        lanBandwidthKbps = (defaultsMask & 16) != 0 ? 0L : lanBandwidthKbps;
        wanBandwidthKbps = (defaultsMask & 32) != 0 ? 0L : wanBandwidthKbps;
        todayTotalPlays = (defaultsMask & 64) != 0 ? 0L : todayTotalPlays;
        todayTotalDurationSeconds = (defaultsMask & 128) != 0 ? 0L : todayTotalDurationSeconds;
        activeUsersCount = (defaultsMask & 256) != 0 ? 0 : activeUsersCount;
        // Fields are assigned from the already masked parameters, which is why every check above
        // must run before these assignments.
        this.activeStreamsCount = activeStreamsCount;
        this.transcodeCount = transcodeCount;
        this.directPlayCount = directPlayCount;
        this.totalBandwidthKbps = totalBandwidthKbps;
        this.lanBandwidthKbps = lanBandwidthKbps;
        this.wanBandwidthKbps = wanBandwidthKbps;
        this.todayTotalPlays = todayTotalPlays;
        this.todayTotalDurationSeconds = todayTotalDurationSeconds;
        this.activeUsersCount = activeUsersCount;
    }

    @Override
    public final boolean equals(Object other) {
        // Identical references are equal without comparing any fields.
        if (this == other) return true;
        // The instanceof test also returns false for null, and because the class is final no
        // subclass can make equality asymmetric.
        if (!(other instanceof PlaybackSummaryStats)) return false;
        PlaybackSummaryStats p = (PlaybackSummaryStats) other;
        // Each primitive field is compared with ==, so two snapshots are equal only when all nine
        // counters match exactly.
        if (this.activeStreamsCount != p.activeStreamsCount) return false;
        if (this.transcodeCount != p.transcodeCount) return false;
        if (this.directPlayCount != p.directPlayCount) return false;
        if (this.totalBandwidthKbps != p.totalBandwidthKbps) return false;
        if (this.lanBandwidthKbps != p.lanBandwidthKbps) return false;
        if (this.wanBandwidthKbps != p.wanBandwidthKbps) return false;
        if (this.todayTotalPlays != p.todayTotalPlays) return false;
        if (this.todayTotalDurationSeconds != p.todayTotalDurationSeconds) return false;
        return this.activeUsersCount == p.activeUsersCount;
    }

    @Override
    public final int hashCode() {
        // The hash starts from activeStreamsCount times 31 and passes each middle field in equals
        // order to a helper along with the running value and 31. It ends by adding
        // activeUsersCount's hash, so it reads exactly the fields that equals compares.
        int hash = Integer.hashCode(this.activeStreamsCount) * 31;
        int hash2 = IntIntPair$$ExternalSyntheticOutline0.m(this.transcodeCount, hash, 31);
        int hash3 = IntIntPair$$ExternalSyntheticOutline0.m(this.directPlayCount, hash2, 31);
        int hash4 = IntIntPair$$ExternalSyntheticOutline0.m(hash3, 31, this.totalBandwidthKbps);
        int hash5 = IntIntPair$$ExternalSyntheticOutline0.m(hash4, 31, this.lanBandwidthKbps);
        int hash6 = IntIntPair$$ExternalSyntheticOutline0.m(hash5, 31, this.wanBandwidthKbps);
        int hash7 = IntIntPair$$ExternalSyntheticOutline0.m(hash6, 31, this.todayTotalPlays);
        int hash8 = IntIntPair$$ExternalSyntheticOutline0.m(hash7, 31, this.todayTotalDurationSeconds);
        return Integer.hashCode(this.activeUsersCount) + hash8;
    }

    @Override
    public final String toString() {
        // The builder starts from the class-name prefix and the first two counters; the appends
        // below add the remaining seven in declaration order and close the parenthesis.
        StringBuilder builder = Camera2CameraImpl$$ExternalSyntheticOutline0.m("PlaybackSummaryStats(activeStreamsCount=", this.activeStreamsCount, ", transcodeCount=", this.transcodeCount, ", directPlayCount=");
        builder.append(this.directPlayCount);
        builder.append(", totalBandwidthKbps=");
        builder.append(this.totalBandwidthKbps);
        builder.append(", lanBandwidthKbps=");
        builder.append(this.lanBandwidthKbps);
        builder.append(", wanBandwidthKbps=");
        builder.append(this.wanBandwidthKbps);
        builder.append(", todayTotalPlays=");
        builder.append(this.todayTotalPlays);
        builder.append(", todayTotalDurationSeconds=");
        builder.append(this.todayTotalDurationSeconds);
        builder.append(", activeUsersCount=");
        builder.append(this.activeUsersCount);
        builder.append(")");
        return builder.toString();
    }
}
