/*
 * Returns the shared TautulliStreamStateSerializer singleton for TautulliStreamState values.
 */
package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.KSerializer;

public final class TautulliStreamState$Companion {
    public final KSerializer serializer() {
        return TautulliStreamStateSerializer.INSTANCE;
    }
}
