/*
 * Immutable pair of counts, plays and watchTimeMs, that the serializer fills in. Its equality and
 * hash depend on both fields, so two windows with the same counts are interchangeable as map keys
 * or in diffing.
 */
package com.ixdavo.arrmatey.tracearr.api.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class TracearrUserStatsWindow {
    public static final TracearrUserStatsWindow$Companion Companion = new TracearrUserStatsWindow$Companion();
    public final long plays;
    public final long watchTimeMs;

    /**
     * seenMask comes from decoding: bit 1 keeps plays and bit 2 keeps watchTimeMs. A clear bit
     * stores 0 and ignores the passed value, so (7, 0, 9) builds a window with both fields 0.
     */
    public TracearrUserStatsWindow(long plays, int seenMask, long watchTimeMs) {
        if ((seenMask & 1) == 0) {
            this.plays = 0L;
        } else {
            this.plays = plays;
        }
        if ((seenMask & 2) == 0) {
            this.watchTimeMs = 0L;
        } else {
            this.watchTimeMs = watchTimeMs;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TracearrUserStatsWindow)) {
            return false;
        }
        TracearrUserStatsWindow tracearrUserStatsWindow = (TracearrUserStatsWindow) obj;
        if (this.plays != tracearrUserStatsWindow.plays) {
            return false;
        }
        return this.watchTimeMs == tracearrUserStatsWindow.watchTimeMs;
    }

    @Override
    public final int hashCode() {
        // Example: plays=3, watchTimeMs=0 gives 3*31 + 0 = 93.
        return Long.hashCode(this.watchTimeMs) + (Long.hashCode(this.plays) * 31);
    }

    @Override
    public final String toString() {
        return "TracearrUserStatsWindow(plays=" + this.plays + ", watchTimeMs=" + this.watchTimeMs + ")";
    }
}
