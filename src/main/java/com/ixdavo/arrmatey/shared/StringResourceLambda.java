/*
 * Maps a one-byte code to a moko-resources StringResource that wraps the matching Android R.string
 * id. It implements Kotlin's Function0, so a Lazy can call it. The constructor fixes the code, and
 * invoke switches on it. CommonMainStrings14 builds one instance per field and relies on each code
 * naming the string that field is called after.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class StringResourceLambda implements Function0 {
    /**
     * Set once by the constructor. Codes 0 to 28 select a named case, and every other byte value,
     * negative ones included, takes the default branch.
     */
    public final byte classId;

    public StringResourceLambda(byte b) {
        this.classId = b;
    }

    /**
     * Builds a new StringResource on every call. Only the Lazy wrapping this object shares one
     * instance per string, because after a successful return it does not call the supplier again.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cases follow code order, not name order. For example, 6 yields no_wanted_items between
        // two onboarding_feature entries, so editing a case means checking the CommonMainStrings14
        // field that passes that code.
        switch (this.classId) {
            case 0:
                return new StringResource(R.string.nothing_recently_added);
            case 1:
                return new StringResource(R.string.onboarding_feature_cross_service_desc);
            case 2:
                return new StringResource(R.string.onboarding_feature_cross_service_title);
            case 3:
                return new StringResource(R.string.onboarding_feature_local_network_desc);
            case 4:
                return new StringResource(R.string.onboarding_feature_local_network_title);
            case 5:
                return new StringResource(R.string.onboarding_feature_multi_instance_desc);
            case 6:
                return new StringResource(R.string.no_wanted_items);
            case 7:
                return new StringResource(R.string.onboarding_feature_multi_instance_title);
            case 8:
                return new StringResource(R.string.onboarding_feature_search_indexers_desc);
            case 9:
                return new StringResource(R.string.onboarding_feature_search_indexers_title);
            case 10:
                return new StringResource(R.string.onboarding_feature_unified_library_desc);
            case 11:
                return new StringResource(R.string.onboarding_feature_unified_library_title);
            case 12:
                return new StringResource(R.string.onboarding_features_media_subtitle);
            case 13:
                return new StringResource(R.string.nothing_to_continue_watching);
            case 14:
                return new StringResource(R.string.onboarding_features_media_title);
            case 15:
                return new StringResource(R.string.onboarding_features_power_subtitle);
            case 16:
                return new StringResource(R.string.onboarding_features_power_title);
            case 17:
                return new StringResource(R.string.onboarding_features_subtitle);
            case 18:
                return new StringResource(R.string.none);
            case 19:
                return new StringResource(R.string.not_a_sonarr_instance);
            case 20:
                return new StringResource(R.string.not_added);
            case 21:
                return new StringResource(R.string.not_configured);
            case 22:
                return new StringResource(R.string.not_requested);
            case 23:
                return new StringResource(R.string.not_tested);
            case 24:
                return new StringResource(R.string.nothing_upcoming);
            case 25:
                return new StringResource(R.string.now_playing);
            case 26:
                return new StringResource(R.string.nzbget_description);
            case 27:
                return new StringResource(R.string.offline);
            case 28:
                return new StringResource(R.string.ok);
            // Handles code 29, which CommonMainStrings14 uses for onboarding. It also catches
            // every unmapped byte, so an unlisted code returns the onboarding string instead of
            // throwing.
            default:
                return new StringResource(R.string.onboarding);
        }
    }
}
