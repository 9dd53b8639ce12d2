/*
 * Returns the single shared serializer that SeriesMonitorOption$$serializer creates once in its
 * static block.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class SeriesMonitorOption$Companion {
    public final KSerializer serializer() {
        return SeriesMonitorOption$$serializer.INSTANCE;
    }
}
