/*
 * Holds download-client status counters as immutable values, built by NzbgetStatus$$serializer
 * through a constructor that defaults any field the input lacked. equals, hashCode and toString
 * cover all ten fields. getCurrentDownloadSpeed derives one download speed, either from the
 * downloadRateHi and downloadRateLo pair or from the single downloadRate field.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class NzbgetStatus {
    /**
     * Exposes serializer() so callers reach the generated serializer through this class.
     */
    public static final NzbgetStatus$Companion Companion = new NzbgetStatus$Companion();
    public final long remainingSizeLo;
    public final long remainingSizeHi;
    public final long remainingSizeMB;
    /**
     * getCurrentDownloadSpeed uses this only when both downloadRateLo and downloadRateHi are 0.
     */
    public final long downloadRate;
    public final long downloadRateLo;
    public final long downloadRateHi;
    public final long averageDownloadRate;
    public final boolean downloadPaused;
    public final boolean serverPaused;
    public final long freeDiskSpaceMB;

    // Each bit of seen1 marks a field present in the input; absent fields take their defaults
    public NzbgetStatus(
        int seen1,
        long remainingSizeLo,
        long remainingSizeHi,
        long remainingSizeMB,
        long downloadRate,
        long downloadRateLo,
        long downloadRateHi,
        long averageDownloadRate,
        boolean downloadPaused,
        boolean serverPaused,
        long freeDiskSpaceMB
    ) {
        // A field whose bit is clear becomes its default even when a nonzero argument is passed;
        // for example, seen1 = 1 keeps remainingSizeLo and sets every other long to 0 and both
        // booleans to false.
        this.remainingSizeLo = (seen1 & 1) == 0 ? 0L : remainingSizeLo;
        this.remainingSizeHi = (seen1 & 2) == 0 ? 0L : remainingSizeHi;
        this.remainingSizeMB = (seen1 & 4) == 0 ? 0L : remainingSizeMB;
        this.downloadRate = (seen1 & 8) == 0 ? 0L : downloadRate;
        this.downloadRateLo = (seen1 & 16) == 0 ? 0L : downloadRateLo;
        this.downloadRateHi = (seen1 & 32) == 0 ? 0L : downloadRateHi;
        this.averageDownloadRate = (seen1 & 64) == 0 ? 0L : averageDownloadRate;
        this.downloadPaused = (seen1 & 128) == 0 ? false : downloadPaused;
        this.serverPaused = (seen1 & 256) == 0 ? false : serverPaused;
        this.freeDiskSpaceMB = (seen1 & 512) == 0 ? 0L : freeDiskSpaceMB;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NzbgetStatus)) {
            return false;
        }
        NzbgetStatus other = (NzbgetStatus) o;
        // Compares every field, the same ten that hashCode mixes, so equal objects hash alike.
        return remainingSizeLo == other.remainingSizeLo
                && remainingSizeHi == other.remainingSizeHi
                && remainingSizeMB == other.remainingSizeMB
                && downloadRate == other.downloadRate
                && downloadRateLo == other.downloadRateLo
                && downloadRateHi == other.downloadRateHi
                && averageDownloadRate == other.averageDownloadRate
                && downloadPaused == other.downloadPaused
                && serverPaused == other.serverPaused
                && freeDiskSpaceMB == other.freeDiskSpaceMB;
    }

    public final long getCurrentDownloadSpeed() {
        // The pair takes priority whenever either half is nonzero, so a nonzero downloadRate is
        // ignored in that case.
        if (downloadRateHi != 0 || downloadRateLo != 0) {
            // The low half is masked to its 32 unsigned bits so a negative value cannot set the
            // upper bits: Hi = 1, Lo = 5 gives 4294967301, and Hi = 0, Lo = -1 gives 4294967295.
            return (downloadRateHi << 32) | (downloadRateLo & 0xFFFFFFFFL);
        } else {
            // Negative rates are clamped to 0, so downloadRate = -3 returns 0.
            return Math.max(downloadRate, 0);
        }
    }

    @Override
    public final int hashCode() {
        // Chains the fields in declaration order, multiplying by 31 at each step.
        int result = Long.hashCode(remainingSizeLo);
        result = result * 31 + Long.hashCode(remainingSizeHi);
        result = result * 31 + Long.hashCode(remainingSizeMB);
        result = result * 31 + Long.hashCode(downloadRate);
        result = result * 31 + Long.hashCode(downloadRateLo);
        result = result * 31 + Long.hashCode(downloadRateHi);
        result = result * 31 + Long.hashCode(averageDownloadRate);
        result = result * 31 + Boolean.hashCode(downloadPaused);
        result = result * 31 + Boolean.hashCode(serverPaused);
        return result * 31 + Long.hashCode(freeDiskSpaceMB);
    }

    @Override
    public final String toString() {
        return "NzbgetStatus(remainingSizeLo=" + remainingSizeLo
                + ", remainingSizeHi=" + remainingSizeHi
                + ", remainingSizeMB=" + remainingSizeMB
                + ", downloadRate=" + downloadRate
                + ", downloadRateLo=" + downloadRateLo
                + ", downloadRateHi=" + downloadRateHi
                + ", averageDownloadRate=" + averageDownloadRate
                + ", downloadPaused=" + downloadPaused
                + ", serverPaused=" + serverPaused
                + ", freeDiskSpaceMB=" + freeDiskSpaceMB
                + ")";
    }
}
