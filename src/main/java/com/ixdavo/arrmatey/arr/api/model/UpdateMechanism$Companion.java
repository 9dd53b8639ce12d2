/*
 * Returns UpdateMechanism's enum serializer, which its lazy delegate builds on the first call and
 * reuses after that.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class UpdateMechanism$Companion {
    public final KSerializer serializer() {
        return (KSerializer) UpdateMechanism.$cachedSerializer$delegate.getValue();
    }
}
