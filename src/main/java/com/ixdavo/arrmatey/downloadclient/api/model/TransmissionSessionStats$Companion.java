/*
 * Returns the single shared TransmissionSessionStats$$serializer instance, the serializer for
 * TransmissionSessionStats.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;

public final class TransmissionSessionStats$Companion {

    public final KSerializer serializer() {
        return TransmissionSessionStats$$serializer.INSTANCE;
    }
}
