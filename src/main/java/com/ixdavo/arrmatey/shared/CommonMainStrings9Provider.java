package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * The byte picks what invoke returns: indices 0 to 20 give the StringResource objects of
 * CommonMainStrings9. (The serializer lambdas that the shrinker had merged into this class are
 * made again by the serialization plugin for the Tautulli and Tracearr models.)
 */
public final class CommonMainStrings9Provider implements Function0 {
    public final byte classId;

    public CommonMainStrings9Provider(byte b) {
        this.classId = b;
    }

    @Override
    public final Object invoke() {
        switch (this.classId) {
            case 0:
                return new StringResource(R.string.hide_in_library_content_description);
            case 1:
                return new StringResource(R.string.include_preferences);
            case 2:
                return new StringResource(R.string.indexer);
            case 3:
                return new StringResource(R.string.indexer_health);
            case 4:
                return new StringResource(R.string.indexers);
            case 5:
                return new StringResource(R.string.information);
            case 6:
                return new StringResource(R.string.initial_failure);
            case 7:
                return new StringResource(R.string.install_type);
            case 8:
                return new StringResource(R.string.instance_connect_error);
            case 9:
                return new StringResource(R.string.hdr);
            case 10:
                return new StringResource(R.string.header_name);
            case 11:
                return new StringResource(R.string.header_value);
            case 12:
                return new StringResource(R.string.health);
            case 13:
                return new StringResource(R.string.healthy_indexers);
            case 14:
                return new StringResource(R.string.hide_floating_navigation_bar_labels_description);
            case 15:
                return new StringResource(R.string.history);
            case 16:
                return new StringResource(R.string.history_state_deleted);
            case 17:
                return new StringResource(R.string.history_state_failed);
            case 18:
                return new StringResource(R.string.history_state_ignored);
            case 19:
                return new StringResource(R.string.history_state_imported);
            // 20 is the last id that CommonMainStrings9 passes; every other byte also lands here.
            case 20:
            default:
                return new StringResource(R.string.history_state_renamed);
        }
    }
}
