/*
 * Returns the shared TautulliMediaTypeSerializer singleton used for TautulliMediaType values.
 */
package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.KSerializer;

public final class TautulliMediaType$Companion {
    public final KSerializer serializer() {
        return TautulliMediaTypeSerializer.INSTANCE;
    }
}
