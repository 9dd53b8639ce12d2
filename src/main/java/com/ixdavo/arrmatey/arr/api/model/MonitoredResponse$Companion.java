/*
 * Returns the one shared MonitoredResponse serializer instead of creating a new instance.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class MonitoredResponse$Companion {

    public final KSerializer serializer() {
        return (KSerializer)MonitoredResponse$$serializer.INSTANCE;
    }
}
