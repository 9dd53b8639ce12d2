/*
 * Returns the serializer that MonitoringScheme holds in its static delegate field, fetched through
 * that delegate's getValue.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class MonitoringScheme$Companion {

    public final KSerializer serializer() {
        return (KSerializer)MonitoringScheme.$cachedSerializer$delegate.getValue();
    }
}
