/*
 * A second id-to-string table of the same shape: a fixed byte id picks one Android R.string entry,
 * and invoke wraps it in a new StringResource each time it is called. It serves as a Function0
 * initializer, so a lazy holder can call invoke once and keep the result. Of the fields in
 * CommonMainStrings8, only first_season draws on this class, with id 0.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

// Creates the string resource selected by id.
public final class CommonMainStringResourceFactory2 implements Function0 {
    /**
     * Set by the constructor and final, it is the only input to invoke, and the same number means
     * a different string in CommonMainStringResourceFactory.
     */
    public final byte id;

    public CommonMainStringResourceFactory2(byte b) {
        this.id = b;
    }

    @Override
    public final Object invoke() {
        // Ids are not in name order (1 is grid_spacing_medium, 15 is grid_spacing_small, 27 is
        // grid_view), so adding or moving a case must keep every existing number pointing at the
        // same string for callers that already pass it.
        switch (this.id) {
            case 0:
                return new StringResource(R.string.first_season);
            case 1:
                return new StringResource(R.string.grid_spacing_medium);
            case 2:
                return new StringResource(R.string.home);
            case 3:
                return new StringResource(R.string.grid_spacing_none);
            case 4:
                return new StringResource(R.string.host);
            case 5:
                return new StringResource(R.string.host_description);
            case 6:
                return new StringResource(R.string.host_endpoint);
            case 7:
                return new StringResource(R.string.host_os);
            case 8:
                return new StringResource(R.string.host_placeholder);
            case 9:
                return new StringResource(R.string.host_platform);
            case 10:
                return new StringResource(R.string.hour_ago);
            case 11:
                return new StringResource(R.string.hours_ago);
            case 12:
                return new StringResource(R.string.hide_floating_navigation_bar_labels_title);
            case 13:
                return new StringResource(R.string.http_logging_level);
            case 14:
                return new StringResource(R.string.import_action);
            case 15:
                return new StringResource(R.string.grid_spacing_small);
            case 16:
                return new StringResource(R.string.import_complete);
            case 17:
                return new StringResource(R.string.import_data);
            case 18:
                return new StringResource(R.string.import_mode);
            case 19:
                return new StringResource(R.string.import_mode_copy);
            case 20:
                return new StringResource(R.string.import_mode_move);
            case 21:
                return new StringResource(R.string.import_password_prompt);
            case 22:
                return new StringResource(R.string.import_queued);
            case 23:
                return new StringResource(R.string.hide_in_library_content);
            case 24:
                return new StringResource(R.string.import_selected);
            case 25:
                return new StringResource(R.string.in_cinemas);
            case 26:
                return new StringResource(R.string.in_cinemas_on);
            case 27:
                return new StringResource(R.string.grid_view);
            case 28:
                return new StringResource(R.string.in_library);
            // Catches every id not in 0 to 28, which gives include_overview for 29 and also for
            // any out-of-range byte, so wrong ids go unnoticed.
            default:
                return new StringResource(R.string.include_overview);
        }
    }
}
