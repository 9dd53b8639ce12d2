package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily created StringResource per key. Each field pairs a provider class (A or B) with
 * a byte id, and that id must be the case in that provider's switch that returns the R.string
 * entry of the same name. The ids do not follow field order, so renumbering a case silently swaps
 * which text a field yields.
 */
public abstract class CommonMainStrings3 {
    /**
     * SynchronizedLazyImpl runs its provider at most once, on the first getValue and under a lock,
     * then returns the cached StringResource on every later call, so concurrent first reads from
     * several threads still share one instance.
     */
    public static final SynchronizedLazyImpl book_import_incomplete$delegate;
    public static final SynchronizedLazyImpl book_monitoring$delegate;
    public static final SynchronizedLazyImpl books$delegate;
    public static final SynchronizedLazyImpl books_area_books_tab$delegate;
    public static final SynchronizedLazyImpl books_area_series_tab$delegate;
    public static final SynchronizedLazyImpl bookshelf_description$delegate;
    public static final SynchronizedLazyImpl born_on$delegate;
    public static final SynchronizedLazyImpl both$delegate;
    public static final SynchronizedLazyImpl browse_folder$delegate;
    public static final SynchronizedLazyImpl browse_folder_title$delegate;
    public static final SynchronizedLazyImpl budget$delegate;
    public static final SynchronizedLazyImpl bug_report$delegate;
    public static final SynchronizedLazyImpl bug_report_link$delegate;
    public static final SynchronizedLazyImpl cache_on_disk$delegate;
    public static final SynchronizedLazyImpl cache_on_disk_description$delegate;
    public static final SynchronizedLazyImpl calendar$delegate;
    public static final SynchronizedLazyImpl calendar_cards$delegate;
    public static final SynchronizedLazyImpl calendar_cards_description$delegate;
    public static final SynchronizedLazyImpl calendar_focus_yesterday$delegate;
    public static final SynchronizedLazyImpl calendar_focus_yesterday_desc$delegate;
    public static final SynchronizedLazyImpl camera_permission_required$delegate;
    public static final SynchronizedLazyImpl cancel$delegate;
    public static final SynchronizedLazyImpl cancel_request$delegate;
    public static final SynchronizedLazyImpl cast$delegate;
    public static final SynchronizedLazyImpl changelog$delegate;
    public static final SynchronizedLazyImpl channels$delegate;
    public static final SynchronizedLazyImpl chaptarr$delegate;
    public static final SynchronizedLazyImpl chaptarr_description$delegate;
    public static final SynchronizedLazyImpl clear_all$delegate;
    public static final SynchronizedLazyImpl clear_data$delegate;
    public static final SynchronizedLazyImpl clear_data_confirm$delegate;
    public static final SynchronizedLazyImpl client_api_key$delegate;
    public static final SynchronizedLazyImpl client_enabled$delegate;
    public static final SynchronizedLazyImpl client_label$delegate;
    public static final SynchronizedLazyImpl client_password$delegate;
    public static final SynchronizedLazyImpl client_remove_message$delegate;
    public static final SynchronizedLazyImpl client_remove_title$delegate;
    public static final SynchronizedLazyImpl client_type$delegate;
    public static final SynchronizedLazyImpl client_url$delegate;
    public static final SynchronizedLazyImpl client_username$delegate;
    public static final SynchronizedLazyImpl close$delegate;
    public static final SynchronizedLazyImpl closed$delegate;
    public static final SynchronizedLazyImpl codec$delegate;
    public static final SynchronizedLazyImpl collapse_all$delegate;
    public static final SynchronizedLazyImpl color$delegate;
    public static final SynchronizedLazyImpl combine_seerr_arr_media_description$delegate;
    public static final SynchronizedLazyImpl combine_seerr_arr_media_title$delegate;
    public static final SynchronizedLazyImpl comics$delegate;
    public static final SynchronizedLazyImpl command_queued$delegate;
    public static final SynchronizedLazyImpl comment$delegate;

    static {
        // Class loading only builds these wrappers; no StringResource exists until a field's
        // getValue is first called. Each field gets its own provider instance because the id is
        // stored per instance.
        CommonMainStrings3ProviderA book_import_incomplete_provider = new CommonMainStrings3ProviderA((byte) 0);
        book_import_incomplete$delegate = new SynchronizedLazyImpl(book_import_incomplete_provider);
        // Ids in provider A are not sequential here: book_monitoring is 3 while 1 and 2 go to
        // other keys, so look an id up in the switch rather than counting.
        CommonMainStrings3ProviderA book_monitoring_provider = new CommonMainStrings3ProviderA((byte) 3);
        book_monitoring$delegate = new SynchronizedLazyImpl(book_monitoring_provider);
        // books is id 15 in provider A, between clear_data (14) and clear_data_confirm (16).
        // Adding a key means picking a free case number in the chosen provider and adding the
        // matching case there.
        CommonMainStrings3ProviderA books_provider = new CommonMainStrings3ProviderA((byte) 15);
        books$delegate = new SynchronizedLazyImpl(books_provider);
        CommonMainStrings3ProviderA books_area_books_tab_provider = new CommonMainStrings3ProviderA((byte) 27);
        books_area_books_tab$delegate = new SynchronizedLazyImpl(books_area_books_tab_provider);
        // From here provider B is used with ids 9 to 14; B's ids 0 to 8 are assigned further down.
        CommonMainStrings3ProviderB books_area_series_tab_provider = new CommonMainStrings3ProviderB((byte) 9);
        books_area_series_tab$delegate = new SynchronizedLazyImpl(books_area_series_tab_provider);
        CommonMainStrings3ProviderB bookshelf_description_provider = new CommonMainStrings3ProviderB((byte) 10);
        bookshelf_description$delegate = new SynchronizedLazyImpl(bookshelf_description_provider);
        CommonMainStrings3ProviderB born_on_provider = new CommonMainStrings3ProviderB((byte) 11);
        born_on$delegate = new SynchronizedLazyImpl(born_on_provider);
        CommonMainStrings3ProviderB both_provider = new CommonMainStrings3ProviderB((byte) 12);
        both$delegate = new SynchronizedLazyImpl(both_provider);
        CommonMainStrings3ProviderB browse_folder_provider = new CommonMainStrings3ProviderB((byte) 13);
        browse_folder$delegate = new SynchronizedLazyImpl(browse_folder_provider);
        CommonMainStrings3ProviderB browse_folder_title_provider = new CommonMainStrings3ProviderB((byte) 14);
        browse_folder_title$delegate = new SynchronizedLazyImpl(browse_folder_title_provider);
        // An id that a provider's switch does not list does not fail: it falls to the default
        // branch, so a typo here yields closed (A) or connection_success (B) instead of an
        // exception.
        CommonMainStrings3ProviderA budget_provider = new CommonMainStrings3ProviderA((byte) 12);
        budget$delegate = new SynchronizedLazyImpl(budget_provider);
        CommonMainStrings3ProviderA bug_report_provider = new CommonMainStrings3ProviderA((byte) 23);
        bug_report$delegate = new SynchronizedLazyImpl(bug_report_provider);
        // bug_report_link is id 0 of provider B, while bug_report just above is id 23 of provider
        // A; neighbouring keys need not share a provider.
        CommonMainStrings3ProviderB bug_report_link_provider = new CommonMainStrings3ProviderB((byte) 0);
        bug_report_link$delegate = new SynchronizedLazyImpl(bug_report_link_provider);
        CommonMainStrings3ProviderB cache_on_disk_provider = new CommonMainStrings3ProviderB((byte) 15);
        cache_on_disk$delegate = new SynchronizedLazyImpl(cache_on_disk_provider);
        CommonMainStrings3ProviderB cache_on_disk_description_provider = new CommonMainStrings3ProviderB((byte) 16);
        cache_on_disk_description$delegate = new SynchronizedLazyImpl(cache_on_disk_description_provider);
        CommonMainStrings3ProviderB calendar_provider = new CommonMainStrings3ProviderB((byte) 17);
        calendar$delegate = new SynchronizedLazyImpl(calendar_provider);
        CommonMainStrings3ProviderB calendar_cards_provider = new CommonMainStrings3ProviderB((byte) 18);
        calendar_cards$delegate = new SynchronizedLazyImpl(calendar_cards_provider);
        CommonMainStrings3ProviderB calendar_cards_description_provider = new CommonMainStrings3ProviderB((byte) 19);
        calendar_cards_description$delegate = new SynchronizedLazyImpl(calendar_cards_description_provider);
        CommonMainStrings3ProviderB calendar_focus_yesterday_provider = new CommonMainStrings3ProviderB((byte) 20);
        calendar_focus_yesterday$delegate = new SynchronizedLazyImpl(calendar_focus_yesterday_provider);
        CommonMainStrings3ProviderA calendar_focus_yesterday_desc_provider = new CommonMainStrings3ProviderA((byte) 2);
        calendar_focus_yesterday_desc$delegate = new SynchronizedLazyImpl(calendar_focus_yesterday_desc_provider);
        CommonMainStrings3ProviderA camera_permission_required_provider = new CommonMainStrings3ProviderA((byte) 4);
        camera_permission_required$delegate = new SynchronizedLazyImpl(camera_permission_required_provider);
        CommonMainStrings3ProviderA cancel_provider = new CommonMainStrings3ProviderA((byte) 5);
        cancel$delegate = new SynchronizedLazyImpl(cancel_provider);
        CommonMainStrings3ProviderA cancel_request_provider = new CommonMainStrings3ProviderA((byte) 6);
        cancel_request$delegate = new SynchronizedLazyImpl(cancel_request_provider);
        CommonMainStrings3ProviderA cast_provider = new CommonMainStrings3ProviderA((byte) 7);
        cast$delegate = new SynchronizedLazyImpl(cast_provider);
        CommonMainStrings3ProviderA changelog_provider = new CommonMainStrings3ProviderA((byte) 8);
        changelog$delegate = new SynchronizedLazyImpl(changelog_provider);
        CommonMainStrings3ProviderA channels_provider = new CommonMainStrings3ProviderA((byte) 9);
        channels$delegate = new SynchronizedLazyImpl(channels_provider);
        CommonMainStrings3ProviderA chaptarr_provider = new CommonMainStrings3ProviderA((byte) 10);
        chaptarr$delegate = new SynchronizedLazyImpl(chaptarr_provider);
        CommonMainStrings3ProviderA chaptarr_description_provider = new CommonMainStrings3ProviderA((byte) 11);
        chaptarr_description$delegate = new SynchronizedLazyImpl(chaptarr_description_provider);
        CommonMainStrings3ProviderA clear_all_provider = new CommonMainStrings3ProviderA((byte) 13);
        clear_all$delegate = new SynchronizedLazyImpl(clear_all_provider);
        CommonMainStrings3ProviderA clear_data_provider = new CommonMainStrings3ProviderA((byte) 14);
        clear_data$delegate = new SynchronizedLazyImpl(clear_data_provider);
        CommonMainStrings3ProviderA clear_data_confirm_provider = new CommonMainStrings3ProviderA((byte) 16);
        clear_data_confirm$delegate = new SynchronizedLazyImpl(clear_data_confirm_provider);
        CommonMainStrings3ProviderA client_api_key_provider = new CommonMainStrings3ProviderA((byte) 17);
        client_api_key$delegate = new SynchronizedLazyImpl(client_api_key_provider);
        CommonMainStrings3ProviderA client_enabled_provider = new CommonMainStrings3ProviderA((byte) 18);
        client_enabled$delegate = new SynchronizedLazyImpl(client_enabled_provider);
        CommonMainStrings3ProviderA client_label_provider = new CommonMainStrings3ProviderA((byte) 19);
        client_label$delegate = new SynchronizedLazyImpl(client_label_provider);
        CommonMainStrings3ProviderA client_password_provider = new CommonMainStrings3ProviderA((byte) 20);
        client_password$delegate = new SynchronizedLazyImpl(client_password_provider);
        CommonMainStrings3ProviderA client_remove_message_provider = new CommonMainStrings3ProviderA((byte) 21);
        client_remove_message$delegate = new SynchronizedLazyImpl(client_remove_message_provider);
        CommonMainStrings3ProviderA client_remove_title_provider = new CommonMainStrings3ProviderA((byte) 22);
        client_remove_title$delegate = new SynchronizedLazyImpl(client_remove_title_provider);
        CommonMainStrings3ProviderA client_type_provider = new CommonMainStrings3ProviderA((byte) 24);
        client_type$delegate = new SynchronizedLazyImpl(client_type_provider);
        CommonMainStrings3ProviderA client_url_provider = new CommonMainStrings3ProviderA((byte) 25);
        client_url$delegate = new SynchronizedLazyImpl(client_url_provider);
        CommonMainStrings3ProviderA client_username_provider = new CommonMainStrings3ProviderA((byte) 26);
        client_username$delegate = new SynchronizedLazyImpl(client_username_provider);
        CommonMainStrings3ProviderA close_provider = new CommonMainStrings3ProviderA((byte) 28);
        close$delegate = new SynchronizedLazyImpl(close_provider);
        // Provider A has no case 29; closed is reached only through its default branch, so adding
        // a case 29 there would change what this field returns.
        CommonMainStrings3ProviderA closed_provider = new CommonMainStrings3ProviderA((byte) 29);
        closed$delegate = new SynchronizedLazyImpl(closed_provider);
        // codec through comment take provider B ids 1 to 8, the range skipped before
        // books_area_series_tab.
        CommonMainStrings3ProviderB codec_provider = new CommonMainStrings3ProviderB((byte) 1);
        codec$delegate = new SynchronizedLazyImpl(codec_provider);
        CommonMainStrings3ProviderB collapse_all_provider = new CommonMainStrings3ProviderB((byte) 2);
        collapse_all$delegate = new SynchronizedLazyImpl(collapse_all_provider);
        CommonMainStrings3ProviderB color_provider = new CommonMainStrings3ProviderB((byte) 3);
        color$delegate = new SynchronizedLazyImpl(color_provider);
        CommonMainStrings3ProviderB combine_seerr_arr_media_description_provider = new CommonMainStrings3ProviderB((byte) 4);
        combine_seerr_arr_media_description$delegate = new SynchronizedLazyImpl(combine_seerr_arr_media_description_provider);
        CommonMainStrings3ProviderB combine_seerr_arr_media_title_provider = new CommonMainStrings3ProviderB((byte) 5);
        combine_seerr_arr_media_title$delegate = new SynchronizedLazyImpl(combine_seerr_arr_media_title_provider);
        CommonMainStrings3ProviderB comics_provider = new CommonMainStrings3ProviderB((byte) 6);
        comics$delegate = new SynchronizedLazyImpl(comics_provider);
        CommonMainStrings3ProviderB command_queued_provider = new CommonMainStrings3ProviderB((byte) 7);
        command_queued$delegate = new SynchronizedLazyImpl(command_queued_provider);
        CommonMainStrings3ProviderB comment_provider = new CommonMainStrings3ProviderB((byte) 8);
        comment$delegate = new SynchronizedLazyImpl(comment_provider);
    }
}
