/*
 * Holds a Transmission session's download and upload speeds as longs. The constructor takes the
 * decoded values together with a presence mask, as TransmissionSessionStats$$serializer passes
 * them, and equals, hashCode and toString use both speeds.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.Serializable;

/**
 * Current download and upload speeds of a Transmission session.
 */
@Serializable
public final class TransmissionSessionStats {
    public static final TransmissionSessionStats$Companion Companion = new TransmissionSessionStats$Companion();

    public final long downloadSpeed;
    public final long uploadSpeed;

    /**
     * Bits 0 and 1 of {@code seenFields} tell which speeds were present; missing ones default to 0.
     */
    public TransmissionSessionStats(long downloadSpeed, int seenFields, long uploadSpeed) {
        // For example, mask 2 means only uploadSpeed was seen, so downloadSpeed becomes 0 whatever
        // value was passed.
        if ((seenFields & 1) == 0) {
            this.downloadSpeed = 0L;
        } else {
            this.downloadSpeed = downloadSpeed;
        }
        if ((seenFields & 2) == 0) {
            this.uploadSpeed = 0L;
            return;
        }
        this.uploadSpeed = uploadSpeed;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransmissionSessionStats)) {
            return false;
        }
        TransmissionSessionStats stats = (TransmissionSessionStats) obj;
        // Both speeds must match; a differing downloadSpeed returns before uploadSpeed is checked.
        if (this.downloadSpeed != stats.downloadSpeed) {
            return false;
        }
        return this.uploadSpeed == stats.uploadSpeed;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the download hash plus the upload hash; speeds 10 and 3 give 31*10
        // + 3 = 313.
        int result = Long.hashCode(downloadSpeed) * 31;
        return Long.hashCode(uploadSpeed) + result;
    }

    @Override
    public final String toString() {
        return "TransmissionSessionStats(downloadSpeed=" + downloadSpeed + ", uploadSpeed=" + uploadSpeed + ")";
    }
}
