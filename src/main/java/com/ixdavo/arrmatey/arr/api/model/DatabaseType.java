package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.Serializable;

@Serializable
public enum DatabaseType {
    SQLITE,
    POSTGRESQL;

    public static final DatabaseType$Companion Companion = new DatabaseType$Companion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        // Built on first request and then cached. Under PUBLICATION, racing threads may each build
        // one, but all get the first stored value.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Episode$$ExternalSyntheticLambda0((byte) 26));
    }
}
