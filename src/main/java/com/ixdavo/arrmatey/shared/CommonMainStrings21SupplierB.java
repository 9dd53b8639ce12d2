/*
 * Second id-to-resource initializer for CommonMainStrings21's lazy fields. It is built the same
 * way as SupplierA but over a different set of keys, so an id is only meaningful together with its
 * supplier class.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

// Creates the string resource selected by the id given at construction.
public final class CommonMainStrings21SupplierB implements Function0 {
    /**
     * Fixed at construction. Each invoke builds a fresh StringResource for the key this id
     * selects, and sharing relies on the Lazy wrapping this object.
     */
    public final byte $id;

    public CommonMainStrings21SupplierB(byte b) {
        this.$id = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 is standard, 1 to 4 give the special_version variants, and 5 to 9 give the start
        // and startup keys. Ids 10 and up cover keys from terminate_stream through the
        // torrent_status group, in an order unrelated to the key names.
        switch (this.$id) {
            case 0:
                return new StringResource(R.string.standard);
            case 1:
                return new StringResource(R.string.special_version_omnibus);
            case 2:
                return new StringResource(R.string.special_version_oneshot);
            case 3:
                return new StringResource(R.string.special_version_tpb);
            case 4:
                return new StringResource(R.string.special_version_volume_as_issue);
            case 5:
                return new StringResource(R.string.start_search_for_missing_books);
            case 6:
                return new StringResource(R.string.start_week_on_monday);
            case 7:
                return new StringResource(R.string.start_week_on_monday_desc);
            case 8:
                return new StringResource(R.string.started);
            case 9:
                return new StringResource(R.string.startup_path);
            case 10:
                return new StringResource(R.string.terminate_stream);
            case 11:
                return new StringResource(R.string.today_stats);
            case 12:
                return new StringResource(R.string.terminate_stream_confirm);
            case 13:
                return new StringResource(R.string.tomorrow);
            case 14:
                return new StringResource(R.string.top_genres);
            case 15:
                return new StringResource(R.string.top_movies);
            case 16:
                return new StringResource(R.string.top_music);
            case 17:
                return new StringResource(R.string.top_platforms);
            case 18:
                return new StringResource(R.string.top_tv);
            case 19:
                return new StringResource(R.string.top_watchers);
            case 20:
                return new StringResource(R.string.torrent_status_allocating);
            case 21:
                return new StringResource(R.string.thirty_days);
            case 22:
                return new StringResource(R.string.torrent_status_checking);
            case 23:
                return new StringResource(R.string.torrent_status_checking_resume_data);
            case 24:
                return new StringResource(R.string.terminate_stream_dialog_message);
            case 25:
                return new StringResource(R.string.torrent_status_completed);
            case 26:
                return new StringResource(R.string.torrent_status_downloading);
            case 27:
                return new StringResource(R.string.torrent_status_downloading_metadata);
            case 28:
                return new StringResource(R.string.torrent_status_error);
            // Any id outside 0 to 28, such as 29 or a negative byte, yields
            // torrent_status_fetching.
            default:
                return new StringResource(R.string.torrent_status_fetching);
        }
    }
}
