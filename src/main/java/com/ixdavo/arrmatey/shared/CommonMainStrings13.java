/*
 * Holds one lazily built moko StringResource per string key; the static initializer creates every
 * Lazy when the class is first initialized, but each string is resolved only on its first read. A
 * key gets its initializer in one of two ways: an inline lambda that names the R.string id
 * directly, or an instance of CommonMainStringResourceSupplier1 or
 * CommonMainStringResourceSupplier2 whose fixed index picks the id inside that class's switch.
 * Accessors such as those in CommonMainStrings13_androidMainKt call a field's getValue and cast
 * the result to StringResource.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

import com.ixdavo.arrmatey.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Declares only static state, so nothing here needs an instance.
 */
public abstract class CommonMainStrings13 {
    /**
     * Each field is a Kotlin Lazy whose getValue returns the StringResource built by its
     * initializer. Kotlin's lazy without a mode argument is synchronized, so concurrent first
     * reads run the initializer once, and if it throws, the next read tries again. Field names
     * follow the string keys, and only the static block below pairs each field with its
     * initializer.
     */
    public static final Lazy navigation_items_visible$delegate;
    public static final Lazy network$delegate;
    public static final Lazy network_status$delegate;
    public static final Lazy new_album$delegate;
    public static final Lazy new_albums$delegate;
    public static final Lazy new_book$delegate;
    public static final Lazy new_books$delegate;
    public static final Lazy new_episode$delegate;
    public static final Lazy new_release$delegate;
    public static final Lazy new_seasons$delegate;
    public static final Lazy new_version_available$delegate;
    public static final Lazy next_airing$delegate;
    public static final Lazy next_album$delegate;
    public static final Lazy next_book$delegate;
    public static final Lazy no$delegate;
    public static final Lazy no_active_streams$delegate;
    public static final Lazy no_activity$delegate;
    public static final Lazy no_api_key$delegate;
    public static final Lazy no_app_found$delegate;
    public static final Lazy no_audiobook_root_folder_configured$delegate;
    public static final Lazy no_audiobook_root_folder_selected$delegate;
    public static final Lazy no_auth_required$delegate;
    public static final Lazy no_blocklist$delegate;
    public static final Lazy no_change$delegate;
    public static final Lazy no_download_clients$delegate;
    public static final Lazy no_downloaded_media$delegate;
    public static final Lazy no_ebook_root_folder_configured$delegate;
    public static final Lazy no_ebook_root_folder_selected$delegate;
    public static final Lazy no_episodes_found_for_series$delegate;
    public static final Lazy no_files$delegate;
    public static final Lazy no_history$delegate;
    public static final Lazy no_importable_files_found$delegate;
    public static final Lazy no_importable_files_found_directory$delegate;
    public static final Lazy no_indexers_configured$delegate;
    public static final Lazy no_issues$delegate;
    public static final Lazy no_issues_found$delegate;
    public static final Lazy no_media_found$delegate;
    public static final Lazy no_media_info$delegate;
    public static final Lazy no_media_servers_configured$delegate;
    public static final Lazy no_media_servers_description$delegate;
    public static final Lazy no_network$delegate;
    public static final Lazy no_pending_issues$delegate;
    public static final Lazy no_pending_requests$delegate;
    public static final Lazy no_query_results$delegate;
    public static final Lazy no_query_results_label$delegate;
    public static final Lazy no_query_results_link$delegate;
    public static final Lazy no_requests_found$delegate;
    public static final Lazy no_results_found$delegate;
    public static final Lazy no_stats_available$delegate;
    public static final Lazy no_stream_history$delegate;

    static {
        // Lambdas serve keys that have no case in either supplier's switch; they capture nothing
        // and name the R.string id directly.
        Function0<StringResource> navigationItemsVisible = () -> new StringResource(R.string.navigation_items_visible);
        navigation_items_visible$delegate = LazyKt.lazy(navigationItemsVisible);
        Function0<StringResource> network = () -> new StringResource(R.string.network);
        network$delegate = LazyKt.lazy(network);
        // Supplier1 index 4 resolves to network_status; the number must match that case in
        // CommonMainStringResourceSupplier1, since a wrong number would silently attach another
        // message to this field.
        CommonMainStringResourceSupplier1 networkStatus = new CommonMainStringResourceSupplier1((byte) 4);
        network_status$delegate = LazyKt.lazy(networkStatus);
        CommonMainStringResourceSupplier1 newAlbum = new CommonMainStringResourceSupplier1((byte) 16);
        new_album$delegate = LazyKt.lazy(newAlbum);
        CommonMainStringResourceSupplier1 newAlbums = new CommonMainStringResourceSupplier1((byte) 28);
        new_albums$delegate = LazyKt.lazy(newAlbums);
        // Index 29 has no case in CommonMainStringResourceSupplier1 and falls through to its
        // default, which is new_book, so this field depends on that default branch staying as it
        // is.
        CommonMainStringResourceSupplier1 newBook = new CommonMainStringResourceSupplier1((byte) 29);
        new_book$delegate = LazyKt.lazy(newBook);
        // Switches to CommonMainStringResourceSupplier2, whose index 1 is new_books; the same byte
        // given to Supplier1 would produce no_ebook_root_folder_selected instead.
        CommonMainStringResourceSupplier2 newBooks = new CommonMainStringResourceSupplier2((byte) 1);
        new_books$delegate = LazyKt.lazy(newBooks);
        CommonMainStringResourceSupplier2 newEpisode = new CommonMainStringResourceSupplier2((byte) 2);
        new_episode$delegate = LazyKt.lazy(newEpisode);
        CommonMainStringResourceSupplier2 newRelease = new CommonMainStringResourceSupplier2((byte) 3);
        new_release$delegate = LazyKt.lazy(newRelease);
        CommonMainStringResourceSupplier2 newSeasons = new CommonMainStringResourceSupplier2((byte) 4);
        new_seasons$delegate = LazyKt.lazy(newSeasons);
        // Index 0 of CommonMainStringResourceSupplier1 is new_version_available; the order of
        // assignments here follows the field list, not the case order.
        CommonMainStringResourceSupplier1 newVersionAvailable = new CommonMainStringResourceSupplier1((byte) 0);
        new_version_available$delegate = LazyKt.lazy(newVersionAvailable);
        CommonMainStringResourceSupplier1 nextAiring = new CommonMainStringResourceSupplier1((byte) 12);
        next_airing$delegate = LazyKt.lazy(nextAiring);
        CommonMainStringResourceSupplier1 nextAlbum = new CommonMainStringResourceSupplier1((byte) 23);
        next_album$delegate = LazyKt.lazy(nextAlbum);
        // next_book is index 0 of the second supplier, even though the neighbouring next_airing
        // and next_album come from the first.
        CommonMainStringResourceSupplier2 nextBook = new CommonMainStringResourceSupplier2((byte) 0);
        next_book$delegate = LazyKt.lazy(nextBook);
        // Index 5 in CommonMainStringResourceSupplier2 gives the id named no; getNo in
        // CommonMainStrings13_androidMainKt reads this delegate.
        CommonMainStringResourceSupplier2 no = new CommonMainStringResourceSupplier2((byte) 5);
        no$delegate = LazyKt.lazy(no);
        CommonMainStringResourceSupplier2 noActiveStreams = new CommonMainStringResourceSupplier2((byte) 6);
        no_active_streams$delegate = LazyKt.lazy(noActiveStreams);
        CommonMainStringResourceSupplier2 noActivity = new CommonMainStringResourceSupplier2((byte) 7);
        no_activity$delegate = LazyKt.lazy(noActivity);
        CommonMainStringResourceSupplier2 noApiKey = new CommonMainStringResourceSupplier2((byte) 8);
        no_api_key$delegate = LazyKt.lazy(noApiKey);
        CommonMainStringResourceSupplier2 noAppFound = new CommonMainStringResourceSupplier2((byte) 9);
        no_app_found$delegate = LazyKt.lazy(noAppFound);
        // This run of lambdas covers the audiobook, auth, blocklist, change, download and
        // ebook-configured keys, none of which appears in either supplier switch.
        Function0<StringResource> noAudiobookRootFolderConfigured = () -> new StringResource(R.string.no_audiobook_root_folder_configured);
        no_audiobook_root_folder_configured$delegate = LazyKt.lazy(noAudiobookRootFolderConfigured);
        Function0<StringResource> noAudiobookRootFolderSelected = () -> new StringResource(R.string.no_audiobook_root_folder_selected);
        no_audiobook_root_folder_selected$delegate = LazyKt.lazy(noAudiobookRootFolderSelected);
        Function0<StringResource> noAuthRequired = () -> new StringResource(R.string.no_auth_required);
        no_auth_required$delegate = LazyKt.lazy(noAuthRequired);
        Function0<StringResource> noBlocklist = () -> new StringResource(R.string.no_blocklist);
        no_blocklist$delegate = LazyKt.lazy(noBlocklist);
        Function0<StringResource> noChange = () -> new StringResource(R.string.no_change);
        no_change$delegate = LazyKt.lazy(noChange);
        Function0<StringResource> noDownloadClients = () -> new StringResource(R.string.no_download_clients);
        no_download_clients$delegate = LazyKt.lazy(noDownloadClients);
        Function0<StringResource> noDownloadedMedia = () -> new StringResource(R.string.no_downloaded_media);
        no_downloaded_media$delegate = LazyKt.lazy(noDownloadedMedia);
        Function0<StringResource> noEbookRootFolderConfigured = () -> new StringResource(R.string.no_ebook_root_folder_configured);
        no_ebook_root_folder_configured$delegate = LazyKt.lazy(noEbookRootFolderConfigured);
        // From here to the end every key uses CommonMainStringResourceSupplier1 with indexes 1 to
        // 27, skipping 4, 12, 16 and 23, which earlier fields already took.
        CommonMainStringResourceSupplier1 noEbookRootFolderSelected = new CommonMainStringResourceSupplier1((byte) 1);
        no_ebook_root_folder_selected$delegate = LazyKt.lazy(noEbookRootFolderSelected);
        CommonMainStringResourceSupplier1 noEpisodesFoundForSeries = new CommonMainStringResourceSupplier1((byte) 2);
        no_episodes_found_for_series$delegate = LazyKt.lazy(noEpisodesFoundForSeries);
        CommonMainStringResourceSupplier1 noFiles = new CommonMainStringResourceSupplier1((byte) 3);
        no_files$delegate = LazyKt.lazy(noFiles);
        // Index 5 is no_history, read through getNo_history; Supplier2's index 5 would instead
        // give the key named no.
        CommonMainStringResourceSupplier1 noHistory = new CommonMainStringResourceSupplier1((byte) 5);
        no_history$delegate = LazyKt.lazy(noHistory);
        CommonMainStringResourceSupplier1 noImportableFilesFound = new CommonMainStringResourceSupplier1((byte) 6);
        no_importable_files_found$delegate = LazyKt.lazy(noImportableFilesFound);
        CommonMainStringResourceSupplier1 noImportableFilesFoundDirectory = new CommonMainStringResourceSupplier1((byte) 7);
        no_importable_files_found_directory$delegate = LazyKt.lazy(noImportableFilesFoundDirectory);
        CommonMainStringResourceSupplier1 noIndexersConfigured = new CommonMainStringResourceSupplier1((byte) 8);
        no_indexers_configured$delegate = LazyKt.lazy(noIndexersConfigured);
        CommonMainStringResourceSupplier1 noIssues = new CommonMainStringResourceSupplier1((byte) 9);
        no_issues$delegate = LazyKt.lazy(noIssues);
        CommonMainStringResourceSupplier1 noIssuesFound = new CommonMainStringResourceSupplier1((byte) 10);
        no_issues_found$delegate = LazyKt.lazy(noIssuesFound);
        CommonMainStringResourceSupplier1 noMediaFound = new CommonMainStringResourceSupplier1((byte) 11);
        no_media_found$delegate = LazyKt.lazy(noMediaFound);
        // Index 13 is no_media_info; 12 was taken by next_airing above, which is why the sequence
        // jumps.
        CommonMainStringResourceSupplier1 noMediaInfo = new CommonMainStringResourceSupplier1((byte) 13);
        no_media_info$delegate = LazyKt.lazy(noMediaInfo);
        CommonMainStringResourceSupplier1 noMediaServersConfigured = new CommonMainStringResourceSupplier1((byte) 14);
        no_media_servers_configured$delegate = LazyKt.lazy(noMediaServersConfigured);
        CommonMainStringResourceSupplier1 noMediaServersDescription = new CommonMainStringResourceSupplier1((byte) 15);
        no_media_servers_description$delegate = LazyKt.lazy(noMediaServersDescription);
        CommonMainStringResourceSupplier1 noNetwork = new CommonMainStringResourceSupplier1((byte) 17);
        no_network$delegate = LazyKt.lazy(noNetwork);
        CommonMainStringResourceSupplier1 noPendingIssues = new CommonMainStringResourceSupplier1((byte) 18);
        no_pending_issues$delegate = LazyKt.lazy(noPendingIssues);
        CommonMainStringResourceSupplier1 noPendingRequests = new CommonMainStringResourceSupplier1((byte) 19);
        no_pending_requests$delegate = LazyKt.lazy(noPendingRequests);
        CommonMainStringResourceSupplier1 noQueryResults = new CommonMainStringResourceSupplier1((byte) 20);
        no_query_results$delegate = LazyKt.lazy(noQueryResults);
        CommonMainStringResourceSupplier1 noQueryResultsLabel = new CommonMainStringResourceSupplier1((byte) 21);
        no_query_results_label$delegate = LazyKt.lazy(noQueryResultsLabel);
        CommonMainStringResourceSupplier1 noQueryResultsLink = new CommonMainStringResourceSupplier1((byte) 22);
        no_query_results_link$delegate = LazyKt.lazy(noQueryResultsLink);
        CommonMainStringResourceSupplier1 noRequestsFound = new CommonMainStringResourceSupplier1((byte) 24);
        no_requests_found$delegate = LazyKt.lazy(noRequestsFound);
        // Index 25 is no_results_found, the value getNo_results_found returns once the first read
        // has created it.
        CommonMainStringResourceSupplier1 noResultsFound = new CommonMainStringResourceSupplier1((byte) 25);
        no_results_found$delegate = LazyKt.lazy(noResultsFound);
        CommonMainStringResourceSupplier1 noStatsAvailable = new CommonMainStringResourceSupplier1((byte) 26);
        no_stats_available$delegate = LazyKt.lazy(noStatsAvailable);
        // Last assignment; once the static block finishes, every field holds a non-null Lazy,
        // while no StringResource exists until its getValue is called.
        CommonMainStringResourceSupplier1 noStreamHistory = new CommonMainStringResourceSupplier1((byte) 27);
        no_stream_history$delegate = LazyKt.lazy(noStreamHistory);
    }
}
