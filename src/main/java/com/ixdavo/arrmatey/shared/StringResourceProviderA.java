/*
 * Maps a small byte id to one Android string resource id wrapped in a moko StringResource. Each
 * instance is the zero-argument initializer that a Kotlin lazy delegate calls. The outer class
 * serves the lazy fields of CommonMainStrings23, which fixes each id at construction. invoke
 * switches on that id and builds a fresh StringResource every time it runs. The nested ForStrings4
 * works the same way over a different set of strings, and neither class holds state beyond its id.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * Implements the raw Function0 interface, so invoke returns Object and callers such as a Lazy's
 * getValue need a cast to StringResource.
 */
public final class StringResourceProviderA implements Function0 {
    /**
     * Set once by the constructor and never changed; it alone decides which resource invoke
     * returns.
     */
    public final byte $index;

    public StringResourceProviderA(byte b) {
        this.$index = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case numbers are not in name order: id 1 is type_person and id 2 is
        // tracearr_description, matching the ids CommonMainStrings23 passes. Changing the resource
        // in a case changes which field receives it, so this switch and those call sites must
        // change together. Each call builds a new StringResource, and caching comes only from the
        // Lazy that wraps the provider.
        switch (this.$index) {
            case 0:
                return new StringResource(R.string.tracearr);
            case 1:
                return new StringResource(R.string.type_person);
            case 2:
                return new StringResource(R.string.tracearr_description);
            case 3:
                return new StringResource(R.string.type_series);
            case 4:
                return new StringResource(R.string.type_volume);
            case 5:
                return new StringResource(R.string.unaired);
            case 6:
                return new StringResource(R.string.unavailable);
            case 7:
                return new StringResource(R.string.unified_library_search_all_instances_description);
            case 8:
                return new StringResource(R.string.unified_library_search_all_instances_title);
            case 9:
                return new StringResource(R.string.unified_media);
            case 10:
                return new StringResource(R.string.unified_media_description);
            case 11:
                return new StringResource(R.string.transmission_description);
            case 12:
                return new StringResource(R.string.universal_search);
            case 13:
                return new StringResource(R.string.unknown);
            case 14:
                return new StringResource(R.string.tracearr_details_integration_description);
            case 15:
                return new StringResource(R.string.unknown_error);
            case 16:
                return new StringResource(R.string.unmonitor_specials);
            case 17:
                return new StringResource(R.string.unmonitored);
            case 18:
                return new StringResource(R.string.unwatched);
            case 19:
                return new StringResource(R.string.upcoming);
            case 20:
                return new StringResource(R.string.upcoming_movies);
            case 21:
                return new StringResource(R.string.upcoming_series);
            case 22:
                return new StringResource(R.string.trending);
            case 23:
                return new StringResource(R.string.update_available);
            case 24:
                return new StringResource(R.string.update_library);
            case 25:
                return new StringResource(R.string.update_monitoring);
            case 26:
                return new StringResource(R.string.tracearr_details_integration_title);
            case 27:
                return new StringResource(R.string.upload_speed);
            case 28:
                return new StringResource(R.string.url);
            // Any id without a case lands here, including 29 and every negative byte, and yields
            // R.string.use_colored_activity_cards. A wrong id therefore returns a valid but
            // unrelated string instead of throwing.
            default:
                return new StringResource(R.string.use_colored_activity_cards);
        }
    }

    /**
     * Follows the outer class's design but is keyed by its own selector over a separate set of
     * strings. Its ids are not interchangeable with the outer class's ids.
     */
    public static final class ForStrings4 implements Function0 {
        public final byte selector;

        public ForStrings4(byte selector) {
            this.selector = selector;
        }

        // Builds the string resource picked by the selector given at construction.
        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            // Example: selector 13 returns R.string.confirm_delete, while selector 0 returns
            // confirm_close_issue, so cases are not ordered by name. Selector 29, and any value
            // that is larger or negative, falls to the default and returns concurrent_streams.
            switch (this.selector) {
                case 0:
                    return new StringResource(R.string.confirm_close_issue);
                case 1:
                    return new StringResource(R.string.container);
                case 2:
                    return new StringResource(R.string.continue_watching);
                case 3:
                    return new StringResource(R.string.continuing);
                case 4:
                    return new StringResource(R.string.continuing_only);
                case 5:
                    return new StringResource(R.string.completed);
                case 6:
                    return new StringResource(R.string.continuing_unknown);
                case 7:
                    return new StringResource(R.string.copied_to_clipboard);
                case 8:
                    return new StringResource(R.string.copy_link);
                case 9:
                    return new StringResource(R.string.copy_sign_in_link);
                case 10:
                    return new StringResource(R.string.couldnt_connect);
                case 11:
                    return new StringResource(R.string.couldnt_connect_message);
                case 12:
                    return new StringResource(R.string.cpu_cores);
                case 13:
                    return new StringResource(R.string.confirm_delete);
                case 14:
                    return new StringResource(R.string.crash_report_subject);
                case 15:
                    return new StringResource(R.string.crew);
                case 16:
                    return new StringResource(R.string.current_network);
                case 17:
                    return new StringResource(R.string.completed_only);
                case 18:
                    return new StringResource(R.string.custom_filters);
                case 19:
                    return new StringResource(R.string.custom_format);
                case 20:
                    return new StringResource(R.string.custom_headers);
                case 21:
                    return new StringResource(R.string.custom_headers_description);
                case 22:
                    return new StringResource(R.string.custom_page_description);
                case 23:
                    return new StringResource(R.string.custom_page_placeholder);
                case 24:
                    return new StringResource(R.string.confirm_delete_custom_webpage);
                case 25:
                    return new StringResource(R.string.custom_score);
                case 26:
                    return new StringResource(R.string.custom_timeout_seconds);
                case 27:
                    return new StringResource(R.string.custom_webpage);
                case 28:
                    return new StringResource(R.string.custom_webpages);
                default:
                    return new StringResource(R.string.concurrent_streams);
            }
        }
    }
}
