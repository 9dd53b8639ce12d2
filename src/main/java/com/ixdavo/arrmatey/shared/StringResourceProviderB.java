/*
 * Turns a byte id into a moko StringResource for one Android string, acting as the initializer for
 * Kotlin lazy delegates. CommonMainStrings23 hands the outer class ids 0 through 19 when it sets
 * up its lazy fields. invoke switches on the stored id and builds a new StringResource on each
 * call. The outer switch also carries cases 20 through 28 and a default for further strings. The
 * nested ForStrings4 applies the same scheme to its own string set, keyed by a separate selector.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 interface, so invoke is typed Object and consumers cast the result
 * to StringResource.
 */
public final class StringResourceProviderB implements Function0 {
    /**
     * Fixed at construction and the only input invoke reads.
     */
    public final byte $index;

    public StringResourceProviderB(byte b) {
        this.$index = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Example: CommonMainStrings23 builds trust_score with id 0 and track with id 8, so case 0
        // returns R.string.trust_score and case 8 returns R.string.track. Cases 1 through 7 serve
        // the use_colored, network and user fields that end that class's list, which is why ids do
        // not follow field order.
        switch (this.$index) {
            case 0:
                return new StringResource(R.string.trust_score);
            case 1:
                return new StringResource(R.string.use_colored_activity_cards_desc);
            case 2:
                return new StringResource(R.string.use_colored_calendar_cards);
            case 3:
                return new StringResource(R.string.use_colored_calendar_cards_desc);
            case 4:
                return new StringResource(R.string.use_current_network);
            case 5:
                return new StringResource(R.string.use_local_network);
            case 6:
                return new StringResource(R.string.user);
            case 7:
                return new StringResource(R.string.user_details);
            case 8:
                return new StringResource(R.string.track);
            case 9:
                return new StringResource(R.string.track_file_deleted);
            case 10:
                return new StringResource(R.string.track_file_imported);
            case 11:
                return new StringResource(R.string.tracks_lowercase);
            case 12:
                return new StringResource(R.string.transcode);
            case 13:
                return new StringResource(R.string.transcoding);
            case 14:
                return new StringResource(R.string.tues);
            case 15:
                return new StringResource(R.string.type);
            case 16:
                return new StringResource(R.string.type_artist);
            case 17:
                return new StringResource(R.string.type_audiobook);
            case 18:
                return new StringResource(R.string.type_author);
            case 19:
                return new StringResource(R.string.type_movie);
            case 20:
                return new StringResource(R.string.user_info);
            case 21:
                return new StringResource(R.string.v3_title);
            case 22:
                return new StringResource(R.string.user_interface);
            case 23:
                return new StringResource(R.string.v4_title);
            case 24:
                return new StringResource(R.string.v5_title);
            case 25:
                return new StringResource(R.string.v6_title);
            case 26:
                return new StringResource(R.string.v7_title);
            case 27:
                return new StringResource(R.string.v8_title);
            case 28:
                return new StringResource(R.string.v9_title);
            // Reached by 29 and by every other unlisted value, including negative bytes. It
            // returns R.string.version rather than failing, so a mistyped id gives a valid but
            // wrong string.
            default:
                return new StringResource(R.string.version);
        }
    }

    /**
     * Independent of the outer switch: selector 0 here is confirm_delete_download_client, not
     * trust_score.
     */
    public static final class ForStrings4 implements Function0 {
        public final byte selector;

        public ForStrings4(byte selector) {
            this.selector = selector;
        }

        // Builds the string resource picked by the selector given at construction.
        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // Case 5 returns the plain confirm string while case 0 returns
            // confirm_delete_download_client, so cases are not in name order. Selector 29 and
            // every other unlisted value reach the default, deep_links.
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
                default:
                    return new StringResource(R.string.deep_links);
            }
        }
    }
}
