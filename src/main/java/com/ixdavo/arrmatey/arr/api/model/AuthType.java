/*
 * Names four authentication modes and exposes a kotlinx.serialization serializer for them through
 * the companion object. The serializer is built only when first requested and is then cached in
 * $cachedSerializer$delegate.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;

@Serializable
public enum AuthType {
    NONE,
    BASIC,
    FORMS,
    EXTERNAL;

    public static final AuthType$Companion Companion = new AuthType$Companion();
    /**
     * In PUBLICATION mode, racing first callers may each run createSerializer, but all of them get
     * the one value that was published.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, AuthType::createSerializer);

    private static KSerializer createSerializer() {
        return new EnumSerializer("com.ixdavo.arrmatey.arr.api.model.AuthType", values());
    }
}
