/*
 * Publishes FIELDS, the twenty per-torrent rTorrent keys to request, each written with a trailing
 * '='; the class itself declares no instance fields.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * A single torrent from rTorrent. {@link #FIELDS} lists the values requested for each torrent.
 */
public final class RTorrentTorrent {

    /**
     * The keys run in this order: hash and name; total, completed and remaining byte counts; down
     * and up rates and total uploaded; ratio; the is_active, is_open, complete and hashing
     * entries; message; connected and complete peer counts; directory; custom1; priority; state.
     * Each key keeps its trailing '=' as written, and any code that reads values by position
     * depends on this order, so insert new keys with that in mind.
     */
    public static final List<String> FIELDS = CollectionsKt.listOf(new String[]{
        "d.hash=",
        "d.name=",
        "d.size_bytes=",
        "d.completed_bytes=",
        "d.left_bytes=",
        "d.down.rate=",
        "d.up.rate=",
        "d.up.total=",
        "d.ratio=",
        "d.is_active=",
        "d.is_open=",
        "d.complete=",
        "d.hashing=",
        "d.message=",
        "d.peers_connected=",
        "d.peers_complete=",
        "d.directory=",
        "d.custom1=",
        "d.priority=",
        "d.state="
    });

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof RTorrentTorrent) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RTorrentTorrent(hash=");
        builder.append((String) null);
        builder.append(", name=");
        builder.append((String) null);
        builder.append(", sizeBytes=");
        builder.append(0L);
        builder.append(", completedBytes=");
        builder.append(0L);
        builder.append(", leftBytes=");
        builder.append(0L);
        builder.append(", downRate=");
        builder.append(0L);
        builder.append(", upRate=");
        builder.append(0L);
        builder.append(", uploadedTotal=");
        builder.append(0L);
        builder.append(", ratioPerMille=");
        builder.append(0L);
        builder.append(", isActive=");
        builder.append(false);
        builder.append(", isOpen=");
        builder.append(false);
        builder.append(", isComplete=");
        builder.append(false);
        builder.append(", hashing=");
        builder.append(0L);
        builder.append(", message=");
        builder.append((String) null);
        builder.append(", peersConnected=");
        builder.append(0L);
        builder.append(", peersComplete=");
        builder.append(0L);
        builder.append(", directory=");
        builder.append((String) null);
        builder.append(", custom1=");
        builder.append((String) null);
        builder.append(", priority=");
        return builder.append(0).append(", state=").append(0).append(")").toString();
    }
}
