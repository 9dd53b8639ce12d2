/*
 * Builds one of the string resource handles for CommonMainStrings3, chosen by the byte stored at
 * construction. Each instance is handed to Kotlin's lazy, which calls invoke when the matching
 * field is first read. invoke switches on the byte and wraps the matching R.string id in a new
 * StringResource.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class CommonMainStrings3ProviderA implements Function0 {
    // Selects which string resource this provider creates
    public final byte classId;

    public CommonMainStrings3ProviderA(byte classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 through 28 each have their own case, for example 12 returns R.string.budget. Any
        // other byte, including the 29 passed for closed and any negative value, falls to the
        // default branch.
        switch (this.classId) {
            case 0:
                // Each call allocates a fresh StringResource. The Lazy that wraps the provider
                // keeps the first result, so a provider held in a Lazy completes invoke only once.
                return new StringResource(R.string.book_import_incomplete);
            case 1:
                return new StringResource(R.string.year);
            case 2:
                return new StringResource(R.string.calendar_focus_yesterday_desc);
            case 3:
                return new StringResource(R.string.book_monitoring);
            case 4:
                return new StringResource(R.string.camera_permission_required);
            case 5:
                return new StringResource(R.string.cancel);
            case 6:
                return new StringResource(R.string.cancel_request);
            case 7:
                return new StringResource(R.string.cast);
            case 8:
                return new StringResource(R.string.changelog);
            case 9:
                return new StringResource(R.string.channels);
            case 10:
                return new StringResource(R.string.chaptarr);
            case 11:
                return new StringResource(R.string.chaptarr_description);
            case 12:
                return new StringResource(R.string.budget);
            case 13:
                return new StringResource(R.string.clear_all);
            case 14:
                return new StringResource(R.string.clear_data);
            case 15:
                return new StringResource(R.string.books);
            case 16:
                return new StringResource(R.string.clear_data_confirm);
            case 17:
                return new StringResource(R.string.client_api_key);
            case 18:
                return new StringResource(R.string.client_enabled);
            case 19:
                return new StringResource(R.string.client_label);
            case 20:
                return new StringResource(R.string.client_password);
            case 21:
                return new StringResource(R.string.client_remove_message);
            case 22:
                return new StringResource(R.string.client_remove_title);
            case 23:
                return new StringResource(R.string.bug_report);
            case 24:
                return new StringResource(R.string.client_type);
            case 25:
                return new StringResource(R.string.client_url);
            case 26:
                return new StringResource(R.string.client_username);
            case 27:
                return new StringResource(R.string.books_area_books_tab);
            case 28:
                return new StringResource(R.string.close);
            // The default branch catches every byte without a case, so an unexpected code still
            // returns R.string.closed instead of failing.
            default:
                return new StringResource(R.string.closed);
        }
    }
}
