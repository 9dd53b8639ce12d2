/*
 * Implements Kotlin's no-argument Function0 so one instance can serve as the initializer of a
 * Lazy, with the byte given to the constructor deciding which string resource invoke() builds.
 * Each call constructs a new StringResource around the resource id chosen by the switch; any
 * caching comes from the Lazy that wraps the supplier.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class CommonMainStringsSupplierA implements Function0 {
    // Selects which string resource invoke() returns.
    public final byte classId;

    /**
     * The id is stored without a range check; values outside 0 to 28 are not rejected here but
     * fall through to the default branch of invoke().
     */
    public CommonMainStringsSupplierA(byte id) {
        this.classId = id;
    }

    /**
     * Returns Object because Function0 is implemented as a raw type, so a caller reading the Lazy
     * receives a StringResource typed as Object and must cast it.
     */
    @Override
    public final Object invoke() {
        // The byte is promoted to int for the switch, so the case labels 0 to 28 match the stored
        // values directly, negatives included.
        switch (classId) {
            case 0:
                return new StringResource(R.string.onboarding_features_title);
            case 1:
                return new StringResource(R.string.onboarding_pref_notifications_desc);
            case 2:
                return new StringResource(R.string.onboarding_get_started);
            case 3:
                return new StringResource(R.string.onboarding_pref_notifications_title);
            case 4:
                return new StringResource(R.string.onboarding_pref_polling);
            case 5:
                return new StringResource(R.string.onboarding_pref_polling_desc);
            case 6:
                return new StringResource(R.string.onboarding_pref_theme);
            case 7:
                return new StringResource(R.string.onboarding_preferences_subtitle);
            case 8:
                return new StringResource(R.string.onboarding_preferences_title);
            case 9:
                return new StringResource(R.string.onboarding_ready_explore);
            case 10:
                return new StringResource(R.string.onboarding_ready_subtitle);
            case 11:
                return new StringResource(R.string.onboarding_pref_nav_logos);
            case 12:
                return new StringResource(R.string.onboarding_ready_title);
            case 13:
                return new StringResource(R.string.onboarding_services_and_clients_connected);
            case 14:
                return new StringResource(R.string.onboarding_instances_empty);
            case 15:
                return new StringResource(R.string.onboarding_set_sail);
            case 16:
                return new StringResource(R.string.onboarding_setup_choice_subtitle);
            case 17:
                return new StringResource(R.string.onboarding_setup_choice_title);
            case 18:
                return new StringResource(R.string.onboarding_skip);
            case 19:
                return new StringResource(R.string.onboarding_supported_services);
            case 20:
                return new StringResource(R.string.onboarding_welcome_subtitle);
            case 21:
                return new StringResource(R.string.onboarding_welcome_title);
            case 22:
                return new StringResource(R.string.onboarding_pref_nav_logos_desc);
            case 23:
                return new StringResource(R.string.online);
            case 24:
                return new StringResource(R.string.open);
            case 25:
                return new StringResource(R.string.open_in_browser);
            case 26:
                return new StringResource(R.string.onboarding_instances_subtitle);
            case 27:
                return new StringResource(R.string.open_issues);
            case 28:
                return new StringResource(R.string.open_location_permissions);
            // Catches 29 and also every unlisted byte such as 30 or -1, so invoke() never throws
            // for an unknown id; for example, id 29 yields open_page_again.
            default:
                return new StringResource(R.string.open_page_again);
        }
    }
}
