package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * Maps a byte code to one R.string id and wraps that id in a StringResource. The code is fixed at
 * construction, so a given instance always resolves to the same id. CommonMainStrings18 depends on
 * each code matching the case named like its field.
 */
public final class StringResourceSupplierA implements Function0 {
    public final byte classId;

    public StringResourceSupplierA(byte b) {
        this.classId = b;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i;
        // Codes 0 to 28 have explicit cases. Every other byte value, including 29 and all
        // negatives, falls to the default and returns schedule. An out-of-range code is not
        // rejected.
        switch (this.classId) {
            case 0:
                i = R.string.remove_from_service_confirm;
                break;
            case 1:
                i = R.string.requests;
                break;
            case 2:
                i = R.string.remove_from_sonarr;
                break;
            case 3:
                i = R.string.requests_label;
                break;
            case 4:
                i = R.string.reset;
                break;
            case 5:
                i = R.string.resolution;
                break;
            case 6:
                i = R.string.restore;
                break;
            case 7:
                i = R.string.restore_description;
                break;
            case 8:
                i = R.string.restore_mode_file;
                break;
            case 9:
                i = R.string.restore_mode_qr;
                break;
            case 10:
                i = R.string.resume;
                break;
            case 11:
                i = R.string.request_auto_approve;
                break;
            case 12:
                i = R.string.retry;
                break;
            case 13:
                i = R.string.revenue;
                break;
            case 14:
                i = R.string.remove_navigation_tab_confirm;
                break;
            case 15:
                i = R.string.root_folder;
                break;
            case 16:
                i = R.string.rtorrent_description;
                break;
            case 17:
                i = R.string.run_rss_sync;
                break;
            case 18:
                i = R.string.sabnzbd_description;
                break;
            case 19:
                i = R.string.sample_rate;
                break;
            case 20:
                i = R.string.sampled;
                break;
            case 21:
                i = R.string.sat;
                break;
            case 22:
                i = R.string.request_declined;
                break;
            case 23:
                i = R.string.save;
                break;
            case 24:
                i = R.string.saving_will_add_audiobook_support;
                break;
            case 25:
                i = R.string.saving_will_add_ebook_support;
                break;
            case 26:
                i = R.string.reorganize_hide_sections;
                break;
            case 27:
                i = R.string.scan_qr_code;
                break;
            case 28:
                i = R.string.scan_qr_code_description;
                break;
            default:
                i = R.string.schedule;
                break;
        }
        // Each call builds a new StringResource. Sharing a single instance is left to the lazy
        // delegate that wraps this supplier.
        return new StringResource(i);
    }
}
