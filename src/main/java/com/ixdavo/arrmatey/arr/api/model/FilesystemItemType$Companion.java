package com.ixdavo.arrmatey.arr.api.model;

import kotlinx.serialization.KSerializer;

/**
 * Returns the FilesystemItemType serializer, built lazily on first call, then reused.
 */
public final class FilesystemItemType$Companion {
    public final KSerializer serializer() {
        return (KSerializer) FilesystemItemType.$cachedSerializer$delegate.getValue();
    }
}
