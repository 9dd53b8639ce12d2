package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazy StringResource per string key. Each field pairs a supplier class with an index,
 * and that pair alone decides which R.string entry the field yields; the field name plays no part.
 * Renaming or reordering fields changes nothing, but changing an index or swapping SupplierA for
 * SupplierB points the field at another string without any error.
 */
public abstract class CommonMainStrings1 {
    /**
     * SynchronizedLazyImpl runs the supplier once, on first access, under a lock. It then returns
     * that same StringResource on every later read, even when several threads read at once.
     * Loading the class builds only the lazy wrappers, not the resources.
     */
    public static final SynchronizedLazyImpl all_time$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 0));
    public static final SynchronizedLazyImpl allow_self_signed_certs$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 2));
    /**
     * Indexes do not follow field order. This field uses SupplierA index 14, which that supplier
     * maps to alltime_downloaded, while the alltime_uploaded field on the next line uses 26.
     */
    public static final SynchronizedLazyImpl alltime_downloaded$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 14));
    public static final SynchronizedLazyImpl alltime_uploaded$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 26));
    /**
     * From here the fields use SupplierB, whose indexes are numbered separately. SupplierB index 8
     * is also_known_as, not the SupplierA entry at 8.
     */
    public static final SynchronizedLazyImpl also_known_as$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 8));
    public static final SynchronizedLazyImpl always_ask$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 9));
    public static final SynchronizedLazyImpl amoled$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 10));
    public static final SynchronizedLazyImpl analytics$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 11));
    public static final SynchronizedLazyImpl anime$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 12));
    public static final SynchronizedLazyImpl announced$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 13));
    public static final SynchronizedLazyImpl any$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 11));
    public static final SynchronizedLazyImpl api_key$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 22));
    public static final SynchronizedLazyImpl api_key_in_browser$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 0));
    public static final SynchronizedLazyImpl api_key_placeholder$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 14));
    public static final SynchronizedLazyImpl app_data_path$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 15));
    public static final SynchronizedLazyImpl app_link$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 16));
    public static final SynchronizedLazyImpl app_name$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 17));
    public static final SynchronizedLazyImpl appearance$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 18));
    public static final SynchronizedLazyImpl appearances$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 19));
    public static final SynchronizedLazyImpl apply_globally$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 1));
    public static final SynchronizedLazyImpl apply_globally_message$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 3));
    public static final SynchronizedLazyImpl approve$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 4));
    public static final SynchronizedLazyImpl approve_request$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 5));
    public static final SynchronizedLazyImpl approved$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 6));
    public static final SynchronizedLazyImpl approved_by$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 7));
    public static final SynchronizedLazyImpl approved_requests$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 8));
    public static final SynchronizedLazyImpl are_you_sure$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 9));
    public static final SynchronizedLazyImpl arr_library_shortcut$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 10));
    public static final SynchronizedLazyImpl arr_search_shortcut$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 12));
    public static final SynchronizedLazyImpl arrmatey$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 13));
    public static final SynchronizedLazyImpl artist_monitoring$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 15));
    public static final SynchronizedLazyImpl at_least_one_section_visible$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 16));
    public static final SynchronizedLazyImpl audio$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 17));
    public static final SynchronizedLazyImpl audiobook$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 18));
    public static final SynchronizedLazyImpl audiobook_file_added$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 19));
    public static final SynchronizedLazyImpl audiobook_file_deleted$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 20));
    public static final SynchronizedLazyImpl audiobook_info_authors$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 21));
    public static final SynchronizedLazyImpl audiobook_info_narrators$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 23));
    public static final SynchronizedLazyImpl audiobook_metadata_profile$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 24));
    public static final SynchronizedLazyImpl audiobook_quality_profile$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 25));
    public static final SynchronizedLazyImpl audiobook_root_folder$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 27));
    public static final SynchronizedLazyImpl audiobooks$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 28));
    /**
     * SupplierA has no case 29, so this field gets audiobooks_not_configured through that
     * supplier's default branch. Adding a case 29 there would change what this field returns.
     */
    public static final SynchronizedLazyImpl audiobooks_not_configured$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierA((byte) 29));
    /**
     * The _desc key sits in SupplierB at index 1, apart from its base key in SupplierA.
     */
    public static final SynchronizedLazyImpl audiobooks_not_configured_desc$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 1));
    public static final SynchronizedLazyImpl auth_type$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 2));
    public static final SynchronizedLazyImpl auth_type_api_key$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 3));
    public static final SynchronizedLazyImpl auth_type_jellyfin$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 4));
    public static final SynchronizedLazyImpl auth_type_local$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 5));
    public static final SynchronizedLazyImpl auth_type_plex$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 6));
    public static final SynchronizedLazyImpl auth_type_quick_connect$delegate = new SynchronizedLazyImpl(new CommonMainStrings1SupplierB((byte) 7));
}
