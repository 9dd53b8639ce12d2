/*
 * Gives callers the shared NzbgetStatus$$serializer instance for reading and writing NzbgetStatus.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;

public final class NzbgetStatus$Companion {
    public final KSerializer serializer() {
        return NzbgetStatus$$serializer.INSTANCE;
    }
}
