/*
 * Holds fifty lazily built string resource handles, one per key, as public static Lazy fields. The
 * androidMainKt getters read these fields and cast the value to StringResource. Class
 * initialization runs the static block, which pairs each field with an initializer object carrying
 * a byte selector and wraps it with LazyKt.lazy. No resource object exists until a getter first
 * calls getValue on that field. The initializers come from three types: StringResourceSupplierB,
 * StringResourceSupplierA.ForStrings2 and CommonMainStrings19$$ExternalSyntheticLambda1. A
 * selector has meaning only within its own type, so the field name, the initializer type and the
 * selector must all agree, or a field yields another key.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Declared abstract and has no instance members, so it is used only through its static fields.
 */
public abstract class CommonMainStrings19 {

    /**
     * Each field is assigned once in the static block below and never replaced. The first getValue
     * runs its initializer, and later calls return the cached object.
     */
    public static final Lazy search_initiated$delegate;
    public static final Lazy search_media$delegate;
    public static final Lazy search_missing_volume$delegate;
    public static final Lazy search_monitored$delegate;
    public static final Lazy search_movies$delegate;
    public static final Lazy search_on_add_label$delegate;
    public static final Lazy search_placeholder$delegate;
    public static final Lazy search_queued$delegate;
    public static final Lazy search_releases_placeholder$delegate;
    public static final Lazy search_result_cards$delegate;
    public static final Lazy search_result_cards_description$delegate;
    public static final Lazy search_results$delegate;
    public static final Lazy search_series$delegate;
    public static final Lazy search_show_banners$delegate;
    public static final Lazy search_show_banners_description$delegate;
    public static final Lazy search_show_instance_indicator_shadow$delegate;
    public static final Lazy search_show_instance_indicator_shadow_description$delegate;
    public static final Lazy season$delegate;
    public static final Lazy season_finale$delegate;
    public static final Lazy season_folders$delegate;
    public static final Lazy season_label$delegate;
    public static final Lazy season_label_short$delegate;
    public static final Lazy season_pack$delegate;
    public static final Lazy seasons_header$delegate;
    public static final Lazy secure_https$delegate;
    public static final Lazy see_more$delegate;
    public static final Lazy seeders$delegate;
    public static final Lazy seeding$delegate;
    public static final Lazy seerr$delegate;
    public static final Lazy seerr_description$delegate;
    public static final Lazy select_all$delegate;
    public static final Lazy select_artist$delegate;
    public static final Lazy select_book$delegate;
    public static final Lazy select_episode$delegate;
    public static final Lazy select_folder$delegate;
    public static final Lazy select_items_to_export$delegate;
    public static final Lazy select_items_to_import$delegate;
    public static final Lazy select_media$delegate;
    public static final Lazy select_movie$delegate;
    public static final Lazy select_season$delegate;
    public static final Lazy select_series$delegate;
    public static final Lazy select_server$delegate;
    public static final Lazy selected_of_total_count$delegate;
    public static final Lazy selected_path$delegate;
    public static final Lazy series$delegate;
    public static final Lazy series_finale$delegate;
    public static final Lazy series_folder_imported$delegate;
    public static final Lazy series_monitoring$delegate;
    public static final Lazy series_type$delegate;
    public static final Lazy server$delegate;

    static {
        // StringResourceSupplierB is used here with selectors 20 to 29, each once. Their meaning
        // lives in that class, so a new entry must use a value that class maps to the intended
        // key.
        StringResourceSupplierB searchInitiated = new StringResourceSupplierB((byte) 20);
        search_initiated$delegate = LazyKt.lazy(searchInitiated);
        // Reading any field triggers initialization of this class. That runs every line of this
        // block and constructs all fifty Lazy wrappers, but none of their initializers runs until
        // getValue.
        StringResourceSupplierB searchMedia = new StringResourceSupplierB((byte) 22);
        search_media$delegate = LazyKt.lazy(searchMedia);
        // Selector 4 reaches case 4 of the lambda class, which builds the search_missing_volume
        // resource, matching this field.
        CommonMainStrings19$$ExternalSyntheticLambda1 searchMissingVolume = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 4);
        search_missing_volume$delegate = LazyKt.lazy(searchMissingVolume);
        CommonMainStrings19$$ExternalSyntheticLambda1 searchMonitored = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 16);
        search_monitored$delegate = LazyKt.lazy(searchMonitored);
        // Selector 28 is the highest explicit case in the lambda class and yields search_movies.
        CommonMainStrings19$$ExternalSyntheticLambda1 searchMovies = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 28);
        search_movies$delegate = LazyKt.lazy(searchMovies);
        // Selector 29 has no case of its own and falls to the default branch, which yields
        // search_on_add_label. Adding a case 29 to that switch would change this entry.
        CommonMainStrings19$$ExternalSyntheticLambda1 searchOnAddLabel = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 29);
        search_on_add_label$delegate = LazyKt.lazy(searchOnAddLabel);
        // StringResourceSupplierA.ForStrings2 is used with selectors 1 to 10, ten entries in all.
        // The selectors rise in the same order as the fields they fill.
        StringResourceSupplierA.ForStrings2 searchPlaceholder = new StringResourceSupplierA.ForStrings2((byte) 1);
        search_placeholder$delegate = LazyKt.lazy(searchPlaceholder);
        StringResourceSupplierA.ForStrings2 searchQueued = new StringResourceSupplierA.ForStrings2((byte) 2);
        search_queued$delegate = LazyKt.lazy(searchQueued);
        StringResourceSupplierA.ForStrings2 searchReleasesPlaceholder = new StringResourceSupplierA.ForStrings2((byte) 3);
        search_releases_placeholder$delegate = LazyKt.lazy(searchReleasesPlaceholder);
        StringResourceSupplierA.ForStrings2 searchResultCards = new StringResourceSupplierA.ForStrings2((byte) 4);
        search_result_cards$delegate = LazyKt.lazy(searchResultCards);
        // Selector 0 maps to search_result_cards_description. Lambda selectors follow the lambda
        // class's switch, not field order, so neighbouring fields can carry far-apart numbers such
        // as 0, 12 and 23 here.
        CommonMainStrings19$$ExternalSyntheticLambda1 searchResultCardsDescription = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 0);
        search_result_cards_description$delegate = LazyKt.lazy(searchResultCardsDescription);
        CommonMainStrings19$$ExternalSyntheticLambda1 searchResults = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 12);
        search_results$delegate = LazyKt.lazy(searchResults);
        CommonMainStrings19$$ExternalSyntheticLambda1 searchSeries = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 23);
        search_series$delegate = LazyKt.lazy(searchSeries);
        StringResourceSupplierA.ForStrings2 searchShowBanners = new StringResourceSupplierA.ForStrings2((byte) 5);
        search_show_banners$delegate = LazyKt.lazy(searchShowBanners);
        StringResourceSupplierA.ForStrings2 searchShowBannersDescription = new StringResourceSupplierA.ForStrings2((byte) 6);
        search_show_banners_description$delegate = LazyKt.lazy(searchShowBannersDescription);
        StringResourceSupplierA.ForStrings2 searchShowInstanceIndicatorShadow = new StringResourceSupplierA.ForStrings2((byte) 7);
        search_show_instance_indicator_shadow$delegate = LazyKt.lazy(searchShowInstanceIndicatorShadow);
        StringResourceSupplierA.ForStrings2 searchShowInstanceIndicatorShadowDescription = new StringResourceSupplierA.ForStrings2((byte) 8);
        search_show_instance_indicator_shadow_description$delegate = LazyKt.lazy(searchShowInstanceIndicatorShadowDescription);
        StringResourceSupplierA.ForStrings2 season = new StringResourceSupplierA.ForStrings2((byte) 9);
        season$delegate = LazyKt.lazy(season);
        StringResourceSupplierA.ForStrings2 seasonFinale = new StringResourceSupplierA.ForStrings2((byte) 10);
        season_finale$delegate = LazyKt.lazy(seasonFinale);
        // StringResourceSupplierB selectors do not follow field order either. season_folders takes
        // 21, while search_media above took 22.
        StringResourceSupplierB seasonFolders = new StringResourceSupplierB((byte) 21);
        season_folders$delegate = LazyKt.lazy(seasonFolders);
        StringResourceSupplierB seasonLabel = new StringResourceSupplierB((byte) 23);
        season_label$delegate = LazyKt.lazy(seasonLabel);
        StringResourceSupplierB seasonLabelShort = new StringResourceSupplierB((byte) 24);
        season_label_short$delegate = LazyKt.lazy(seasonLabelShort);
        StringResourceSupplierB seasonPack = new StringResourceSupplierB((byte) 25);
        season_pack$delegate = LazyKt.lazy(seasonPack);
        StringResourceSupplierB seasonsHeader = new StringResourceSupplierB((byte) 26);
        seasons_header$delegate = LazyKt.lazy(seasonsHeader);
        StringResourceSupplierB secureHttps = new StringResourceSupplierB((byte) 27);
        secure_https$delegate = LazyKt.lazy(secureHttps);
        StringResourceSupplierB seeMore = new StringResourceSupplierB((byte) 28);
        see_more$delegate = LazyKt.lazy(seeMore);
        StringResourceSupplierB seeders = new StringResourceSupplierB((byte) 29);
        seeders$delegate = LazyKt.lazy(seeders);
        // From here to the end every entry uses the lambda class. Together with the lambda entries
        // above, they cover selectors 0 to 29 exactly once: one per case, plus the default.
        CommonMainStrings19$$ExternalSyntheticLambda1 seeding = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 1);
        seeding$delegate = LazyKt.lazy(seeding);
        CommonMainStrings19$$ExternalSyntheticLambda1 seerr = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 2);
        seerr$delegate = LazyKt.lazy(seerr);
        CommonMainStrings19$$ExternalSyntheticLambda1 seerrDescription = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 3);
        seerr_description$delegate = LazyKt.lazy(seerrDescription);
        // In this run the selectors rise by one per field. They skip 12, 16 and 23, which
        // search_results, search_monitored and search_series already took.
        CommonMainStrings19$$ExternalSyntheticLambda1 selectAll = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 5);
        select_all$delegate = LazyKt.lazy(selectAll);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectArtist = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 6);
        select_artist$delegate = LazyKt.lazy(selectArtist);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectBook = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 7);
        select_book$delegate = LazyKt.lazy(selectBook);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectEpisode = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 8);
        select_episode$delegate = LazyKt.lazy(selectEpisode);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectFolder = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 9);
        select_folder$delegate = LazyKt.lazy(selectFolder);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectItemsToExport = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 10);
        select_items_to_export$delegate = LazyKt.lazy(selectItemsToExport);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectItemsToImport = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 11);
        select_items_to_import$delegate = LazyKt.lazy(selectItemsToImport);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectMedia = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 13);
        select_media$delegate = LazyKt.lazy(selectMedia);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectMovie = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 14);
        select_movie$delegate = LazyKt.lazy(selectMovie);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectSeason = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 15);
        select_season$delegate = LazyKt.lazy(selectSeason);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectSeries = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 17);
        select_series$delegate = LazyKt.lazy(selectSeries);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectServer = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 18);
        select_server$delegate = LazyKt.lazy(selectServer);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectedOfTotalCount = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 19);
        selected_of_total_count$delegate = LazyKt.lazy(selectedOfTotalCount);
        CommonMainStrings19$$ExternalSyntheticLambda1 selectedPath = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 20);
        selected_path$delegate = LazyKt.lazy(selectedPath);
        // Selector 21 yields the series resource. The local variable series is separate from the
        // series$delegate field it fills.
        CommonMainStrings19$$ExternalSyntheticLambda1 series = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 21);
        series$delegate = LazyKt.lazy(series);
        CommonMainStrings19$$ExternalSyntheticLambda1 seriesFinale = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 22);
        series_finale$delegate = LazyKt.lazy(seriesFinale);
        CommonMainStrings19$$ExternalSyntheticLambda1 seriesFolderImported = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 24);
        series_folder_imported$delegate = LazyKt.lazy(seriesFolderImported);
        CommonMainStrings19$$ExternalSyntheticLambda1 seriesMonitoring = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 25);
        series_monitoring$delegate = LazyKt.lazy(seriesMonitoring);
        CommonMainStrings19$$ExternalSyntheticLambda1 seriesType = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 26);
        series_type$delegate = LazyKt.lazy(seriesType);
        // Last assignment. LazyKt.lazy without a mode argument uses synchronized initialization,
        // so concurrent first reads of a field still run its initializer only once.
        CommonMainStrings19$$ExternalSyntheticLambda1 server = new CommonMainStrings19$$ExternalSyntheticLambda1((byte) 27);
        server$delegate = LazyKt.lazy(server);
    }
}
