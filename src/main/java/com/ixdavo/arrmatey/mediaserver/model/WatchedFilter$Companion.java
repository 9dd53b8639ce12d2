package com.ixdavo.arrmatey.mediaserver.model;

import kotlinx.serialization.KSerializer;

public final class WatchedFilter$Companion {
    /**
     * Returns WatchedFilter's lazily cached serializer instead of building a new one.
     */
    public final KSerializer serializer() {
        return (KSerializer) WatchedFilter.$cachedSerializer$delegate.getValue();
    }
}
