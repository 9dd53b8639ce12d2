/*
 * Maps a byte code to an Android string id and wraps it in a new StringResource each time invoke
 * runs, in the same way as StringResourceSupplierA but with a different table of ids.
 * CommonMainStrings18 passes instances of the outer class to Kotlin's lazy for its request and
 * search fields, using codes 0 to 19. The nested ForStrings2 class holds a further independent
 * table. In both switches, any code without a case returns a fixed default.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * Implements Kotlin's raw Function0 so an instance can be passed straight to LazyKt.lazy. invoke
 * is therefore typed as Object although each branch yields a StringResource.
 */
public final class StringResourceSupplierB implements Function0 {
    /**
     * Chooses the branch in invoke. It is set once in the constructor, so each instance maps to a
     * single id for its whole life.
     */
    public final byte classId;

    public StringResourceSupplierB(byte b) {
        this.classId = b;
    }

    /**
     * A new StringResource is created on every call. The cached, shared value comes from the Lazy
     * that wraps this supplier, not from here.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i;
        // Cases 0 to 7 cover request_for_approval and the search group, and 8 to 19 cover the
        // report and request group. For example, code 11 yields request, matching the request
        // field in CommonMainStrings18.
        switch (this.classId) {
            case 0:
                i = R.string.request_for_approval;
                break;
            case 1:
                i = R.string.search;
                break;
            case 2:
                i = R.string.search_all;
                break;
            case 3:
                i = R.string.search_all_missing;
                break;
            case 4:
                i = R.string.search_artists;
                break;
            case 5:
                i = R.string.search_books;
                break;
            case 6:
                i = R.string.search_error;
                break;
            case 7:
                i = R.string.search_filtered;
                break;
            case 8:
                i = R.string.replace_url_with_current;
                break;
            case 9:
                i = R.string.report_an_issue;
                break;
            case 10:
                i = R.string.report_issue;
                break;
            case 11:
                i = R.string.request;
                break;
            case 12:
                i = R.string.request_approved;
                break;
            case 13:
                i = R.string.request_as;
                break;
            case 14:
                i = R.string.request_in_4k;
                break;
            case 15:
                i = R.string.request_more;
                break;
            case 16:
                i = R.string.request_no_permission;
                break;
            case 17:
                i = R.string.request_will_auto_approve;
                break;
            case 18:
                i = R.string.request_will_require_approval;
                break;
            case 19:
                i = R.string.requested_by;
                break;
            case 20:
                i = R.string.search_initiated;
                break;
            case 21:
                i = R.string.season_folders;
                break;
            case 22:
                i = R.string.search_media;
                break;
            case 23:
                i = R.string.season_label;
                break;
            case 24:
                i = R.string.season_label_short;
                break;
            case 25:
                i = R.string.season_pack;
                break;
            case 26:
                i = R.string.seasons_header;
                break;
            case 27:
                i = R.string.secure_https;
                break;
            case 28:
                i = R.string.see_more;
                break;
            // Codes other than 0 to 28, such as 29, negative values or a mistyped number, return
            // seeders rather than signalling an error.
            default:
                i = R.string.seeders;
                break;
        }
        // The result depends only on classId, via the id picked in the switch.
        return new StringResource(i);
    }

    /**
     * Its table is unrelated to the outer class's. Code 1 here yields bazarr_providers, whereas
     * code 1 in the outer class yields search, so the nested class must be named explicitly when a
     * code is chosen.
     */
    public static final class ForStrings2 implements Function0 {
      public final byte classId;

      public ForStrings2(byte classId) {
        this.classId = classId;
      }

      @Override
      public final Object invoke() {
        // Each case returns directly. Reordering cases changes nothing, but renumbering them
        // changes which string every caller using that code receives.
        switch (this.classId) {
          case 0:
            return new StringResource(R.string.backup_description);
          case 1:
            return new StringResource(R.string.bazarr_providers);
          case 2:
            return new StringResource(R.string.bazarr_reset_providers);
          case 3:
            return new StringResource(R.string.bazarr_search_subtitles);
          case 4:
            return new StringResource(R.string.bazarr_subtitles);
          case 5:
            return new StringResource(R.string.bazarr_wanted_episodes);
          case 6:
            return new StringResource(R.string.automatically_switch_release);
          case 7:
            return new StringResource(R.string.bazarr_wanted_movies);
          case 8:
            return new StringResource(R.string.bitrate);
          case 9:
            return new StringResource(R.string.blocklist);
          case 10:
            return new StringResource(R.string.blocklist_message);
          case 11:
            return new StringResource(R.string.blocklist_title);
          case 12:
            return new StringResource(R.string.bmac_link);
          case 13:
            return new StringResource(R.string.backup_restore);
          case 14:
            return new StringResource(R.string.book_delete_message);
          case 15:
            return new StringResource(R.string.book_file_deleted);
          case 16:
            return new StringResource(R.string.book_file_imported);
          case 17:
            return new StringResource(R.string.book_file_renamed);
          case 18:
            return new StringResource(R.string.automatically_switch_releass_description);
          case 19:
            return new StringResource(R.string.available);
          case 20:
            return new StringResource(R.string.available_endpoints);
          case 21:
            return new StringResource(R.string.available_on_server);
          case 22:
            return new StringResource(R.string.back);
          case 23:
            return new StringResource(R.string.backup);
          case 24:
            return new StringResource(R.string.backup_restore_description);
          case 25:
            return new StringResource(R.string.bandwidth);
          case 26:
            return new StringResource(R.string.bandwidth_kbps);
          case 27:
            return new StringResource(R.string.bandwidth_mbps);
          case 28:
            return new StringResource(R.string.banner_blur);
          // Codes outside 0 to 28 return banner_blur_high.
          default:
            return new StringResource(R.string.banner_blur_high);
        }
      }
    }
}
