package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily resolved string handle per key. Each field wraps a supplier and a byte code,
 * and the code picks which R.string entry that supplier returns. The code numbers do not follow
 * field order, so a field's supplier class and code must be changed together with the matching
 * case in that supplier.
 */
public abstract class CommonMainStrings2 {
  /**
   * SynchronizedLazyImpl runs its supplier at most once, on the first value read, and returns the
   * cached StringResource after that. Concurrent first reads are serialized, so each field builds
   * only one StringResource.
   */
  public static final SynchronizedLazyImpl authenticated_session$delegate;

  public static final SynchronizedLazyImpl authentication$delegate;

  public static final SynchronizedLazyImpl automatic$delegate;

  static {
    // Each code only has meaning together with its supplier class. For example, 0 gives
    // authenticated_session in StringResourceSupplierA but backup_description in
    // StringResourceSupplierB. Swapping the class while keeping the number silently points the
    // field at a different string.
    StringResourceSupplierA stringResourceSupplierA = new StringResourceSupplierA((byte) 0);
    authenticated_session$delegate = new SynchronizedLazyImpl(stringResourceSupplierA);
    // Codes are not sequential. authentication uses A code 12 and automatic uses A code 24, which
    // map to those keys in A's switch. Check the target case before renumbering.
    StringResourceSupplierA stringResourceSupplierA2 = new StringResourceSupplierA((byte) 12);
    authentication$delegate = new SynchronizedLazyImpl(stringResourceSupplierA2);
    StringResourceSupplierA stringResourceSupplierA3 = new StringResourceSupplierA((byte) 24);
    automatic$delegate = new SynchronizedLazyImpl(stringResourceSupplierA3);
    // From here the block mixes A and B suppliers. The class chosen for each field decides which
    // switch table its code is looked up in.
    StringResourceSupplierB stringResourceSupplierB = new StringResourceSupplierB((byte) 6);
    automatically_switch_release$delegate = new SynchronizedLazyImpl(stringResourceSupplierB);
    StringResourceSupplierB stringResourceSupplierB2 = new StringResourceSupplierB((byte) 18);
    automatically_switch_releass_description$delegate = new SynchronizedLazyImpl(stringResourceSupplierB2);
    StringResourceSupplierB stringResourceSupplierB3 = new StringResourceSupplierB((byte) 19);
    available$delegate = new SynchronizedLazyImpl(stringResourceSupplierB3);
    StringResourceSupplierB stringResourceSupplierB4 = new StringResourceSupplierB((byte) 20);
    available_endpoints$delegate = new SynchronizedLazyImpl(stringResourceSupplierB4);
    StringResourceSupplierB stringResourceSupplierB5 = new StringResourceSupplierB((byte) 21);
    available_on_server$delegate = new SynchronizedLazyImpl(stringResourceSupplierB5);
    StringResourceSupplierB stringResourceSupplierB6 = new StringResourceSupplierB((byte) 22);
    back$delegate = new SynchronizedLazyImpl(stringResourceSupplierB6);
    StringResourceSupplierB stringResourceSupplierB7 = new StringResourceSupplierB((byte) 23);
    backup$delegate = new SynchronizedLazyImpl(stringResourceSupplierB7);
    StringResourceSupplierA stringResourceSupplierA4 = new StringResourceSupplierA((byte) 21);
    backup_database$delegate = new SynchronizedLazyImpl(stringResourceSupplierA4);
    StringResourceSupplierB stringResourceSupplierB8 = new StringResourceSupplierB((byte) 0);
    backup_description$delegate = new SynchronizedLazyImpl(stringResourceSupplierB8);
    StringResourceSupplierB stringResourceSupplierB9 = new StringResourceSupplierB((byte) 13);
    backup_restore$delegate = new SynchronizedLazyImpl(stringResourceSupplierB9);
    StringResourceSupplierB stringResourceSupplierB10 = new StringResourceSupplierB((byte) 24);
    backup_restore_description$delegate = new SynchronizedLazyImpl(stringResourceSupplierB10);
    StringResourceSupplierB stringResourceSupplierB11 = new StringResourceSupplierB((byte) 25);
    bandwidth$delegate = new SynchronizedLazyImpl(stringResourceSupplierB11);
    StringResourceSupplierB stringResourceSupplierB12 = new StringResourceSupplierB((byte) 26);
    bandwidth_kbps$delegate = new SynchronizedLazyImpl(stringResourceSupplierB12);
    StringResourceSupplierB stringResourceSupplierB13 = new StringResourceSupplierB((byte) 27);
    bandwidth_mbps$delegate = new SynchronizedLazyImpl(stringResourceSupplierB13);
    StringResourceSupplierB stringResourceSupplierB14 = new StringResourceSupplierB((byte) 28);
    banner_blur$delegate = new SynchronizedLazyImpl(stringResourceSupplierB14);
    // B has no case 29, so this field reaches R.string.banner_blur_high only through B's default
    // branch. Adding a case 29 to B would change what this field resolves to.
    StringResourceSupplierB stringResourceSupplierB15 = new StringResourceSupplierB((byte) 29);
    banner_blur_high$delegate = new SynchronizedLazyImpl(stringResourceSupplierB15);
    // Example: banner_blur_low uses A code 11, and A's case 11 returns R.string.banner_blur_low.
    StringResourceSupplierA stringResourceSupplierA5 = new StringResourceSupplierA((byte) 11);
    banner_blur_low$delegate = new SynchronizedLazyImpl(stringResourceSupplierA5);
    StringResourceSupplierA stringResourceSupplierA6 = new StringResourceSupplierA((byte) 13);
    banner_blur_normal$delegate = new SynchronizedLazyImpl(stringResourceSupplierA6);
    StringResourceSupplierA stringResourceSupplierA7 = new StringResourceSupplierA((byte) 14);
    banner_blur_off$delegate = new SynchronizedLazyImpl(stringResourceSupplierA7);
    StringResourceSupplierA stringResourceSupplierA8 = new StringResourceSupplierA((byte) 15);
    bazarr$delegate = new SynchronizedLazyImpl(stringResourceSupplierA8);
    StringResourceSupplierA stringResourceSupplierA9 = new StringResourceSupplierA((byte) 16);
    bazarr_auto_search$delegate = new SynchronizedLazyImpl(stringResourceSupplierA9);
    StringResourceSupplierA stringResourceSupplierA10 = new StringResourceSupplierA((byte) 17);
    bazarr_delete_subtitle$delegate = new SynchronizedLazyImpl(stringResourceSupplierA10);
    StringResourceSupplierA stringResourceSupplierA11 = new StringResourceSupplierA((byte) 18);
    bazarr_description$delegate = new SynchronizedLazyImpl(stringResourceSupplierA11);
    StringResourceSupplierA stringResourceSupplierA12 = new StringResourceSupplierA((byte) 19);
    bazarr_details_integration_description$delegate = new SynchronizedLazyImpl(stringResourceSupplierA12);
    StringResourceSupplierA stringResourceSupplierA13 = new StringResourceSupplierA((byte) 20);
    bazarr_details_integration_title$delegate = new SynchronizedLazyImpl(stringResourceSupplierA13);
    StringResourceSupplierA stringResourceSupplierA14 = new StringResourceSupplierA((byte) 22);
    bazarr_download_subtitle$delegate = new SynchronizedLazyImpl(stringResourceSupplierA14);
    StringResourceSupplierA stringResourceSupplierA15 = new StringResourceSupplierA((byte) 23);
    bazarr_missing_subtitles$delegate = new SynchronizedLazyImpl(stringResourceSupplierA15);
    StringResourceSupplierA stringResourceSupplierA16 = new StringResourceSupplierA((byte) 25);
    bazarr_movie_subtitle_summary$delegate = new SynchronizedLazyImpl(stringResourceSupplierA16);
    StringResourceSupplierA stringResourceSupplierA17 = new StringResourceSupplierA((byte) 26);
    bazarr_no_results$delegate = new SynchronizedLazyImpl(stringResourceSupplierA17);
    StringResourceSupplierA stringResourceSupplierA18 = new StringResourceSupplierA((byte) 27);
    bazarr_no_subtitles$delegate = new SynchronizedLazyImpl(stringResourceSupplierA18);
    StringResourceSupplierA stringResourceSupplierA19 = new StringResourceSupplierA((byte) 28);
    bazarr_no_wanted_episodes$delegate = new SynchronizedLazyImpl(stringResourceSupplierA19);
    // A has no case 29, so this field gets R.string.bazarr_no_wanted_movies only through A's
    // default branch. Giving A an explicit case 29 for another key would redirect this field.
    StringResourceSupplierA stringResourceSupplierA20 = new StringResourceSupplierA((byte) 29);
    bazarr_no_wanted_movies$delegate = new SynchronizedLazyImpl(stringResourceSupplierA20);
    StringResourceSupplierB stringResourceSupplierB16 = new StringResourceSupplierB((byte) 1);
    bazarr_providers$delegate = new SynchronizedLazyImpl(stringResourceSupplierB16);
    StringResourceSupplierB stringResourceSupplierB17 = new StringResourceSupplierB((byte) 2);
    bazarr_reset_providers$delegate = new SynchronizedLazyImpl(stringResourceSupplierB17);
    StringResourceSupplierB stringResourceSupplierB18 = new StringResourceSupplierB((byte) 3);
    bazarr_search_subtitles$delegate = new SynchronizedLazyImpl(stringResourceSupplierB18);
    StringResourceSupplierB stringResourceSupplierB19 = new StringResourceSupplierB((byte) 4);
    bazarr_subtitles$delegate = new SynchronizedLazyImpl(stringResourceSupplierB19);
    StringResourceSupplierB stringResourceSupplierB20 = new StringResourceSupplierB((byte) 5);
    bazarr_wanted_episodes$delegate = new SynchronizedLazyImpl(stringResourceSupplierB20);
    StringResourceSupplierB stringResourceSupplierB21 = new StringResourceSupplierB((byte) 7);
    bazarr_wanted_movies$delegate = new SynchronizedLazyImpl(stringResourceSupplierB21);
    StringResourceSupplierB stringResourceSupplierB22 = new StringResourceSupplierB((byte) 8);
    bitrate$delegate = new SynchronizedLazyImpl(stringResourceSupplierB22);
    StringResourceSupplierB stringResourceSupplierB23 = new StringResourceSupplierB((byte) 9);
    blocklist$delegate = new SynchronizedLazyImpl(stringResourceSupplierB23);
    StringResourceSupplierB stringResourceSupplierB24 = new StringResourceSupplierB((byte) 10);
    blocklist_message$delegate = new SynchronizedLazyImpl(stringResourceSupplierB24);
    StringResourceSupplierB stringResourceSupplierB25 = new StringResourceSupplierB((byte) 11);
    blocklist_title$delegate = new SynchronizedLazyImpl(stringResourceSupplierB25);
    StringResourceSupplierB stringResourceSupplierB26 = new StringResourceSupplierB((byte) 12);
    bmac_link$delegate = new SynchronizedLazyImpl(stringResourceSupplierB26);
    StringResourceSupplierB stringResourceSupplierB27 = new StringResourceSupplierB((byte) 14);
    book_delete_message$delegate = new SynchronizedLazyImpl(stringResourceSupplierB27);
    StringResourceSupplierB stringResourceSupplierB28 = new StringResourceSupplierB((byte) 15);
    book_file_deleted$delegate = new SynchronizedLazyImpl(stringResourceSupplierB28);
    StringResourceSupplierB stringResourceSupplierB29 = new StringResourceSupplierB((byte) 16);
    book_file_imported$delegate = new SynchronizedLazyImpl(stringResourceSupplierB29);
    StringResourceSupplierB stringResourceSupplierB30 = new StringResourceSupplierB((byte) 17);
    book_file_renamed$delegate = new SynchronizedLazyImpl(stringResourceSupplierB30);
  }

  /**
   * These fields are assigned in the static block above their declarations. Java allows a
   * simple-name assignment before the declaration, but reading one of them by simple name in that
   * block would be a compile-time forward-reference error. Every static final field must be
   * assigned exactly once there.
   */
  public static final SynchronizedLazyImpl automatically_switch_release$delegate;

  public static final SynchronizedLazyImpl automatically_switch_releass_description$delegate;

  public static final SynchronizedLazyImpl available$delegate;

  public static final SynchronizedLazyImpl available_endpoints$delegate;

  public static final SynchronizedLazyImpl available_on_server$delegate;

  public static final SynchronizedLazyImpl back$delegate;

  public static final SynchronizedLazyImpl backup$delegate;

  public static final SynchronizedLazyImpl backup_database$delegate;

  public static final SynchronizedLazyImpl backup_description$delegate;

  public static final SynchronizedLazyImpl backup_restore$delegate;

  public static final SynchronizedLazyImpl backup_restore_description$delegate;

  public static final SynchronizedLazyImpl bandwidth$delegate;

  public static final SynchronizedLazyImpl bandwidth_kbps$delegate;

  public static final SynchronizedLazyImpl bandwidth_mbps$delegate;

  public static final SynchronizedLazyImpl banner_blur$delegate;

  public static final SynchronizedLazyImpl banner_blur_high$delegate;

  public static final SynchronizedLazyImpl banner_blur_low$delegate;

  public static final SynchronizedLazyImpl banner_blur_normal$delegate;

  public static final SynchronizedLazyImpl banner_blur_off$delegate;

  public static final SynchronizedLazyImpl bazarr$delegate;

  public static final SynchronizedLazyImpl bazarr_auto_search$delegate;

  public static final SynchronizedLazyImpl bazarr_delete_subtitle$delegate;

  public static final SynchronizedLazyImpl bazarr_description$delegate;

  public static final SynchronizedLazyImpl bazarr_details_integration_description$delegate;

  public static final SynchronizedLazyImpl bazarr_details_integration_title$delegate;

  public static final SynchronizedLazyImpl bazarr_download_subtitle$delegate;

  public static final SynchronizedLazyImpl bazarr_missing_subtitles$delegate;

  public static final SynchronizedLazyImpl bazarr_movie_subtitle_summary$delegate;

  public static final SynchronizedLazyImpl bazarr_no_results$delegate;

  public static final SynchronizedLazyImpl bazarr_no_subtitles$delegate;

  public static final SynchronizedLazyImpl bazarr_no_wanted_episodes$delegate;

  public static final SynchronizedLazyImpl bazarr_no_wanted_movies$delegate;

  public static final SynchronizedLazyImpl bazarr_providers$delegate;

  public static final SynchronizedLazyImpl bazarr_reset_providers$delegate;

  public static final SynchronizedLazyImpl bazarr_search_subtitles$delegate;

  public static final SynchronizedLazyImpl bazarr_subtitles$delegate;

  public static final SynchronizedLazyImpl bazarr_wanted_episodes$delegate;

  public static final SynchronizedLazyImpl bazarr_wanted_movies$delegate;

  public static final SynchronizedLazyImpl bitrate$delegate;

  public static final SynchronizedLazyImpl blocklist$delegate;

  public static final SynchronizedLazyImpl blocklist_message$delegate;

  public static final SynchronizedLazyImpl blocklist_title$delegate;

  public static final SynchronizedLazyImpl bmac_link$delegate;

  public static final SynchronizedLazyImpl book_delete_message$delegate;

  public static final SynchronizedLazyImpl book_file_deleted$delegate;

  public static final SynchronizedLazyImpl book_file_imported$delegate;

  public static final SynchronizedLazyImpl book_file_renamed$delegate;
}
