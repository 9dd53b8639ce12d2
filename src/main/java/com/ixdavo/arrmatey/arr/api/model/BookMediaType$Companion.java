/*
 * Returns the serializer cached lazily on BookMediaType, creating it on the first call and reusing
 * it after that.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class BookMediaType$Companion {
    public final KSerializer serializer() {
        return (KSerializer)BookMediaType.$cachedSerializer$delegate.getValue();
    }
}
