/*
 * Supplies NzbgetGroupStatusSerializer as this enum's serializer.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;

public final class NzbgetGroupStatus$Companion {
    public final KSerializer serializer() {
        return NzbgetGroupStatusSerializer.INSTANCE;
    }
}
