/*
 * Singleton companion giving ArrStatisticsSerializer, the custom serializer named in the
 * interface's annotation.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class ArrStatistics$Companion {
    public static final ArrStatistics$Companion $$INSTANCE = new ArrStatistics$Companion();

    public final KSerializer serializer() {
        return ArrStatisticsSerializer.INSTANCE;
    }
}
