/*
 * Holds fifty lazily created string-resource handles, one per static field, each built on first
 * use rather than when the class loads. The static initializer pairs every field with a supplier
 * object (StringResourceSupplierA or StringResourceSupplierB) and a byte code. The supplier's
 * invoke method turns that code into an R.string id and wraps it in a new StringResource. Kotlin's
 * default lazy runs that supplier at most once, on the first getValue call, and caches the result
 * for later reads. Accessor functions such as those in CommonMainStrings18_androidMainKt read
 * these fields through getValue and cast the result to StringResource.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CommonMainStrings18 {
    /**
     * Each field is typed only as Lazy, so the StringResource type comes from the supplier's
     * invoke method rather than from the declaration, and every reader must cast the getValue
     * result. The field name and the string id chosen by the supplier are tied together only by
     * the byte code in the static block below.
     */
    public static final Lazy remove_from_service_confirm$delegate;
    public static final Lazy remove_from_sonarr$delegate;
    public static final Lazy remove_navigation_tab_confirm$delegate;
    public static final Lazy reorganize_hide_sections$delegate;
    public static final Lazy replace_url_with_current$delegate;
    public static final Lazy report_an_issue$delegate;
    public static final Lazy report_issue$delegate;
    public static final Lazy request$delegate;
    public static final Lazy request_approved$delegate;
    public static final Lazy request_as$delegate;
    public static final Lazy request_auto_approve$delegate;
    public static final Lazy request_declined$delegate;
    public static final Lazy request_for_approval$delegate;
    public static final Lazy request_in_4k$delegate;
    public static final Lazy request_more$delegate;
    public static final Lazy request_no_permission$delegate;
    public static final Lazy request_will_auto_approve$delegate;
    public static final Lazy request_will_require_approval$delegate;
    public static final Lazy requested_by$delegate;
    public static final Lazy requests$delegate;
    public static final Lazy requests_label$delegate;
    public static final Lazy reset$delegate;
    public static final Lazy resolution$delegate;
    public static final Lazy restore$delegate;
    public static final Lazy restore_description$delegate;
    public static final Lazy restore_mode_file$delegate;
    public static final Lazy restore_mode_qr$delegate;
    public static final Lazy resume$delegate;
    public static final Lazy retry$delegate;
    public static final Lazy revenue$delegate;
    public static final Lazy root_folder$delegate;
    public static final Lazy rtorrent_description$delegate;
    public static final Lazy run_rss_sync$delegate;
    public static final Lazy sabnzbd_description$delegate;
    public static final Lazy sample_rate$delegate;
    public static final Lazy sampled$delegate;
    public static final Lazy sat$delegate;
    public static final Lazy save$delegate;
    public static final Lazy saving_will_add_audiobook_support$delegate;
    public static final Lazy saving_will_add_ebook_support$delegate;
    public static final Lazy scan_qr_code$delegate;
    public static final Lazy scan_qr_code_description$delegate;
    public static final Lazy schedule$delegate;
    public static final Lazy search$delegate;
    public static final Lazy search_all$delegate;
    public static final Lazy search_all_missing$delegate;
    public static final Lazy search_artists$delegate;
    public static final Lazy search_books$delegate;
    public static final Lazy search_error$delegate;
    public static final Lazy search_filtered$delegate;

    static {
        // The byte code indexes the supplier's switch, so what a field resolves to depends on both
        // the supplier class and the number together. Here StringResourceSupplierA with code 0
        // selects R.string.remove_from_service_confirm, which matches this field's name. Changing
        // either the class or the number silently points the field at a different string.
        StringResourceSupplierA supplier = new StringResourceSupplierA((byte) 0);
        remove_from_service_confirm$delegate = LazyKt.lazy(supplier);
        StringResourceSupplierA supplier2 = new StringResourceSupplierA((byte) 2);
        remove_from_sonarr$delegate = LazyKt.lazy(supplier2);
        // Codes are not in field order. For example, code 14 in StringResourceSupplierA is the
        // remove_navigation_tab_confirm case, and code 26 just below is reorganize_hide_sections,
        // so each number has to be checked against the switch, not guessed from position.
        StringResourceSupplierA supplier3 = new StringResourceSupplierA((byte) 14);
        remove_navigation_tab_confirm$delegate = LazyKt.lazy(supplier3);
        StringResourceSupplierA supplier4 = new StringResourceSupplierA((byte) 26);
        reorganize_hide_sections$delegate = LazyKt.lazy(supplier4);
        // Here the fields switch to StringResourceSupplierB, whose table differs entirely from
        // StringResourceSupplierA's. Code 8 there gives replace_url_with_current, while code 8 in
        // StringResourceSupplierA gives restore_mode_file, so copying a line without changing the
        // class picks a wrong string.
        StringResourceSupplierB supplier5 = new StringResourceSupplierB((byte) 8);
        replace_url_with_current$delegate = LazyKt.lazy(supplier5);
        StringResourceSupplierB supplier6 = new StringResourceSupplierB((byte) 9);
        report_an_issue$delegate = LazyKt.lazy(supplier6);
        StringResourceSupplierB supplier7 = new StringResourceSupplierB((byte) 10);
        report_issue$delegate = LazyKt.lazy(supplier7);
        StringResourceSupplierB supplier8 = new StringResourceSupplierB((byte) 11);
        request$delegate = LazyKt.lazy(supplier8);
        StringResourceSupplierB supplier9 = new StringResourceSupplierB((byte) 12);
        request_approved$delegate = LazyKt.lazy(supplier9);
        StringResourceSupplierB supplier10 = new StringResourceSupplierB((byte) 13);
        request_as$delegate = LazyKt.lazy(supplier10);
        // StringResourceSupplierA codes 11 and 22 are placed among StringResourceSupplierB codes
        // because those cases in its switch hold request_auto_approve and request_declined, which
        // fall in the middle of the request group.
        StringResourceSupplierA supplier11 = new StringResourceSupplierA((byte) 11);
        request_auto_approve$delegate = LazyKt.lazy(supplier11);
        StringResourceSupplierA supplier12 = new StringResourceSupplierA((byte) 22);
        request_declined$delegate = LazyKt.lazy(supplier12);
        // Code 0 of StringResourceSupplierB maps to request_for_approval, which is its own case 0,
        // not a search string like the codes that follow it in that table.
        StringResourceSupplierB supplier13 = new StringResourceSupplierB((byte) 0);
        request_for_approval$delegate = LazyKt.lazy(supplier13);
        StringResourceSupplierB supplier14 = new StringResourceSupplierB((byte) 14);
        request_in_4k$delegate = LazyKt.lazy(supplier14);
        StringResourceSupplierB supplier15 = new StringResourceSupplierB((byte) 15);
        request_more$delegate = LazyKt.lazy(supplier15);
        StringResourceSupplierB supplier16 = new StringResourceSupplierB((byte) 16);
        request_no_permission$delegate = LazyKt.lazy(supplier16);
        StringResourceSupplierB supplier17 = new StringResourceSupplierB((byte) 17);
        request_will_auto_approve$delegate = LazyKt.lazy(supplier17);
        StringResourceSupplierB supplier18 = new StringResourceSupplierB((byte) 18);
        request_will_require_approval$delegate = LazyKt.lazy(supplier18);
        StringResourceSupplierB supplier19 = new StringResourceSupplierB((byte) 19);
        requested_by$delegate = LazyKt.lazy(supplier19);
        // From here to schedule, the codes run through StringResourceSupplierA in order, skipping
        // only the numbers already used above (11, 14 and 22). Across the whole block each code 0
        // to 29 of StringResourceSupplierA is used exactly once, and each code 0 to 19 of
        // StringResourceSupplierB is used exactly once.
        StringResourceSupplierA supplier20 = new StringResourceSupplierA((byte) 1);
        requests$delegate = LazyKt.lazy(supplier20);
        StringResourceSupplierA supplier21 = new StringResourceSupplierA((byte) 3);
        requests_label$delegate = LazyKt.lazy(supplier21);
        StringResourceSupplierA supplier22 = new StringResourceSupplierA((byte) 4);
        reset$delegate = LazyKt.lazy(supplier22);
        StringResourceSupplierA supplier23 = new StringResourceSupplierA((byte) 5);
        resolution$delegate = LazyKt.lazy(supplier23);
        StringResourceSupplierA supplier24 = new StringResourceSupplierA((byte) 6);
        restore$delegate = LazyKt.lazy(supplier24);
        StringResourceSupplierA supplier25 = new StringResourceSupplierA((byte) 7);
        restore_description$delegate = LazyKt.lazy(supplier25);
        StringResourceSupplierA supplier26 = new StringResourceSupplierA((byte) 8);
        restore_mode_file$delegate = LazyKt.lazy(supplier26);
        StringResourceSupplierA supplier27 = new StringResourceSupplierA((byte) 9);
        restore_mode_qr$delegate = LazyKt.lazy(supplier27);
        StringResourceSupplierA supplier28 = new StringResourceSupplierA((byte) 10);
        resume$delegate = LazyKt.lazy(supplier28);
        StringResourceSupplierA supplier29 = new StringResourceSupplierA((byte) 12);
        retry$delegate = LazyKt.lazy(supplier29);
        StringResourceSupplierA supplier30 = new StringResourceSupplierA((byte) 13);
        revenue$delegate = LazyKt.lazy(supplier30);
        StringResourceSupplierA supplier31 = new StringResourceSupplierA((byte) 15);
        root_folder$delegate = LazyKt.lazy(supplier31);
        StringResourceSupplierA supplier32 = new StringResourceSupplierA((byte) 16);
        rtorrent_description$delegate = LazyKt.lazy(supplier32);
        StringResourceSupplierA supplier33 = new StringResourceSupplierA((byte) 17);
        run_rss_sync$delegate = LazyKt.lazy(supplier33);
        StringResourceSupplierA supplier34 = new StringResourceSupplierA((byte) 18);
        sabnzbd_description$delegate = LazyKt.lazy(supplier34);
        StringResourceSupplierA supplier35 = new StringResourceSupplierA((byte) 19);
        sample_rate$delegate = LazyKt.lazy(supplier35);
        StringResourceSupplierA supplier36 = new StringResourceSupplierA((byte) 20);
        sampled$delegate = LazyKt.lazy(supplier36);
        StringResourceSupplierA supplier37 = new StringResourceSupplierA((byte) 21);
        sat$delegate = LazyKt.lazy(supplier37);
        StringResourceSupplierA supplier38 = new StringResourceSupplierA((byte) 23);
        save$delegate = LazyKt.lazy(supplier38);
        StringResourceSupplierA supplier39 = new StringResourceSupplierA((byte) 24);
        saving_will_add_audiobook_support$delegate = LazyKt.lazy(supplier39);
        StringResourceSupplierA supplier40 = new StringResourceSupplierA((byte) 25);
        saving_will_add_ebook_support$delegate = LazyKt.lazy(supplier40);
        StringResourceSupplierA supplier41 = new StringResourceSupplierA((byte) 27);
        scan_qr_code$delegate = LazyKt.lazy(supplier41);
        StringResourceSupplierA supplier42 = new StringResourceSupplierA((byte) 28);
        scan_qr_code_description$delegate = LazyKt.lazy(supplier42);
        // Code 29 has no case of its own in StringResourceSupplierA. It reaches the default
        // branch, which returns R.string.schedule. Adding a case 29 to that switch would change
        // what this field yields.
        StringResourceSupplierA supplier43 = new StringResourceSupplierA((byte) 29);
        schedule$delegate = LazyKt.lazy(supplier43);
        // StringResourceSupplierB codes 1 to 7 give the search strings in their table order, so
        // the field order and code order agree for this run.
        StringResourceSupplierB supplier44 = new StringResourceSupplierB((byte) 1);
        search$delegate = LazyKt.lazy(supplier44);
        StringResourceSupplierB supplier45 = new StringResourceSupplierB((byte) 2);
        search_all$delegate = LazyKt.lazy(supplier45);
        StringResourceSupplierB supplier46 = new StringResourceSupplierB((byte) 3);
        search_all_missing$delegate = LazyKt.lazy(supplier46);
        StringResourceSupplierB supplier47 = new StringResourceSupplierB((byte) 4);
        search_artists$delegate = LazyKt.lazy(supplier47);
        StringResourceSupplierB supplier48 = new StringResourceSupplierB((byte) 5);
        search_books$delegate = LazyKt.lazy(supplier48);
        StringResourceSupplierB supplier49 = new StringResourceSupplierB((byte) 6);
        search_error$delegate = LazyKt.lazy(supplier49);
        // Codes 20 and above of StringResourceSupplierB, including its default, are not used by
        // this block.
        StringResourceSupplierB supplier50 = new StringResourceSupplierB((byte) 7);
        search_filtered$delegate = LazyKt.lazy(supplier50);
    }
}
