/*
 * Supplies the deferred initializer for most of CommonMainStrings21's lazy string fields. Each
 * instance stores one byte id, and invoke, run by the Lazy on first access, turns that id into a
 * new StringResource for the matching R.string key.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

// Creates the string resource selected by the id given at construction.
public final class CommonMainStrings21SupplierA implements Function0 {
    /**
     * Fixed at construction and read on every invoke. The same id always yields the same key, but
     * each call builds a new StringResource, so a single shared instance depends on the Lazy
     * caching the result.
     */
    public final byte $id;

    public CommonMainStrings21SupplierA(byte b) {
        this.$id = b;
    }

    /**
     * Returns Object to fit the raw Function0 interface, so callers cast the value to
     * StringResource.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 28 each have an explicit case, and any other value, including 29 and negative
        // bytes, falls to default. The cases are not in key order (4 is special_version_auto, 5 is
        // stream_quality), so an id cannot be derived from a field's position.
        switch (this.$id) {
            case 0:
                return new StringResource(R.string.specials);
            case 1:
                return new StringResource(R.string.stream_decision_transcode);
            case 2:
                return new StringResource(R.string.stream_details);
            case 3:
                return new StringResource(R.string.stream_header);
            case 4:
                return new StringResource(R.string.special_version_auto);
            case 5:
                return new StringResource(R.string.stream_quality);
            case 6:
                return new StringResource(R.string.streams_label);
            case 7:
                return new StringResource(R.string.studios);
            case 8:
                return new StringResource(R.string.submit);
            case 9:
                return new StringResource(R.string.submit_request);
            case 10:
                return new StringResource(R.string.subtitle);
            case 11:
                return new StringResource(R.string.subtitle_format);
            case 12:
                return new StringResource(R.string.ssid_get_error);
            case 13:
                return new StringResource(R.string.success);
            case 14:
                return new StringResource(R.string.sun);
            case 15:
                return new StringResource(R.string.surprise_me);
            case 16:
                return new StringResource(R.string.special_version_desc);
            case 17:
                return new StringResource(R.string.swipe_sensitivity);
            case 18:
                return new StringResource(R.string.swipe_sensitivity_description);
            case 19:
                return new StringResource(R.string.sync_profile);
            case 20:
                return new StringResource(R.string.system);
            case 21:
                return new StringResource(R.string.system_info);
            case 22:
                return new StringResource(R.string.tags);
            case 23:
                return new StringResource(R.string.stalled);
            case 24:
                return new StringResource(R.string.tautulli);
            case 25:
                return new StringResource(R.string.tautulli_description);
            case 26:
                return new StringResource(R.string.tba);
            case 27:
                return new StringResource(R.string.terminate);
            case 28:
                return new StringResource(R.string.special_version_hardcover);
            // Reached by id 29 for special_version_normal. An id outside 0 to 28 passed by mistake
            // would silently return this key too.
            default:
                return new StringResource(R.string.special_version_normal);
        }
    }
}
