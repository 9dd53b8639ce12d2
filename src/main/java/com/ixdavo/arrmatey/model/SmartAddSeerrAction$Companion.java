/*
 * Returns the SmartAddSeerrAction serializer held in that enum's lazy delegate.
 */
package com.ixdavo.arrmatey.model;

import kotlinx.serialization.KSerializer;

public final class SmartAddSeerrAction$Companion {
    public final KSerializer serializer() {
        return (KSerializer) SmartAddSeerrAction.$cachedSerializer$delegate.getValue();
    }
}
