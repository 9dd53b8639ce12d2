/*
 * Holds one lazily built holder per string key, from overlay_tab_back_opens_drawer_description
 * through previous_airing. The static initializer ties each public field to LazyKt.lazy over a
 * small function object, and passes that object a byte that says which resource to build.
 * CommonMainStrings16ResourceFactoryA and CommonMainStrings16ResourceFactoryB turn that byte into
 * a StringResource through a switch; some fields use CommonMainStringsSupplierB instead. No
 * resource is built when the class initializes. A value appears only when a caller such as
 * CommonMainStrings16_androidMainKt reads getValue() on a field, and Kotlin's lazy keeps that
 * first result for every later read.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CommonMainStrings16 {
    /**
     * The fields are typed as raw Lazy, so callers must cast what getValue() returns. For fields
     * fed by the two ResourceFactory classes that value is a StringResource, which is the cast
     * CommonMainStrings16_androidMainKt makes for path, paused and pending. Each field is final
     * and assigned once in the static block, so the holders never change after class
     * initialization.
     */
    public static final Lazy overlay_tab_back_opens_drawer_description$delegate;
    public static final Lazy overlay_tab_back_opens_drawer_title$delegate;
    public static final Lazy overview$delegate;
    public static final Lazy package_version$delegate;
    public static final Lazy parent_folder$delegate;
    public static final Lazy partially_available$delegate;
    public static final Lazy password$delegate;
    public static final Lazy path$delegate;
    public static final Lazy pause$delegate;
    public static final Lazy paused$delegate;
    public static final Lazy pending$delegate;
    public static final Lazy pending_request$delegate;
    public static final Lazy pending_requests$delegate;
    public static final Lazy per_server_breakdown$delegate;
    public static final Lazy physical_release$delegate;
    public static final Lazy physical_release_on$delegate;
    public static final Lazy pilot$delegate;
    public static final Lazy platform$delegate;
    public static final Lazy platforms$delegate;
    public static final Lazy playback$delegate;
    public static final Lazy player$delegate;
    public static final Lazy playing$delegate;
    public static final Lazy plays$delegate;
    public static final Lazy plays_over_time$delegate;
    public static final Lazy plex$delegate;
    public static final Lazy plex_auth_token$delegate;
    public static final Lazy plex_server$delegate;
    public static final Lazy plex_server_version$delegate;
    public static final Lazy plex_sign_in_instructions$delegate;
    public static final Lazy plex_sign_in_link$delegate;
    public static final Lazy plex_url_placeholder$delegate;
    public static final Lazy popular_movies$delegate;
    public static final Lazy popular_music$delegate;
    public static final Lazy popular_series$delegate;
    public static final Lazy popular_tv$delegate;
    public static final Lazy port$delegate;
    public static final Lazy poster_elevation$delegate;
    public static final Lazy poster_elevation_high$delegate;
    public static final Lazy poster_elevation_low$delegate;
    public static final Lazy poster_elevation_medium$delegate;
    public static final Lazy poster_elevation_none$delegate;
    public static final Lazy poster_radius$delegate;
    public static final Lazy poster_radius_large$delegate;
    public static final Lazy poster_radius_medium$delegate;
    public static final Lazy poster_radius_none$delegate;
    public static final Lazy poster_radius_small$delegate;
    public static final Lazy premier$delegate;
    public static final Lazy premiers_only$delegate;
    public static final Lazy press_again_to_exit$delegate;
    public static final Lazy previous_airing$delegate;

    static {
        // The byte is a selector into the receiving class's switch, not a resource id, and the
        // same number means different strings in different classes: 4 selects R.string.paused in
        // CommonMainStrings16ResourceFactoryA but R.string.overview in
        // CommonMainStrings16ResourceFactoryB. LazyKt.lazy without a mode argument is
        // synchronized, so threads racing on a first read run the initializer once and share one
        // instance.
        overlay_tab_back_opens_drawer_description$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 20));
        overlay_tab_back_opens_drawer_title$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 22));
        overview$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 4));
        package_version$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 16));
        parent_folder$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 28));
        // Index 29 has no case of its own in CommonMainStrings16ResourceFactoryB and reaches the
        // default branch, which returns R.string.partially_available.
        partially_available$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 29));
        // Lines using CommonMainStrings16ResourceFactoryA pass 0 to 9, and each number yields the
        // resource named like its field, for example 1 gives R.string.password and 0 gives
        // R.string.per_server_breakdown.
        password$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 1));
        path$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 2));
        pause$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 3));
        paused$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 4));
        // The pending selectors 0, 12 and 23 are not consecutive because they follow the case
        // order of CommonMainStrings16ResourceFactoryB rather than the field order here.
        pending$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 0));
        pending_request$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 12));
        pending_requests$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 23));
        per_server_breakdown$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 0));
        physical_release$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 5));
        physical_release_on$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 6));
        pilot$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 7));
        platform$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 8));
        platforms$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryA((byte) 9));
        playback$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 21));
        player$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 23));
        playing$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 24));
        plays$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 25));
        plays_over_time$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 26));
        plex$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 27));
        plex_auth_token$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 28));
        plex_server$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 29));
        // The numbers passed to CommonMainStrings16ResourceFactoryB from here down skip 4, 12, 16
        // and 23, whose cases return overview, pending_request, package_version and
        // pending_requests, which are assigned above. Editing a number silently swaps the string a
        // field resolves to, with no compile error.
        plex_server_version$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 1));
        plex_sign_in_instructions$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 2));
        plex_sign_in_link$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 3));
        plex_url_placeholder$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 5));
        popular_movies$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 6));
        popular_music$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 7));
        popular_series$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 8));
        popular_tv$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 9));
        port$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 10));
        poster_elevation$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 11));
        poster_elevation_high$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 13));
        poster_elevation_low$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 14));
        poster_elevation_medium$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 15));
        poster_elevation_none$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 17));
        poster_radius$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 18));
        poster_radius_large$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 19));
        poster_radius_medium$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 20));
        poster_radius_none$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 21));
        poster_radius_small$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 22));
        premier$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 24));
        premiers_only$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 25));
        press_again_to_exit$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 26));
        previous_airing$delegate = LazyKt.lazy(new CommonMainStrings16ResourceFactoryB((byte) 27));
    }
}
