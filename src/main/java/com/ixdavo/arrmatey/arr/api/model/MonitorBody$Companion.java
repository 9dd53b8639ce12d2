/*
 * Hands out the shared MonitorBody serializer singleton rather than building a new one.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class MonitorBody$Companion {

    public final KSerializer serializer() {
        return (KSerializer)MonitorBody$$serializer.INSTANCE;
    }
}
