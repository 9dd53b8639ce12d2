/*
 * Enumerates severity levels of an indexer message, from Info to Error.
 */
package com.ixdavo.arrmatey.arr.api.model;

public enum IndexerMessageType {
    Info,
    Warning,
    Error
}
