/*
 * Immutable pair of download and upload rates with value-based equality, serialized through the
 * serializer its companion supplies.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class DelugeSessionStatus {
    public final double downloadRate;
    public final double uploadRate;
    /**
     * Static handle that supplies the serializer.
     */
    public static final DelugeSessionStatus$Companion Companion = new DelugeSessionStatus$Companion();

    // Bits of seen mark which rates were present; missing ones default to 0.
    public DelugeSessionStatus(int seen, double downloadRate, double uploadRate) {
        if ((seen & 1) == 0) {
            this.downloadRate = 0.0D;
        } else {
            this.downloadRate = downloadRate;
        }

        if ((seen & 2) == 0) {
            this.uploadRate = 0.0D;
        } else {
            this.uploadRate = uploadRate;
        }

    }

    @Override
    public final String toString() {
        return "DelugeSessionStatus(downloadRate=" + this.downloadRate + ", uploadRate=" + this.uploadRate + ")";
    }

    @Override
    public final int hashCode() {
        // Combines the two double hashes with factor 31; for example, rates 0.0 and 0.0 give 0.
        return Double.hashCode(this.downloadRate) * 31 + Double.hashCode(this.uploadRate);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DelugeSessionStatus)) {
            return false;
        } else {
            DelugeSessionStatus status = (DelugeSessionStatus) other;
            // Double.compare makes NaN equal to itself and -0.0 differ from 0.0, matching
            // Double.hashCode, so equal objects always hash alike.
            if (Double.compare(this.downloadRate, status.downloadRate) != 0) {
                return false;
            } else {
                return Double.compare(this.uploadRate, status.uploadRate) == 0;
            }
        }
    }
}
