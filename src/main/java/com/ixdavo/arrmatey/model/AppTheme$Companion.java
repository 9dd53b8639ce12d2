/*
 * Returns the AppTheme serializer held in that enum's lazy delegate.
 */
package com.ixdavo.arrmatey.model;

import kotlinx.serialization.KSerializer;

public final class AppTheme$Companion {
    public final KSerializer serializer() {
        return (KSerializer) AppTheme.$cachedSerializer$delegate.getValue();
    }
}
