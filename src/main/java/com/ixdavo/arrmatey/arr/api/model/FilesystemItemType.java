/*
 * Filesystem entry kinds whose serializer is cached in a lazy PUBLICATION-mode delegate, so it is
 * created on first request through the companion and then reused.
 */
package com.ixdavo.arrmatey.arr.api.model;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import kotlinx.serialization.Serializable;

@Serializable
public enum FilesystemItemType {
    Folder,
    Directory,
    File;

    public static final FilesystemItemType$Companion Companion = new FilesystemItemType$Companion();
    public static final Lazy $cachedSerializer$delegate;

    static {
        $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new Field$$ExternalSyntheticLambda0((byte) 14));
    }
}
