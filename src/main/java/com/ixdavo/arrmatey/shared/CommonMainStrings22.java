/*
 * Holds one lazily built string resource per key for a block of keys, each one made on first read
 * by one of two byte-indexed suppliers and cached for later reads. A field's byte number means
 * something only together with its supplier class, so entries are reached by field name and never
 * by number. values$ArrMatey_shared reads every field, which builds any resource not yet made, and
 * returns them all as one list. getToday in CommonMainStrings22_androidMainKt reads a single field
 * and so builds only that entry.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract and holding only static members, so it acts as a holder and is never instantiated. The
 * fields are public so that getters in other classes can read one delegate directly.
 */
public abstract class CommonMainStrings22 {
    /**
     * These entries are built by CommonMainStrings21SupplierB, which has its own
     * byte numbering. The same number means unrelated keys in the two suppliers. For example, 10
     * here is unrelated to 10 in StringResourceSupplier, which is torrent_status_seeding.
     */
    public static final Lazy terminate_stream$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 10));
    public static final Lazy terminate_stream_confirm$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 12));
    public static final Lazy terminate_stream_dialog_message$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 24));
    /**
     * StringResourceSupplier entries begin here, so keys from the two suppliers are interleaved in
     * this list. Check a field's supplier class before reading its number: this 6 is
     * terminate_stream_dialog_title.
     */
    public static final Lazy terminate_stream_dialog_title$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 6));
    public static final Lazy terminate_stream_success$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 18));
    public static final Lazy test$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 19));
    public static final Lazy test_connection$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 20));
    public static final Lazy test_local_connection$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 21));
    public static final Lazy testing_connection$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 22));
    public static final Lazy theme$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 23));
    /**
     * thirty_days goes back to CommonMainStrings21SupplierB with 21, while 21 on
     * StringResourceSupplier is test_local_connection.
     */
    public static final Lazy thirty_days$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 21));
    public static final Lazy thu$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 0));
    public static final Lazy timezone$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 13));
    public static final Lazy title$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 24));
    public static final Lazy title_last_first$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 25));
    public static final Lazy tmdb_links$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 26));
    public static final Lazy tmdb_links_description$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 27));
    /**
     * getToday reads this field, so on Android that getter can build this entry alone without
     * touching the others.
     */
    public static final Lazy today$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 28));
    /**
     * StringResourceSupplier has no case 29, so this value falls to its default branch. That
     * branch yields today_plays, which means this entry is correct only while the default stays
     * that key.
     */
    public static final Lazy today_plays$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 29));
    /**
     * today_stats through torrent_status_fetching all use CommonMainStrings21SupplierB with bytes
     * 11 to 29. They skip 12, 21 and 24, which terminate_stream_confirm, thirty_days and
     * terminate_stream_dialog_message take above.
     */
    public static final Lazy today_stats$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 11));
    public static final Lazy tomorrow$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 13));
    public static final Lazy top_genres$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 14));
    public static final Lazy top_movies$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 15));
    public static final Lazy top_music$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 16));
    public static final Lazy top_platforms$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 17));
    public static final Lazy top_tv$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 18));
    public static final Lazy top_watchers$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 19));
    public static final Lazy torrent_status_allocating$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 20));
    public static final Lazy torrent_status_checking$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 22));
    public static final Lazy torrent_status_checking_resume_data$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 23));
    public static final Lazy torrent_status_completed$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 25));
    public static final Lazy torrent_status_downloading$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 26));
    public static final Lazy torrent_status_downloading_metadata$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 27));
    public static final Lazy torrent_status_error$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 28));
    public static final Lazy torrent_status_fetching$delegate = LazyKt.lazy(new CommonMainStrings21SupplierB((byte) 29));
    /**
     * The remaining fields use StringResourceSupplier bytes 1 to 17 in rising order. They skip 6
     * and 13, which terminate_stream_dialog_title and timezone already use earlier.
     */
    public static final Lazy torrent_status_force_downloading$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 1));
    public static final Lazy torrent_status_force_downloading_metadata$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 2));
    public static final Lazy torrent_status_force_seeding$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 3));
    public static final Lazy torrent_status_missing_files$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 4));
    public static final Lazy torrent_status_moving$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 5));
    public static final Lazy torrent_status_paused$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 7));
    public static final Lazy torrent_status_propagating$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 8));
    public static final Lazy torrent_status_queued$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 9));
    public static final Lazy torrent_status_seeding$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 10));
    public static final Lazy torrent_status_stalled$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 11));
    public static final Lazy torrent_status_unknown$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 12));
    public static final Lazy total$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 14));
    public static final Lazy total_bandwidth$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 15));
    public static final Lazy total_plays$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 16));
    public static final Lazy total_space$delegate = LazyKt.lazy(new StringResourceSupplier((byte) 17));

    /**
     * Calls getValue on each of the 50 delegates, so the first call builds every resource not
     * built yet. Later calls return the same cached instances inside a new list. Each cast to
     * StringResource throws ClassCastException if a supplier returns another type. A delegate
     * added above shows up here only if it is also added to this array.
     */
    public static List<StringResource> values$ArrMatey_shared() {
        // The array follows the field declarations one for one, so the list's first element is
        // terminate_stream and its last is total_space.
        return CollectionsKt.listOf(new StringResource[]{(StringResource) terminate_stream$delegate.getValue(), (StringResource) terminate_stream_confirm$delegate.getValue(), (StringResource) terminate_stream_dialog_message$delegate.getValue(), (StringResource) terminate_stream_dialog_title$delegate.getValue(), (StringResource) terminate_stream_success$delegate.getValue(), (StringResource) test$delegate.getValue(), (StringResource) test_connection$delegate.getValue(), (StringResource) test_local_connection$delegate.getValue(), (StringResource) testing_connection$delegate.getValue(), (StringResource) theme$delegate.getValue(), (StringResource) thirty_days$delegate.getValue(), (StringResource) thu$delegate.getValue(), (StringResource) timezone$delegate.getValue(), (StringResource) title$delegate.getValue(), (StringResource) title_last_first$delegate.getValue(), (StringResource) tmdb_links$delegate.getValue(), (StringResource) tmdb_links_description$delegate.getValue(), (StringResource) today$delegate.getValue(), (StringResource) today_plays$delegate.getValue(), (StringResource) today_stats$delegate.getValue(), (StringResource) tomorrow$delegate.getValue(), (StringResource) top_genres$delegate.getValue(), (StringResource) top_movies$delegate.getValue(), (StringResource) top_music$delegate.getValue(), (StringResource) top_platforms$delegate.getValue(), (StringResource) top_tv$delegate.getValue(), (StringResource) top_watchers$delegate.getValue(), (StringResource) torrent_status_allocating$delegate.getValue(), (StringResource) torrent_status_checking$delegate.getValue(), (StringResource) torrent_status_checking_resume_data$delegate.getValue(), (StringResource) torrent_status_completed$delegate.getValue(), (StringResource) torrent_status_downloading$delegate.getValue(), (StringResource) torrent_status_downloading_metadata$delegate.getValue(), (StringResource) torrent_status_error$delegate.getValue(), (StringResource) torrent_status_fetching$delegate.getValue(), (StringResource) torrent_status_force_downloading$delegate.getValue(), (StringResource) torrent_status_force_downloading_metadata$delegate.getValue(), (StringResource) torrent_status_force_seeding$delegate.getValue(), (StringResource) torrent_status_missing_files$delegate.getValue(), (StringResource) torrent_status_moving$delegate.getValue(), (StringResource) torrent_status_paused$delegate.getValue(), (StringResource) torrent_status_propagating$delegate.getValue(), (StringResource) torrent_status_queued$delegate.getValue(), (StringResource) torrent_status_seeding$delegate.getValue(), (StringResource) torrent_status_stalled$delegate.getValue(), (StringResource) torrent_status_unknown$delegate.getValue(), (StringResource) total$delegate.getValue(), (StringResource) total_bandwidth$delegate.getValue(), (StringResource) total_plays$delegate.getValue(), (StringResource) total_space$delegate.getValue()});
    }
}
