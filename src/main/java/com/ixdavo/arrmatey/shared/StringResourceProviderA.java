package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * The Function0 that CommonMainStrings23 passes to SynchronizedLazyImpl. One class serves many
 * keys, and $index, fixed at construction, chooses which string resource to wrap.
 */
public final class StringResourceProviderA implements Function0 {
    public final byte $index;

    public StringResourceProviderA(byte b) {
        this.$index = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each call builds a new StringResource; reuse comes from the lazy delegate, not from
        // here. Cases map one index to one key in no alphabetical order, so callers must use the
        // exact number.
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
            // Every byte without a case above, including 29 and all negative values, lands here
            // and returns use_colored_activity_cards.
            default:
                return new StringResource(R.string.use_colored_activity_cards);
        }
    }
}
