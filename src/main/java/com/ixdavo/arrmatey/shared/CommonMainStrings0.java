/*
 * Holds one lazily built moko-resources StringResource per string key, in alphabetical order from
 * abandoned to all_seasons. The static block wraps each key's initializer in Kotlin's lazy, so
 * loading the class creates only the Lazy holders. A value is built on the first getValue call on
 * its holder, and that same instance is returned afterwards. Readers such as the accessors in
 * CommonMainStrings0_androidMainKt go through these public fields and cast the value to
 * StringResource.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * It has no instance members; its whole state is the set of static Lazy fields below, each
 * assigned exactly once while the class initializes.
 */
public abstract class CommonMainStrings0 {
    /**
     * Each field is a raw Lazy, so getValue returns Object and every caller must cast. Where the
     * initializer is an inline lambda, the field name matches the R.string key it resolves to.
     */
    public static final Lazy abandoned$delegate;
    public static final Lazy accounts$delegate;
    public static final Lazy acknowledged$delegate;
    public static final Lazy active$delegate;
    public static final Lazy active_downloads$delegate;
    public static final Lazy active_only$delegate;
    public static final Lazy active_peers$delegate;
    public static final Lazy active_streams$delegate;
    public static final Lazy active_users$delegate;
    public static final Lazy activity$delegate;
    public static final Lazy activity_by_day_of_week$delegate;
    public static final Lazy activity_by_hour_of_day$delegate;
    public static final Lazy activity_cards$delegate;
    public static final Lazy activity_cards_description$delegate;
    public static final Lazy add$delegate;
    public static final Lazy add_audiobooks$delegate;
    public static final Lazy add_audiobooks_ebooks$delegate;
    public static final Lazy add_custom_webpage$delegate;
    public static final Lazy add_dashboard_cards$delegate;
    public static final Lazy add_download_client$delegate;
    public static final Lazy add_ebooks$delegate;
    public static final Lazy add_exclusion$delegate;
    public static final Lazy add_exclusion_description$delegate;
    public static final Lazy add_header$delegate;
    public static final Lazy add_instance$delegate;
    public static final Lazy add_media_server$delegate;
    public static final Lazy add_tautulli$delegate;
    public static final Lazy add_to_arr$delegate;
    public static final Lazy add_tracearr$delegate;
    public static final Lazy add_volume$delegate;
    public static final Lazy add_webpage$delegate;
    public static final Lazy add_wol_device$delegate;
    public static final Lazy added$delegate;
    public static final Lazy added_on$delegate;
    public static final Lazy additional_items_count$delegate;
    public static final Lazy admin$delegate;
    public static final Lazy advanced$delegate;
    public static final Lazy age$delegate;
    public static final Lazy airing_next$delegate;
    public static final Lazy airing_next_format$delegate;
    public static final Lazy album_import_incomplete$delegate;
    public static final Lazy albums_header$delegate;
    public static final Lazy alerts$delegate;
    public static final Lazy all$delegate;
    public static final Lazy all_albums$delegate;
    public static final Lazy all_books$delegate;
    public static final Lazy all_cards_added$delegate;
    public static final Lazy all_episodes$delegate;
    public static final Lazy all_libraries$delegate;
    public static final Lazy all_seasons$delegate;

    static {
        // These fields get their initializer from CommonMainResourceLambda
        // built with a byte argument. Each field passes a different value, 10 through 29, each
        // used once, so reusing a value would hand two keys the same initializer argument.
        abandoned$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 10));
        // Codes are not assigned in field order: accounts gets 12 while add_download_client gets
        // 11. A key's code therefore cannot be inferred from its position, so check the field's
        // own line before changing either one.
        accounts$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 12));
        acknowledged$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 24));
        // The lambda runs at most once, on the first getValue, and the StringResource it creates
        // is cached for every later caller. With Kotlin's default synchronized lazy, concurrent
        // first calls still build only one instance.
        active$delegate = LazyKt.lazy(() -> new StringResource(R.string.active));
        active_downloads$delegate = LazyKt.lazy(() -> new StringResource(R.string.active_downloads));
        active_only$delegate = LazyKt.lazy(() -> new StringResource(R.string.active_only));
        active_peers$delegate = LazyKt.lazy(() -> new StringResource(R.string.active_peers));
        active_streams$delegate = LazyKt.lazy(() -> new StringResource(R.string.active_streams));
        active_users$delegate = LazyKt.lazy(() -> new StringResource(R.string.active_users));
        activity$delegate = LazyKt.lazy(() -> new StringResource(R.string.activity));
        // This is the only key between active and add_download_client that goes through the
        // byte-coded helper. Its code, 21, is why the run 11 to 20 below stops at 20.
        activity_by_day_of_week$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 21));
        activity_by_hour_of_day$delegate = LazyKt.lazy(() -> new StringResource(R.string.activity_by_hour_of_day));
        activity_cards$delegate = LazyKt.lazy(() -> new StringResource(R.string.activity_cards));
        activity_cards_description$delegate = LazyKt.lazy(() -> new StringResource(R.string.activity_cards_description));
        add$delegate = LazyKt.lazy(() -> new StringResource(R.string.add));
        add_audiobooks$delegate = LazyKt.lazy(() -> new StringResource(R.string.add_audiobooks));
        add_audiobooks_ebooks$delegate = LazyKt.lazy(() -> new StringResource(R.string.add_audiobooks_ebooks));
        add_custom_webpage$delegate = LazyKt.lazy(() -> new StringResource(R.string.add_custom_webpage));
        add_dashboard_cards$delegate = LazyKt.lazy(() -> new StringResource(R.string.add_dashboard_cards));
        // From here through additional_items_count, every field uses the byte-coded initializer.
        // Codes 11 to 20 follow field order, then 21 and 24 are skipped because they were already
        // taken above.
        add_download_client$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 11));
        add_ebooks$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 13));
        add_exclusion$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 14));
        add_exclusion_description$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 15));
        add_header$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 16));
        add_instance$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 17));
        add_media_server$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 18));
        add_tautulli$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 19));
        add_to_arr$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 20));
        add_tracearr$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 22));
        add_volume$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 23));
        add_webpage$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 25));
        add_wol_device$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 26));
        added$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 27));
        added_on$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 28));
        // 29 is the highest code used in this class, closing the range 10 to 29 with every value
        // taken.
        additional_items_count$delegate = LazyKt.lazy(new CommonMainResourceLambda((byte) 29));
        // From admin to the end, the fields return to inline lambdas that name their R.string key
        // directly.
        admin$delegate = LazyKt.lazy(() -> new StringResource(R.string.admin));
        advanced$delegate = LazyKt.lazy(() -> new StringResource(R.string.advanced));
        age$delegate = LazyKt.lazy(() -> new StringResource(R.string.age));
        airing_next$delegate = LazyKt.lazy(() -> new StringResource(R.string.airing_next));
        airing_next_format$delegate = LazyKt.lazy(() -> new StringResource(R.string.airing_next_format));
        album_import_incomplete$delegate = LazyKt.lazy(() -> new StringResource(R.string.album_import_incomplete));
        albums_header$delegate = LazyKt.lazy(() -> new StringResource(R.string.albums_header));
        alerts$delegate = LazyKt.lazy(() -> new StringResource(R.string.alerts));
        all$delegate = LazyKt.lazy(() -> new StringResource(R.string.all));
        all_albums$delegate = LazyKt.lazy(() -> new StringResource(R.string.all_albums));
        all_books$delegate = LazyKt.lazy(() -> new StringResource(R.string.all_books));
        all_cards_added$delegate = LazyKt.lazy(() -> new StringResource(R.string.all_cards_added));
        all_episodes$delegate = LazyKt.lazy(() -> new StringResource(R.string.all_episodes));
        all_libraries$delegate = LazyKt.lazy(() -> new StringResource(R.string.all_libraries));
        // The order of assignments in this block does not affect what any field yields. Each Lazy
        // is independent and is only evaluated when first read.
        all_seasons$delegate = LazyKt.lazy(() -> new StringResource(R.string.all_seasons));
    }
}
