/*
 * Closed set of four media kinds; declaration order fixes ordinals.
 */
package com.ixdavo.arrmatey.monitoring.model;

public enum PlaybackMediaType {
    Movie,
    Episode,
    Track,
    Other,
}
