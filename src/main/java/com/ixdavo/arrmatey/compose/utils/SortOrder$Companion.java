/*
 * Returns the SortOrder serializer held in SortOrder's delegate field, so each call gets that one
 * stored instance instead of a new one.
 */
package com.ixdavo.arrmatey.compose.utils;

import kotlinx.serialization.KSerializer;

public final class SortOrder$Companion {
    public final KSerializer serializer() {
        return (KSerializer) SortOrder.$cachedSerializer$delegate.getValue();
    }
}
