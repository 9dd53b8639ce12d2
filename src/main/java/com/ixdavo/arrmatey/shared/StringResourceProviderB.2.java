package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * Same selector-switch factory shape as StringResourceProviderA, but covering a separate set of
 * keys. Its selector numbers are independent of that class.
 */
public final class StringResourceProviderB implements Function0 {
    public final byte selector;

    public StringResourceProviderB(byte selector) {
        this.selector = selector;
    }

    // Builds the string resource picked by the selector given at construction.
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // CommonMainStrings4 only passes cases 0 to 10 here. Cases 11 to 28 and the default serve
        // keys that have no field in that class.
        switch (this.selector) {
            case 0:
                return new StringResource(R.string.confirm_delete_download_client);
            case 1:
                return new StringResource(R.string.configure_audiobooks);
            case 2:
                return new StringResource(R.string.configure_ebooks);
            case 3:
                return new StringResource(R.string.configure_links);
            case 4:
                return new StringResource(R.string.configure_server);
            case 5:
                return new StringResource(R.string.confirm);
            case 6:
                return new StringResource(R.string.confirm_delete_file);
            case 7:
                return new StringResource(R.string.confirm_delete_instance);
            case 8:
                return new StringResource(R.string.confirm_delete_wol_device);
            case 9:
                return new StringResource(R.string.confirm_grab_release);
            case 10:
                return new StringResource(R.string.conflict_on_fields);
            case 11:
                return new StringResource(R.string.customization_options);
            case 12:
                return new StringResource(R.string.dashboard_pending_issues);
            case 13:
                return new StringResource(R.string.customize_navigation);
            case 14:
                return new StringResource(R.string.dashboard_pending_requests);
            case 15:
                return new StringResource(R.string.dashboard_playback_overview);
            case 16:
                return new StringResource(R.string.dashboard_prowlarr_overview);
            case 17:
                return new StringResource(R.string.dashboard_recently_added);
            case 18:
                return new StringResource(R.string.dashboard_seerr_overview);
            case 19:
                return new StringResource(R.string.dashboard_todays_releases);
            case 20:
                return new StringResource(R.string.dashboard_tracearr_active_streams);
            case 21:
                return new StringResource(R.string.dashboard_tracearr_overview);
            case 22:
                return new StringResource(R.string.dashboard_arr_overview);
            case 23:
                return new StringResource(R.string.dashboard_upcoming_releases);
            case 24:
                return new StringResource(R.string.decision);
            case 25:
                return new StringResource(R.string.customize_navigation_description);
            case 26:
                return new StringResource(R.string.decline);
            case 27:
                return new StringResource(R.string.decline_request);
            case 28:
                return new StringResource(R.string.declined);
            // Reached by selector 29 and by any value not listed above, including negative bytes.
            // An out-of-range selector yields deep_links instead of an error.
            default:
                return new StringResource(R.string.deep_links);
        }
    }
}
