package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

import io.ktor.http.QueryKt;

import java.util.List;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily built string resource per key, from terminate_stream through total_space. Each
 * field is a synchronized lazy: the first getValue runs its supplier once, and every later call
 * from any thread gets the same cached object. The byte given to a supplier is a selector, not a
 * resource id. It must match the case in that supplier's switch that yields the resource the field
 * is named after, so renumbering a switch silently swaps strings.
 */
public abstract class CommonMainStrings22 {
    /**
     * These entries are built by CommonMainStrings21$$ExternalSyntheticLambda4, which has its own
     * byte numbering. The same number means unrelated keys in the two suppliers. For example, 10
     * here is unrelated to 10 in StringResourceSupplier, which is torrent_status_seeding.
     */
    public static final SynchronizedLazyImpl terminate_stream$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 10));
    public static final SynchronizedLazyImpl terminate_stream_confirm$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 12));
    public static final SynchronizedLazyImpl terminate_stream_dialog_message$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 24));
    /**
     * From here the StringResourceSupplier numbering applies. For example, 6 yields
     * terminate_stream_dialog_title and 18 yields terminate_stream_success.
     */
    public static final SynchronizedLazyImpl terminate_stream_dialog_title$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 6));
    public static final SynchronizedLazyImpl terminate_stream_success$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 18));
    public static final SynchronizedLazyImpl test$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 19));
    public static final SynchronizedLazyImpl test_connection$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 20));
    public static final SynchronizedLazyImpl test_local_connection$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 21));
    public static final SynchronizedLazyImpl testing_connection$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 22));
    public static final SynchronizedLazyImpl theme$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 23));
    public static final SynchronizedLazyImpl thirty_days$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 21));
    public static final SynchronizedLazyImpl thu$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 0));
    public static final SynchronizedLazyImpl timezone$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 13));
    public static final SynchronizedLazyImpl title$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 24));
    public static final SynchronizedLazyImpl title_last_first$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 25));
    public static final SynchronizedLazyImpl tmdb_links$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 26));
    public static final SynchronizedLazyImpl tmdb_links_description$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 27));
    public static final SynchronizedLazyImpl today$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 28));
    /**
     * Index 29 has no case of its own in StringResourceSupplier and is served by the default
     * branch, which returns today_plays. Adding a case 29 or changing the default changes this
     * string.
     */
    public static final SynchronizedLazyImpl today_plays$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 29));
    /**
     * From today_stats to torrent_status_fetching the other supplier takes bytes 11 to 29 in
     * order, skipping 12, 21 and 24, which are used above. With 10 at terminate_stream, each of 10
     * to 29 is used exactly once for that supplier in this class.
     */
    public static final SynchronizedLazyImpl today_stats$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 11));
    public static final SynchronizedLazyImpl tomorrow$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 13));
    public static final SynchronizedLazyImpl top_genres$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 14));
    public static final SynchronizedLazyImpl top_movies$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 15));
    public static final SynchronizedLazyImpl top_music$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 16));
    public static final SynchronizedLazyImpl top_platforms$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 17));
    public static final SynchronizedLazyImpl top_tv$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 18));
    public static final SynchronizedLazyImpl top_watchers$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 19));
    public static final SynchronizedLazyImpl torrent_status_allocating$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 20));
    public static final SynchronizedLazyImpl torrent_status_checking$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 22));
    public static final SynchronizedLazyImpl torrent_status_checking_resume_data$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 23));
    public static final SynchronizedLazyImpl torrent_status_completed$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 25));
    public static final SynchronizedLazyImpl torrent_status_downloading$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 26));
    public static final SynchronizedLazyImpl torrent_status_downloading_metadata$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 27));
    public static final SynchronizedLazyImpl torrent_status_error$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 28));
    public static final SynchronizedLazyImpl torrent_status_fetching$delegate = new SynchronizedLazyImpl(new CommonMainStrings21$$ExternalSyntheticLambda4((byte) 29));
    public static final SynchronizedLazyImpl torrent_status_force_downloading$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 1));
    public static final SynchronizedLazyImpl torrent_status_force_downloading_metadata$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 2));
    public static final SynchronizedLazyImpl torrent_status_force_seeding$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 3));
    public static final SynchronizedLazyImpl torrent_status_missing_files$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 4));
    public static final SynchronizedLazyImpl torrent_status_moving$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 5));
    public static final SynchronizedLazyImpl torrent_status_paused$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 7));
    public static final SynchronizedLazyImpl torrent_status_propagating$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 8));
    public static final SynchronizedLazyImpl torrent_status_queued$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 9));
    public static final SynchronizedLazyImpl torrent_status_seeding$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 10));
    public static final SynchronizedLazyImpl torrent_status_stalled$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 11));
    public static final SynchronizedLazyImpl torrent_status_unknown$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 12));
    public static final SynchronizedLazyImpl total$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 14));
    public static final SynchronizedLazyImpl total_bandwidth$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 15));
    public static final SynchronizedLazyImpl total_plays$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 16));
    public static final SynchronizedLazyImpl total_space$delegate = new SynchronizedLazyImpl(new StringResourceSupplier((byte) 17));

    /**
     * Returns all 50 resources of this class in field declaration order, which is alphabetical by
     * key. Calling it forces every lazy field above, so each supplier runs at most once and later
     * reads reuse the same instances. Each value is cast to StringResource, and a supplier
     * returning anything else makes this throw ClassCastException. A key added as a field must
     * also be added to this array, or it is left out of the list.
     */
    public static List values$ArrMatey_shared() {
        return QueryKt.listOf(new StringResource[]{(StringResource) terminate_stream$delegate.getValue(), (StringResource) terminate_stream_confirm$delegate.getValue(), (StringResource) terminate_stream_dialog_message$delegate.getValue(), (StringResource) terminate_stream_dialog_title$delegate.getValue(), (StringResource) terminate_stream_success$delegate.getValue(), (StringResource) test$delegate.getValue(), (StringResource) test_connection$delegate.getValue(), (StringResource) test_local_connection$delegate.getValue(), (StringResource) testing_connection$delegate.getValue(), (StringResource) theme$delegate.getValue(), (StringResource) thirty_days$delegate.getValue(), (StringResource) thu$delegate.getValue(), (StringResource) timezone$delegate.getValue(), (StringResource) title$delegate.getValue(), (StringResource) title_last_first$delegate.getValue(), (StringResource) tmdb_links$delegate.getValue(), (StringResource) tmdb_links_description$delegate.getValue(), (StringResource) today$delegate.getValue(), (StringResource) today_plays$delegate.getValue(), (StringResource) today_stats$delegate.getValue(), (StringResource) tomorrow$delegate.getValue(), (StringResource) top_genres$delegate.getValue(), (StringResource) top_movies$delegate.getValue(), (StringResource) top_music$delegate.getValue(), (StringResource) top_platforms$delegate.getValue(), (StringResource) top_tv$delegate.getValue(), (StringResource) top_watchers$delegate.getValue(), (StringResource) torrent_status_allocating$delegate.getValue(), (StringResource) torrent_status_checking$delegate.getValue(), (StringResource) torrent_status_checking_resume_data$delegate.getValue(), (StringResource) torrent_status_completed$delegate.getValue(), (StringResource) torrent_status_downloading$delegate.getValue(), (StringResource) torrent_status_downloading_metadata$delegate.getValue(), (StringResource) torrent_status_error$delegate.getValue(), (StringResource) torrent_status_fetching$delegate.getValue(), (StringResource) torrent_status_force_downloading$delegate.getValue(), (StringResource) torrent_status_force_downloading_metadata$delegate.getValue(), (StringResource) torrent_status_force_seeding$delegate.getValue(), (StringResource) torrent_status_missing_files$delegate.getValue(), (StringResource) torrent_status_moving$delegate.getValue(), (StringResource) torrent_status_paused$delegate.getValue(), (StringResource) torrent_status_propagating$delegate.getValue(), (StringResource) torrent_status_queued$delegate.getValue(), (StringResource) torrent_status_seeding$delegate.getValue(), (StringResource) torrent_status_stalled$delegate.getValue(), (StringResource) torrent_status_unknown$delegate.getValue(), (StringResource) total$delegate.getValue(), (StringResource) total_bandwidth$delegate.getValue(), (StringResource) total_plays$delegate.getValue(), (StringResource) total_space$delegate.getValue()});
    }
}
