/*
 * Holds one static Kotlin Lazy per string name, each built from a factory object and a byte id, so
 * a StringResource is created only the first time its delegate's getValue is called and is reused
 * afterwards. LazyKt.lazy with a plain initializer uses synchronized initialization, so concurrent
 * first reads still run the factory once per field. The Lazy objects are created when the class is
 * initialized, but no factory runs until a getter such as
 * CommonMainStrings8_androidMainKt.getFilter reads a value. Correctness rests on each field's
 * factory class and id selecting the string its name suggests.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract with only static members, so it acts as a namespace and cannot be instantiated
 * directly.
 */
public abstract class CommonMainStrings8 {
    /**
     * A byte id only has meaning together with its factory class. The 11 here is not case 11 of
     * CommonMainStringResourceFactory, because CommonMainStrings7ResourceProviderB and
     * the two resource factories reuse the same small numbers.
     */
    public static final Lazy failed_to_delete$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 11));
    public static final Lazy failed_to_load_directory$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 13));
    public static final Lazy failing_indexers$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 25));
    /**
     * failure uses id 7 of CommonMainStringResourceFactory, whose case 7 returns R.string.failure.
     * Ids there are not in name order, so each delegate's number must be checked against that
     * switch.
     */
    public static final Lazy failure$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 7));
    public static final Lazy feature_request$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 19));
    public static final Lazy feature_request_link$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 20));
    public static final Lazy field_conflict$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 21));
    public static final Lazy file_size$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 22));
    public static final Lazy files$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 23));
    public static final Lazy filter$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 24));
    public static final Lazy filter_by$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 22));
    /**
     * filter_by_state sits at id 0 and filter_existing_files at 14 of the same factory, which is
     * why the ids in this list jump about even though the field names are sorted.
     */
    public static final Lazy filter_by_state$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 0));
    public static final Lazy filter_existing_files$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 14));
    public static final Lazy filter_existing_files_description$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 25));
    public static final Lazy filters$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 26));
    public static final Lazy finales_only$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 27));
    public static final Lazy first_album$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 28));
    /**
     * first_book passes 29, which has no case of its own and reaches the default branch. Changing
     * that default, or adding a case 29 with a different string, would change what this field
     * returns.
     */
    public static final Lazy first_book$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 29));
    /**
     * first_season is the only field here backed by CommonMainStringResourceFactory2. Its id 0
     * there means first_season, while id 0 of CommonMainStringResourceFactory means
     * filter_by_state.
     */
    public static final Lazy first_season$delegate = LazyKt.lazy(new CommonMainStringResourceFactory2((byte) 0));
    public static final Lazy floating_navigation_bar_toggle_description$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 12));
    public static final Lazy floating_navigation_bar_toggle_title$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 14));
    public static final Lazy folder_label$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 15));
    public static final Lazy folder_path$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 16));
    public static final Lazy folder_path_placeholder$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 17));
    public static final Lazy forward$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 18));
    public static final Lazy framerate$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 19));
    public static final Lazy free_space$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 20));
    public static final Lazy free_space_lowercase$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 21));
    public static final Lazy fri$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 23));
    public static final Lazy future$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 24));
    public static final Lazy future_albums$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 26));
    public static final Lazy future_books$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 27));
    /**
     * The ids of CommonMainStrings7ResourceProviderB used here run from 11 to 29 with no repeats.
     * They are interleaved with the factory fields because the list follows field-name order.
     */
    public static final Lazy generate$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 28));
    public static final Lazy generate_qr_code$delegate = LazyKt.lazy(new CommonMainStrings7ResourceProviderB((byte) 29));
    /**
     * Ids 0 to 29 of CommonMainStringResourceFactory each appear exactly once among these fields,
     * so a new string added to that factory needs a fresh number rather than a reused one.
     */
    public static final Lazy generate_qr_code_description$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 1));
    public static final Lazy genres$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 2));
    public static final Lazy github$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 3));
    public static final Lazy grab$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 4));
    public static final Lazy grab_release_message$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 5));
    public static final Lazy grab_release_title$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 6));
    public static final Lazy grabbed$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 8));
    public static final Lazy grant_camera_permission$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 9));
    public static final Lazy grid_density$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 10));
    public static final Lazy grid_density_compact$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 11));
    public static final Lazy grid_density_large$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 12));
    public static final Lazy grid_density_normal$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 13));
    public static final Lazy grid_density_small$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 15));
    public static final Lazy grid_density_xlarge$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 16));
    public static final Lazy grid_spacing$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 17));
    public static final Lazy grid_spacing_large$delegate = LazyKt.lazy(new CommonMainStringResourceFactory((byte) 18));
}
