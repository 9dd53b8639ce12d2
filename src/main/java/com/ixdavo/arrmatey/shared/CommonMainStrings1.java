/*
 * Holds one lazily created string resource per UI text key, each stored as a static Kotlin Lazy
 * whose initializer is a supplier object carrying a byte index. CommonMainStrings1SupplierA and
 * CommonMainStrings1SupplierB each switch on that index to build a StringResource from the
 * matching R.string id. Nothing is built when the class loads. The first read of a field's value
 * runs its supplier, and Kotlin's default lazy mode runs that first computation under a lock and
 * caches the result, so every later read on any thread gets the same instance. Field names and
 * supplier indices are kept in step only by hand.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Declared abstract and given only static members, so it cannot be instantiated directly and
 * serves as a namespace; callers read a field's value to get the resource.
 */
public abstract class CommonMainStrings1 {
    /**
     * Supplier A's index 0 maps to R.string.all_time. The indices are not in alphabetical order,
     * so each pairing must be checked against the supplier's switch: all_time uses A/0 while
     * alltime_downloaded uses A/14.
     */
    public static final Lazy all_time$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 0));
    public static final Lazy allow_self_signed_certs$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 2));
    public static final Lazy alltime_downloaded$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 14));
    public static final Lazy alltime_uploaded$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 26));
    /**
     * Keys from also_known_as through appearances use supplier B indices 8 to 19, while
     * neighbouring keys such as any and api_key go back to supplier A.
     */
    public static final Lazy also_known_as$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 8));
    public static final Lazy always_ask$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 9));
    public static final Lazy amoled$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 10));
    public static final Lazy analytics$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 11));
    public static final Lazy anime$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 12));
    public static final Lazy announced$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 13));
    /**
     * Index 11 in supplier A resolves to R.string.any. Adding a key means picking an unused index
     * in one supplier and adding the matching case there; reusing an index would make two fields
     * return the same text.
     */
    public static final Lazy any$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 11));
    public static final Lazy api_key$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 22));
    public static final Lazy api_key_in_browser$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 0));
    public static final Lazy api_key_placeholder$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 14));
    public static final Lazy app_data_path$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 15));
    public static final Lazy app_link$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 16));
    public static final Lazy app_name$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 17));
    public static final Lazy appearance$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 18));
    public static final Lazy appearances$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 19));
    public static final Lazy apply_globally$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 1));
    public static final Lazy apply_globally_message$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 3));
    public static final Lazy approve$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 4));
    public static final Lazy approve_request$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 5));
    public static final Lazy approved$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 6));
    public static final Lazy approved_by$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 7));
    public static final Lazy approved_requests$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 8));
    public static final Lazy are_you_sure$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 9));
    public static final Lazy arr_library_shortcut$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 10));
    public static final Lazy arr_search_shortcut$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 12));
    public static final Lazy arrmatey$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 13));
    public static final Lazy artist_monitoring$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 15));
    public static final Lazy at_least_one_section_visible$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 16));
    public static final Lazy audio$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 17));
    public static final Lazy audiobook$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 18));
    public static final Lazy audiobook_file_added$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 19));
    public static final Lazy audiobook_file_deleted$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 20));
    public static final Lazy audiobook_info_authors$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 21));
    public static final Lazy audiobook_info_narrators$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 23));
    public static final Lazy audiobook_metadata_profile$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 24));
    public static final Lazy audiobook_quality_profile$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 25));
    public static final Lazy audiobook_root_folder$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 27));
    public static final Lazy audiobooks$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 28));
    /**
     * Index 29 has no case in supplier A and is served by its default branch, which yields
     * R.string.audiobooks_not_configured; any new A index above 28 would land there too unless a
     * case is added.
     */
    public static final Lazy audiobooks_not_configured$delegate = LazyKt.lazy(new CommonMainStrings1SupplierA((byte) 29));
    /**
     * Supplier B indices 1 to 7 cover the audiobooks description and the auth_type keys; no field
     * of this class passes B an index of 20 or more.
     */
    public static final Lazy audiobooks_not_configured_desc$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 1));
    public static final Lazy auth_type$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 2));
    public static final Lazy auth_type_api_key$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 3));
    public static final Lazy auth_type_jellyfin$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 4));
    public static final Lazy auth_type_local$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 5));
    public static final Lazy auth_type_plex$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 6));
    public static final Lazy auth_type_quick_connect$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 7));
}
