package com.ixdavo.arrmatey.tracearr.api.model;

import com.ixdavo.arrmatey.ui.components.ErrorViewKt$$ExternalSyntheticLambda0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import kotlinx.serialization.Serializable;

@Serializable
public enum ViolationSeverity {
    Low,
    Warning,
    High,
    Unknown;

    public static final ViolationSeverity$Companion Companion = new ViolationSeverity$Companion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        ErrorViewKt$$ExternalSyntheticLambda0 serializerFactory = new ErrorViewKt$$ExternalSyntheticLambda0((byte) 20);
        // PUBLICATION lets concurrent first calls each run the factory, but only the first value
        // published is kept and returned.
        $cachedSerializer$delegate = ResultKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }
}
