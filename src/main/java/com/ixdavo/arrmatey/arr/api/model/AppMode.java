package com.ixdavo.arrmatey.arr.api.model;

import coil3.network.NetworkFetcher$Factory$$ExternalSyntheticLambda4;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.Serializable;

@Serializable
public enum AppMode {
    CONSOLE,
    SERVICE,
    TRAY;

    public static final AppMode$Companion Companion = new AppMode$Companion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        NetworkFetcher$Factory$$ExternalSyntheticLambda4 lambda = new NetworkFetcher$Factory$$ExternalSyntheticLambda4((byte) 10);
        // PUBLICATION lets several threads build the value at once without locking; only the first
        // finished result is kept and shared.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, lambda);
    }
}
