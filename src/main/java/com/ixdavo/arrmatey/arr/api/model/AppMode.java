/*
 * Three run modes, serialized by name through a kotlinx EnumSerializer created on first use.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;

@Serializable
public enum AppMode {
    CONSOLE,
    SERVICE,
    TRAY;

    public static final AppMode$Companion Companion = new AppMode$Companion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        kotlin.jvm.functions.Function0<EnumSerializer<?>> lambda = () -> new EnumSerializer("com.ixdavo.arrmatey.arr.api.model.AppMode", values());
        // PUBLICATION mode lets racing threads each build a serializer but keeps only the first
        // stored value.
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, lambda);
    }
}
