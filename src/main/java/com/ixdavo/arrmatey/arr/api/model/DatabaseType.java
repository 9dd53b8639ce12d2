/*
 * The two database backends, serialized as enum constants by name. The serializer is built lazily
 * in PUBLICATION mode: concurrent first calls may each construct one, but all callers afterwards
 * see the same published instance.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;

@Serializable
public enum DatabaseType {
    SQLITE,
    POSTGRESQL;

    public static final DatabaseType$Companion Companion = new DatabaseType$Companion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new EnumSerializer("com.ixdavo.arrmatey.arr.api.model.DatabaseType", values()));
    }
}
