/*
 * Holds one lazily built string-resource handle per onboarding or "open…"/"other" text key, each a
 * kotlin Lazy whose initializer is a CommonMainStringsSupplierA or CommonMainStringsSupplierB
 * carrying a byte id. Reading a field's value through Lazy.getValue runs the supplier's invoke()
 * once, which switches on that id to construct a StringResource, and later reads return the same
 * cached object. All fields are set up when the class loads, but no StringResource is created
 * until a value is read. The two supplier classes number their ids separately, so a field's
 * resource depends on the supplier class as well as the byte.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Being abstract, the class cannot be instantiated; every member is static, so callers read the
 * fields through the class itself.
 */
public abstract class CommonMainStrings15 {
    /**
     * LazyKt.lazy without a mode argument uses synchronized initialization, so concurrent first
     * reads from several threads still build only one StringResource for each field.
     */
    public static final Lazy onboarding_features_title$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 0));
    public static final Lazy onboarding_get_started$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 2));
    /**
     * Id 14 in CommonMainStringsSupplierA resolves to onboarding_instances_empty; the ids do not
     * follow field order, so each pairing must be checked against the supplier's switch when a
     * field is added or changed.
     */
    public static final Lazy onboarding_instances_empty$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 14));
    public static final Lazy onboarding_instances_subtitle$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 26));
    /**
     * This field switches to CommonMainStringsSupplierB, where id 8 reaches case 8,
     * onboarding_instances_title, whereas the same id 8 in CommonMainStringsSupplierA gives
     * onboarding_preferences_title.
     */
    public static final Lazy onboarding_instances_title$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 8));
    public static final Lazy onboarding_next$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 9));
    public static final Lazy onboarding_notifications_enable_button$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 10));
    public static final Lazy onboarding_notifications_enabled$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 11));
    public static final Lazy onboarding_pref_dynamic_color$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 12));
    public static final Lazy onboarding_pref_dynamic_color_desc$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 13));
    public static final Lazy onboarding_pref_nav_logos$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 11));
    public static final Lazy onboarding_pref_nav_logos_desc$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 22));
    /**
     * B id 0 returns onboarding_pref_nav_reorder_button, while the neighbouring reorder fields use
     * B ids 14 and 15, so reordering these declarations does not change any mapping.
     */
    public static final Lazy onboarding_pref_nav_reorder_button$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 0));
    public static final Lazy onboarding_pref_nav_reorder_desc$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 14));
    public static final Lazy onboarding_pref_nav_reorder_title$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 15));
    public static final Lazy onboarding_pref_nav_style_floating$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 16));
    public static final Lazy onboarding_pref_nav_style_standard$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 17));
    public static final Lazy onboarding_pref_nav_tabs_desc$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 18));
    public static final Lazy onboarding_pref_nav_tabs_title$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 19));
    public static final Lazy onboarding_pref_notifications_desc$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 1));
    public static final Lazy onboarding_pref_notifications_title$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 3));
    public static final Lazy onboarding_pref_polling$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 4));
    public static final Lazy onboarding_pref_polling_desc$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 5));
    public static final Lazy onboarding_pref_theme$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 6));
    public static final Lazy onboarding_preferences_subtitle$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 7));
    public static final Lazy onboarding_preferences_title$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 8));
    public static final Lazy onboarding_ready_explore$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 9));
    public static final Lazy onboarding_ready_subtitle$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 10));
    public static final Lazy onboarding_ready_title$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 12));
    public static final Lazy onboarding_services_and_clients_connected$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 13));
    public static final Lazy onboarding_set_sail$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 15));
    public static final Lazy onboarding_setup_choice_subtitle$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 16));
    public static final Lazy onboarding_setup_choice_title$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 17));
    public static final Lazy onboarding_skip$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 18));
    public static final Lazy onboarding_supported_services$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 19));
    public static final Lazy onboarding_welcome_subtitle$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 20));
    public static final Lazy onboarding_welcome_title$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 21));
    public static final Lazy online$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 23));
    public static final Lazy open$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 24));
    public static final Lazy open_in_browser$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 25));
    public static final Lazy open_issues$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 27));
    public static final Lazy open_location_permissions$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 28));
    /**
     * A id 29 has no case of its own and lands on the default branch, which returns
     * open_page_again; editing that default branch therefore changes this field too.
     */
    public static final Lazy open_page_again$delegate = LazyKt.lazy(new CommonMainStringsSupplierA((byte) 29));
    /**
     * From here to the end the fields use B ids 1 through 7 in declaration order, each matching
     * the case of the same number.
     */
    public static final Lazy open_settings$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 1));
    public static final Lazy opened_by$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 2));
    public static final Lazy operating_system$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 3));
    public static final Lazy or$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 4));
    public static final Lazy original$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 5));
    public static final Lazy original_language$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 6));
    public static final Lazy other$delegate = LazyKt.lazy(new CommonMainStringsSupplierB((byte) 7));
}
