/*
 * Holds fifty lazily created string resource handles, one per key, and builds none of them until
 * one is read. The static block pairs each field with a provider from CommonMainStrings3ProviderA
 * or CommonMainStrings3ProviderB. Each provider is built with a byte code that picks the branch of
 * that provider's switch returning the same R.string entry as the field's name. Kotlin's lazy
 * wraps each provider, so the first getValue call on a field runs the provider's invoke and later
 * calls return the cached StringResource. Callers such as
 * CommonMainStrings3_androidMainKt.getCancel read a field and cast the result, because the fields
 * are raw Lazy and getValue returns Object.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract with only static members, so it cannot be instantiated directly and acts as a holder.
 * The first access to any field, for example from getCancel, initializes the class and runs the
 * static block, which creates all fifty providers and Lazy wrappers at once but no StringResource.
 */
public abstract class CommonMainStrings3 {
    /**
     * Each field is a raw Lazy whose value, once read, is the StringResource for the key its name
     * carries before $delegate. Readers must cast getValue's Object result themselves.
     */
    public static final Lazy book_import_incomplete$delegate;
    public static final Lazy book_monitoring$delegate;
    public static final Lazy books$delegate;
    public static final Lazy books_area_books_tab$delegate;
    public static final Lazy books_area_series_tab$delegate;
    public static final Lazy bookshelf_description$delegate;
    public static final Lazy born_on$delegate;
    public static final Lazy both$delegate;
    public static final Lazy browse_folder$delegate;
    public static final Lazy browse_folder_title$delegate;
    public static final Lazy budget$delegate;
    public static final Lazy bug_report$delegate;
    public static final Lazy bug_report_link$delegate;
    public static final Lazy cache_on_disk$delegate;
    public static final Lazy cache_on_disk_description$delegate;
    public static final Lazy calendar$delegate;
    public static final Lazy calendar_cards$delegate;
    public static final Lazy calendar_cards_description$delegate;
    public static final Lazy calendar_focus_yesterday$delegate;
    public static final Lazy calendar_focus_yesterday_desc$delegate;
    public static final Lazy camera_permission_required$delegate;
    public static final Lazy cancel$delegate;
    public static final Lazy cancel_request$delegate;
    public static final Lazy cast$delegate;
    public static final Lazy changelog$delegate;
    public static final Lazy channels$delegate;
    public static final Lazy chaptarr$delegate;
    public static final Lazy chaptarr_description$delegate;
    public static final Lazy clear_all$delegate;
    public static final Lazy clear_data$delegate;
    public static final Lazy clear_data_confirm$delegate;
    public static final Lazy client_api_key$delegate;
    public static final Lazy client_enabled$delegate;
    public static final Lazy client_label$delegate;
    public static final Lazy client_password$delegate;
    public static final Lazy client_remove_message$delegate;
    public static final Lazy client_remove_title$delegate;
    public static final Lazy client_type$delegate;
    public static final Lazy client_url$delegate;
    public static final Lazy client_username$delegate;
    public static final Lazy close$delegate;
    public static final Lazy closed$delegate;
    public static final Lazy codec$delegate;
    public static final Lazy collapse_all$delegate;
    public static final Lazy color$delegate;
    public static final Lazy combine_seerr_arr_media_description$delegate;
    public static final Lazy combine_seerr_arr_media_title$delegate;
    public static final Lazy comics$delegate;
    public static final Lazy command_queued$delegate;
    public static final Lazy comment$delegate;

    static {
        // Codes belong to each provider class and are not shared. Byte 0 here selects ProviderA
        // case 0, which returns R.string.book_import_incomplete, while the same byte given to
        // ProviderB yields bug_report_link.
        CommonMainStrings3ProviderA book_import_incomplete_provider = new CommonMainStrings3ProviderA((byte) 0);
        // LazyKt.lazy with no mode argument uses synchronized initialization. If several threads
        // read this field for the first time at once, the provider's invoke still completes once
        // and every reader gets the same StringResource.
        book_import_incomplete$delegate = LazyKt.lazy(book_import_incomplete_provider);
        // Codes do not follow field order: book_monitoring takes ProviderA code 3 and books takes
        // 15. Each code must equal the case in ProviderA's switch that returns the matching
        // R.string entry, so changing a byte here without the switch makes the field yield a
        // different string.
        CommonMainStrings3ProviderA book_monitoring_provider = new CommonMainStrings3ProviderA((byte) 3);
        book_monitoring$delegate = LazyKt.lazy(book_monitoring_provider);
        CommonMainStrings3ProviderA books_provider = new CommonMainStrings3ProviderA((byte) 15);
        books$delegate = LazyKt.lazy(books_provider);
        // Code 27 is the highest ProviderA code used in this run, and ProviderA case 27 returns
        // R.string.books_area_books_tab.
        CommonMainStrings3ProviderA books_area_books_tab_provider = new CommonMainStrings3ProviderA((byte) 27);
        books_area_books_tab$delegate = LazyKt.lazy(books_area_books_tab_provider);
        // The provider class changes to ProviderB here. Code 9 maps in ProviderB's switch to
        // R.string.books_area_series_tab, and the next five fields take 10 through 14 in order.
        CommonMainStrings3ProviderB books_area_series_tab_provider = new CommonMainStrings3ProviderB((byte) 9);
        books_area_series_tab$delegate = LazyKt.lazy(books_area_series_tab_provider);
        CommonMainStrings3ProviderB bookshelf_description_provider = new CommonMainStrings3ProviderB((byte) 10);
        bookshelf_description$delegate = LazyKt.lazy(bookshelf_description_provider);
        CommonMainStrings3ProviderB born_on_provider = new CommonMainStrings3ProviderB((byte) 11);
        born_on$delegate = LazyKt.lazy(born_on_provider);
        CommonMainStrings3ProviderB both_provider = new CommonMainStrings3ProviderB((byte) 12);
        both$delegate = LazyKt.lazy(both_provider);
        CommonMainStrings3ProviderB browse_folder_provider = new CommonMainStrings3ProviderB((byte) 13);
        browse_folder$delegate = LazyKt.lazy(browse_folder_provider);
        CommonMainStrings3ProviderB browse_folder_title_provider = new CommonMainStrings3ProviderB((byte) 14);
        browse_folder_title$delegate = LazyKt.lazy(browse_folder_title_provider);
        // budget returns to ProviderA with code 12, and the next field, bug_report, uses ProviderA
        // code 23. A field's byte only has meaning when read together with the class it is passed
        // to.
        CommonMainStrings3ProviderA budget_provider = new CommonMainStrings3ProviderA((byte) 12);
        budget$delegate = LazyKt.lazy(budget_provider);
        CommonMainStrings3ProviderA bug_report_provider = new CommonMainStrings3ProviderA((byte) 23);
        bug_report$delegate = LazyKt.lazy(bug_report_provider);
        // ProviderB code 0 gives R.string.bug_report_link, while ProviderA code 0 gives
        // book_import_incomplete. Swapping only the class name would therefore silently change the
        // string.
        CommonMainStrings3ProviderB bug_report_link_provider = new CommonMainStrings3ProviderB((byte) 0);
        bug_report_link$delegate = LazyKt.lazy(bug_report_link_provider);
        // The cache_on_disk and calendar fields take ProviderB codes 15 through 20 in field order.
        // For example, code 17 resolves to R.string.calendar.
        CommonMainStrings3ProviderB cache_on_disk_provider = new CommonMainStrings3ProviderB((byte) 15);
        cache_on_disk$delegate = LazyKt.lazy(cache_on_disk_provider);
        CommonMainStrings3ProviderB cache_on_disk_description_provider = new CommonMainStrings3ProviderB((byte) 16);
        cache_on_disk_description$delegate = LazyKt.lazy(cache_on_disk_description_provider);
        CommonMainStrings3ProviderB calendar_provider = new CommonMainStrings3ProviderB((byte) 17);
        calendar$delegate = LazyKt.lazy(calendar_provider);
        CommonMainStrings3ProviderB calendar_cards_provider = new CommonMainStrings3ProviderB((byte) 18);
        calendar_cards$delegate = LazyKt.lazy(calendar_cards_provider);
        CommonMainStrings3ProviderB calendar_cards_description_provider = new CommonMainStrings3ProviderB((byte) 19);
        calendar_cards_description$delegate = LazyKt.lazy(calendar_cards_description_provider);
        CommonMainStrings3ProviderB calendar_focus_yesterday_provider = new CommonMainStrings3ProviderB((byte) 20);
        calendar_focus_yesterday$delegate = LazyKt.lazy(calendar_focus_yesterday_provider);
        // calendar_focus_yesterday_desc uses ProviderA code 2, while calendar_focus_yesterday just
        // above uses ProviderB code 20. A title and its description can live in different
        // providers.
        CommonMainStrings3ProviderA calendar_focus_yesterday_desc_provider = new CommonMainStrings3ProviderA((byte) 2);
        calendar_focus_yesterday_desc$delegate = LazyKt.lazy(calendar_focus_yesterday_desc_provider);
        // camera_permission_required through chaptarr_description take ProviderA codes 4 through
        // 11 in order. For example, code 5 resolves to R.string.cancel, the value getCancel
        // returns.
        CommonMainStrings3ProviderA camera_permission_required_provider = new CommonMainStrings3ProviderA((byte) 4);
        camera_permission_required$delegate = LazyKt.lazy(camera_permission_required_provider);
        CommonMainStrings3ProviderA cancel_provider = new CommonMainStrings3ProviderA((byte) 5);
        cancel$delegate = LazyKt.lazy(cancel_provider);
        CommonMainStrings3ProviderA cancel_request_provider = new CommonMainStrings3ProviderA((byte) 6);
        cancel_request$delegate = LazyKt.lazy(cancel_request_provider);
        CommonMainStrings3ProviderA cast_provider = new CommonMainStrings3ProviderA((byte) 7);
        cast$delegate = LazyKt.lazy(cast_provider);
        CommonMainStrings3ProviderA changelog_provider = new CommonMainStrings3ProviderA((byte) 8);
        changelog$delegate = LazyKt.lazy(changelog_provider);
        CommonMainStrings3ProviderA channels_provider = new CommonMainStrings3ProviderA((byte) 9);
        channels$delegate = LazyKt.lazy(channels_provider);
        CommonMainStrings3ProviderA chaptarr_provider = new CommonMainStrings3ProviderA((byte) 10);
        chaptarr$delegate = LazyKt.lazy(chaptarr_provider);
        CommonMainStrings3ProviderA chaptarr_description_provider = new CommonMainStrings3ProviderA((byte) 11);
        chaptarr_description$delegate = LazyKt.lazy(chaptarr_description_provider);
        CommonMainStrings3ProviderA clear_all_provider = new CommonMainStrings3ProviderA((byte) 13);
        clear_all$delegate = LazyKt.lazy(clear_all_provider);
        CommonMainStrings3ProviderA clear_data_provider = new CommonMainStrings3ProviderA((byte) 14);
        clear_data$delegate = LazyKt.lazy(clear_data_provider);
        // Code 15 is skipped in this run because ProviderA assigns it to books, so
        // clear_data_confirm takes 16.
        CommonMainStrings3ProviderA clear_data_confirm_provider = new CommonMainStrings3ProviderA((byte) 16);
        clear_data_confirm$delegate = LazyKt.lazy(clear_data_confirm_provider);
        // The client_ fields take ProviderA codes 17 through 22 and then 24 through 26. Code 23 is
        // skipped because it already returns bug_report.
        CommonMainStrings3ProviderA client_api_key_provider = new CommonMainStrings3ProviderA((byte) 17);
        client_api_key$delegate = LazyKt.lazy(client_api_key_provider);
        CommonMainStrings3ProviderA client_enabled_provider = new CommonMainStrings3ProviderA((byte) 18);
        client_enabled$delegate = LazyKt.lazy(client_enabled_provider);
        CommonMainStrings3ProviderA client_label_provider = new CommonMainStrings3ProviderA((byte) 19);
        client_label$delegate = LazyKt.lazy(client_label_provider);
        CommonMainStrings3ProviderA client_password_provider = new CommonMainStrings3ProviderA((byte) 20);
        client_password$delegate = LazyKt.lazy(client_password_provider);
        CommonMainStrings3ProviderA client_remove_message_provider = new CommonMainStrings3ProviderA((byte) 21);
        client_remove_message$delegate = LazyKt.lazy(client_remove_message_provider);
        CommonMainStrings3ProviderA client_remove_title_provider = new CommonMainStrings3ProviderA((byte) 22);
        client_remove_title$delegate = LazyKt.lazy(client_remove_title_provider);
        CommonMainStrings3ProviderA client_type_provider = new CommonMainStrings3ProviderA((byte) 24);
        client_type$delegate = LazyKt.lazy(client_type_provider);
        CommonMainStrings3ProviderA client_url_provider = new CommonMainStrings3ProviderA((byte) 25);
        client_url$delegate = LazyKt.lazy(client_url_provider);
        CommonMainStrings3ProviderA client_username_provider = new CommonMainStrings3ProviderA((byte) 26);
        client_username$delegate = LazyKt.lazy(client_username_provider);
        CommonMainStrings3ProviderA close_provider = new CommonMainStrings3ProviderA((byte) 28);
        close$delegate = LazyKt.lazy(close_provider);
        // closed passes 29, which has no case of its own in ProviderA. It reaches R.string.closed
        // through the default branch.
        CommonMainStrings3ProviderA closed_provider = new CommonMainStrings3ProviderA((byte) 29);
        closed$delegate = LazyKt.lazy(closed_provider);
        // The last eight fields, codec through comment, take ProviderB codes 1 through 8 in field
        // order.
        CommonMainStrings3ProviderB codec_provider = new CommonMainStrings3ProviderB((byte) 1);
        codec$delegate = LazyKt.lazy(codec_provider);
        CommonMainStrings3ProviderB collapse_all_provider = new CommonMainStrings3ProviderB((byte) 2);
        collapse_all$delegate = LazyKt.lazy(collapse_all_provider);
        CommonMainStrings3ProviderB color_provider = new CommonMainStrings3ProviderB((byte) 3);
        color$delegate = LazyKt.lazy(color_provider);
        CommonMainStrings3ProviderB combine_seerr_arr_media_description_provider = new CommonMainStrings3ProviderB((byte) 4);
        combine_seerr_arr_media_description$delegate = LazyKt.lazy(combine_seerr_arr_media_description_provider);
        CommonMainStrings3ProviderB combine_seerr_arr_media_title_provider = new CommonMainStrings3ProviderB((byte) 5);
        combine_seerr_arr_media_title$delegate = LazyKt.lazy(combine_seerr_arr_media_title_provider);
        CommonMainStrings3ProviderB comics_provider = new CommonMainStrings3ProviderB((byte) 6);
        comics$delegate = LazyKt.lazy(comics_provider);
        CommonMainStrings3ProviderB command_queued_provider = new CommonMainStrings3ProviderB((byte) 7);
        command_queued$delegate = LazyKt.lazy(command_queued_provider);
        CommonMainStrings3ProviderB comment_provider = new CommonMainStrings3ProviderB((byte) 8);
        comment$delegate = LazyKt.lazy(comment_provider);
    }
}
