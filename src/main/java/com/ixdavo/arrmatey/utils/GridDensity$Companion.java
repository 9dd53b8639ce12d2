/*
 * Returns GridDensity's serializer from its cached lazy delegate, built on first request.
 */
package com.ixdavo.arrmatey.utils;

import kotlinx.serialization.KSerializer;

public final class GridDensity$Companion {
    public final KSerializer serializer() {
        return (KSerializer) GridDensity.$cachedSerializer$delegate.getValue();
    }
}
