/*
 * Holds one lazily created FileResource per bundled release-notes text file, each exposed as a
 * static kotlin Lazy delegate. Most delegates give CommonMainFiles0ResourceProvider a byte id that
 * its switch turns into the matching R.raw resource. Ids do not follow field order, so each id
 * must be checked against that switch when a field is added or changed. Nothing is built until a
 * delegate's value is first read, and the Lazy returns that same instance on later reads.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.FileResource;

import com.ixdavo.arrmatey.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Only static fields are declared, so callers reach every delegate through the class itself
 * without an instance.
 */
public abstract class CommonMainFiles0 {
    /**
     * This field and release_1_1_0 build their resource in a plain lambda, not through
     * CommonMainFiles0ResourceProvider, which has no case for them.
     */
    public static final Lazy release_0_0_4_txt$delegate = LazyKt.lazy(() -> new FileResource(R.raw.release_0_0_4_txt));
    /**
     * Id 1 reaches case 1 in the provider's switch and yields R.raw.release_0_10_0_txt. Kotlin's
     * lazy defaults to synchronized mode, so invoke runs at most once and concurrent first reads
     * share one FileResource.
     */
    public static final Lazy release_0_10_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 1));
    public static final Lazy release_0_10_1_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 4));
    public static final Lazy release_0_10_2_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 5));
    public static final Lazy release_0_10_3_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 6));
    public static final Lazy release_0_1_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 7));
    public static final Lazy release_0_3_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 8));
    public static final Lazy release_0_4_0_ios_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 9));
    public static final Lazy release_0_4_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 10));
    public static final Lazy release_0_4_2_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 11));
    /**
     * Id 0 sits mid-list because ids skip around: the 0_10_x files take 4 to 6 while 0_1_0 takes
     * 7. The byte and the file name must therefore be matched through the switch, not by position.
     */
    public static final Lazy release_0_5_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 0));
    public static final Lazy release_0_6_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 12));
    public static final Lazy release_0_7_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 13));
    public static final Lazy release_0_8_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 14));
    public static final Lazy release_0_9_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 15));
    public static final Lazy release_0_9_1_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 16));
    public static final Lazy release_0_9_2_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 17));
    public static final Lazy release_0_9_3_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 18));
    public static final Lazy release_1_0_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 19));
    public static final Lazy release_1_1_0_txt$delegate = LazyKt.lazy(() -> new FileResource(R.raw.release_1_1_0_txt));
    /**
     * Ids 2 and 3 return the 1_2_x files. The Lazy is untyped, so an id of 20 or more would hand
     * back an ImageResource, and an unmatched id would give the plex_tab image.
     */
    public static final Lazy release_1_2_0_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 2));
    public static final Lazy release_1_2_1_txt$delegate = LazyKt.lazy(new CommonMainFiles0ResourceProvider((byte) 3));
}
