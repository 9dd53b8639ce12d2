/*
 * Gives Kotlin callers ViolationSeverity.serializer(), reading the enum's lazily built serializer.
 */
package com.ixdavo.arrmatey.tracearr.api.model;

import kotlinx.serialization.KSerializer;

public final class ViolationSeverity$Companion {
    public final KSerializer serializer() {
        return (KSerializer) ViolationSeverity.$cachedSerializer$delegate.getValue();
    }
}
