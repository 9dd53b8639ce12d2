/*
 * Hands out the one shared serializer instance for DelugeSessionStatus.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;

public final class DelugeSessionStatus$Companion {
    public final KSerializer serializer() {
        return DelugeSessionStatus$$serializer.INSTANCE;
    }
}
