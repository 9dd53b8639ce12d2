/*
 * Enumerates six SABnzbd queue slot states, including a separate Unknown value.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

public enum SABnzbdQueueSlotStatus {
    Downloading,
    Queued,
    Paused,
    Propagating,
    Fetching,
    Unknown;
}
