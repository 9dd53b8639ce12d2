/*
 * Holds a block of Android string resource handles, one per field, each wrapped in a Kotlin Lazy
 * so the moko StringResource object is built only when first read rather than when the class
 * loads. Callers get a handle by calling getValue() on a field and casting the result, as the
 * getters in CommonMainStrings12_androidMainKt do for missing and monitored. The fields share no
 * mutable state beyond each Lazy's own cached value, and reading them needs no particular order.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Declared abstract and given only static members, so it serves as a namespace of fields and
 * cannot be instantiated directly; class initialization creates the Lazy wrappers but runs none of
 * their lambdas.
 */
public abstract class CommonMainStrings12 {

    /**
     * LazyKt.lazy with no mode argument uses synchronized initialization: the first getValue()
     * from any thread runs the lambda once and stores the StringResource, and every later read
     * returns that same object. The raw Lazy type means getValue() returns Object, so readers must
     * cast to StringResource.
     */
    public static final Lazy minimum_availability$delegate = LazyKt.lazy(() -> new StringResource(R.string.minimum_availability));
    public static final Lazy minute_ago$delegate = LazyKt.lazy(() -> new StringResource(R.string.minute_ago));
    public static final Lazy minutes_ago$delegate = LazyKt.lazy(() -> new StringResource(R.string.minutes_ago));
    /**
     * Read by CommonMainStrings12_androidMainKt.getMissing; renaming this field or changing what
     * its lambda produces breaks that cast-based getter.
     */
    public static final Lazy missing$delegate = LazyKt.lazy(() -> new StringResource(R.string.missing));
    public static final Lazy missing_albums$delegate = LazyKt.lazy(() -> new StringResource(R.string.missing_albums));
    public static final Lazy missing_books$delegate = LazyKt.lazy(() -> new StringResource(R.string.missing_books));
    public static final Lazy modified_by$delegate = LazyKt.lazy(() -> new StringResource(R.string.modified_by));
    public static final Lazy mon$delegate = LazyKt.lazy(() -> new StringResource(R.string.mon));
    public static final Lazy monitor$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor));
    public static final Lazy monitor_author$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_author));
    public static final Lazy monitor_authors_audiobooks$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_authors_audiobooks));
    public static final Lazy monitor_authors_ebooks$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_authors_ebooks));
    public static final Lazy monitor_new_albums$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_new_albums));
    public static final Lazy monitor_new_audiobooks$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_new_audiobooks));
    public static final Lazy monitor_new_books$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_new_books));
    public static final Lazy monitor_new_ebooks$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_new_ebooks));
    public static final Lazy monitor_new_issues$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_new_issues));
    public static final Lazy monitor_new_issues_desc$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_new_issues_desc));
    public static final Lazy monitor_new_seasons$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_new_seasons));
    public static final Lazy monitor_specials$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_specials));
    public static final Lazy monitor_volume$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitor_volume));
    /**
     * Read by CommonMainStrings12_androidMainKt.getMonitored, which casts getValue() to
     * StringResource; if this lambda produced anything else, that cast would fail at runtime with
     * ClassCastException.
     */
    public static final Lazy monitored$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitored));
    public static final Lazy monitoring$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitoring));
    public static final Lazy monitoring_scheme$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitoring_scheme));
    public static final Lazy monitoring_scheme_all$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitoring_scheme_all));
    /**
     * Each lambda only wraps an int id from the generated R.string class, so the id must exist in
     * the compiled resources or this line does not compile; the text itself is not looked up here.
     */
    public static final Lazy monitoring_scheme_desc$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitoring_scheme_desc));
    public static final Lazy monitoring_scheme_edit_desc$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitoring_scheme_edit_desc));
    public static final Lazy monitoring_scheme_missing$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitoring_scheme_missing));
    public static final Lazy monitoring_scheme_none$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitoring_scheme_none));
    public static final Lazy monitoring_updated_successfully$delegate = LazyKt.lazy(() -> new StringResource(R.string.monitoring_updated_successfully));
    public static final Lazy month$delegate = LazyKt.lazy(() -> new StringResource(R.string.month));
    public static final Lazy most_recent_failure$delegate = LazyKt.lazy(() -> new StringResource(R.string.most_recent_failure));
    public static final Lazy move_files$delegate = LazyKt.lazy(() -> new StringResource(R.string.move_files));
    public static final Lazy move_files_confirm$delegate = LazyKt.lazy(() -> new StringResource(R.string.move_files_confirm));
    public static final Lazy move_files_description$delegate = LazyKt.lazy(() -> new StringResource(R.string.move_files_description));
    public static final Lazy movie$delegate = LazyKt.lazy(() -> new StringResource(R.string.movie));
    public static final Lazy movie_file_deleted$delegate = LazyKt.lazy(() -> new StringResource(R.string.movie_file_deleted));
    public static final Lazy movie_file_imported$delegate = LazyKt.lazy(() -> new StringResource(R.string.movie_file_imported));
    public static final Lazy movie_file_renamed$delegate = LazyKt.lazy(() -> new StringResource(R.string.movie_file_renamed));
    public static final Lazy movie_folder_imported$delegate = LazyKt.lazy(() -> new StringResource(R.string.movie_folder_imported));
    /**
     * movie and movie_singular are separate resources with separate Lazy instances, so reading one
     * never initializes the other.
     */
    public static final Lazy movie_singular$delegate = LazyKt.lazy(() -> new StringResource(R.string.movie_singular));
    public static final Lazy movies$delegate = LazyKt.lazy(() -> new StringResource(R.string.movies));
    public static final Lazy music$delegate = LazyKt.lazy(() -> new StringResource(R.string.music));
    public static final Lazy name$delegate = LazyKt.lazy(() -> new StringResource(R.string.name));
    public static final Lazy narrated_by$delegate = LazyKt.lazy(() -> new StringResource(R.string.narrated_by));
    public static final Lazy navigation$delegate = LazyKt.lazy(() -> new StringResource(R.string.navigation));
    public static final Lazy navigation_bar_configuration$delegate = LazyKt.lazy(() -> new StringResource(R.string.navigation_bar_configuration));
    public static final Lazy navigation_items_drawer$delegate = LazyKt.lazy(() -> new StringResource(R.string.navigation_items_drawer));
    public static final Lazy navigation_items_hidden$delegate = LazyKt.lazy(() -> new StringResource(R.string.navigation_items_hidden));
    /**
     * A new entry follows the same pattern: a public static final Lazy whose lambda wraps one
     * R.string id, plus a getter like those in CommonMainStrings12_androidMainKt if callers need a
     * typed accessor.
     */
    public static final Lazy navigation_items_selected$delegate = LazyKt.lazy(() -> new StringResource(R.string.navigation_items_selected));
}
