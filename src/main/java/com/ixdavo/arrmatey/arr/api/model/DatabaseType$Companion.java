/*
 * Returns the DatabaseType serializer, created lazily on first call, then reused.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

public final class DatabaseType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) DatabaseType.$cachedSerializer$delegate.getValue();
    }
}
