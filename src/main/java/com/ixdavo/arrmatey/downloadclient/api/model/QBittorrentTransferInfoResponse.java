/*
 * Holds a download speed and an upload speed as two immutable longs, filled by
 * QBittorrentTransferInfoResponse$$serializer, with value equality over both.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.Serializable;

@Serializable
public final class QBittorrentTransferInfoResponse {
    public static final QBittorrentTransferInfoResponse$Companion Companion = new QBittorrentTransferInfoResponse$Companion();
    public final long downloadSpeed;
    public final long uploadSpeed;

    // Each bit of seen1 marks a field present in the input; absent fields default to 0
    public QBittorrentTransferInfoResponse(long downloadSpeed, int seen1, long uploadSpeed) {
        // With seen1 = 2, only uploadSpeed keeps its argument and downloadSpeed becomes 0,
        // whatever value was passed.
        this.downloadSpeed = (seen1 & 1) == 0 ? 0L : downloadSpeed;
        this.uploadSpeed = (seen1 & 2) == 0 ? 0L : uploadSpeed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QBittorrentTransferInfoResponse)) {
            return false;
        }
        QBittorrentTransferInfoResponse other = (QBittorrentTransferInfoResponse) o;
        // Equality covers both speeds, the same fields that hashCode combines.
        return downloadSpeed == other.downloadSpeed && uploadSpeed == other.uploadSpeed;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(downloadSpeed) * 31 + Long.hashCode(uploadSpeed);
    }

    @Override
    public final String toString() {
        return "QBittorrentTransferInfoResponse(downloadSpeed=" + downloadSpeed
                + ", uploadSpeed=" + uploadSpeed + ")";
    }
}
