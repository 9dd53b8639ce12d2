/*
 * Maps a one-byte id to a moko-resources StringResource wrapping an Android R.string id, so one
 * class can serve as the initializer for many lazy string fields. Each instance fixes its id at
 * construction. invoke then switches on it and builds a fresh StringResource on every call, so
 * caching is left to whatever wraps it, such as the Kotlin lazy delegates in CommonMainStrings8.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

// Creates the string resource selected by id.
public final class CommonMainStringResourceFactory implements Function0 {
    /**
     * Set once per instance and never changed. Its meaning holds only within this class's switch,
     * since other factories reuse the same numbers for different strings.
     */
    public final byte id;

    public CommonMainStringResourceFactory(byte b) {
        this.id = b;
    }

    @Override
    public final Object invoke() {
        // Case numbers do not follow the alphabetical order of the string names (7 is failure, 14
        // is filter_existing_files), so look up the case rather than infer an id from its
        // neighbours.
        switch (this.id) {
            case 0:
                return new StringResource(R.string.filter_by_state);
            case 1:
                return new StringResource(R.string.generate_qr_code_description);
            case 2:
                return new StringResource(R.string.genres);
            case 3:
                return new StringResource(R.string.github);
            case 4:
                return new StringResource(R.string.grab);
            case 5:
                return new StringResource(R.string.grab_release_message);
            case 6:
                return new StringResource(R.string.grab_release_title);
            case 7:
                return new StringResource(R.string.failure);
            case 8:
                return new StringResource(R.string.grabbed);
            case 9:
                return new StringResource(R.string.grant_camera_permission);
            case 10:
                return new StringResource(R.string.grid_density);
            case 11:
                return new StringResource(R.string.grid_density_compact);
            case 12:
                return new StringResource(R.string.grid_density_large);
            case 13:
                return new StringResource(R.string.grid_density_normal);
            case 14:
                return new StringResource(R.string.filter_existing_files);
            case 15:
                return new StringResource(R.string.grid_density_small);
            case 16:
                return new StringResource(R.string.grid_density_xlarge);
            case 17:
                return new StringResource(R.string.grid_spacing);
            case 18:
                return new StringResource(R.string.grid_spacing_large);
            case 19:
                return new StringResource(R.string.feature_request);
            case 20:
                return new StringResource(R.string.feature_request_link);
            case 21:
                return new StringResource(R.string.field_conflict);
            case 22:
                return new StringResource(R.string.file_size);
            case 23:
                return new StringResource(R.string.files);
            case 24:
                return new StringResource(R.string.filter);
            case 25:
                return new StringResource(R.string.filter_existing_files_description);
            case 26:
                return new StringResource(R.string.filters);
            case 27:
                return new StringResource(R.string.finales_only);
            case 28:
                return new StringResource(R.string.first_album);
            // Any id outside 0 to 28 lands here, including 29, which first_book uses, and any
            // negative or larger byte, so a mistyped id yields first_book instead of failing.
            default:
                return new StringResource(R.string.first_book);
        }
    }
}
