/*
 * Lists the update mechanisms as an enum that kotlinx.serialization handles through one lazily
 * built EnumSerializer, reached through Companion.serializer().
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;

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
     * values() supplies the constants in declaration order, which becomes the serializer's element
     * list; in PUBLICATION mode only one built serializer is kept.
     */
    public static final Lazy $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new EnumSerializer("com.ixdavo.arrmatey.arr.api.model.UpdateMechanism", values()));
}
