/*
 * Builds on demand the moko-resources wrapper for one Android resource ID, chosen by a byte code,
 * as a no-argument Kotlin function. CommonMainPlurals0 passes instances to LazyKt.lazy, so for
 * those delegates invoke runs at most once and the result is cached there. Codes 0 to 9 produce
 * PluralsResource objects, codes 10 to 28 produce StringResource objects, and every other value
 * falls to the default branch.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.PluralsResource;
import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class CommonMainResourceLambda implements Function0 {
    /**
     * Set at construction and never changed; it is the only state, and invoke reads it to pick the
     * branch, so one class serves many resources.
     */
    public final byte classId;

    public CommonMainResourceLambda(byte classId) {
        this.classId = classId;
    }

    /**
     * Returns Object because it implements the raw Function0 type. Each call makes a new wrapper,
     * and callers must cast the result to the type of the branch it came from; for example,
     * casting code 12's StringResource to PluralsResource throws ClassCastException.
     */
    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                // episodes
                return new PluralsResource(R.plurals.episodes);
            case 1:
                // clients_count
                return new PluralsResource(R.plurals.clients_count);
            case 2:
                // days_count
                return new PluralsResource(R.plurals.days_count);
            case 3:
                // plays_count
                return new PluralsResource(R.plurals.plays_count);
            case 4:
                // search_downloads
                return new PluralsResource(R.plurals.search_downloads);
            case 5:
                // seasons
                return new PluralsResource(R.plurals.seasons);
            case 6:
                // selected_count
                return new PluralsResource(R.plurals.selected_count);
            case 7:
                // servers_count
                return new PluralsResource(R.plurals.servers_count);
            case 8:
                // services_count
                return new PluralsResource(R.plurals.services_count);
            case 9:
                // streams
                return new PluralsResource(R.plurals.streams);
            // From code 10 upward the wrappers are StringResource, so a delegate that is read as a
            // PluralsResource must not use these codes.
            case 10:
                // abandoned
                return new StringResource(R.string.abandoned);
            case 11:
                // add_download_client
                return new StringResource(R.string.add_download_client);
            case 12:
                // accounts
                return new StringResource(R.string.accounts);
            case 13:
                // add_ebooks
                return new StringResource(R.string.add_ebooks);
            case 14:
                // add_exclusion
                return new StringResource(R.string.add_exclusion);
            case 15:
                // add_exclusion_description
                return new StringResource(R.string.add_exclusion_description);
            case 16:
                // add_header
                return new StringResource(R.string.add_header);
            case 17:
                // add_instance
                return new StringResource(R.string.add_instance);
            case 18:
                // add_media_server
                return new StringResource(R.string.add_media_server);
            case 19:
                // add_tautulli
                return new StringResource(R.string.add_tautulli);
            case 20:
                // add_to_arr
                return new StringResource(R.string.add_to_arr);
            case 21:
                // activity_by_day_of_week
                return new StringResource(R.string.activity_by_day_of_week);
            case 22:
                // add_tracearr
                return new StringResource(R.string.add_tracearr);
            case 23:
                // add_volume
                return new StringResource(R.string.add_volume);
            case 24:
                // acknowledged
                return new StringResource(R.string.acknowledged);
            case 25:
                // add_webpage
                return new StringResource(R.string.add_webpage);
            case 26:
                // add_wol_device
                return new StringResource(R.string.add_wol_device);
            case 27:
                // added
                return new StringResource(R.string.added);
            case 28:
                // added_on
                return new StringResource(R.string.added_on);
            // Any code not listed, such as 29 or a negative byte like -1, lands here and yields
            // additional_items_count instead of an error.
            default:
                // additional_items_count
                return new StringResource(R.string.additional_items_count);
        }
    }
}
