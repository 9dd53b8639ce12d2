/*
 * Severity levels of a rule violation. The serializer is built only on the first request and is
 * then reused.
 */
package com.ixdavo.arrmatey.tracearr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;

@Serializable
public enum ViolationSeverity {
    Low,
    Warning,
    High,
    Unknown;

    public static final ViolationSeverity$Companion Companion = new ViolationSeverity$Companion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        kotlin.jvm.functions.Function0<EnumSerializer<?>> serializerFactory = () -> new EnumSerializer("com.ixdavo.arrmatey.tracearr.api.model.ViolationSeverity", values());
        // PUBLICATION mode lets threads that race on the first call each run the factory, but all
        // of them then see a single stored serializer.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, serializerFactory);
    }
}
