/*
 * Statistics type exposing only a size on disk, serialized through ArrStatisticsSerializer.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.Serializable;

@Serializable(with = ArrStatisticsSerializer.class)
public interface ArrStatistics {
    public static final ArrStatistics$Companion Companion = ArrStatistics$Companion.$$INSTANCE;

    long getSizeOnDisk();
}
