package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily built StringResource per string key in this range of names. Each field is a
 * SynchronizedLazyImpl, so its resource is created on the first getValue call, under that lazy's
 * lock. Every later call, from any thread, returns the same object. Being abstract with only
 * static members, the class cannot be instantiated directly, and its static block runs once, when
 * the class is first initialized.
 */
public abstract class CommonMainStrings19 {

    /**
     * The fields are public so the getters in the _androidMainKt classes can read them directly.
     * Loading this class only builds the lazy holders; no StringResource is created until a getter
     * asks for one.
     */
    public static final SynchronizedLazyImpl search_initiated$delegate;
    public static final SynchronizedLazyImpl search_media$delegate;
    public static final SynchronizedLazyImpl search_missing_volume$delegate;
    public static final SynchronizedLazyImpl search_monitored$delegate;
    public static final SynchronizedLazyImpl search_movies$delegate;
    public static final SynchronizedLazyImpl search_on_add_label$delegate;
    public static final SynchronizedLazyImpl search_placeholder$delegate;
    public static final SynchronizedLazyImpl search_queued$delegate;
    public static final SynchronizedLazyImpl search_releases_placeholder$delegate;
    public static final SynchronizedLazyImpl search_result_cards$delegate;
    public static final SynchronizedLazyImpl search_result_cards_description$delegate;
    public static final SynchronizedLazyImpl search_results$delegate;
    public static final SynchronizedLazyImpl search_series$delegate;
    public static final SynchronizedLazyImpl search_show_banners$delegate;
    public static final SynchronizedLazyImpl search_show_banners_description$delegate;
    public static final SynchronizedLazyImpl search_show_instance_indicator_shadow$delegate;
    public static final SynchronizedLazyImpl search_show_instance_indicator_shadow_description$delegate;
    public static final SynchronizedLazyImpl season$delegate;
    public static final SynchronizedLazyImpl season_finale$delegate;
    public static final SynchronizedLazyImpl season_folders$delegate;
    public static final SynchronizedLazyImpl season_label$delegate;
    public static final SynchronizedLazyImpl season_label_short$delegate;
    public static final SynchronizedLazyImpl season_pack$delegate;
    public static final SynchronizedLazyImpl seasons_header$delegate;
    public static final SynchronizedLazyImpl secure_https$delegate;
    public static final SynchronizedLazyImpl see_more$delegate;
    public static final SynchronizedLazyImpl seeders$delegate;
    public static final SynchronizedLazyImpl seeding$delegate;
    public static final SynchronizedLazyImpl seerr$delegate;
    public static final SynchronizedLazyImpl seerr_description$delegate;
    public static final SynchronizedLazyImpl select_all$delegate;
    public static final SynchronizedLazyImpl select_artist$delegate;
    public static final SynchronizedLazyImpl select_book$delegate;
    public static final SynchronizedLazyImpl select_episode$delegate;
    public static final SynchronizedLazyImpl select_folder$delegate;
    public static final SynchronizedLazyImpl select_items_to_export$delegate;
    public static final SynchronizedLazyImpl select_items_to_import$delegate;
    public static final SynchronizedLazyImpl select_media$delegate;
    public static final SynchronizedLazyImpl select_movie$delegate;
    public static final SynchronizedLazyImpl select_season$delegate;
    public static final SynchronizedLazyImpl select_series$delegate;
    public static final SynchronizedLazyImpl select_server$delegate;
    public static final SynchronizedLazyImpl selected_of_total_count$delegate;
    public static final SynchronizedLazyImpl selected_path$delegate;
    public static final SynchronizedLazyImpl series$delegate;
    public static final SynchronizedLazyImpl series_finale$delegate;
    public static final SynchronizedLazyImpl series_folder_imported$delegate;
    public static final SynchronizedLazyImpl series_monitoring$delegate;
    public static final SynchronizedLazyImpl series_type$delegate;
    public static final SynchronizedLazyImpl server$delegate;

    static {
        // Which string a field yields depends on the lambda class together with the byte passed to
        // it. For CommonMainStrings19$$ExternalSyntheticLambda1 that byte becomes $r8$classId, and
        // the switch in its invoke maps it to a resource. Changing a byte here silently swaps
        // which text the field returns.
        CommonMainStrings18$$ExternalSyntheticLambda3 searchInitiated = new CommonMainStrings18$$ExternalSyntheticLambda3((byte) 20);
        search_initiated$delegate = new SynchronizedLazyImpl(searchInitiated);
        CommonMainStrings18$$ExternalSyntheticLambda3 searchMedia = new CommonMainStrings18$$ExternalSyntheticLambda3((byte) 22);
        search_media$delegate = new SynchronizedLazyImpl(searchMedia);
        // Byte 4 reaches case 4, which builds R.string.search_missing_volume. Ids are not in field
        // order, so check the switch rather than the position in this list.
        CommonMainStrings19$$ExternalSyntheticLambda1 searchMissingVolume = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 4);
        search_missing_volume$delegate = new SynchronizedLazyImpl(searchMissingVolume);
        CommonMainStrings19$$ExternalSyntheticLambda1 searchMonitored = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 16);
        search_monitored$delegate = new SynchronizedLazyImpl(searchMonitored);
        CommonMainStrings19$$ExternalSyntheticLambda1 searchMovies = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 28);
        search_movies$delegate = new SynchronizedLazyImpl(searchMovies);
        // Byte 29 has no case of its own and lands in the default branch, which builds
        // R.string.search_on_add_label. A new id above 28 would land there too unless a case is
        // added for it first.
        CommonMainStrings19$$ExternalSyntheticLambda1 searchOnAddLabel = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 29);
        search_on_add_label$delegate = new SynchronizedLazyImpl(searchOnAddLabel);
        CommonMainStrings2$$ExternalSyntheticLambda0 searchPlaceholder = new CommonMainStrings2$$ExternalSyntheticLambda0((byte) 1);
        search_placeholder$delegate = new SynchronizedLazyImpl(searchPlaceholder);
        CommonMainStrings2$$ExternalSyntheticLambda0 searchQueued = new CommonMainStrings2$$ExternalSyntheticLambda0((byte) 2);
        search_queued$delegate = new SynchronizedLazyImpl(searchQueued);
        CommonMainStrings2$$ExternalSyntheticLambda0 searchReleasesPlaceholder = new CommonMainStrings2$$ExternalSyntheticLambda0((byte) 3);
        search_releases_placeholder$delegate = new SynchronizedLazyImpl(searchReleasesPlaceholder);
        CommonMainStrings2$$ExternalSyntheticLambda0 searchResultCards = new CommonMainStrings2$$ExternalSyntheticLambda0((byte) 4);
        search_result_cards$delegate = new SynchronizedLazyImpl(searchResultCards);
        // Byte 0 is the first case of the switch even though this field sits later in the list.
        // Across this block, bytes 0 through 29 for CommonMainStrings19$$ExternalSyntheticLambda1
        // each appear exactly once. Reusing one would make two fields return the same string.
        CommonMainStrings19$$ExternalSyntheticLambda1 searchResultCardsDescription = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 0);
        search_result_cards_description$delegate = new SynchronizedLazyImpl(searchResultCardsDescription);
        // Byte 12 maps to R.string.search_results, which sits between the select_* cases in the
        // switch.
        CommonMainStrings19$$ExternalSyntheticLambda1 searchResults = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 12);
        search_results$delegate = new SynchronizedLazyImpl(searchResults);
        // Byte 23 maps to R.string.search_series, placed between series_finale at 22 and
        // series_folder_imported at 24.
        CommonMainStrings19$$ExternalSyntheticLambda1 searchSeries = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 23);
        search_series$delegate = new SynchronizedLazyImpl(searchSeries);
        CommonMainStrings2$$ExternalSyntheticLambda0 searchShowBanners = new CommonMainStrings2$$ExternalSyntheticLambda0((byte) 5);
        search_show_banners$delegate = new SynchronizedLazyImpl(searchShowBanners);
        CommonMainStrings2$$ExternalSyntheticLambda0 searchShowBannersDescription = new CommonMainStrings2$$ExternalSyntheticLambda0((byte) 6);
        search_show_banners_description$delegate = new SynchronizedLazyImpl(searchShowBannersDescription);
        CommonMainStrings2$$ExternalSyntheticLambda0 searchShowInstanceIndicatorShadow = new CommonMainStrings2$$ExternalSyntheticLambda0((byte) 7);
        search_show_instance_indicator_shadow$delegate = new SynchronizedLazyImpl(searchShowInstanceIndicatorShadow);
        CommonMainStrings2$$ExternalSyntheticLambda0 searchShowInstanceIndicatorShadowDescription = new CommonMainStrings2$$ExternalSyntheticLambda0((byte) 8);
        search_show_instance_indicator_shadow_description$delegate = new SynchronizedLazyImpl(searchShowInstanceIndicatorShadowDescription);
        CommonMainStrings2$$ExternalSyntheticLambda0 season = new CommonMainStrings2$$ExternalSyntheticLambda0((byte) 9);
        season$delegate = new SynchronizedLazyImpl(season);
        CommonMainStrings2$$ExternalSyntheticLambda0 seasonFinale = new CommonMainStrings2$$ExternalSyntheticLambda0((byte) 10);
        season_finale$delegate = new SynchronizedLazyImpl(seasonFinale);
        CommonMainStrings18$$ExternalSyntheticLambda3 seasonFolders = new CommonMainStrings18$$ExternalSyntheticLambda3((byte) 21);
        season_folders$delegate = new SynchronizedLazyImpl(seasonFolders);
        CommonMainStrings18$$ExternalSyntheticLambda3 seasonLabel = new CommonMainStrings18$$ExternalSyntheticLambda3((byte) 23);
        season_label$delegate = new SynchronizedLazyImpl(seasonLabel);
        CommonMainStrings18$$ExternalSyntheticLambda3 seasonLabelShort = new CommonMainStrings18$$ExternalSyntheticLambda3((byte) 24);
        season_label_short$delegate = new SynchronizedLazyImpl(seasonLabelShort);
        CommonMainStrings18$$ExternalSyntheticLambda3 seasonPack = new CommonMainStrings18$$ExternalSyntheticLambda3((byte) 25);
        season_pack$delegate = new SynchronizedLazyImpl(seasonPack);
        CommonMainStrings18$$ExternalSyntheticLambda3 seasonsHeader = new CommonMainStrings18$$ExternalSyntheticLambda3((byte) 26);
        seasons_header$delegate = new SynchronizedLazyImpl(seasonsHeader);
        CommonMainStrings18$$ExternalSyntheticLambda3 secureHttps = new CommonMainStrings18$$ExternalSyntheticLambda3((byte) 27);
        secure_https$delegate = new SynchronizedLazyImpl(secureHttps);
        CommonMainStrings18$$ExternalSyntheticLambda3 seeMore = new CommonMainStrings18$$ExternalSyntheticLambda3((byte) 28);
        see_more$delegate = new SynchronizedLazyImpl(seeMore);
        CommonMainStrings18$$ExternalSyntheticLambda3 seeders = new CommonMainStrings18$$ExternalSyntheticLambda3((byte) 29);
        seeders$delegate = new SynchronizedLazyImpl(seeders);
        // seeding and the seerr pair take bytes 1 to 3. select_all then resumes at 5 because byte
        // 4 already belongs to search_missing_volume.
        CommonMainStrings19$$ExternalSyntheticLambda1 seeding = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 1);
        seeding$delegate = new SynchronizedLazyImpl(seeding);
        CommonMainStrings19$$ExternalSyntheticLambda1 seerr = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 2);
        seerr$delegate = new SynchronizedLazyImpl(seerr);
        CommonMainStrings19$$ExternalSyntheticLambda1 seerrDescription = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 3);
        seerr_description$delegate = new SynchronizedLazyImpl(seerrDescription);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectAll = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 5);
        select_all$delegate = new SynchronizedLazyImpl(selectAll);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectArtist = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 6);
        select_artist$delegate = new SynchronizedLazyImpl(selectArtist);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectBook = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 7);
        select_book$delegate = new SynchronizedLazyImpl(selectBook);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectEpisode = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 8);
        select_episode$delegate = new SynchronizedLazyImpl(selectEpisode);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectFolder = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 9);
        select_folder$delegate = new SynchronizedLazyImpl(selectFolder);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectItemsToExport = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 10);
        select_items_to_export$delegate = new SynchronizedLazyImpl(selectItemsToExport);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectItemsToImport = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 11);
        select_items_to_import$delegate = new SynchronizedLazyImpl(selectItemsToImport);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectMedia = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 13);
        select_media$delegate = new SynchronizedLazyImpl(selectMedia);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectMovie = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 14);
        select_movie$delegate = new SynchronizedLazyImpl(selectMovie);
        // select_series continues at 17 after select_season at 15, since byte 16 is taken by
        // search_monitored.
        CommonMainStrings19$$ExternalSyntheticLambda1 selectSeason = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 15);
        select_season$delegate = new SynchronizedLazyImpl(selectSeason);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectSeries = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 17);
        select_series$delegate = new SynchronizedLazyImpl(selectSeries);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectServer = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 18);
        select_server$delegate = new SynchronizedLazyImpl(selectServer);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectedOfTotalCount = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 19);
        selected_of_total_count$delegate = new SynchronizedLazyImpl(selectedOfTotalCount);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectedPath = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 20);
        selected_path$delegate = new SynchronizedLazyImpl(selectedPath);
        CommonMainStrings19$$ExternalSyntheticLambda1 series = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 21);
        series$delegate = new SynchronizedLazyImpl(series);
        CommonMainStrings19$$ExternalSyntheticLambda1 seriesFinale = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 22);
        series_finale$delegate = new SynchronizedLazyImpl(seriesFinale);
        CommonMainStrings19$$ExternalSyntheticLambda1 seriesFolderImported = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 24);
        series_folder_imported$delegate = new SynchronizedLazyImpl(seriesFolderImported);
        CommonMainStrings19$$ExternalSyntheticLambda1 seriesMonitoring = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 25);
        series_monitoring$delegate = new SynchronizedLazyImpl(seriesMonitoring);
        CommonMainStrings19$$ExternalSyntheticLambda1 seriesType = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 26);
        series_type$delegate = new SynchronizedLazyImpl(seriesType);
        // This is the last assignment. Every static final field must be assigned exactly once in
        // this block, and reading one here before its own line has run would give null.
        CommonMainStrings19$$ExternalSyntheticLambda1 server = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 27);
        server$delegate = new SynchronizedLazyImpl(server);
    }
}
