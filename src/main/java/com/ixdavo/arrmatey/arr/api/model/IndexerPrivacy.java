/*
 * Enumerates indexer access levels: public, private and semi-private.
 */
package com.ixdavo.arrmatey.arr.api.model;

public enum IndexerPrivacy {
    Public,
    Private,
    SemiPrivate
}
