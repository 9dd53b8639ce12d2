package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazy delegate per string key. SynchronizedLazyImpl runs its factory at most once,
 * under a lock, on the first getValue, so every later read returns the same StringResource
 * instance.
 */
public abstract class CommonMainStrings8 {
    /**
     * A byte id only has meaning together with its factory class. The 11 here is not case 11 of
     * CommonMainStringResourceFactory, because CommonMainStrings7$$ExternalSyntheticLambda4 and
     * the two resource factories reuse the same small numbers.
     */
    public static final SynchronizedLazyImpl failed_to_delete$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 11));
    public static final SynchronizedLazyImpl failed_to_load_directory$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 13));
    public static final SynchronizedLazyImpl failing_indexers$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 25));
    /**
     * The byte picks a switch case in the factory, not a position in this list. For example,
     * failure is case 7 while filter_by_state is case 0. Changing a case number changes every
     * field that passes that byte.
     */
    public static final SynchronizedLazyImpl failure$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 7));
    public static final SynchronizedLazyImpl feature_request$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 19));
    public static final SynchronizedLazyImpl feature_request_link$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 20));
    public static final SynchronizedLazyImpl field_conflict$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 21));
    public static final SynchronizedLazyImpl file_size$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 22));
    public static final SynchronizedLazyImpl files$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 23));
    /**
     * Worked example: filter$delegate passes 24, which CommonMainStringResourceFactory maps to
     * R.string.filter. getFilter reads this field.
     */
    public static final SynchronizedLazyImpl filter$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 24));
    public static final SynchronizedLazyImpl filter_by$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 22));
    public static final SynchronizedLazyImpl filter_by_state$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 0));
    /**
     * Case 14 sits out of order in the factory, between grid_density_normal and
     * grid_density_small. Keep this byte and that case in step when editing either.
     */
    public static final SynchronizedLazyImpl filter_existing_files$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 14));
    public static final SynchronizedLazyImpl filter_existing_files_description$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 25));
    public static final SynchronizedLazyImpl filters$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 26));
    public static final SynchronizedLazyImpl finales_only$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 27));
    public static final SynchronizedLazyImpl first_album$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 28));
    /**
     * 29 has no explicit case, so it reaches the factory's default branch, which yields
     * R.string.first_book. Adding a case 29 for another key would silently change this field.
     */
    public static final SynchronizedLazyImpl first_book$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 29));
    /**
     * first_season switches to CommonMainStringResourceFactory2, whose case 0 returns
     * R.string.first_season. Case 0 of the other factory is filter_by_state.
     */
    public static final SynchronizedLazyImpl first_season$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory2((byte) 0));
    public static final SynchronizedLazyImpl floating_navigation_bar_toggle_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 12));
    public static final SynchronizedLazyImpl floating_navigation_bar_toggle_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 14));
    public static final SynchronizedLazyImpl folder_label$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 15));
    public static final SynchronizedLazyImpl folder_path$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 16));
    public static final SynchronizedLazyImpl folder_path_placeholder$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 17));
    public static final SynchronizedLazyImpl forward$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 18));
    public static final SynchronizedLazyImpl framerate$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 19));
    public static final SynchronizedLazyImpl free_space$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 20));
    public static final SynchronizedLazyImpl free_space_lowercase$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 21));
    public static final SynchronizedLazyImpl fri$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 23));
    public static final SynchronizedLazyImpl future$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 24));
    public static final SynchronizedLazyImpl future_albums$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 26));
    public static final SynchronizedLazyImpl future_books$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 27));
    public static final SynchronizedLazyImpl generate$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 28));
    public static final SynchronizedLazyImpl generate_qr_code$delegate = new SynchronizedLazyImpl(new CommonMainStrings7$$ExternalSyntheticLambda4((byte) 29));
    public static final SynchronizedLazyImpl generate_qr_code_description$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 1));
    public static final SynchronizedLazyImpl genres$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 2));
    public static final SynchronizedLazyImpl github$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 3));
    public static final SynchronizedLazyImpl grab$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 4));
    public static final SynchronizedLazyImpl grab_release_message$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 5));
    public static final SynchronizedLazyImpl grab_release_title$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 6));
    public static final SynchronizedLazyImpl grabbed$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 8));
    public static final SynchronizedLazyImpl grant_camera_permission$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 9));
    public static final SynchronizedLazyImpl grid_density$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 10));
    public static final SynchronizedLazyImpl grid_density_compact$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 11));
    public static final SynchronizedLazyImpl grid_density_large$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 12));
    public static final SynchronizedLazyImpl grid_density_normal$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 13));
    public static final SynchronizedLazyImpl grid_density_small$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 15));
    public static final SynchronizedLazyImpl grid_density_xlarge$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 16));
    public static final SynchronizedLazyImpl grid_spacing$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 17));
    public static final SynchronizedLazyImpl grid_spacing_large$delegate = new SynchronizedLazyImpl(new CommonMainStringResourceFactory((byte) 18));
}
