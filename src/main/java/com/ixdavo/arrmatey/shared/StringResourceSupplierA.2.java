package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * Lazy supplier that maps a byte code to one R.string entry wrapped in a moko StringResource. Each
 * call to invoke builds a new StringResource, so caching is left to the SynchronizedLazyImpl that
 * holds this supplier.
 */
public final class StringResourceSupplierA implements Function0 {
  public final byte classId;

  public StringResourceSupplierA(byte classId) {
    this.classId = classId;
  }

  /**
   * Returns Object because Function0 is used raw here, so callers must cast the result to
   * StringResource.
   */
  @Override
  public final Object invoke() {
    // Codes 0 to 28 have explicit cases. Any other byte, including 29 and negative values, falls
    // to the default.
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
      // Serves code 29 and every unlisted or out-of-range code. An unknown code still yields a
      // valid resource instead of failing.
      default:
        return new StringResource(R.string.bazarr_no_wanted_movies);
    }
  }
}
