/*
 * Turns a byte index into one Android string id wrapped in a moko StringResource, letting a single
 * class serve as the initializer for many lazy fields. CommonMainStrings13 builds one instance per
 * field with a fixed index and passes it to Kotlin's lazy. That lazy calls invoke at most once per
 * successful initialization, so the index chosen at construction is the only link between a field
 * and its string.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

// Creates the string resource chosen by the index given at construction.
public final class CommonMainStringResourceSupplier1 implements Function0 {
    /**
     * Fixed for the instance's life; values 0 to 28 pick a named case, and anything else,
     * including 29 or a negative byte, reaches the default.
     */
    public final byte index;

    public CommonMainStringResourceSupplier1(byte index) {
        this.index = index;
    }

    /**
     * Allocates a new StringResource on every call; callers see one shared instance only because
     * the lazy wrapper keeps the first result.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case numbers are a contract with the constructor calls in CommonMainStrings13, where
        // index 4 gives network_status and 16 gives new_album, so renumbering a case swaps the
        // strings behind those fields.
        switch (this.index) {
            case 0:
                return new StringResource(R.string.new_version_available);
            case 1:
                return new StringResource(R.string.no_ebook_root_folder_selected);
            case 2:
                return new StringResource(R.string.no_episodes_found_for_series);
            case 3:
                return new StringResource(R.string.no_files);
            case 4:
                return new StringResource(R.string.network_status);
            case 5:
                return new StringResource(R.string.no_history);
            case 6:
                return new StringResource(R.string.no_importable_files_found);
            case 7:
                return new StringResource(R.string.no_importable_files_found_directory);
            case 8:
                return new StringResource(R.string.no_indexers_configured);
            case 9:
                return new StringResource(R.string.no_issues);
            case 10:
                return new StringResource(R.string.no_issues_found);
            case 11:
                return new StringResource(R.string.no_media_found);
            case 12:
                return new StringResource(R.string.next_airing);
            case 13:
                return new StringResource(R.string.no_media_info);
            case 14:
                return new StringResource(R.string.no_media_servers_configured);
            case 15:
                return new StringResource(R.string.no_media_servers_description);
            case 16:
                return new StringResource(R.string.new_album);
            case 17:
                return new StringResource(R.string.no_network);
            case 18:
                return new StringResource(R.string.no_pending_issues);
            case 19:
                return new StringResource(R.string.no_pending_requests);
            case 20:
                return new StringResource(R.string.no_query_results);
            case 21:
                return new StringResource(R.string.no_query_results_label);
            case 22:
                return new StringResource(R.string.no_query_results_link);
            case 23:
                return new StringResource(R.string.next_album);
            case 24:
                return new StringResource(R.string.no_requests_found);
            case 25:
                return new StringResource(R.string.no_results_found);
            case 26:
                return new StringResource(R.string.no_stats_available);
            case 27:
                return new StringResource(R.string.no_stream_history);
            case 28:
                return new StringResource(R.string.new_albums);
            // Covers index 29, which CommonMainStrings13 uses for new_book, and every value
            // outside 0 to 28.
            default:
                return new StringResource(R.string.new_book);
        }
    }
}
