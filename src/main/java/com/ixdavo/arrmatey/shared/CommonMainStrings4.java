package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazy holder per string key. Each resource object is built on the first getValue call,
 * and the same instance is returned afterwards. SynchronizedLazyImpl locks that first computation,
 * so concurrent first reads still create a single resource. If the provider throws, nothing is
 * cached and the next read calls it again.
 */
public abstract class CommonMainStrings4 {
    /**
     * Each byte is a case label in the switch of the class it is passed to, not a position in this
     * list. That is why the numbers here are out of order and repeat across provider classes. A
     * number only has meaning together with its class, so changing either one silently binds the
     * field to a different string.
     */
    public static final SynchronizedLazyImpl comments$delegate = new SynchronizedLazyImpl(new CommonMainStrings3$$ExternalSyntheticLambda3((byte) 21));
    public static final SynchronizedLazyImpl commit_tag$delegate = new SynchronizedLazyImpl(new CommonMainStrings3$$ExternalSyntheticLambda3((byte) 23));
    /**
     * Selector 5 of StringResourceProviderA is completed. In that switch, 5 sits between
     * continuing_only (4) and continuing_unknown (6), because the cases are not alphabetical.
     */
    public static final SynchronizedLazyImpl completed$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 5));
    public static final SynchronizedLazyImpl completed_only$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 17));
    /**
     * StringResourceProviderA has no case 29, so this value reaches its default branch, which is
     * the concurrent_streams resource. Any other value outside 0 to 28 would also yield
     * concurrent_streams.
     */
    public static final SynchronizedLazyImpl concurrent_streams$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 29));
    /**
     * Only selectors 1 to 10 of StringResourceProviderB are used in this class. Its cases from 11
     * upward map to keys that are not fields here.
     */
    public static final SynchronizedLazyImpl configure_audiobooks$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 1));
    public static final SynchronizedLazyImpl configure_ebooks$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 2));
    public static final SynchronizedLazyImpl configure_links$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 3));
    public static final SynchronizedLazyImpl configure_server$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 4));
    public static final SynchronizedLazyImpl confirm$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 5));
    /**
     * confirm_close_issue, confirm_delete and confirm_delete_custom_webpage come from
     * StringResourceProviderA (0, 13 and 24). The other confirm keys come from
     * StringResourceProviderB, so check the class name as well as the number.
     */
    public static final SynchronizedLazyImpl confirm_close_issue$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 0));
    public static final SynchronizedLazyImpl confirm_delete$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 13));
    public static final SynchronizedLazyImpl confirm_delete_custom_webpage$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 24));
    public static final SynchronizedLazyImpl confirm_delete_download_client$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 0));
    public static final SynchronizedLazyImpl confirm_delete_file$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 6));
    public static final SynchronizedLazyImpl confirm_delete_instance$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 7));
    public static final SynchronizedLazyImpl confirm_delete_wol_device$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 8));
    public static final SynchronizedLazyImpl confirm_grab_release$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 9));
    public static final SynchronizedLazyImpl conflict_on_fields$delegate = new SynchronizedLazyImpl(new StringResourceProviderB((byte) 10));
    public static final SynchronizedLazyImpl connect$delegate = new SynchronizedLazyImpl(new CommonMainStrings3$$ExternalSyntheticLambda3((byte) 22));
    public static final SynchronizedLazyImpl connected$delegate = new SynchronizedLazyImpl(new CommonMainStrings3$$ExternalSyntheticLambda3((byte) 24));
    public static final SynchronizedLazyImpl connected_servers$delegate = new SynchronizedLazyImpl(new CommonMainStrings3$$ExternalSyntheticLambda3((byte) 25));
    public static final SynchronizedLazyImpl connected_to_ssid$delegate = new SynchronizedLazyImpl(new CommonMainStrings3$$ExternalSyntheticLambda3((byte) 26));
    public static final SynchronizedLazyImpl connection_failed$delegate = new SynchronizedLazyImpl(new CommonMainStrings3$$ExternalSyntheticLambda3((byte) 27));
    public static final SynchronizedLazyImpl connection_status$delegate = new SynchronizedLazyImpl(new CommonMainStrings3$$ExternalSyntheticLambda3((byte) 28));
    public static final SynchronizedLazyImpl connection_success$delegate = new SynchronizedLazyImpl(new CommonMainStrings3$$ExternalSyntheticLambda3((byte) 29));
    public static final SynchronizedLazyImpl container$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 1));
    public static final SynchronizedLazyImpl continue_watching$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 2));
    public static final SynchronizedLazyImpl continuing$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 3));
    public static final SynchronizedLazyImpl continuing_only$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 4));
    public static final SynchronizedLazyImpl continuing_unknown$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 6));
    public static final SynchronizedLazyImpl copied_to_clipboard$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 7));
    public static final SynchronizedLazyImpl copy_link$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 8));
    public static final SynchronizedLazyImpl copy_sign_in_link$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 9));
    public static final SynchronizedLazyImpl couldnt_connect$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 10));
    public static final SynchronizedLazyImpl couldnt_connect_message$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 11));
    public static final SynchronizedLazyImpl cpu_cores$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 12));
    public static final SynchronizedLazyImpl crash_report_subject$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 14));
    public static final SynchronizedLazyImpl crew$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 15));
    public static final SynchronizedLazyImpl current_network$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 16));
    public static final SynchronizedLazyImpl custom_filters$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 18));
    public static final SynchronizedLazyImpl custom_format$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 19));
    public static final SynchronizedLazyImpl custom_headers$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 20));
    public static final SynchronizedLazyImpl custom_headers_description$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 21));
    public static final SynchronizedLazyImpl custom_page_description$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 22));
    public static final SynchronizedLazyImpl custom_page_placeholder$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 23));
    public static final SynchronizedLazyImpl custom_score$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 25));
    public static final SynchronizedLazyImpl custom_timeout_seconds$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 26));
    public static final SynchronizedLazyImpl custom_webpage$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 27));
    public static final SynchronizedLazyImpl custom_webpages$delegate = new SynchronizedLazyImpl(new StringResourceProviderA((byte) 28));
}
