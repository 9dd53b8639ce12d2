/*
 * Holds fifty Kotlin Lazy fields, each building a moko-resources StringResource for one Android
 * string id on its first getValue() and returning that cached object afterwards. The static
 * initializer gives every field a Function0 factory carrying a selector byte. For
 * CommonMainStrings9Provider the byte picks the R.string named like the field, e.g. byte 9 gives
 * R.string.hdr for hdr$delegate. Getters such as those in CommonMainStrings9_androidMainKt read a
 * field and cast its value to StringResource, so every factory must return one.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract and made only of static members, so it is never instantiated; the first access to any
 * field loads the class and runs the whole initializer below.
 */
public abstract class CommonMainStrings9 {
    /**
     * LazyKt.lazy with no mode argument is synchronized, so concurrent first reads still run the
     * factory once and every caller gets the same StringResource instance.
     */
    public static final Lazy grid_spacing_medium$delegate;
    public static final Lazy grid_spacing_none$delegate;
    public static final Lazy grid_spacing_small$delegate;
    public static final Lazy grid_view$delegate;
    public static final Lazy hdr$delegate;
    public static final Lazy header_name$delegate;
    public static final Lazy header_value$delegate;
    public static final Lazy health$delegate;
    public static final Lazy healthy_indexers$delegate;
    public static final Lazy hide_floating_navigation_bar_labels_description$delegate;
    public static final Lazy hide_floating_navigation_bar_labels_title$delegate;
    public static final Lazy hide_in_library_content$delegate;
    public static final Lazy hide_in_library_content_description$delegate;
    public static final Lazy history$delegate;
    public static final Lazy history_state_deleted$delegate;
    public static final Lazy history_state_failed$delegate;
    public static final Lazy history_state_ignored$delegate;
    public static final Lazy history_state_imported$delegate;
    public static final Lazy history_state_renamed$delegate;
    public static final Lazy home$delegate;
    public static final Lazy host$delegate;
    public static final Lazy host_description$delegate;
    public static final Lazy host_endpoint$delegate;
    public static final Lazy host_os$delegate;
    public static final Lazy host_placeholder$delegate;
    public static final Lazy host_platform$delegate;
    public static final Lazy hour_ago$delegate;
    public static final Lazy hours_ago$delegate;
    public static final Lazy http_logging_level$delegate;
    public static final Lazy import_action$delegate;
    public static final Lazy import_complete$delegate;
    public static final Lazy import_data$delegate;
    public static final Lazy import_mode$delegate;
    public static final Lazy import_mode_copy$delegate;
    public static final Lazy import_mode_move$delegate;
    public static final Lazy import_password_prompt$delegate;
    public static final Lazy import_queued$delegate;
    public static final Lazy import_selected$delegate;
    public static final Lazy in_cinemas$delegate;
    public static final Lazy in_cinemas_on$delegate;
    public static final Lazy in_library$delegate;
    public static final Lazy include_overview$delegate;
    public static final Lazy include_preferences$delegate;
    public static final Lazy indexer$delegate;
    public static final Lazy indexer_health$delegate;
    public static final Lazy indexers$delegate;
    public static final Lazy information$delegate;
    public static final Lazy initial_failure$delegate;
    public static final Lazy install_type$delegate;
    public static final Lazy instance_connect_error$delegate;

    static {
        // Loading this class creates fifty lazy wrappers and their factories but no
        // StringResource. Each byte picks a branch inside its factory. For
        // CommonMainStringResourceFactory2, that class decides what each byte returns,
        // so check it before changing a value here.
        grid_spacing_medium$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)1));
        // Factory2 bytes do not follow field order (1, 3, 15, 27 in this group), so a new entry
        // cannot take the next number by position; giving two fields the same byte sends both
        // through the same factory branch.
        grid_spacing_none$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)3));
        grid_spacing_small$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)15));
        grid_view$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)27));
        // Provider byte 9 returns new StringResource(R.string.hdr); bytes 9 to 14 run in field
        // order from hdr to hide_floating_navigation_bar_labels_description.
        hdr$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)9));
        header_name$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)10));
        header_value$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)11));
        health$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)12));
        healthy_indexers$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)13));
        hide_floating_navigation_bar_labels_description$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)14));
        // A byte only has meaning inside its own factory class: Factory2 byte 12 here is a
        // different branch from Provider byte 12, which gives R.string.health.
        hide_floating_navigation_bar_labels_title$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)12));
        hide_in_library_content$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)23));
        // Provider byte 0 maps to R.string.hide_in_library_content_description, so this is the
        // first of the Provider cases even though it appears in the middle of the list.
        hide_in_library_content_description$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)0));
        // Bytes 15 to 20 cover history through history_state_renamed. In Provider, 20 shares its
        // branch with default, so a mistyped byte above 20 would silently return
        // R.string.history_state_renamed rather than failing.
        history$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)15));
        history_state_deleted$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)16));
        history_state_failed$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)17));
        history_state_ignored$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)18));
        history_state_imported$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)19));
        history_state_renamed$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)20));
        // Across the initializer, Factory2 receives each byte from 1 to 29 exactly once and
        // Provider each byte from 0 to 20 exactly once, 29 + 21 = 50 fields. Adding a field
        // therefore means using the next free byte of one factory and adding a matching branch
        // there.
        home$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)2));
        host$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)4));
        host_description$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)5));
        host_endpoint$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)6));
        host_os$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)7));
        host_placeholder$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)8));
        host_platform$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)9));
        hour_ago$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)10));
        hours_ago$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)11));
        http_logging_level$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)13));
        import_action$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)14));
        import_complete$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)16));
        import_data$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)17));
        import_mode$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)18));
        import_mode_copy$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)19));
        import_mode_move$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)20));
        import_password_prompt$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)21));
        import_queued$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)22));
        import_selected$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)24));
        in_cinemas$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)25));
        in_cinemas_on$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)26));
        in_library$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)28));
        include_overview$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte)29));
        // Provider bytes 1 to 8 cover include_preferences through instance_connect_error in field
        // order, matching its cases 1 to 8.
        include_preferences$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)1));
        indexer$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)2));
        indexer_health$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)3));
        indexers$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)4));
        information$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)5));
        initial_failure$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)6));
        install_type$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)7));
        instance_connect_error$delegate = LazyKt.lazy(new CommonMainStrings9Provider((byte)8));
    }
}
