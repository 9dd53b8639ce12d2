/*
 * Maps a byte code to an Android string id and wraps that id in a new StringResource each time
 * invoke runs. CommonMainStrings18 passes instances of the outer class to Kotlin's lazy, so each
 * code there is resolved once and cached. The nested ForStrings2 class applies the same scheme
 * with its own table of ids. In both tables, an unmatched code falls through to a fixed default id
 * rather than failing.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * Implements Kotlin's raw Function0 so an instance can be handed directly to LazyKt.lazy. As a
 * result, invoke is declared to return Object even though it always produces a StringResource.
 */
public final class StringResourceSupplierA implements Function0 {
    /**
     * Selects the switch case in invoke. It is fixed at construction, so one instance always
     * yields the same string id.
     */
    public final byte classId;

    public StringResourceSupplierA(byte b) {
        this.classId = b;
    }

    /**
     * Each call allocates a new StringResource. Callers that need one shared instance rely on the
     * surrounding Lazy to call this only once.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i;
        // Case order does not follow alphabetical order of the ids. For example, case 2 is
        // remove_from_sonarr while case 1 is requests, so the number is the only key that ties a
        // caller to a string.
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
            // Every byte outside 0 to 28 lands here, including negative values and 29.
            // CommonMainStrings18 passes 29 to get schedule, and a mistyped code would also
            // silently yield schedule instead of an error.
            default:
                i = R.string.schedule;
                break;
        }
        // The id chosen above is the only input, so the returned resource depends solely on
        // classId.
        return new StringResource(i);
    }

    /**
     * Holds a separate code table. Code 0 here gives authenticated_session, not the
     * remove_from_service_confirm that code 0 gives in the outer class, so the class choice and
     * the code must be matched together.
     */
    public static final class ForStrings2 implements Function0 {
      public final byte classId;

      public ForStrings2(byte classId) {
        this.classId = classId;
      }

      @Override
      public final Object invoke() {
        // This switch returns from inside each case instead of storing an id and returning after
        // it, but the outcome is the same: one new StringResource per call.
        switch (this.classId) {
          case 0:
            return new StringResource(R.string.authenticated_session);
          case 1:
            return new StringResource(R.string.search_placeholder);
          case 2:
            return new StringResource(R.string.search_queued);
          case 3:
            return new StringResource(R.string.search_releases_placeholder);
          case 4:
            return new StringResource(R.string.search_result_cards);
          case 5:
            return new StringResource(R.string.search_show_banners);
          case 6:
            return new StringResource(R.string.search_show_banners_description);
          case 7:
            return new StringResource(R.string.search_show_instance_indicator_shadow);
          case 8:
            return new StringResource(R.string.search_show_instance_indicator_shadow_description);
          case 9:
            return new StringResource(R.string.season);
          case 10:
            return new StringResource(R.string.season_finale);
          case 11:
            return new StringResource(R.string.banner_blur_low);
          case 12:
            return new StringResource(R.string.authentication);
          case 13:
            return new StringResource(R.string.banner_blur_normal);
          case 14:
            return new StringResource(R.string.banner_blur_off);
          case 15:
            return new StringResource(R.string.bazarr);
          case 16:
            return new StringResource(R.string.bazarr_auto_search);
          case 17:
            return new StringResource(R.string.bazarr_delete_subtitle);
          case 18:
            return new StringResource(R.string.bazarr_description);
          case 19:
            return new StringResource(R.string.bazarr_details_integration_description);
          case 20:
            return new StringResource(R.string.bazarr_details_integration_title);
          case 21:
            return new StringResource(R.string.backup_database);
          case 22:
            return new StringResource(R.string.bazarr_download_subtitle);
          case 23:
            return new StringResource(R.string.bazarr_missing_subtitles);
          case 24:
            return new StringResource(R.string.automatic);
          case 25:
            return new StringResource(R.string.bazarr_movie_subtitle_summary);
          case 26:
            return new StringResource(R.string.bazarr_no_results);
          case 27:
            return new StringResource(R.string.bazarr_no_subtitles);
          case 28:
            return new StringResource(R.string.bazarr_no_wanted_episodes);
          // Codes outside 0 to 28 fall here and give bazarr_no_wanted_movies.
          default:
            return new StringResource(R.string.bazarr_no_wanted_movies);
        }
      }
    }
}
