/*
 * States a torrent can be in, including a separate Unknown constant.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

public enum DelugeTorrentState {
    Downloading,
    Seeding,
    Paused,
    Queued,
    Checking,
    Error,
    Allocating,
    Moving,
    Unknown;

}
