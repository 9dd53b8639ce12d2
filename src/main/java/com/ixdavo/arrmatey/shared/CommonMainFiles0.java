package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.seerr.state.WatchOption$$ExternalSyntheticLambda0;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily created resource per release text file. SynchronizedLazyImpl runs its provider
 * only once, under a lock, on the first read of the value. After that it returns the same object
 * to every caller and thread.
 */
public abstract class CommonMainFiles0 {
    /**
     * This field and release_1_1_0 use WatchOption$$ExternalSyntheticLambda0, not
     * CommonMainFiles0ResourceProvider. In the latter, id 28 gives the plex image and 29 falls to
     * plex_tab, so each id must stay with its class.
     */
    public static final SynchronizedLazyImpl release_0_0_4_txt$delegate = new SynchronizedLazyImpl(new WatchOption$$ExternalSyntheticLambda0((byte) 28));
    /**
     * Each byte must equal the case in CommonMainFiles0ResourceProvider.invoke that names the same
     * raw file. Ids do not follow field order; for example, release_0_5_0 uses 0.
     */
    public static final SynchronizedLazyImpl release_0_10_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 1));
    public static final SynchronizedLazyImpl release_0_10_1_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 4));
    public static final SynchronizedLazyImpl release_0_10_2_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 5));
    public static final SynchronizedLazyImpl release_0_10_3_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 6));
    public static final SynchronizedLazyImpl release_0_1_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 7));
    public static final SynchronizedLazyImpl release_0_3_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 8));
    public static final SynchronizedLazyImpl release_0_4_0_ios_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 9));
    public static final SynchronizedLazyImpl release_0_4_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 10));
    public static final SynchronizedLazyImpl release_0_4_2_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 11));
    public static final SynchronizedLazyImpl release_0_5_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 0));
    public static final SynchronizedLazyImpl release_0_6_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 12));
    public static final SynchronizedLazyImpl release_0_7_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 13));
    public static final SynchronizedLazyImpl release_0_8_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 14));
    public static final SynchronizedLazyImpl release_0_9_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 15));
    public static final SynchronizedLazyImpl release_0_9_1_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 16));
    public static final SynchronizedLazyImpl release_0_9_2_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 17));
    public static final SynchronizedLazyImpl release_0_9_3_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 18));
    public static final SynchronizedLazyImpl release_1_0_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 19));
    public static final SynchronizedLazyImpl release_1_1_0_txt$delegate = new SynchronizedLazyImpl(new WatchOption$$ExternalSyntheticLambda0((byte) 29));
    public static final SynchronizedLazyImpl release_1_2_0_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 2));
    public static final SynchronizedLazyImpl release_1_2_1_txt$delegate = new SynchronizedLazyImpl(new CommonMainFiles0ResourceProvider((byte) 3));
}
