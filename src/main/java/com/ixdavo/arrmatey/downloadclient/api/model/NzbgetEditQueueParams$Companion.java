/*
 * Supplies the custom serializer for NzbgetEditQueueParams.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;

public final class NzbgetEditQueueParams$Companion {
    public final KSerializer serializer() {
        return NzbgetEditQueueParamsSerializer.INSTANCE;
    }
}
