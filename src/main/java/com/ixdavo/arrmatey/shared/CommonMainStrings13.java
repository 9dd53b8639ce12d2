package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Static-only holder of lazily created string resources for keys navigation_items_visible through
 * no_stream_history. Being abstract it is never instantiated; callers read a field and call
 * getValue.
 */
public abstract class CommonMainStrings13 {
    /**
     * Each field is a SynchronizedLazyImpl. The first getValue runs its supplier under a lock and
     * caches the result, and later calls from any thread return that same StringResource. If the
     * supplier throws, nothing is cached and the next call tries again.
     */
    public static final SynchronizedLazyImpl navigation_items_visible$delegate;
    public static final SynchronizedLazyImpl network$delegate;
    public static final SynchronizedLazyImpl network_status$delegate;
    public static final SynchronizedLazyImpl new_album$delegate;
    public static final SynchronizedLazyImpl new_albums$delegate;
    public static final SynchronizedLazyImpl new_book$delegate;
    public static final SynchronizedLazyImpl new_books$delegate;
    public static final SynchronizedLazyImpl new_episode$delegate;
    public static final SynchronizedLazyImpl new_release$delegate;
    public static final SynchronizedLazyImpl new_seasons$delegate;
    public static final SynchronizedLazyImpl new_version_available$delegate;
    public static final SynchronizedLazyImpl next_airing$delegate;
    public static final SynchronizedLazyImpl next_album$delegate;
    public static final SynchronizedLazyImpl next_book$delegate;
    public static final SynchronizedLazyImpl no$delegate;
    public static final SynchronizedLazyImpl no_active_streams$delegate;
    public static final SynchronizedLazyImpl no_activity$delegate;
    public static final SynchronizedLazyImpl no_api_key$delegate;
    public static final SynchronizedLazyImpl no_app_found$delegate;
    public static final SynchronizedLazyImpl no_audiobook_root_folder_configured$delegate;
    public static final SynchronizedLazyImpl no_audiobook_root_folder_selected$delegate;
    public static final SynchronizedLazyImpl no_auth_required$delegate;
    public static final SynchronizedLazyImpl no_blocklist$delegate;
    public static final SynchronizedLazyImpl no_change$delegate;
    public static final SynchronizedLazyImpl no_download_clients$delegate;
    public static final SynchronizedLazyImpl no_downloaded_media$delegate;
    public static final SynchronizedLazyImpl no_ebook_root_folder_configured$delegate;
    public static final SynchronizedLazyImpl no_ebook_root_folder_selected$delegate;
    public static final SynchronizedLazyImpl no_episodes_found_for_series$delegate;
    public static final SynchronizedLazyImpl no_files$delegate;
    public static final SynchronizedLazyImpl no_history$delegate;
    public static final SynchronizedLazyImpl no_importable_files_found$delegate;
    public static final SynchronizedLazyImpl no_importable_files_found_directory$delegate;
    public static final SynchronizedLazyImpl no_indexers_configured$delegate;
    public static final SynchronizedLazyImpl no_issues$delegate;
    public static final SynchronizedLazyImpl no_issues_found$delegate;
    public static final SynchronizedLazyImpl no_media_found$delegate;
    public static final SynchronizedLazyImpl no_media_info$delegate;
    public static final SynchronizedLazyImpl no_media_servers_configured$delegate;
    public static final SynchronizedLazyImpl no_media_servers_description$delegate;
    public static final SynchronizedLazyImpl no_network$delegate;
    public static final SynchronizedLazyImpl no_pending_issues$delegate;
    public static final SynchronizedLazyImpl no_pending_requests$delegate;
    public static final SynchronizedLazyImpl no_query_results$delegate;
    public static final SynchronizedLazyImpl no_query_results_label$delegate;
    public static final SynchronizedLazyImpl no_query_results_link$delegate;
    public static final SynchronizedLazyImpl no_requests_found$delegate;
    public static final SynchronizedLazyImpl no_results_found$delegate;
    public static final SynchronizedLazyImpl no_stats_available$delegate;
    public static final SynchronizedLazyImpl no_stream_history$delegate;

    static {
        // This block only builds the lazy wrappers, and no StringResource exists until a field is
        // first read. The byte given to each supplier selects a case in that supplier's switch and
        // must agree with the field name. A mismatch still compiles and runs but hands out the
        // wrong text. The numbers do not follow field order: network_status uses index 4 of
        // CommonMainStringResourceSupplier1 while new_version_available uses index 0.
        CommonMainStrings12$$ExternalSyntheticLambda3 navigationItemsVisible = new CommonMainStrings12$$ExternalSyntheticLambda3((byte) 20);
        navigation_items_visible$delegate = new SynchronizedLazyImpl(navigationItemsVisible);
        // CommonMainStrings12$$ExternalSyntheticLambda3 interprets its own indices, so they share
        // no numbering with CommonMainStringResourceSupplier1 or 2. Index 20 here is unrelated to
        // index 20 of CommonMainStringResourceSupplier1, which is no_query_results.
        CommonMainStrings12$$ExternalSyntheticLambda3 network = new CommonMainStrings12$$ExternalSyntheticLambda3((byte) 22);
        network$delegate = new SynchronizedLazyImpl(network);
        CommonMainStringResourceSupplier1 networkStatus = new CommonMainStringResourceSupplier1((byte) 4);
        network_status$delegate = new SynchronizedLazyImpl(networkStatus);
        CommonMainStringResourceSupplier1 newAlbum = new CommonMainStringResourceSupplier1((byte) 16);
        new_album$delegate = new SynchronizedLazyImpl(newAlbum);
        CommonMainStringResourceSupplier1 newAlbums = new CommonMainStringResourceSupplier1((byte) 28);
        new_albums$delegate = new SynchronizedLazyImpl(newAlbums);
        // Index 29 has no case in CommonMainStringResourceSupplier1 and reaches the default
        // branch, which is what yields new_book. Moving new_book to another index needs a new
        // case, because the default would still answer 29 and every other unlisted value.
        CommonMainStringResourceSupplier1 newBook = new CommonMainStringResourceSupplier1((byte) 29);
        new_book$delegate = new SynchronizedLazyImpl(newBook);
        // CommonMainStringResourceSupplier2 numbers from 0 on its own. Index 1 here is new_books,
        // not no_ebook_root_folder_selected as in CommonMainStringResourceSupplier1.
        CommonMainStringResourceSupplier2 newBooks = new CommonMainStringResourceSupplier2((byte) 1);
        new_books$delegate = new SynchronizedLazyImpl(newBooks);
        CommonMainStringResourceSupplier2 newEpisode = new CommonMainStringResourceSupplier2((byte) 2);
        new_episode$delegate = new SynchronizedLazyImpl(newEpisode);
        CommonMainStringResourceSupplier2 newRelease = new CommonMainStringResourceSupplier2((byte) 3);
        new_release$delegate = new SynchronizedLazyImpl(newRelease);
        CommonMainStringResourceSupplier2 newSeasons = new CommonMainStringResourceSupplier2((byte) 4);
        new_seasons$delegate = new SynchronizedLazyImpl(newSeasons);
        CommonMainStringResourceSupplier1 newVersionAvailable = new CommonMainStringResourceSupplier1((byte) 0);
        new_version_available$delegate = new SynchronizedLazyImpl(newVersionAvailable);
        CommonMainStringResourceSupplier1 nextAiring = new CommonMainStringResourceSupplier1((byte) 12);
        next_airing$delegate = new SynchronizedLazyImpl(nextAiring);
        CommonMainStringResourceSupplier1 nextAlbum = new CommonMainStringResourceSupplier1((byte) 23);
        next_album$delegate = new SynchronizedLazyImpl(nextAlbum);
        // next_book takes index 0 of CommonMainStringResourceSupplier2 although it comes after
        // indices 1 to 4. The order of these assignments does not matter, since each lazy is
        // independent.
        CommonMainStringResourceSupplier2 nextBook = new CommonMainStringResourceSupplier2((byte) 0);
        next_book$delegate = new SynchronizedLazyImpl(nextBook);
        // getNo reads this field, so index 5 must stay paired with the R.string.no case.
        CommonMainStringResourceSupplier2 no = new CommonMainStringResourceSupplier2((byte) 5);
        no$delegate = new SynchronizedLazyImpl(no);
        CommonMainStringResourceSupplier2 noActiveStreams = new CommonMainStringResourceSupplier2((byte) 6);
        no_active_streams$delegate = new SynchronizedLazyImpl(noActiveStreams);
        CommonMainStringResourceSupplier2 noActivity = new CommonMainStringResourceSupplier2((byte) 7);
        no_activity$delegate = new SynchronizedLazyImpl(noActivity);
        CommonMainStringResourceSupplier2 noApiKey = new CommonMainStringResourceSupplier2((byte) 8);
        no_api_key$delegate = new SynchronizedLazyImpl(noApiKey);
        CommonMainStringResourceSupplier2 noAppFound = new CommonMainStringResourceSupplier2((byte) 9);
        no_app_found$delegate = new SynchronizedLazyImpl(noAppFound);
        // Indices 21 and 23 to 29 go to CommonMainStrings12$$ExternalSyntheticLambda3 here; index
        // 22 was already given to network above.
        CommonMainStrings12$$ExternalSyntheticLambda3 noAudiobookRootFolderConfigured = new CommonMainStrings12$$ExternalSyntheticLambda3((byte) 21);
        no_audiobook_root_folder_configured$delegate = new SynchronizedLazyImpl(noAudiobookRootFolderConfigured);
        CommonMainStrings12$$ExternalSyntheticLambda3 noAudiobookRootFolderSelected = new CommonMainStrings12$$ExternalSyntheticLambda3((byte) 23);
        no_audiobook_root_folder_selected$delegate = new SynchronizedLazyImpl(noAudiobookRootFolderSelected);
        CommonMainStrings12$$ExternalSyntheticLambda3 noAuthRequired = new CommonMainStrings12$$ExternalSyntheticLambda3((byte) 24);
        no_auth_required$delegate = new SynchronizedLazyImpl(noAuthRequired);
        CommonMainStrings12$$ExternalSyntheticLambda3 noBlocklist = new CommonMainStrings12$$ExternalSyntheticLambda3((byte) 25);
        no_blocklist$delegate = new SynchronizedLazyImpl(noBlocklist);
        CommonMainStrings12$$ExternalSyntheticLambda3 noChange = new CommonMainStrings12$$ExternalSyntheticLambda3((byte) 26);
        no_change$delegate = new SynchronizedLazyImpl(noChange);
        CommonMainStrings12$$ExternalSyntheticLambda3 noDownloadClients = new CommonMainStrings12$$ExternalSyntheticLambda3((byte) 27);
        no_download_clients$delegate = new SynchronizedLazyImpl(noDownloadClients);
        CommonMainStrings12$$ExternalSyntheticLambda3 noDownloadedMedia = new CommonMainStrings12$$ExternalSyntheticLambda3((byte) 28);
        no_downloaded_media$delegate = new SynchronizedLazyImpl(noDownloadedMedia);
        CommonMainStrings12$$ExternalSyntheticLambda3 noEbookRootFolderConfigured = new CommonMainStrings12$$ExternalSyntheticLambda3((byte) 29);
        no_ebook_root_folder_configured$delegate = new SynchronizedLazyImpl(noEbookRootFolderConfigured);
        // From here CommonMainStringResourceSupplier1 indices 1 to 27 run in field order except 4,
        // 12, 16 and 23. Those four were used earlier for network_status, next_airing, new_album
        // and next_album.
        CommonMainStringResourceSupplier1 noEbookRootFolderSelected = new CommonMainStringResourceSupplier1((byte) 1);
        no_ebook_root_folder_selected$delegate = new SynchronizedLazyImpl(noEbookRootFolderSelected);
        CommonMainStringResourceSupplier1 noEpisodesFoundForSeries = new CommonMainStringResourceSupplier1((byte) 2);
        no_episodes_found_for_series$delegate = new SynchronizedLazyImpl(noEpisodesFoundForSeries);
        CommonMainStringResourceSupplier1 noFiles = new CommonMainStringResourceSupplier1((byte) 3);
        no_files$delegate = new SynchronizedLazyImpl(noFiles);
        // getNo_history reads this field. Index 5 follows 3 because 4 belongs to network_status.
        CommonMainStringResourceSupplier1 noHistory = new CommonMainStringResourceSupplier1((byte) 5);
        no_history$delegate = new SynchronizedLazyImpl(noHistory);
        CommonMainStringResourceSupplier1 noImportableFilesFound = new CommonMainStringResourceSupplier1((byte) 6);
        no_importable_files_found$delegate = new SynchronizedLazyImpl(noImportableFilesFound);
        CommonMainStringResourceSupplier1 noImportableFilesFoundDirectory = new CommonMainStringResourceSupplier1((byte) 7);
        no_importable_files_found_directory$delegate = new SynchronizedLazyImpl(noImportableFilesFoundDirectory);
        CommonMainStringResourceSupplier1 noIndexersConfigured = new CommonMainStringResourceSupplier1((byte) 8);
        no_indexers_configured$delegate = new SynchronizedLazyImpl(noIndexersConfigured);
        CommonMainStringResourceSupplier1 noIssues = new CommonMainStringResourceSupplier1((byte) 9);
        no_issues$delegate = new SynchronizedLazyImpl(noIssues);
        CommonMainStringResourceSupplier1 noIssuesFound = new CommonMainStringResourceSupplier1((byte) 10);
        no_issues_found$delegate = new SynchronizedLazyImpl(noIssuesFound);
        CommonMainStringResourceSupplier1 noMediaFound = new CommonMainStringResourceSupplier1((byte) 11);
        no_media_found$delegate = new SynchronizedLazyImpl(noMediaFound);
        CommonMainStringResourceSupplier1 noMediaInfo = new CommonMainStringResourceSupplier1((byte) 13);
        no_media_info$delegate = new SynchronizedLazyImpl(noMediaInfo);
        CommonMainStringResourceSupplier1 noMediaServersConfigured = new CommonMainStringResourceSupplier1((byte) 14);
        no_media_servers_configured$delegate = new SynchronizedLazyImpl(noMediaServersConfigured);
        CommonMainStringResourceSupplier1 noMediaServersDescription = new CommonMainStringResourceSupplier1((byte) 15);
        no_media_servers_description$delegate = new SynchronizedLazyImpl(noMediaServersDescription);
        CommonMainStringResourceSupplier1 noNetwork = new CommonMainStringResourceSupplier1((byte) 17);
        no_network$delegate = new SynchronizedLazyImpl(noNetwork);
        CommonMainStringResourceSupplier1 noPendingIssues = new CommonMainStringResourceSupplier1((byte) 18);
        no_pending_issues$delegate = new SynchronizedLazyImpl(noPendingIssues);
        CommonMainStringResourceSupplier1 noPendingRequests = new CommonMainStringResourceSupplier1((byte) 19);
        no_pending_requests$delegate = new SynchronizedLazyImpl(noPendingRequests);
        CommonMainStringResourceSupplier1 noQueryResults = new CommonMainStringResourceSupplier1((byte) 20);
        no_query_results$delegate = new SynchronizedLazyImpl(noQueryResults);
        CommonMainStringResourceSupplier1 noQueryResultsLabel = new CommonMainStringResourceSupplier1((byte) 21);
        no_query_results_label$delegate = new SynchronizedLazyImpl(noQueryResultsLabel);
        CommonMainStringResourceSupplier1 noQueryResultsLink = new CommonMainStringResourceSupplier1((byte) 22);
        no_query_results_link$delegate = new SynchronizedLazyImpl(noQueryResultsLink);
        CommonMainStringResourceSupplier1 noRequestsFound = new CommonMainStringResourceSupplier1((byte) 24);
        no_requests_found$delegate = new SynchronizedLazyImpl(noRequestsFound);
        // getNo_results_found reads this field through index 25.
        CommonMainStringResourceSupplier1 noResultsFound = new CommonMainStringResourceSupplier1((byte) 25);
        no_results_found$delegate = new SynchronizedLazyImpl(noResultsFound);
        CommonMainStringResourceSupplier1 noStatsAvailable = new CommonMainStringResourceSupplier1((byte) 26);
        no_stats_available$delegate = new SynchronizedLazyImpl(noStatsAvailable);
        CommonMainStringResourceSupplier1 noStreamHistory = new CommonMainStringResourceSupplier1((byte) 27);
        no_stream_history$delegate = new SynchronizedLazyImpl(noStreamHistory);
    }
}
