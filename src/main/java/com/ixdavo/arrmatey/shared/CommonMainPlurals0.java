package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazy holder per plural resource. Nothing is built until a holder's getValue is first
 * called, and then it is built only once.
 */
public abstract class CommonMainPlurals0 {
    /**
     * These are static finals, so the class initializer fills every one before any reader can see
     * it, and getValue is never called on null.
     */
    public static final SynchronizedLazyImpl albums$delegate;
    public static final SynchronizedLazyImpl bazarr_embedded_count$delegate;
    public static final SynchronizedLazyImpl bazarr_files_count$delegate;
    public static final SynchronizedLazyImpl bazarr_missing_count$delegate;
    public static final SynchronizedLazyImpl bazarr_movie_missing_count$delegate;
    public static final SynchronizedLazyImpl bazarr_movie_subtitles_count$delegate;
    public static final SynchronizedLazyImpl bazarr_series_subtitle_count$delegate;
    public static final SynchronizedLazyImpl books_count$delegate;
    public static final SynchronizedLazyImpl clients_count$delegate;
    public static final SynchronizedLazyImpl days_count$delegate;
    public static final SynchronizedLazyImpl download_clients_count$delegate;
    public static final SynchronizedLazyImpl episodes$delegate;
    public static final SynchronizedLazyImpl plays_count$delegate;
    public static final SynchronizedLazyImpl search_downloads$delegate;
    public static final SynchronizedLazyImpl seasons$delegate;
    public static final SynchronizedLazyImpl selected_count$delegate;
    public static final SynchronizedLazyImpl servers_count$delegate;
    public static final SynchronizedLazyImpl services_count$delegate;
    public static final SynchronizedLazyImpl streams$delegate;
    public static final SynchronizedLazyImpl tag_count$delegate;
    public static final SynchronizedLazyImpl tracks$delegate;
    public static final SynchronizedLazyImpl viewers_count$delegate;

    static {
        // Each byte selects a case only within the lambda class it is passed to. It must stay
        // paired with that class's switch, because the same number can mean something else in the
        // other lambda class.
        albums$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 18));
        bazarr_embedded_count$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 20));
        bazarr_files_count$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 23));
        bazarr_missing_count$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 24));
        bazarr_movie_missing_count$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 25));
        bazarr_movie_subtitles_count$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 26));
        bazarr_series_subtitle_count$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 27));
        books_count$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 28));
        // CommonMainResourceLambda ids 0 to 9 return PluralsResource. Any id of 10 or above would
        // give these plural holders a StringResource.
        clients_count$delegate = new SynchronizedLazyImpl(new CommonMainResourceLambda((byte) 1));
        days_count$delegate = new SynchronizedLazyImpl(new CommonMainResourceLambda((byte) 2));
        download_clients_count$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 29));
        episodes$delegate = new SynchronizedLazyImpl(new CommonMainResourceLambda((byte) 0));
        plays_count$delegate = new SynchronizedLazyImpl(new CommonMainResourceLambda((byte) 3));
        search_downloads$delegate = new SynchronizedLazyImpl(new CommonMainResourceLambda((byte) 4));
        seasons$delegate = new SynchronizedLazyImpl(new CommonMainResourceLambda((byte) 5));
        selected_count$delegate = new SynchronizedLazyImpl(new CommonMainResourceLambda((byte) 6));
        servers_count$delegate = new SynchronizedLazyImpl(new CommonMainResourceLambda((byte) 7));
        services_count$delegate = new SynchronizedLazyImpl(new CommonMainResourceLambda((byte) 8));
        streams$delegate = new SynchronizedLazyImpl(new CommonMainResourceLambda((byte) 9));
        tag_count$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 19));
        tracks$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 21));
        viewers_count$delegate = new SynchronizedLazyImpl(new CommonMainImages0$$ExternalSyntheticLambda4((byte) 22));
    }
}
