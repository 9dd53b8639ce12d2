/*
 * Gives callers the single shared RequestCount serializer through serializer().
 */
package com.ixdavo.arrmatey.seerr.api.model;

import kotlinx.serialization.KSerializer;

public final class RequestCount$Companion {

    public final KSerializer<RequestCount> serializer() {
        return RequestCount$$serializer.INSTANCE;
    }

}
