package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the IndexerHealthStatus serializer, built lazily on first call, then shared afterwards.
 */
public final class IndexerHealthStatus$Companion {
    public final KSerializer serializer() {
        return (KSerializer) IndexerHealthStatus.$cachedSerializer$delegate.getValue();
    }
}
