package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * Counterpart of StringResourceSupplierA with its own independent code table. The same number maps
 * to different keys in the two classes.
 */
public final class StringResourceSupplierB implements Function0 {
  public final byte classId;

  public StringResourceSupplierB(byte classId) {
    this.classId = classId;
  }

  /**
   * Creates a new StringResource on every call. The raw Function0 signature means callers must
   * cast the Object result.
   */
  @Override
  public final Object invoke() {
    // Codes 0 to 28 have explicit cases, and the numbers are not in key order. For example, 6
    // returns automatically_switch_release and 18 returns
    // automatically_switch_releass_description.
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
      // Catches code 29 and every other unlisted value, including negatives. Adding a case 29
      // would change the string any caller using code 29 receives.
      default:
        return new StringResource(R.string.banner_blur_high);
    }
  }
}
