/*
 * Holds one lazily created value per string key, each made by LazyKt.lazy around a provider object
 * built with a small byte selector. Loading the class creates only the Lazy wrappers. A provider
 * runs when its field's getValue is first called, as getConfirm does for confirm, and later calls
 * return the cached result. The one-argument LazyKt.lazy uses synchronized mode, so each
 * initializer runs at most once even under concurrent first reads. Three provider classes are
 * used, and within each class every byte appears once, so the pair of class and byte tells fields
 * apart.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract with only static fields, the class groups these holders and cannot be instantiated
 * directly.
 */
public abstract class CommonMainStrings4 {
    /**
     * CommonMainStrings3ProviderB covers bytes 21 to 29 here, one field each: comments 21, connect
     * 22, commit_tag 23, then connected through connection_success at 24 to 29. Byte 21 is also
     * used by StringResourceProviderA for custom_headers_description, which is a different field.
     */
    public static final Lazy comments$delegate = LazyKt.lazy(new CommonMainStrings3ProviderB((byte) 21));
    public static final Lazy commit_tag$delegate = LazyKt.lazy(new CommonMainStrings3ProviderB((byte) 23));
    /**
     * StringResourceProviderA.ForStrings4 uses every byte from 0 to 29 once in this class,
     * scattered out of field order: completed is 5, completed_only 17 and concurrent_streams 29.
     * Reusing a number would give a new field the same provider arguments as an existing one.
     */
    public static final Lazy completed$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 5));
    public static final Lazy completed_only$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 17));
    public static final Lazy concurrent_streams$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 29));
    /**
     * StringResourceProviderB.ForStrings4 takes bytes 0 to 10, each once: 0 is
     * confirm_delete_download_client, 1 to 5 are the configure keys and confirm, and 6 to 10 are
     * the remaining confirm keys and conflict_on_fields.
     */
    public static final Lazy configure_audiobooks$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 1));
    public static final Lazy configure_ebooks$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 2));
    public static final Lazy configure_links$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 3));
    public static final Lazy configure_server$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 4));
    public static final Lazy confirm$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 5));
    /**
     * confirm_close_issue, confirm_delete and confirm_delete_custom_webpage come from
     * StringResourceProviderA.ForStrings4 (0, 13 and 24). The other confirm keys come from
     * StringResourceProviderB, so check the class name as well as the number.
     */
    public static final Lazy confirm_close_issue$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 0));
    public static final Lazy confirm_delete$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 13));
    public static final Lazy confirm_delete_custom_webpage$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 24));
    public static final Lazy confirm_delete_download_client$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 0));
    public static final Lazy confirm_delete_file$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 6));
    public static final Lazy confirm_delete_instance$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 7));
    public static final Lazy confirm_delete_wol_device$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 8));
    public static final Lazy confirm_grab_release$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 9));
    public static final Lazy conflict_on_fields$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 10));
    /**
     * connect takes 22, between comments at 21 and commit_tag at 23, so the
     * CommonMainStrings3ProviderB numbers do not follow field order.
     */
    public static final Lazy connect$delegate = LazyKt.lazy(new CommonMainStrings3ProviderB((byte) 22));
    public static final Lazy connected$delegate = LazyKt.lazy(new CommonMainStrings3ProviderB((byte) 24));
    public static final Lazy connected_servers$delegate = LazyKt.lazy(new CommonMainStrings3ProviderB((byte) 25));
    public static final Lazy connected_to_ssid$delegate = LazyKt.lazy(new CommonMainStrings3ProviderB((byte) 26));
    public static final Lazy connection_failed$delegate = LazyKt.lazy(new CommonMainStrings3ProviderB((byte) 27));
    public static final Lazy connection_status$delegate = LazyKt.lazy(new CommonMainStrings3ProviderB((byte) 28));
    public static final Lazy connection_success$delegate = LazyKt.lazy(new CommonMainStrings3ProviderB((byte) 29));
    /**
     * StringResourceProviderA resumes here, with 1 to 4 and 6 to 12 filling the gaps around
     * completed at 5 and confirm_delete at 13.
     */
    public static final Lazy container$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 1));
    public static final Lazy continue_watching$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 2));
    public static final Lazy continuing$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 3));
    public static final Lazy continuing_only$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 4));
    public static final Lazy continuing_unknown$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 6));
    public static final Lazy copied_to_clipboard$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 7));
    public static final Lazy copy_link$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 8));
    public static final Lazy copy_sign_in_link$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 9));
    public static final Lazy couldnt_connect$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 10));
    public static final Lazy couldnt_connect_message$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 11));
    public static final Lazy cpu_cores$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 12));
    public static final Lazy crash_report_subject$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 14));
    public static final Lazy crew$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 15));
    public static final Lazy current_network$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 16));
    public static final Lazy custom_filters$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 18));
    public static final Lazy custom_format$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 19));
    public static final Lazy custom_headers$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 20));
    public static final Lazy custom_headers_description$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 21));
    public static final Lazy custom_page_description$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 22));
    public static final Lazy custom_page_placeholder$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 23));
    public static final Lazy custom_score$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 25));
    public static final Lazy custom_timeout_seconds$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 26));
    public static final Lazy custom_webpage$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 27));
    /**
     * custom_webpages takes 28, and concurrent_streams already holds 29, so every byte from 0 to
     * 29 is now taken for this provider.
     */
    public static final Lazy custom_webpages$delegate = LazyKt.lazy(new StringResourceProviderA.ForStrings4((byte) 28));
}
