package com.ixdavo.arrmatey.arr.api.model;

import com.ixdavo.arrmatey.arr.state.ContentFilter$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.Serializable;

@Serializable
public enum UpdateMechanism {
    BUILT_IN,
    SCRIPT,
    EXTERNAL,
    APT,
    DOCKER;

    @SuppressWarnings("unused")
    public static final UpdateMechanism$Companion Companion = new UpdateMechanism$Companion();
    /**
     * The serializer is built on first request. Under PUBLICATION mode concurrent callers may run
     * the initializer, but all get one stored value.
     */
    public static final Lazy $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ContentFilter$$ExternalSyntheticLambda0((byte) 1));
}
