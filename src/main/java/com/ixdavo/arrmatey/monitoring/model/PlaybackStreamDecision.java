/*
 * Closed set of four stream-handling outcomes; declaration order fixes ordinals.
 */
package com.ixdavo.arrmatey.monitoring.model;

public enum PlaybackStreamDecision {
    DirectPlay,
    DirectStream,
    Transcode,
    Unknown,
}
