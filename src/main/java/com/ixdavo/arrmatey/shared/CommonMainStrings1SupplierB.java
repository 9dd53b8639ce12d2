/*
 * A second index-to-resource supplier, used by CommonMainStrings1 for keys that supplier A does
 * not cover, such as also_known_as, the app_ keys and the auth_type family. Its instances live in
 * Lazy fields, which invoke them at most once per field. invoke itself allocates a fresh
 * StringResource on each call.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * A Function0 so that LazyKt.lazy can take it as the initializer without an adapter.
 */
public final class CommonMainStrings1SupplierB implements Function0 {
    /**
     * Set once in the constructor; CommonMainStrings1 passes values 0 to 19 here.
     */
    public final byte $index;

    public CommonMainStrings1SupplierB(byte b) {
        this.$index = b;
    }

    // Creates the string resource selected by the index given at construction.
    @Override
    public final Object invoke() {
        // Cases run 0 to 28 in order; for example, a holder built with index 17 gets
        // R.string.app_name.
        switch (this.$index) {
            case 0:
                return new StringResource(R.string.api_key_in_browser);
            case 1:
                return new StringResource(R.string.audiobooks_not_configured_desc);
            case 2:
                return new StringResource(R.string.auth_type);
            case 3:
                return new StringResource(R.string.auth_type_api_key);
            case 4:
                return new StringResource(R.string.auth_type_jellyfin);
            case 5:
                return new StringResource(R.string.auth_type_local);
            case 6:
                return new StringResource(R.string.auth_type_plex);
            case 7:
                return new StringResource(R.string.auth_type_quick_connect);
            case 8:
                return new StringResource(R.string.also_known_as);
            case 9:
                return new StringResource(R.string.always_ask);
            case 10:
                return new StringResource(R.string.amoled);
            case 11:
                return new StringResource(R.string.analytics);
            case 12:
                return new StringResource(R.string.anime);
            case 13:
                return new StringResource(R.string.announced);
            case 14:
                return new StringResource(R.string.api_key_placeholder);
            case 15:
                return new StringResource(R.string.app_data_path);
            case 16:
                return new StringResource(R.string.app_link);
            case 17:
                return new StringResource(R.string.app_name);
            case 18:
                return new StringResource(R.string.appearance);
            case 19:
                return new StringResource(R.string.appearances);
            // Indices 20 to 28 select instance, issue, item and jellyfin keys that no field of
            // CommonMainStrings1 requests; a holder added with one of these numbers gets the key
            // listed at that case.
            case 20:
                return new StringResource(R.string.instance_connect_error_ios);
            case 21:
                return new StringResource(R.string.issue_closed);
            case 22:
                return new StringResource(R.string.instance_label_exists);
            case 23:
                return new StringResource(R.string.issues);
            case 24:
                return new StringResource(R.string.item_added_successfully);
            case 25:
                return new StringResource(R.string.item_deleted_successfully);
            case 26:
                return new StringResource(R.string.item_edited_successfully);
            case 27:
                return new StringResource(R.string.item_updated_successfully);
            case 28:
                return new StringResource(R.string.jellyfin);
            // Index 29, any higher value and negative bytes all fall here and return
            // R.string.jellyfin_emby_url_placeholder, so a mistyped index produces the wrong text
            // rather than an exception.
            default:
                return new StringResource(R.string.jellyfin_emby_url_placeholder);
        }
    }
}
