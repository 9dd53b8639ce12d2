/*
 * Returns the serializer held in SpecialVersion.$cachedSerializer$delegate, cast to KSerializer
 * for callers.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class SpecialVersion$Companion {
    public final KSerializer serializer() {
        return (KSerializer) SpecialVersion.$cachedSerializer$delegate.getValue();
    }
}
