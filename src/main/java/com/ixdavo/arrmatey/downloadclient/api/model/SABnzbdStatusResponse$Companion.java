/*
 * Returns the single shared SABnzbdStatusResponse$$serializer instance, the serializer for
 * SABnzbdStatusResponse.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

import kotlinx.serialization.KSerializer;

public final class SABnzbdStatusResponse$Companion {

    public final KSerializer serializer() {
        return SABnzbdStatusResponse$$serializer.INSTANCE;
    }
}
