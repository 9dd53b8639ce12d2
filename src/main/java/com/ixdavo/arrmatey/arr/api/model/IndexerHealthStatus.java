package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.Serializable;

@Serializable
public enum IndexerHealthStatus {
    Healthy,
    Failing;

    public static final IndexerHealthStatus$Companion Companion = new IndexerHealthStatus$Companion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        Lazy lazy;
        // Deferred until first use. PUBLICATION lets concurrent callers compute it, but all of
        // them observe one shared result.
        lazy = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Field$$ExternalSyntheticLambda0((byte) 17));
        $cachedSerializer$delegate = lazy;
    }
}
