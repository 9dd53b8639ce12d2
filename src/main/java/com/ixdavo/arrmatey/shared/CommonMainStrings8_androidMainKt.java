/*
 * Exposes two cached strings by reading the lazy delegates in CommonMainStrings8, so the first
 * call builds the resource and later calls reuse it.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings8_androidMainKt {
    public static final StringResource getFilter(MR.strings strings) {
        return (StringResource) CommonMainStrings8.filter$delegate.getValue();
    }

    public static final StringResource getFilters(MR.strings strings) {
        return (StringResource) CommonMainStrings8.filters$delegate.getValue();
    }
}
