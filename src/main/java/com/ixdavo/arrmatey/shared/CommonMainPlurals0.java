/*
 * Keeps one lazily built plural resource per count label, each in a public static Kotlin Lazy
 * whose supplier is chosen by a byte code. The static block only wraps suppliers, so no resource
 * object exists until a caller reads a delegate's value. From then on, that same instance is
 * returned on every read, and accessors such as the tag_count getter read these fields directly.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CommonMainPlurals0 {
    /**
     * Every field is final and set once in the static block below, so all delegates exist before
     * any accessor can read them.
     */
    public static final Lazy albums$delegate;
    public static final Lazy bazarr_embedded_count$delegate;
    public static final Lazy bazarr_files_count$delegate;
    public static final Lazy bazarr_missing_count$delegate;
    public static final Lazy bazarr_movie_missing_count$delegate;
    public static final Lazy bazarr_movie_subtitles_count$delegate;
    public static final Lazy bazarr_series_subtitle_count$delegate;
    public static final Lazy books_count$delegate;
    public static final Lazy clients_count$delegate;
    public static final Lazy days_count$delegate;
    public static final Lazy download_clients_count$delegate;
    public static final Lazy episodes$delegate;
    public static final Lazy plays_count$delegate;
    public static final Lazy search_downloads$delegate;
    public static final Lazy seasons$delegate;
    public static final Lazy selected_count$delegate;
    public static final Lazy servers_count$delegate;
    public static final Lazy services_count$delegate;
    public static final Lazy streams$delegate;
    public static final Lazy tag_count$delegate;
    public static final Lazy tracks$delegate;
    public static final Lazy viewers_count$delegate;

    static {
        // LazyKt.lazy without a mode argument uses synchronized initialization, so each supplier
        // runs at most once, even when several threads read at the same time.
        albums$delegate = LazyKt.lazy(new ResourceSupplier((byte) 18));
        bazarr_embedded_count$delegate = LazyKt.lazy(new ResourceSupplier((byte) 20));
        bazarr_files_count$delegate = LazyKt.lazy(new ResourceSupplier((byte) 23));
        bazarr_missing_count$delegate = LazyKt.lazy(new ResourceSupplier((byte) 24));
        bazarr_movie_missing_count$delegate = LazyKt.lazy(new ResourceSupplier((byte) 25));
        bazarr_movie_subtitles_count$delegate = LazyKt.lazy(new ResourceSupplier((byte) 26));
        bazarr_series_subtitle_count$delegate = LazyKt.lazy(new ResourceSupplier((byte) 27));
        books_count$delegate = LazyKt.lazy(new ResourceSupplier((byte) 28));
        // A byte code only has meaning within the supplier class it is passed to. Here 1 selects
        // case 1 of CommonMainResourceLambda, giving PluralsResource(R.plurals.clients_count),
        // whereas tag_count's 19 goes to ResourceSupplier and has nothing to do with
        // CommonMainResourceLambda's case 19.
        clients_count$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 1));
        days_count$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 2));
        download_clients_count$delegate = LazyKt.lazy(new ResourceSupplier((byte) 29));
        // In CommonMainResourceLambda, codes 0 to 9 return plurals and codes from 10 up return
        // StringResource, which a PluralsResource cast in an accessor would reject with
        // ClassCastException.
        episodes$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 0));
        plays_count$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 3));
        search_downloads$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 4));
        seasons$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 5));
        selected_count$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 6));
        servers_count$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 7));
        services_count$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 8));
        streams$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 9));
        tag_count$delegate = LazyKt.lazy(new ResourceSupplier((byte) 19));
        tracks$delegate = LazyKt.lazy(new ResourceSupplier((byte) 21));
        viewers_count$delegate = LazyKt.lazy(new ResourceSupplier((byte) 22));
    }
}
