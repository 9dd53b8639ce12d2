/*
 * Maps a byte index to a newly built StringResource for one of thirty text keys, acting as the
 * deferred initializer that CommonMainStrings1 hands to each Lazy field. Each instance is fixed to
 * one index at construction, and invoke builds the resource for the matching R.string id on every
 * call; caching comes from the surrounding Lazy, not from here.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * Implements Kotlin's Function0 so it can be passed directly to LazyKt.lazy as the initializer.
 */
public final class CommonMainStrings1SupplierA implements Function0 {
    /**
     * Immutable selector, 0 to 29 as used by CommonMainStrings1; because the case order is not
     * alphabetical, the number, not the key name, decides which resource comes back.
     */
    public final byte $index;

    public CommonMainStrings1SupplierA(byte b) {
        this.$index = b;
    }

    // Creates the string resource selected by the index given at construction.
    @Override
    public final Object invoke() {
        // Cases match by value only; for example, index 14 returns R.string.alltime_downloaded
        // even though that key sorts right after all_time.
        switch (this.$index) {
            case 0:
                return new StringResource(R.string.all_time);
            case 1:
                return new StringResource(R.string.apply_globally);
            case 2:
                return new StringResource(R.string.allow_self_signed_certs);
            case 3:
                return new StringResource(R.string.apply_globally_message);
            case 4:
                return new StringResource(R.string.approve);
            case 5:
                return new StringResource(R.string.approve_request);
            case 6:
                return new StringResource(R.string.approved);
            case 7:
                return new StringResource(R.string.approved_by);
            case 8:
                return new StringResource(R.string.approved_requests);
            case 9:
                return new StringResource(R.string.are_you_sure);
            case 10:
                return new StringResource(R.string.arr_library_shortcut);
            case 11:
                return new StringResource(R.string.any);
            case 12:
                return new StringResource(R.string.arr_search_shortcut);
            case 13:
                return new StringResource(R.string.arrmatey);
            case 14:
                return new StringResource(R.string.alltime_downloaded);
            case 15:
                return new StringResource(R.string.artist_monitoring);
            case 16:
                return new StringResource(R.string.at_least_one_section_visible);
            case 17:
                return new StringResource(R.string.audio);
            case 18:
                return new StringResource(R.string.audiobook);
            case 19:
                return new StringResource(R.string.audiobook_file_added);
            case 20:
                return new StringResource(R.string.audiobook_file_deleted);
            case 21:
                return new StringResource(R.string.audiobook_info_authors);
            case 22:
                return new StringResource(R.string.api_key);
            case 23:
                return new StringResource(R.string.audiobook_info_narrators);
            case 24:
                return new StringResource(R.string.audiobook_metadata_profile);
            case 25:
                return new StringResource(R.string.audiobook_quality_profile);
            case 26:
                return new StringResource(R.string.alltime_uploaded);
            case 27:
                return new StringResource(R.string.audiobook_root_folder);
            case 28:
                return new StringResource(R.string.audiobooks);
            // Catches index 29 and any value without a case, including negative bytes, so an
            // out-of-range index quietly yields R.string.audiobooks_not_configured instead of
            // failing.
            default:
                return new StringResource(R.string.audiobooks_not_configured);
        }
    }
}
