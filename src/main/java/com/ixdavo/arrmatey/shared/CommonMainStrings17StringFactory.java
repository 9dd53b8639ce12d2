/*
 * Supplies the initializer for lazy delegates: each instance remembers one byte, and invoke maps
 * that byte through a switch to an Android string resource ID wrapped in a moko StringResource.
 * The holder class passes a distinct byte per field, so this switch and the holder's field list
 * must change together. invoke builds a new StringResource on every call, and reuse comes only
 * from the Lazy that calls it once.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

// Lazily creates the string resource selected by the index passed at construction.
public final class CommonMainStrings17StringFactory implements Function0 {

    /**
     * Set once in the constructor and final, so a given instance always returns the same resource
     * ID.
     */
    public final byte classId;

    public CommonMainStrings17StringFactory(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 28 are matched explicitly, and anything else, including 29 and negative
        // bytes, falls to default. Example: classId 13 returns R.string.publisher even though it
        // sits between the remove_ entries.
        switch (this.classId) {
            case 0:
                return new StringResource(R.string.prowlarr_search_hint);
            case 1:
                return new StringResource(R.string.release_date);
            case 2:
                return new StringResource(R.string.release_schedule);
            case 3:
                return new StringResource(R.string.released);
            case 4:
                return new StringResource(R.string.releases);
            case 5:
                return new StringResource(R.string.relevance);
            case 6:
                return new StringResource(R.string.product);
            case 7:
                return new StringResource(R.string.remember_choice);
            case 8:
                return new StringResource(R.string.remote);
            case 9:
                return new StringResource(R.string.remote_only);
            case 10:
                return new StringResource(R.string.remote_vpn);
            case 11:
                return new StringResource(R.string.remove);
            case 12:
                return new StringResource(R.string.remove_audiobooks);
            case 13:
                return new StringResource(R.string.publisher);
            case 14:
                return new StringResource(R.string.remove_ebooks);
            case 15:
                return new StringResource(R.string.remove_from_blocklist);
            case 16:
                return new StringResource(R.string.remove_from_radarr);
            case 17:
                return new StringResource(R.string.remove_from_service);
            case 18:
                return new StringResource(R.string.production_countries);
            case 19:
                return new StringResource(R.string.profile);
            case 20:
                return new StringResource(R.string.progress);
            case 21:
                return new StringResource(R.string.protocol);
            case 22:
                return new StringResource(R.string.provider_issues);
            case 23:
                return new StringResource(R.string.prowlarr);
            case 24:
                return new StringResource(R.string.python_version);
            case 25:
                return new StringResource(R.string.qbitt_description);
            case 26:
                return new StringResource(R.string.qr_code_expiration_note);
            case 27:
                return new StringResource(R.string.qr_code_expired);
            case 28:
                return new StringResource(R.string.qr_code_missing_timestamp);
            // Serves as the entry for index 29 as well as a catch-all, so adding a case 29 with
            // another resource would change what qr_code_too_large$delegate yields.
            default:
                return new StringResource(R.string.qr_code_too_large);
        }
    }
}
