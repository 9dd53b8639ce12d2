/*
 * Maps a byte index to a new StringResource wrapping one Android R.string id. It is a Kotlin
 * Function0 so it can be handed to LazyKt.lazy, and CommonMainStrings22 builds one per field with
 * a fixed byte. invoke itself makes a new object on every call; the single shared instance per key
 * comes from the Lazy that wraps it.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class StringResourceSupplier implements Function0 {
    /**
     * Set once in the constructor. Only bytes 0 to 28 pick their own id; every other value,
     * negative ones included, lands on the default branch.
     */
    public final byte resourceIndex;

    public StringResourceSupplier(byte b) {
        this.resourceIndex = b;
    }

    // Creates the string resource selected by the index
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case numbers do not follow name order: 6 is terminate_stream_dialog_title and 13 is
        // timezone, in the middle of the torrent_status entries. Renumbering a case silently
        // changes which string an existing field in CommonMainStrings22 receives.
        switch (this.resourceIndex) {
            case 0:
                return new StringResource(R.string.thu);
            case 1:
                return new StringResource(R.string.torrent_status_force_downloading);
            case 2:
                return new StringResource(R.string.torrent_status_force_downloading_metadata);
            case 3:
                return new StringResource(R.string.torrent_status_force_seeding);
            case 4:
                return new StringResource(R.string.torrent_status_missing_files);
            case 5:
                return new StringResource(R.string.torrent_status_moving);
            case 6:
                return new StringResource(R.string.terminate_stream_dialog_title);
            case 7:
                return new StringResource(R.string.torrent_status_paused);
            case 8:
                return new StringResource(R.string.torrent_status_propagating);
            case 9:
                return new StringResource(R.string.torrent_status_queued);
            case 10:
                return new StringResource(R.string.torrent_status_seeding);
            case 11:
                return new StringResource(R.string.torrent_status_stalled);
            case 12:
                return new StringResource(R.string.torrent_status_unknown);
            case 13:
                return new StringResource(R.string.timezone);
            case 14:
                return new StringResource(R.string.total);
            case 15:
                return new StringResource(R.string.total_bandwidth);
            case 16:
                return new StringResource(R.string.total_plays);
            case 17:
                return new StringResource(R.string.total_space);
            case 18:
                return new StringResource(R.string.terminate_stream_success);
            case 19:
                return new StringResource(R.string.test);
            case 20:
                return new StringResource(R.string.test_connection);
            case 21:
                return new StringResource(R.string.test_local_connection);
            case 22:
                return new StringResource(R.string.testing_connection);
            case 23:
                return new StringResource(R.string.theme);
            case 24:
                return new StringResource(R.string.title);
            case 25:
                return new StringResource(R.string.title_last_first);
            case 26:
                return new StringResource(R.string.tmdb_links);
            case 27:
                return new StringResource(R.string.tmdb_links_description);
            case 28:
                return new StringResource(R.string.today);
            // There is no explicit case for today_plays. CommonMainStrings22 passes 29 for it,
            // which reaches this branch, as would any unmatched byte such as 30 or -1. A mistyped
            // index therefore yields today_plays instead of failing.
            default:
                return new StringResource(R.string.today_plays);
        }
    }
}
