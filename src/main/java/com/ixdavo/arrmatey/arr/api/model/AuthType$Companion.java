/*
 * Returns the enum's serializer from the lazy cache held on AuthType, building it on the first
 * call and reusing it after that.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class AuthType$Companion {
    public final KSerializer serializer() {
        return (KSerializer)AuthType.$cachedSerializer$delegate.getValue();
    }
}
