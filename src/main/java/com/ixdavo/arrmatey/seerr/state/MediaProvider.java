/*
 * Lists four media provider choices, with None as the first constant at ordinal 0.
 */
package com.ixdavo.arrmatey.seerr.state;

public enum MediaProvider {
    None,
    Plex,
    Jellyfin,
    Emby;

    MediaProvider() {
    }
}
