/*
 * Holds six global rTorrent values whose fields and constructor parameters follow the order of
 * COMMANDS, so the reply to each command maps to the field at the same position. equals, hashCode
 * and toString all use the same six fields, which keeps the hashes of equal objects equal.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlin.collections.CollectionsKt;

import java.util.List;

/**
 * Global rTorrent values, one for each entry of {@link #COMMANDS} in the same order.
 */
public final class RTorrentGlobal {

    /**
     * Keep this in step with the constructor: index 0 feeds version, 1 and 2 the current down and
     * up rates, 3 and 4 the limits, and 5 the listen port.
     */
    public static final List<String> COMMANDS = CollectionsKt.listOf(new String[]{
        "system.client_version",
        "throttle.global_down.rate",
        "throttle.global_up.rate",
        "throttle.global_down.max_rate",
        "throttle.global_up.max_rate",
        "network.listen.port"
    });

    public final String version;
    public final long downRate;
    public final long upRate;
    public final long downLimit;
    public final long upLimit;
    public final long listenPort;

    public RTorrentGlobal(String version, long downRate, long upRate, long downLimit, long upLimit, long listenPort) {
        this.version = version;
        this.downRate = downRate;
        this.upRate = upRate;
        this.downLimit = downLimit;
        this.upLimit = upLimit;
        this.listenPort = listenPort;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RTorrentGlobal)) {
            return false;
        }
        RTorrentGlobal global = (RTorrentGlobal) o;
        // version is dereferenced here, so it must be non-null; the five longs compare by value.
        return version.equals(global.version) && downRate == global.downRate && upRate == global.upRate
                && downLimit == global.downLimit && upLimit == global.upLimit && listenPort == global.listenPort;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies by 31 and adds the next field's hash. For a small non-negative
        // long, Long.hashCode is the value itself, so listenPort 5000 adds 5000; a null version
        // would throw here as in equals.
        int result = version.hashCode();
        result = result * 31 + Long.hashCode(downRate);
        result = result * 31 + Long.hashCode(upRate);
        result = result * 31 + Long.hashCode(downLimit);
        result = result * 31 + Long.hashCode(upLimit);
        return result * 31 + Long.hashCode(listenPort);
    }

    @Override
    public final String toString() {
        return "RTorrentGlobal(version=" + version
                + ", downRate=" + downRate
                + ", upRate=" + upRate
                + ", downLimit=" + downLimit
                + ", upLimit=" + upLimit
                + ", listenPort=" + listenPort + ")";
    }
}
