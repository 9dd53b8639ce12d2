/*
 * Hands out the enum's serializer, built once through AppMode's lazy delegate.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class AppMode$Companion {
    public final KSerializer serializer() {
        return (KSerializer) AppMode.$cachedSerializer$delegate.getValue();
    }
}
