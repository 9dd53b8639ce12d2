/*
 * A second Function0 supplier with its own id numbering, used alongside CommonMainStringsSupplierA
 * so that each Lazy field names its resource by a supplier class plus a byte. invoke() switches on
 * the stored id and wraps the matching resource id in a fresh StringResource on every call,
 * leaving caching to the Lazy that holds it.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class CommonMainStringsSupplierB implements Function0 {
    // Selects which string resource invoke() returns.
    public final byte classId;

    /**
     * No range check is made here: any id other than 0 to 28 later selects the default resource
     * instead of failing.
     */
    public CommonMainStringsSupplierB(byte id) {
        this.classId = id;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 19 cover the resources read through CommonMainStrings15 in this document; cases
        // 20 onward return keys outside the onboarding and "open" groups.
        switch (classId) {
            case 0:
                return new StringResource(R.string.onboarding_pref_nav_reorder_button);
            case 1:
                return new StringResource(R.string.open_settings);
            case 2:
                return new StringResource(R.string.opened_by);
            case 3:
                return new StringResource(R.string.operating_system);
            case 4:
                return new StringResource(R.string.or);
            case 5:
                return new StringResource(R.string.original);
            case 6:
                return new StringResource(R.string.original_language);
            case 7:
                return new StringResource(R.string.other);
            case 8:
                return new StringResource(R.string.onboarding_instances_title);
            case 9:
                return new StringResource(R.string.onboarding_next);
            case 10:
                return new StringResource(R.string.onboarding_notifications_enable_button);
            case 11:
                return new StringResource(R.string.onboarding_notifications_enabled);
            case 12:
                return new StringResource(R.string.onboarding_pref_dynamic_color);
            case 13:
                return new StringResource(R.string.onboarding_pref_dynamic_color_desc);
            case 14:
                return new StringResource(R.string.onboarding_pref_nav_reorder_desc);
            case 15:
                return new StringResource(R.string.onboarding_pref_nav_reorder_title);
            case 16:
                return new StringResource(R.string.onboarding_pref_nav_style_floating);
            case 17:
                return new StringResource(R.string.onboarding_pref_nav_style_standard);
            case 18:
                return new StringResource(R.string.onboarding_pref_nav_tabs_desc);
            case 19:
                return new StringResource(R.string.onboarding_pref_nav_tabs_title);
            // Ids 20 and 22 select the overlay-tab description and title respectively, with
            // unrelated keys at 21, so the numbering does not follow key names.
            case 20:
                return new StringResource(R.string.overlay_tab_back_opens_drawer_description);
            case 21:
                return new StringResource(R.string.playback);
            case 22:
                return new StringResource(R.string.overlay_tab_back_opens_drawer_title);
            case 23:
                return new StringResource(R.string.player);
            case 24:
                return new StringResource(R.string.playing);
            case 25:
                return new StringResource(R.string.plays);
            case 26:
                return new StringResource(R.string.plays_over_time);
            case 27:
                return new StringResource(R.string.plex);
            case 28:
                return new StringResource(R.string.plex_auth_token);
            // Reached by id 29 and by every unlisted byte value, such as 30 or -1, so an
            // out-of-range id still returns a StringResource rather than throwing.
            default:
                return new StringResource(R.string.plex_server);
        }
    }
}
