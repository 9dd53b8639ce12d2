/*
 * Maps a stored byte to one R.string id and wraps it in a new StringResource, giving a Function0
 * that CommonMainStrings6 hands to LazyKt.lazy. Each Lazy calls invoke once to build its value.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/* Creates the string resource selected by the id given at construction. */
public final class CommonMainStrings6StringResourceSupplier implements Function0 {
    /**
     * Selector fixed at construction; cases run from 0 to 28, and any other value reaches the
     * default branch.
     */
    public final byte classId;

    public CommonMainStrings6StringResourceSupplier(byte classId) {
        this.classId = classId;
    }

    /**
     * Every call builds a fresh StringResource; a single shared instance comes only from the Lazy
     * wrapping this supplier.
     */
    @Override
    public final Object invoke() {
        // Case numbers set the mapping, so renumbering one changes which text every delegate built
        // with that byte shows.
        switch (this.classId) {
            case 0:
                return new StringResource(R.string.disabled);
            case 1:
                return new StringResource(R.string.downloading_file);
            case 2:
                return new StringResource(R.string.downloading_progress);
            case 3:
                return new StringResource(R.string.downloads);
            case 4:
                return new StringResource(R.string.dual_panel_support_description);
            case 5:
                return new StringResource(R.string.dual_panel_support_title);
            case 6:
                return new StringResource(R.string.dynamic);
            case 7:
                return new StringResource(R.string.ebook);
            case 8:
                return new StringResource(R.string.ebook_metadata_profile);
            case 9:
                return new StringResource(R.string.dht_nodes);
            case 10:
                return new StringResource(R.string.digital_release);
            case 11:
                return new StringResource(R.string.digital_release_on);
            case 12:
                return new StringResource(R.string.direct);
            case 13:
                return new StringResource(R.string.direct_http);
            case 14:
                return new StringResource(R.string.direct_play);
            case 15:
                return new StringResource(R.string.disabled_until);
            case 16:
                return new StringResource(R.string.discography_pack);
            case 17:
                return new StringResource(R.string.disconnect);
            case 18:
                return new StringResource(R.string.disconnect_media_server);
            case 19:
                return new StringResource(R.string.disconnect_media_server_confirm);
            case 20:
                return new StringResource(R.string.discover);
            case 21:
                return new StringResource(R.string.ebook_quality_profile);
            case 22:
                return new StringResource(R.string.enabled);
            case 23:
                return new StringResource(R.string.ebook_root_folder);
            case 24:
                return new StringResource(R.string.ended);
            case 25:
                return new StringResource(R.string.ended_only);
            case 26:
                return new StringResource(R.string.episode);
            case 27:
                return new StringResource(R.string.episode_delete_message);
            case 28:
                return new StringResource(R.string.episode_file_deleted);
            // Any byte that matches no case, such as 29 or a negative value, yields
            // R.string.episode_file_renamed instead of failing.
            default:
                return new StringResource(R.string.episode_file_renamed);
        }
    }
}
