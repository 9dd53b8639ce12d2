/*
 * Second byte-indexed initializer of the same shape, holding a different set of string ids in a
 * switch of 29 cases plus a default. Each instance fixes one index and is wrapped by Kotlin's lazy
 * in CommonMainStrings13. It produces its StringResource when that lazy value is first read, for
 * example through getNo in CommonMainStrings13_androidMainKt.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

// Creates the string resource chosen by the index given at construction.
public final class CommonMainStringResourceSupplier2 implements Function0 {
    /**
     * Set once in the constructor and only read by invoke; 0 to 28 select a named case, and other
     * values go to the default.
     */
    public final byte index;

    public CommonMainStringResourceSupplier2(byte index) {
        this.index = index;
    }

    /**
     * Returns a newly built StringResource per call; the lazy wrappers in CommonMainStrings13 keep
     * only the first one.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Indices here are independent of CommonMainStringResourceSupplier1: index 5 yields the id
        // named no in this class, which no$delegate relies on, while index 5 in the other class
        // yields no_history.
        switch (this.index) {
            case 0:
                return new StringResource(R.string.next_book);
            case 1:
                return new StringResource(R.string.new_books);
            case 2:
                return new StringResource(R.string.new_episode);
            case 3:
                return new StringResource(R.string.new_release);
            case 4:
                return new StringResource(R.string.new_seasons);
            case 5:
                return new StringResource(R.string.no);
            case 6:
                return new StringResource(R.string.no_active_streams);
            case 7:
                return new StringResource(R.string.no_activity);
            case 8:
                return new StringResource(R.string.no_api_key);
            case 9:
                return new StringResource(R.string.no_app_found);
            case 10:
                return new StringResource(R.string.no_type_instances);
            case 11:
                return new StringResource(R.string.onboarding_add_instance);
            case 12:
                return new StringResource(R.string.no_type_instances_message);
            case 13:
                return new StringResource(R.string.onboarding_back);
            case 14:
                return new StringResource(R.string.onboarding_choice_backup_desc);
            case 15:
                return new StringResource(R.string.onboarding_choice_backup_title);
            case 16:
                return new StringResource(R.string.onboarding_choice_fresh_desc);
            case 17:
                return new StringResource(R.string.onboarding_choice_fresh_title);
            case 18:
                return new StringResource(R.string.onboarding_choice_skip_desc);
            case 19:
                return new StringResource(R.string.onboarding_choice_skip_title);
            case 20:
                return new StringResource(R.string.onboarding_connected_format);
            case 21:
                return new StringResource(R.string.nothing_on_today);
            case 22:
                return new StringResource(R.string.onboarding_continue);
            case 23:
                return new StringResource(R.string.onboarding_feature_activity_desc);
            case 24:
                return new StringResource(R.string.no_violations_found);
            case 25:
                return new StringResource(R.string.onboarding_feature_activity_title);
            case 26:
                return new StringResource(R.string.onboarding_feature_backup_sync_desc);
            case 27:
                return new StringResource(R.string.onboarding_feature_backup_sync_title);
            case 28:
                return new StringResource(R.string.onboarding_feature_calendar_desc);
            // Taken for index 29 and for any byte outside 0 to 28, such as a negative value.
            default:
                return new StringResource(R.string.onboarding_feature_calendar_title);
        }
    }
}
