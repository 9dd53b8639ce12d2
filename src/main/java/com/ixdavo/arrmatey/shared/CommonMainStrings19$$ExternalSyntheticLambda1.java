/*
 * Maps a one-byte selector to one string resource key, so a single class can act as the lazy
 * initializer for thirty entries. Each instance keeps the selector it was constructed with. Every
 * call to invoke builds a new StringResource around the R.string id that the selector picks. The
 * static initializer of CommonMainStrings19 creates one instance per entry and passes it to
 * LazyKt.lazy, which calls invoke at most once per Lazy.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.jvm.functions.Function0;

/**
 * Implements Function0 so that instances can be passed directly to LazyKt.lazy as initializers.
 */
public final /* synthetic */ class CommonMainStrings19$$ExternalSyntheticLambda1
        implements Function0 {
    /**
     * Fixed at construction. In use the values run from 0 to 29, and CommonMainStrings19 passes
     * each of them exactly once.
     */
    public final /* synthetic */ byte $r8$classId;

    public /* synthetic */ CommonMainStrings19$$ExternalSyntheticLambda1(byte classId) {
        this.$r8$classId = classId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Chooses the key by selector and allocates a new StringResource on each call, so a shared
        // single object depends on the Lazy wrapper caching the first result. For example,
        // selector 28 returns the search_movies key.
        switch ($r8$classId) {
            case 0:
                return new StringResource(R.string.search_result_cards_description);
            case 1:
                return new StringResource(R.string.seeding);
            case 2:
                return new StringResource(R.string.seerr);
            case 3:
                return new StringResource(R.string.seerr_description);
            case 4:
                return new StringResource(R.string.search_missing_volume);
            case 5:
                return new StringResource(R.string.select_all);
            case 6:
                return new StringResource(R.string.select_artist);
            case 7:
                return new StringResource(R.string.select_book);
            case 8:
                return new StringResource(R.string.select_episode);
            case 9:
                return new StringResource(R.string.select_folder);
            case 10:
                return new StringResource(R.string.select_items_to_export);
            case 11:
                return new StringResource(R.string.select_items_to_import);
            case 12:
                return new StringResource(R.string.search_results);
            case 13:
                return new StringResource(R.string.select_media);
            case 14:
                return new StringResource(R.string.select_movie);
            case 15:
                return new StringResource(R.string.select_season);
            case 16:
                return new StringResource(R.string.search_monitored);
            case 17:
                return new StringResource(R.string.select_series);
            case 18:
                return new StringResource(R.string.select_server);
            case 19:
                return new StringResource(R.string.selected_of_total_count);
            case 20:
                return new StringResource(R.string.selected_path);
            case 21:
                return new StringResource(R.string.series);
            case 22:
                return new StringResource(R.string.series_finale);
            case 23:
                return new StringResource(R.string.search_series);
            case 24:
                return new StringResource(R.string.series_folder_imported);
            case 25:
                return new StringResource(R.string.series_monitoring);
            case 26:
                return new StringResource(R.string.series_type);
            case 27:
                return new StringResource(R.string.server);
            case 28:
                return new StringResource(R.string.search_movies);
            default:
                // Any selector outside 0–28 lands here. That includes 29, which
                // search_on_add_label passes, and any negative byte.
                return new StringResource(R.string.search_on_add_label);
        }
    }
}
