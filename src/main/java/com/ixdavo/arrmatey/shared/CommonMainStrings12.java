package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily built StringResource per string key and nothing else. Being abstract with only
 * static members, it is never instantiated and acts only as a namespace for the delegates.
 */
public abstract class CommonMainStrings12 {

    /**
     * Each field is created when the class is initialised, but the StringResource inside is built
     * only on the first getValue() call. That call runs under the lazy's lock, so concurrent first
     * reads still produce a single instance, and every later read returns it. Because the field
     * uses the raw SynchronizedLazyImpl type, getValue() yields Object and callers must cast. A
     * new entry needs an R.string key of exactly the same name, or that line fails to compile.
     */
    public static final SynchronizedLazyImpl minimum_availability$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.minimum_availability));
    /**
     * minute_ago and minutes_ago are two separate plain strings, not one plural resource. Which
     * one fits a given count is left to the caller.
     */
    public static final SynchronizedLazyImpl minute_ago$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.minute_ago));
    public static final SynchronizedLazyImpl minutes_ago$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.minutes_ago));
    public static final SynchronizedLazyImpl missing$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.missing));
    public static final SynchronizedLazyImpl missing_albums$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.missing_albums));
    public static final SynchronizedLazyImpl missing_books$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.missing_books));
    public static final SynchronizedLazyImpl modified_by$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.modified_by));
    public static final SynchronizedLazyImpl mon$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.mon));
    public static final SynchronizedLazyImpl monitor$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor));
    public static final SynchronizedLazyImpl monitor_author$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_author));
    public static final SynchronizedLazyImpl monitor_authors_audiobooks$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_authors_audiobooks));
    public static final SynchronizedLazyImpl monitor_authors_ebooks$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_authors_ebooks));
    public static final SynchronizedLazyImpl monitor_new_albums$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_new_albums));
    public static final SynchronizedLazyImpl monitor_new_audiobooks$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_new_audiobooks));
    public static final SynchronizedLazyImpl monitor_new_books$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_new_books));
    public static final SynchronizedLazyImpl monitor_new_ebooks$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_new_ebooks));
    public static final SynchronizedLazyImpl monitor_new_issues$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_new_issues));
    public static final SynchronizedLazyImpl monitor_new_issues_desc$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_new_issues_desc));
    public static final SynchronizedLazyImpl monitor_new_seasons$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_new_seasons));
    public static final SynchronizedLazyImpl monitor_specials$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_specials));
    public static final SynchronizedLazyImpl monitor_volume$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitor_volume));
    public static final SynchronizedLazyImpl monitored$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitored));
    public static final SynchronizedLazyImpl monitoring$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitoring));
    /**
     * monitoring_scheme and its _all, _desc, _edit_desc, _missing and _none variants are
     * independent keys. Each is resolved and cached on its own first use, and renaming one does
     * not touch the others.
     */
    public static final SynchronizedLazyImpl monitoring_scheme$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitoring_scheme));
    public static final SynchronizedLazyImpl monitoring_scheme_all$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitoring_scheme_all));
    public static final SynchronizedLazyImpl monitoring_scheme_desc$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitoring_scheme_desc));
    public static final SynchronizedLazyImpl monitoring_scheme_edit_desc$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitoring_scheme_edit_desc));
    public static final SynchronizedLazyImpl monitoring_scheme_missing$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitoring_scheme_missing));
    public static final SynchronizedLazyImpl monitoring_scheme_none$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitoring_scheme_none));
    public static final SynchronizedLazyImpl monitoring_updated_successfully$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.monitoring_updated_successfully));
    public static final SynchronizedLazyImpl month$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.month));
    public static final SynchronizedLazyImpl most_recent_failure$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.most_recent_failure));
    public static final SynchronizedLazyImpl move_files$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.move_files));
    public static final SynchronizedLazyImpl move_files_confirm$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.move_files_confirm));
    public static final SynchronizedLazyImpl move_files_description$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.move_files_description));
    /**
     * movie, movie_singular and movies are three distinct resources. Picking the wrong one still
     * compiles and shows up only as wrong text.
     */
    public static final SynchronizedLazyImpl movie$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.movie));
    public static final SynchronizedLazyImpl movie_file_deleted$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.movie_file_deleted));
    public static final SynchronizedLazyImpl movie_file_imported$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.movie_file_imported));
    public static final SynchronizedLazyImpl movie_file_renamed$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.movie_file_renamed));
    public static final SynchronizedLazyImpl movie_folder_imported$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.movie_folder_imported));
    public static final SynchronizedLazyImpl movie_singular$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.movie_singular));
    public static final SynchronizedLazyImpl movies$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.movies));
    public static final SynchronizedLazyImpl music$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.music));
    public static final SynchronizedLazyImpl name$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.name));
    public static final SynchronizedLazyImpl narrated_by$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.narrated_by));
    public static final SynchronizedLazyImpl navigation$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.navigation));
    public static final SynchronizedLazyImpl navigation_bar_configuration$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.navigation_bar_configuration));
    public static final SynchronizedLazyImpl navigation_items_drawer$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.navigation_items_drawer));
    public static final SynchronizedLazyImpl navigation_items_hidden$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.navigation_items_hidden));
    public static final SynchronizedLazyImpl navigation_items_selected$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.navigation_items_selected));
}
