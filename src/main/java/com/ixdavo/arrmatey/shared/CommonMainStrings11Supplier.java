/*
 * Produces one string resource handle per call, chosen by a byte fixed at construction.
 * CommonMainStrings11 hands each instance to LazyKt.lazy, so invoke normally runs once per field,
 * and the Lazy caches the result.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * The class implements the raw Function0, so invoke returns Object and callers cast the result to
 * StringResource.
 */
public final class CommonMainStrings11Supplier implements Function0 {
    /**
     * The byte is set once in the constructor, and its meaning lives entirely in the switch below.
     * Renumbering a case means updating the matching byte in CommonMainStrings11.
     */
    public final byte classId;

    public CommonMainStrings11Supplier(byte classId) {
        this.classId = classId;
    }

    // Builds the string resource selected by classId.
    @Override
    public final Object invoke() {
        // A new StringResource is built on every call. Only the surrounding Lazy keeps a single
        // instance. The cases follow numeric order, not the order of the names: 6 is light and 13
        // is local_network among the media entries.
        switch (this.classId) {
            case 0:
                return new StringResource(R.string.loading_indexers);
            case 1:
                return new StringResource(R.string.mark_all_seasons_as_available);
            case 2:
                return new StringResource(R.string.mark_as_available);
            case 3:
                return new StringResource(R.string.media);
            case 4:
                return new StringResource(R.string.media_files);
            case 5:
                return new StringResource(R.string.media_length);
            case 6:
                return new StringResource(R.string.light);
            case 7:
                return new StringResource(R.string.media_library);
            case 8:
                return new StringResource(R.string.media_not_found_in_cache);
            case 9:
                return new StringResource(R.string.media_server);
            case 10:
                return new StringResource(R.string.media_servers);
            case 11:
                return new StringResource(R.string.media_servers_description);
            case 12:
                return new StringResource(R.string.mediums_short);
            case 13:
                return new StringResource(R.string.local_network);
            case 14:
                return new StringResource(R.string.message);
            case 15:
                return new StringResource(R.string.message_optional);
            case 16:
                return new StringResource(R.string.metadata_profile);
            case 17:
                return new StringResource(R.string.midseason_finale);
            case 18:
                return new StringResource(R.string.links_not_verified);
            case 19:
                return new StringResource(R.string.links_verified);
            case 20:
                return new StringResource(R.string.linux);
            case 21:
                return new StringResource(R.string.list_view);
            case 22:
                return new StringResource(R.string.listen_port);
            case 23:
                return new StringResource(R.string.listenarr_description);
            case 24:
                return new StringResource(R.string.local_network_denied_description);
            case 25:
                return new StringResource(R.string.local_network_denied_title);
            case 26:
                return new StringResource(R.string.local_network_description);
            case 27:
                return new StringResource(R.string.local_network_endpoint);
            case 28:
                return new StringResource(R.string.local_network_rationale_description);
            // Any byte without a case, including 29, negative values and values above 29, gets
            // local_network_rationale_title.
            default:
                return new StringResource(R.string.local_network_rationale_title);
        }
    }
}
