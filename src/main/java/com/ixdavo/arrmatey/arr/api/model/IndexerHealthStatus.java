/*
 * Two indexer health states serialized as enum constants. The companion reads the serializer
 * through a lazy PUBLICATION-mode delegate, so it is created on first request and later calls get
 * that same cached instance.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;

@Serializable
public enum IndexerHealthStatus {
    Healthy,
    Failing;

    public static final IndexerHealthStatus$Companion Companion = new IndexerHealthStatus$Companion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        Lazy lazy;
        // The serial name given here must match the name other serializers use for this enum.
        lazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new EnumSerializer("com.ixdavo.arrmatey.arr.api.model.IndexerHealthStatus", values()));
        $cachedSerializer$delegate = lazy;
    }
}
