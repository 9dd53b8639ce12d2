/*
 * Hands out the shared TautulliStreamLocationSerializer instance used to encode and decode
 * TautulliStreamLocation values.
 */
package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.KSerializer;

public final class TautulliStreamLocation$Companion {
    public final KSerializer serializer() {
        return TautulliStreamLocationSerializer.INSTANCE;
    }
}
