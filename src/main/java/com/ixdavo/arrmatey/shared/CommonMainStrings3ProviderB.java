/*
 * Builds one of the string resource handles for CommonMainStrings3 from a byte code fixed at
 * construction, in the same way as ProviderA but with its own numbering. Kotlin's lazy calls
 * invoke on first read of the field it backs. The switch then wraps the R.string id for that code
 * in a new StringResource.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

public final class CommonMainStrings3ProviderB implements Function0 {
    // Selects which string resource this provider creates
    public final byte classId;

    public CommonMainStrings3ProviderB(byte classId) {
        this.classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Codes 0 through 28 have explicit cases, and everything else falls to default. For
        // example, code 9 returns R.string.books_area_series_tab, and code 5 returns
        // combine_seerr_arr_media_title.
        switch (this.classId) {
            // Code 0 here is bug_report_link, whereas ProviderA code 0 is book_import_incomplete.
            case 0:
                return new StringResource(R.string.bug_report_link);
            case 1:
                return new StringResource(R.string.codec);
            case 2:
                return new StringResource(R.string.collapse_all);
            case 3:
                return new StringResource(R.string.color);
            case 4:
                return new StringResource(R.string.combine_seerr_arr_media_description);
            case 5:
                return new StringResource(R.string.combine_seerr_arr_media_title);
            case 6:
                return new StringResource(R.string.comics);
            case 7:
                return new StringResource(R.string.command_queued);
            case 8:
                return new StringResource(R.string.comment);
            case 9:
                return new StringResource(R.string.books_area_series_tab);
            case 10:
                return new StringResource(R.string.bookshelf_description);
            case 11:
                return new StringResource(R.string.born_on);
            case 12:
                return new StringResource(R.string.both);
            case 13:
                return new StringResource(R.string.browse_folder);
            case 14:
                return new StringResource(R.string.browse_folder_title);
            case 15:
                return new StringResource(R.string.cache_on_disk);
            case 16:
                return new StringResource(R.string.cache_on_disk_description);
            case 17:
                return new StringResource(R.string.calendar);
            case 18:
                return new StringResource(R.string.calendar_cards);
            case 19:
                return new StringResource(R.string.calendar_cards_description);
            case 20:
                return new StringResource(R.string.calendar_focus_yesterday);
            case 21:
                return new StringResource(R.string.comments);
            case 22:
                return new StringResource(R.string.connect);
            case 23:
                return new StringResource(R.string.commit_tag);
            case 24:
                return new StringResource(R.string.connected);
            case 25:
                return new StringResource(R.string.connected_servers);
            case 26:
                return new StringResource(R.string.connected_to_ssid);
            case 27:
                return new StringResource(R.string.connection_failed);
            case 28:
                return new StringResource(R.string.connection_status);
            // Any byte outside 0 through 28, negative values included, yields
            // R.string.connection_success.
            default:
                return new StringResource(R.string.connection_success);
        }
    }
}
