/*
 * Holds one static Lazy per localized string key, each set up in the static initializer with a
 * Function0 supplier and a byte that picks the string. Most suppliers are the Lambda1 and Lambda4
 * classes, whose invoke switches on that byte. The rest come from CommonMainStrings1SupplierB.
 * Getters such as those in CommonMainStrings10_androidMainKt call getValue, which runs the
 * supplier on first access and returns the cached StringResource afterwards. A field and its
 * resource stay in step only through the byte chosen for it here.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The class is abstract and declares no instance members; all of its state is the static fields
 * below.
 */
public abstract class CommonMainStrings10 {
    /**
     * Each field is typed as a raw Lazy, so readers must cast getValue to StringResource. The
     * field name matches the string id that its supplier and byte produce.
     */
    public static final Lazy instance_connect_error_ios$delegate;
    public static final Lazy instance_label_exists$delegate;
    public static final Lazy instance_new_release$delegate;
    public static final Lazy instance_notification_channel$delegate;
    public static final Lazy instance_switcher_toggle_description$delegate;
    public static final Lazy instance_switcher_toggle_title$delegate;
    public static final Lazy instance_type$delegate;
    public static final Lazy instance_url_exists$delegate;
    public static final Lazy instances$delegate;
    public static final Lazy instances_overview$delegate;
    public static final Lazy integrations$delegate;
    public static final Lazy integrations_description$delegate;
    public static final Lazy interactive$delegate;
    public static final Lazy interactive_import$delegate;
    public static final Lazy interactive_import_scanned_description$delegate;
    public static final Lazy invalid_backup_file$delegate;
    public static final Lazy invalid_host$delegate;
    public static final Lazy invalid_url$delegate;
    public static final Lazy ip_address$delegate;
    public static final Lazy issue_closed$delegate;
    public static final Lazy issues$delegate;
    public static final Lazy item_added_successfully$delegate;
    public static final Lazy item_deleted_successfully$delegate;
    public static final Lazy item_edited_successfully$delegate;
    public static final Lazy item_updated_successfully$delegate;
    public static final Lazy jellyfin$delegate;
    public static final Lazy jellyfin_emby_url_placeholder$delegate;
    public static final Lazy joined$delegate;
    public static final Lazy just_now$delegate;
    public static final Lazy kapowarr$delegate;
    public static final Lazy kapowarr_description$delegate;
    public static final Lazy keywords$delegate;
    public static final Lazy known_for$delegate;
    public static final Lazy label$delegate;
    public static final Lazy label_player_device$delegate;
    public static final Lazy lan$delegate;
    public static final Lazy lan_bandwidth$delegate;
    public static final Lazy language$delegate;
    public static final Lazy languages$delegate;
    public static final Lazy large_screen_settings_title$delegate;
    public static final Lazy last_30_days$delegate;
    public static final Lazy last_7_days$delegate;
    public static final Lazy last_activity$delegate;
    public static final Lazy last_season$delegate;
    public static final Lazy last_watched$delegate;
    public static final Lazy latest_album$delegate;
    public static final Lazy latest_book$delegate;
    public static final Lazy latest_seasons$delegate;
    public static final Lazy libraries$delegate;
    public static final Lazy library$delegate;

    static {
        // Every field is assigned during class initialization, so the first read of any one of
        // them runs this whole block. That read builds all the suppliers but no StringResource;
        // each resource is created only when its own Lazy is first read.
        instance_connect_error_ios$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 20));
        // The byte given to CommonMainStrings1SupplierB is read by that class,
        // not by this file's lambdas. The same number used with Lambda1 (20, 21, 22) therefore
        // selects independently and does not clash.
        instance_label_exists$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 22));
        // Worked example: byte 4 on Lambda1 reaches case 4 and yields
        // R.string.instance_new_release, matching this field's name, even though the field sits
        // between entries numbered 29 and 28.
        instance_new_release$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 4));
        instance_notification_channel$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 16));
        instance_switcher_toggle_description$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 28));
        // Byte 29 has no case in Lambda1 and is served by its default branch, which returns
        // instance_switcher_toggle_title.
        instance_switcher_toggle_title$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 29));
        // This switches to Lambda4, whose numbering restarts. Byte 1 there reaches case 1 and
        // gives R.string.instance_type, not the joined string that byte 1 gives in Lambda1.
        instance_type$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 1));
        instance_url_exists$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 2));
        instances$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 3));
        instances_overview$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 4));
        // Byte 0 on Lambda1 selects R.string.integrations. The order of assignments follows the
        // field names alphabetically, not the byte values.
        integrations$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 0));
        integrations_description$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 12));
        interactive$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 23));
        interactive_import$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 0));
        interactive_import_scanned_description$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 5));
        invalid_backup_file$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 6));
        invalid_host$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 7));
        invalid_url$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 8));
        ip_address$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 9));
        // Bytes 21 and 23 to 29 passed here go to CommonMainStrings1SupplierB, like the 20 and 22
        // above. Editing them requires checking that class, not Lambda1 or Lambda4.
        issue_closed$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 21));
        issues$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 23));
        item_added_successfully$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 24));
        item_deleted_successfully$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 25));
        item_edited_successfully$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 26));
        item_updated_successfully$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 27));
        jellyfin$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 28));
        jellyfin_emby_url_placeholder$delegate = LazyKt.lazy(new CommonMainStrings1SupplierB((byte) 29));
        // From here the remaining fields use Lambda1 with bytes between 1 and 27, skipping those
        // already taken above, such as 4, 12 and 16.
        joined$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 1));
        just_now$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 2));
        kapowarr$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 3));
        kapowarr_description$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 5));
        keywords$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 6));
        known_for$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 7));
        label$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 8));
        label_player_device$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 9));
        lan$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 10));
        lan_bandwidth$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 11));
        language$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 13));
        languages$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 14));
        large_screen_settings_title$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 15));
        last_30_days$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 17));
        last_7_days$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 18));
        last_activity$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 19));
        // Byte 20 on Lambda1 gives R.string.last_season. Byte 20 on CommonMainStrings1SupplierB
        // feeds instance_connect_error_ios instead.
        last_season$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 20));
        last_watched$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 21));
        latest_album$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 22));
        latest_book$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 24));
        latest_seasons$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 25));
        libraries$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 26));
        // Byte 27 on Lambda1 gives R.string.library. Together with the entries above, this
        // accounts for each Lambda1 case from 0 to 28 plus the default.
        library$delegate = LazyKt.lazy(new CommonMainStrings10$$ExternalSyntheticLambda1((byte) 27));
    }
}
