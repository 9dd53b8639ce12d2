package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * One lazy holder per string key. Each builds its value on the first getValue call and returns
 * that same object afterwards. SynchronizedLazyImpl takes a lock, so concurrent first reads still
 * build only once.
 */
public abstract class CommonMainStrings9 {
    /**
     * Fields are listed alphabetically, but the bytes in the static block are not. The only link
     * between a field and its resource is that byte.
     */
    public static final SynchronizedLazyImpl grid_spacing_medium$delegate;
    public static final SynchronizedLazyImpl grid_spacing_none$delegate;
    public static final SynchronizedLazyImpl grid_spacing_small$delegate;
    public static final SynchronizedLazyImpl grid_view$delegate;
    public static final SynchronizedLazyImpl hdr$delegate;
    public static final SynchronizedLazyImpl header_name$delegate;
    public static final SynchronizedLazyImpl header_value$delegate;
    public static final SynchronizedLazyImpl health$delegate;
    public static final SynchronizedLazyImpl healthy_indexers$delegate;
    public static final SynchronizedLazyImpl hide_floating_navigation_bar_labels_description$delegate;
    public static final SynchronizedLazyImpl hide_floating_navigation_bar_labels_title$delegate;
    public static final SynchronizedLazyImpl hide_in_library_content$delegate;
    public static final SynchronizedLazyImpl hide_in_library_content_description$delegate;
    public static final SynchronizedLazyImpl history$delegate;
    public static final SynchronizedLazyImpl history_state_deleted$delegate;
    public static final SynchronizedLazyImpl history_state_failed$delegate;
    public static final SynchronizedLazyImpl history_state_ignored$delegate;
    public static final SynchronizedLazyImpl history_state_imported$delegate;
    public static final SynchronizedLazyImpl history_state_renamed$delegate;
    public static final SynchronizedLazyImpl home$delegate;
    public static final SynchronizedLazyImpl host$delegate;
    public static final SynchronizedLazyImpl host_description$delegate;
    public static final SynchronizedLazyImpl host_endpoint$delegate;
    public static final SynchronizedLazyImpl host_os$delegate;
    public static final SynchronizedLazyImpl host_placeholder$delegate;
    public static final SynchronizedLazyImpl host_platform$delegate;
    public static final SynchronizedLazyImpl hour_ago$delegate;
    public static final SynchronizedLazyImpl hours_ago$delegate;
    public static final SynchronizedLazyImpl http_logging_level$delegate;
    public static final SynchronizedLazyImpl import_action$delegate;
    public static final SynchronizedLazyImpl import_complete$delegate;
    public static final SynchronizedLazyImpl import_data$delegate;
    public static final SynchronizedLazyImpl import_mode$delegate;
    public static final SynchronizedLazyImpl import_mode_copy$delegate;
    public static final SynchronizedLazyImpl import_mode_move$delegate;
    public static final SynchronizedLazyImpl import_password_prompt$delegate;
    public static final SynchronizedLazyImpl import_queued$delegate;
    public static final SynchronizedLazyImpl import_selected$delegate;
    public static final SynchronizedLazyImpl in_cinemas$delegate;
    public static final SynchronizedLazyImpl in_cinemas_on$delegate;
    public static final SynchronizedLazyImpl in_library$delegate;
    public static final SynchronizedLazyImpl include_overview$delegate;
    public static final SynchronizedLazyImpl include_preferences$delegate;
    public static final SynchronizedLazyImpl indexer$delegate;
    public static final SynchronizedLazyImpl indexer_health$delegate;
    public static final SynchronizedLazyImpl indexers$delegate;
    public static final SynchronizedLazyImpl information$delegate;
    public static final SynchronizedLazyImpl initial_failure$delegate;
    public static final SynchronizedLazyImpl install_type$delegate;
    public static final SynchronizedLazyImpl instance_connect_error$delegate;

    static {
        // Loading this class creates fifty lazy wrappers and their factories but no
        // StringResource. Each byte picks a branch inside its factory. For
        // CommonMainStrings8$$ExternalSyntheticLambda9, that class decides what each byte returns,
        // so check it before changing a value here.
        grid_spacing_medium$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)1));
        grid_spacing_none$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)3));
        grid_spacing_small$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)15));
        grid_view$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)27));
        // From here the bytes go to CommonMainStrings9Provider, whose switch maps 9 to
        // R.string.hdr and 10 to header_name, up to 20 for history_state_renamed. A wrong byte
        // still compiles and silently shows another label. A byte of 21 or more yields a
        // serializer, and the getters' cast then throws ClassCastException.
        hdr$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)9));
        header_name$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)10));
        header_value$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)11));
        health$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)12));
        healthy_indexers$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)13));
        hide_floating_navigation_bar_labels_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)14));
        hide_floating_navigation_bar_labels_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)12));
        hide_in_library_content$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)23));
        // This takes Provider index 0 instead of continuing the run of 9 to 20, so Provider bytes
        // do not follow field order.
        hide_in_library_content_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)0));
        history$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)15));
        history_state_deleted$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)16));
        history_state_failed$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)17));
        history_state_ignored$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)18));
        history_state_imported$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)19));
        history_state_renamed$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)20));
        // Fields from home onwards switch back to the other factory. Its bytes here share one
        // number space with the grid and hide fields above, and no two fields repeat a byte. A
        // repeat would give two keys the same value.
        home$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)2));
        host$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)4));
        host_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)5));
        host_endpoint$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)6));
        host_os$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)7));
        host_placeholder$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)8));
        host_platform$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)9));
        hour_ago$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)10));
        hours_ago$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)11));
        http_logging_level$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)13));
        import_action$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)14));
        import_complete$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)16));
        import_data$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)17));
        import_mode$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)18));
        import_mode_copy$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)19));
        import_mode_move$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)20));
        import_password_prompt$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)21));
        import_queued$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)22));
        import_selected$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)24));
        in_cinemas$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)25));
        in_cinemas_on$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)26));
        in_library$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)28));
        include_overview$delegate = new SynchronizedLazyImpl(new CommonMainStrings8$$ExternalSyntheticLambda9((byte)29));
        // Provider bytes 1 to 8 cover include_preferences through instance_connect_error. Together
        // with 0 and 9 to 20, this file uses only Provider indices 0 to 20.
        include_preferences$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)1));
        indexer$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)2));
        indexer_health$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)3));
        indexers$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)4));
        information$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)5));
        initial_failure$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)6));
        install_type$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)7));
        instance_connect_error$delegate = new SynchronizedLazyImpl(new CommonMainStrings9Provider((byte)8));
    }
}
