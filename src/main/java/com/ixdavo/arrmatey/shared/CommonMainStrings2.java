/*
 * Holds fifty public static Kotlin Lazy delegates, one per field, all built in the static
 * initializer. Each delegate wraps a supplier object from StringResourceSupplierA.ForStrings2 or
 * StringResourceSupplierB.ForStrings2, created with a byte argument; within one supplier class,
 * that byte is the only thing that differs from one supplier to the next. Loading the class
 * creates every Lazy and every supplier at once. No supplier runs until a caller reads that
 * field's value, and the result is then cached for all later reads. Within each supplier class
 * every byte is used once, so no two fields get identically built suppliers.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract and without instance members, so it cannot be instantiated directly and is used only
 * through its static fields.
 */
public abstract class CommonMainStrings2 {
  /**
   * Like every field here, a raw Lazy, so getValue returns Object. The field is assigned in the
   * static block below, not at its declaration.
   */
  public static final Lazy authenticated_session$delegate;

  public static final Lazy authentication$delegate;

  public static final Lazy automatic$delegate;

  static {
    // LazyKt.lazy with only an initializer uses Kotlin's synchronized mode. The first getValue
    // call from any thread runs the supplier once, and every later call on any thread gets the
    // stored result. Class A suppliers use byte 0 and bytes 11 through 29, twenty in all. Class B
    // suppliers use every byte from 0 through 29, thirty in all. A value such as 21 therefore
    // appears once in each class, and it is the pair of class and byte, not the byte alone, that
    // sets a supplier apart.
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA = new StringResourceSupplierA.ForStrings2((byte) 0);
    authenticated_session$delegate = LazyKt.lazy(stringResourceSupplierA);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA2 = new StringResourceSupplierA.ForStrings2((byte) 12);
    authentication$delegate = LazyKt.lazy(stringResourceSupplierA2);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA3 = new StringResourceSupplierA.ForStrings2((byte) 24);
    automatic$delegate = LazyKt.lazy(stringResourceSupplierA3);
    // First use of class B. Its byte values are counted separately from class A's, since the two
    // are distinct nested types with their own constructors.
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB = new StringResourceSupplierB.ForStrings2((byte) 6);
    // This field and the forty-six after it are declared below the block. Java allows a plain
    // assignment to a later-declared static field inside a static initializer. Reading one of them
    // here before its declaration would be an illegal forward reference and would not compile.
    automatically_switch_release$delegate = LazyKt.lazy(stringResourceSupplierB);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB2 = new StringResourceSupplierB.ForStrings2((byte) 18);
    automatically_switch_releass_description$delegate = LazyKt.lazy(stringResourceSupplierB2);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB3 = new StringResourceSupplierB.ForStrings2((byte) 19);
    available$delegate = LazyKt.lazy(stringResourceSupplierB3);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB4 = new StringResourceSupplierB.ForStrings2((byte) 20);
    available_endpoints$delegate = LazyKt.lazy(stringResourceSupplierB4);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB5 = new StringResourceSupplierB.ForStrings2((byte) 21);
    available_on_server$delegate = LazyKt.lazy(stringResourceSupplierB5);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB6 = new StringResourceSupplierB.ForStrings2((byte) 22);
    back$delegate = LazyKt.lazy(stringResourceSupplierB6);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB7 = new StringResourceSupplierB.ForStrings2((byte) 23);
    backup$delegate = LazyKt.lazy(stringResourceSupplierB7);
    // The code switches back to class A after B bytes 18 to 23. Byte 21 has not been used by any
    // other A supplier. A new field needs a class and a byte not yet taken in that class.
    // Otherwise two fields would get suppliers constructed the same way.
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA4 = new StringResourceSupplierA.ForStrings2((byte) 21);
    backup_database$delegate = LazyKt.lazy(stringResourceSupplierA4);
    // B byte 0 is used here, while A byte 0 already serves the first field. There is no clash
    // because the constructors belong to different classes.
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB8 = new StringResourceSupplierB.ForStrings2((byte) 0);
    backup_description$delegate = LazyKt.lazy(stringResourceSupplierB8);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB9 = new StringResourceSupplierB.ForStrings2((byte) 13);
    backup_restore$delegate = LazyKt.lazy(stringResourceSupplierB9);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB10 = new StringResourceSupplierB.ForStrings2((byte) 24);
    backup_restore_description$delegate = LazyKt.lazy(stringResourceSupplierB10);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB11 = new StringResourceSupplierB.ForStrings2((byte) 25);
    bandwidth$delegate = LazyKt.lazy(stringResourceSupplierB11);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB12 = new StringResourceSupplierB.ForStrings2((byte) 26);
    bandwidth_kbps$delegate = LazyKt.lazy(stringResourceSupplierB12);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB13 = new StringResourceSupplierB.ForStrings2((byte) 27);
    bandwidth_mbps$delegate = LazyKt.lazy(stringResourceSupplierB13);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB14 = new StringResourceSupplierB.ForStrings2((byte) 28);
    banner_blur$delegate = LazyKt.lazy(stringResourceSupplierB14);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB15 = new StringResourceSupplierB.ForStrings2((byte) 29);
    banner_blur_high$delegate = LazyKt.lazy(stringResourceSupplierB15);
    // The A bytes from here on are 11, 13 through 20, 22, 23 and 25 through 29. They fill the A
    // values left over after 0, 12, 24 and 21 were used above, completing A's set of twenty.
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA5 = new StringResourceSupplierA.ForStrings2((byte) 11);
    banner_blur_low$delegate = LazyKt.lazy(stringResourceSupplierA5);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA6 = new StringResourceSupplierA.ForStrings2((byte) 13);
    banner_blur_normal$delegate = LazyKt.lazy(stringResourceSupplierA6);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA7 = new StringResourceSupplierA.ForStrings2((byte) 14);
    banner_blur_off$delegate = LazyKt.lazy(stringResourceSupplierA7);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA8 = new StringResourceSupplierA.ForStrings2((byte) 15);
    bazarr$delegate = LazyKt.lazy(stringResourceSupplierA8);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA9 = new StringResourceSupplierA.ForStrings2((byte) 16);
    bazarr_auto_search$delegate = LazyKt.lazy(stringResourceSupplierA9);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA10 = new StringResourceSupplierA.ForStrings2((byte) 17);
    bazarr_delete_subtitle$delegate = LazyKt.lazy(stringResourceSupplierA10);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA11 = new StringResourceSupplierA.ForStrings2((byte) 18);
    bazarr_description$delegate = LazyKt.lazy(stringResourceSupplierA11);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA12 = new StringResourceSupplierA.ForStrings2((byte) 19);
    bazarr_details_integration_description$delegate = LazyKt.lazy(stringResourceSupplierA12);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA13 = new StringResourceSupplierA.ForStrings2((byte) 20);
    bazarr_details_integration_title$delegate = LazyKt.lazy(stringResourceSupplierA13);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA14 = new StringResourceSupplierA.ForStrings2((byte) 22);
    bazarr_download_subtitle$delegate = LazyKt.lazy(stringResourceSupplierA14);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA15 = new StringResourceSupplierA.ForStrings2((byte) 23);
    bazarr_missing_subtitles$delegate = LazyKt.lazy(stringResourceSupplierA15);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA16 = new StringResourceSupplierA.ForStrings2((byte) 25);
    bazarr_movie_subtitle_summary$delegate = LazyKt.lazy(stringResourceSupplierA16);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA17 = new StringResourceSupplierA.ForStrings2((byte) 26);
    bazarr_no_results$delegate = LazyKt.lazy(stringResourceSupplierA17);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA18 = new StringResourceSupplierA.ForStrings2((byte) 27);
    bazarr_no_subtitles$delegate = LazyKt.lazy(stringResourceSupplierA18);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA19 = new StringResourceSupplierA.ForStrings2((byte) 28);
    bazarr_no_wanted_episodes$delegate = LazyKt.lazy(stringResourceSupplierA19);
    StringResourceSupplierA.ForStrings2 stringResourceSupplierA20 = new StringResourceSupplierA.ForStrings2((byte) 29);
    bazarr_no_wanted_movies$delegate = LazyKt.lazy(stringResourceSupplierA20);
    // The B bytes here run 1 to 5, skip 6 (used above), run 7 to 12, skip 13 (used for
    // backup_restore), and then run 14 to 17. Together with the earlier B fields, this covers 0
    // through 29 with no repeats.
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB16 = new StringResourceSupplierB.ForStrings2((byte) 1);
    bazarr_providers$delegate = LazyKt.lazy(stringResourceSupplierB16);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB17 = new StringResourceSupplierB.ForStrings2((byte) 2);
    bazarr_reset_providers$delegate = LazyKt.lazy(stringResourceSupplierB17);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB18 = new StringResourceSupplierB.ForStrings2((byte) 3);
    bazarr_search_subtitles$delegate = LazyKt.lazy(stringResourceSupplierB18);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB19 = new StringResourceSupplierB.ForStrings2((byte) 4);
    bazarr_subtitles$delegate = LazyKt.lazy(stringResourceSupplierB19);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB20 = new StringResourceSupplierB.ForStrings2((byte) 5);
    bazarr_wanted_episodes$delegate = LazyKt.lazy(stringResourceSupplierB20);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB21 = new StringResourceSupplierB.ForStrings2((byte) 7);
    bazarr_wanted_movies$delegate = LazyKt.lazy(stringResourceSupplierB21);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB22 = new StringResourceSupplierB.ForStrings2((byte) 8);
    bitrate$delegate = LazyKt.lazy(stringResourceSupplierB22);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB23 = new StringResourceSupplierB.ForStrings2((byte) 9);
    blocklist$delegate = LazyKt.lazy(stringResourceSupplierB23);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB24 = new StringResourceSupplierB.ForStrings2((byte) 10);
    blocklist_message$delegate = LazyKt.lazy(stringResourceSupplierB24);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB25 = new StringResourceSupplierB.ForStrings2((byte) 11);
    blocklist_title$delegate = LazyKt.lazy(stringResourceSupplierB25);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB26 = new StringResourceSupplierB.ForStrings2((byte) 12);
    bmac_link$delegate = LazyKt.lazy(stringResourceSupplierB26);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB27 = new StringResourceSupplierB.ForStrings2((byte) 14);
    book_delete_message$delegate = LazyKt.lazy(stringResourceSupplierB27);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB28 = new StringResourceSupplierB.ForStrings2((byte) 15);
    book_file_deleted$delegate = LazyKt.lazy(stringResourceSupplierB28);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB29 = new StringResourceSupplierB.ForStrings2((byte) 16);
    book_file_imported$delegate = LazyKt.lazy(stringResourceSupplierB29);
    StringResourceSupplierB.ForStrings2 stringResourceSupplierB30 = new StringResourceSupplierB.ForStrings2((byte) 17);
    // This is the last assignment. Once the block completes, all fifty fields hold a non-null
    // Lazy, so any read after class initialization sees a delegate rather than null.
    book_file_renamed$delegate = LazyKt.lazy(stringResourceSupplierB30);
  }

  /**
   * This field is declared after the static block but assigned inside it. Since the declaration
   * has no initializer of its own, it keeps the value the block set. Adding an initializer here
   * would be a second assignment to a final field and would fail to compile.
   */
  public static final Lazy automatically_switch_release$delegate;

  public static final Lazy automatically_switch_releass_description$delegate;

  public static final Lazy available$delegate;

  public static final Lazy available_endpoints$delegate;

  public static final Lazy available_on_server$delegate;

  public static final Lazy back$delegate;

  public static final Lazy backup$delegate;

  public static final Lazy backup_database$delegate;

  public static final Lazy backup_description$delegate;

  public static final Lazy backup_restore$delegate;

  public static final Lazy backup_restore_description$delegate;

  public static final Lazy bandwidth$delegate;

  public static final Lazy bandwidth_kbps$delegate;

  public static final Lazy bandwidth_mbps$delegate;

  public static final Lazy banner_blur$delegate;

  public static final Lazy banner_blur_high$delegate;

  public static final Lazy banner_blur_low$delegate;

  public static final Lazy banner_blur_normal$delegate;

  public static final Lazy banner_blur_off$delegate;

  /**
   * From here to bazarr_no_wanted_movies, the suppliers are class A with bytes 15 through 20, 22,
   * 23 and 25 through 29, in declaration order.
   */
  public static final Lazy bazarr$delegate;

  public static final Lazy bazarr_auto_search$delegate;

  public static final Lazy bazarr_delete_subtitle$delegate;

  public static final Lazy bazarr_description$delegate;

  public static final Lazy bazarr_details_integration_description$delegate;

  public static final Lazy bazarr_details_integration_title$delegate;

  public static final Lazy bazarr_download_subtitle$delegate;

  public static final Lazy bazarr_missing_subtitles$delegate;

  public static final Lazy bazarr_movie_subtitle_summary$delegate;

  public static final Lazy bazarr_no_results$delegate;

  public static final Lazy bazarr_no_subtitles$delegate;

  public static final Lazy bazarr_no_wanted_episodes$delegate;

  public static final Lazy bazarr_no_wanted_movies$delegate;

  /**
   * From here to book_file_renamed, the suppliers are class B with bytes 1 to 5, 7 to 12 and 14 to
   * 17, matching the order of assignments in the static block.
   */
  public static final Lazy bazarr_providers$delegate;

  public static final Lazy bazarr_reset_providers$delegate;

  public static final Lazy bazarr_search_subtitles$delegate;

  public static final Lazy bazarr_subtitles$delegate;

  public static final Lazy bazarr_wanted_episodes$delegate;

  public static final Lazy bazarr_wanted_movies$delegate;

  public static final Lazy bitrate$delegate;

  public static final Lazy blocklist$delegate;

  public static final Lazy blocklist_message$delegate;

  public static final Lazy blocklist_title$delegate;

  public static final Lazy bmac_link$delegate;

  public static final Lazy book_delete_message$delegate;

  public static final Lazy book_file_deleted$delegate;

  public static final Lazy book_file_imported$delegate;

  /**
   * This is the last declared field. Its Lazy wraps the class B supplier built with byte 17. Like
   * every other field, its supplier does not run until the value is first read.
   */
  public static final Lazy book_file_renamed$delegate;
}
