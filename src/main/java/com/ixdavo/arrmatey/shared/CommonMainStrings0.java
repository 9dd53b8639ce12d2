package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily built StringResource per key, as a public static field named after the key plus
 * a $delegate suffix. Loading the class only creates the lazy holders; each resource is built on
 * the first getValue of its field.
 */
public abstract class CommonMainStrings0 {
    /**
     * Every field is a blank static final assigned exactly once in the static block below, so a
     * field added here must also be assigned there or the class will not compile.
     */
    public static final SynchronizedLazyImpl abandoned$delegate;
    public static final SynchronizedLazyImpl accounts$delegate;
    public static final SynchronizedLazyImpl acknowledged$delegate;
    public static final SynchronizedLazyImpl active$delegate;
    public static final SynchronizedLazyImpl active_downloads$delegate;
    public static final SynchronizedLazyImpl active_only$delegate;
    public static final SynchronizedLazyImpl active_peers$delegate;
    public static final SynchronizedLazyImpl active_streams$delegate;
    public static final SynchronizedLazyImpl active_users$delegate;
    public static final SynchronizedLazyImpl activity$delegate;
    public static final SynchronizedLazyImpl activity_by_day_of_week$delegate;
    public static final SynchronizedLazyImpl activity_by_hour_of_day$delegate;
    public static final SynchronizedLazyImpl activity_cards$delegate;
    public static final SynchronizedLazyImpl activity_cards_description$delegate;
    public static final SynchronizedLazyImpl add$delegate;
    public static final SynchronizedLazyImpl add_audiobooks$delegate;
    public static final SynchronizedLazyImpl add_audiobooks_ebooks$delegate;
    public static final SynchronizedLazyImpl add_custom_webpage$delegate;
    public static final SynchronizedLazyImpl add_dashboard_cards$delegate;
    public static final SynchronizedLazyImpl add_download_client$delegate;
    public static final SynchronizedLazyImpl add_ebooks$delegate;
    public static final SynchronizedLazyImpl add_exclusion$delegate;
    public static final SynchronizedLazyImpl add_exclusion_description$delegate;
    public static final SynchronizedLazyImpl add_header$delegate;
    public static final SynchronizedLazyImpl add_instance$delegate;
    public static final SynchronizedLazyImpl add_media_server$delegate;
    public static final SynchronizedLazyImpl add_tautulli$delegate;
    public static final SynchronizedLazyImpl add_to_arr$delegate;
    public static final SynchronizedLazyImpl add_tracearr$delegate;
    public static final SynchronizedLazyImpl add_volume$delegate;
    public static final SynchronizedLazyImpl add_webpage$delegate;
    public static final SynchronizedLazyImpl add_wol_device$delegate;
    public static final SynchronizedLazyImpl added$delegate;
    public static final SynchronizedLazyImpl added_on$delegate;
    public static final SynchronizedLazyImpl additional_items_count$delegate;
    public static final SynchronizedLazyImpl admin$delegate;
    public static final SynchronizedLazyImpl advanced$delegate;
    public static final SynchronizedLazyImpl age$delegate;
    public static final SynchronizedLazyImpl airing_next$delegate;
    public static final SynchronizedLazyImpl airing_next_format$delegate;
    public static final SynchronizedLazyImpl album_import_incomplete$delegate;
    public static final SynchronizedLazyImpl albums_header$delegate;
    public static final SynchronizedLazyImpl alerts$delegate;
    public static final SynchronizedLazyImpl all$delegate;
    public static final SynchronizedLazyImpl all_albums$delegate;
    public static final SynchronizedLazyImpl all_books$delegate;
    public static final SynchronizedLazyImpl all_cards_added$delegate;
    public static final SynchronizedLazyImpl all_episodes$delegate;
    public static final SynchronizedLazyImpl all_libraries$delegate;
    public static final SynchronizedLazyImpl all_seasons$delegate;

    static {
        // These fields get their initializer from CommonMainPlurals0$$ExternalSyntheticLambda2
        // built with a byte argument. Each field passes a different value, 10 through 29, each
        // used once, so reusing a value would hand two keys the same initializer argument.
        abandoned$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 10));
        accounts$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 12));
        acknowledged$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 24));
        // SynchronizedLazyImpl runs the lambda at most once, under a lock, and caches the result,
        // so threads racing on a first read all get the same StringResource instance. If the
        // lambda throws, nothing is cached and the next read tries again.
        active$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.active));
        active_downloads$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.active_downloads));
        active_only$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.active_only));
        active_peers$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.active_peers));
        active_streams$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.active_streams));
        active_users$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.active_users));
        activity$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.activity));
        activity_by_day_of_week$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 21));
        activity_by_hour_of_day$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.activity_by_hour_of_day));
        activity_cards$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.activity_cards));
        activity_cards_description$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.activity_cards_description));
        add$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.add));
        add_audiobooks$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.add_audiobooks));
        add_audiobooks_ebooks$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.add_audiobooks_ebooks));
        add_custom_webpage$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.add_custom_webpage));
        add_dashboard_cards$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.add_dashboard_cards));
        // Switching between byte-argument initializers and inline lambdas does not change when
        // anything runs. Neither kind is invoked during this block, only on the first getValue of
        // its field.
        add_download_client$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 11));
        add_ebooks$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 13));
        add_exclusion$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 14));
        add_exclusion_description$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 15));
        add_header$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 16));
        add_instance$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 17));
        add_media_server$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 18));
        add_tautulli$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 19));
        add_to_arr$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 20));
        add_tracearr$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 22));
        add_volume$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 23));
        add_webpage$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 25));
        add_wol_device$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 26));
        added$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 27));
        added_on$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 28));
        additional_items_count$delegate = new SynchronizedLazyImpl(new CommonMainPlurals0$$ExternalSyntheticLambda2((byte) 29));
        admin$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.admin));
        advanced$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.advanced));
        age$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.age));
        airing_next$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.airing_next));
        airing_next_format$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.airing_next_format));
        album_import_incomplete$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.album_import_incomplete));
        albums_header$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.albums_header));
        alerts$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.alerts));
        all$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.all));
        all_albums$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.all_albums));
        all_books$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.all_books));
        all_cards_added$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.all_cards_added));
        all_episodes$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.all_episodes));
        all_libraries$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.all_libraries));
        all_seasons$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.all_seasons));
    }
}
