/*
 * Holds lazily created StringResource handles for a run of string keys in alphabetical order, from
 * no_type_instances through onboarding_features_subtitle. Each public static field wraps a
 * supplier object in a Kotlin Lazy, and each supplier is built with a byte code. The supplier runs
 * only when getValue is first called, and the result is cached for every later read. A code only
 * has meaning inside the supplier class it is passed to. A StringResourceLambda code picks one
 * case of its switch, so each field's code must match the resource the field is named after.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Abstract and holding only static members, so it cannot be instantiated directly and serves
 * purely as a holder. The $delegate suffix names each field as the backing Lazy that accessors
 * read through getValue.
 */
public abstract class CommonMainStrings14 {
    /**
     * LazyKt.lazy with a single argument uses synchronized mode. If several threads read a field
     * for the first time at once, the supplier still runs once and they all get the same
     * StringResource.
     */
    public static final Lazy no_type_instances$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 10));
    /**
     * The code 12 goes to CommonMainStringResourceSupplier2, not StringResourceLambda, so it has
     * to be read against that class's numbering.
     */
    public static final Lazy no_type_instances_message$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 12));
    public static final Lazy no_violations_found$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 24));
    /**
     * StringResourceLambda case 6 builds R.string.no_wanted_items. That class's codes do not
     * follow name order, so check each new or renamed field against its switch rather than
     * guessing from neighbouring fields.
     */
    public static final Lazy no_wanted_items$delegate = LazyKt.lazy(new StringResourceLambda((byte) 6));
    /**
     * Code 18 maps to R.string.none, and getNone in CommonMainStrings14_androidMainKt returns this
     * field's value.
     */
    public static final Lazy none$delegate = LazyKt.lazy(new StringResourceLambda((byte) 18));
    public static final Lazy not_a_sonarr_instance$delegate = LazyKt.lazy(new StringResourceLambda((byte) 19));
    public static final Lazy not_added$delegate = LazyKt.lazy(new StringResourceLambda((byte) 20));
    public static final Lazy not_configured$delegate = LazyKt.lazy(new StringResourceLambda((byte) 21));
    public static final Lazy not_requested$delegate = LazyKt.lazy(new StringResourceLambda((byte) 22));
    public static final Lazy not_tested$delegate = LazyKt.lazy(new StringResourceLambda((byte) 23));
    public static final Lazy nothing_on_today$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 21));
    /**
     * Code 0 reaches the first switch case, R.string.nothing_recently_added.
     */
    public static final Lazy nothing_recently_added$delegate = LazyKt.lazy(new StringResourceLambda((byte) 0));
    public static final Lazy nothing_to_continue_watching$delegate = LazyKt.lazy(new StringResourceLambda((byte) 13));
    public static final Lazy nothing_upcoming$delegate = LazyKt.lazy(new StringResourceLambda((byte) 24));
    public static final Lazy now_playing$delegate = LazyKt.lazy(new StringResourceLambda((byte) 25));
    public static final Lazy nzbget_description$delegate = LazyKt.lazy(new StringResourceLambda((byte) 26));
    public static final Lazy offline$delegate = LazyKt.lazy(new StringResourceLambda((byte) 27));
    public static final Lazy ok$delegate = LazyKt.lazy(new StringResourceLambda((byte) 28));
    /**
     * Code 29 has no case of its own in StringResourceLambda, so its default branch serves it and
     * builds R.string.onboarding. Changing that default would also change this field.
     */
    public static final Lazy onboarding$delegate = LazyKt.lazy(new StringResourceLambda((byte) 29));
    /**
     * These entries switch back to CommonMainStringResourceSupplier2. Its codes are separate from
     * StringResourceLambda's, even where the numbers coincide.
     */
    public static final Lazy onboarding_add_instance$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 11));
    public static final Lazy onboarding_back$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 13));
    public static final Lazy onboarding_choice_backup_desc$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 14));
    public static final Lazy onboarding_choice_backup_title$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 15));
    public static final Lazy onboarding_choice_fresh_desc$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 16));
    public static final Lazy onboarding_choice_fresh_title$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 17));
    public static final Lazy onboarding_choice_skip_desc$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 18));
    public static final Lazy onboarding_choice_skip_title$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 19));
    public static final Lazy onboarding_connected_format$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 20));
    public static final Lazy onboarding_continue$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 22));
    public static final Lazy onboarding_feature_activity_desc$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 23));
    public static final Lazy onboarding_feature_activity_title$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 25));
    public static final Lazy onboarding_feature_backup_sync_desc$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 26));
    public static final Lazy onboarding_feature_backup_sync_title$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 27));
    public static final Lazy onboarding_feature_calendar_desc$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 28));
    public static final Lazy onboarding_feature_calendar_title$delegate = LazyKt.lazy(new CommonMainStringResourceSupplier2((byte) 29));
    /**
     * From here the StringResourceLambda codes run from 1 to 17, skipping 6 and 13, which belong
     * to no_wanted_items and nothing_to_continue_watching. Across the whole class, each
     * StringResourceLambda code from 0 to 29 is used exactly once.
     */
    public static final Lazy onboarding_feature_cross_service_desc$delegate = LazyKt.lazy(new StringResourceLambda((byte) 1));
    public static final Lazy onboarding_feature_cross_service_title$delegate = LazyKt.lazy(new StringResourceLambda((byte) 2));
    public static final Lazy onboarding_feature_local_network_desc$delegate = LazyKt.lazy(new StringResourceLambda((byte) 3));
    public static final Lazy onboarding_feature_local_network_title$delegate = LazyKt.lazy(new StringResourceLambda((byte) 4));
    public static final Lazy onboarding_feature_multi_instance_desc$delegate = LazyKt.lazy(new StringResourceLambda((byte) 5));
    public static final Lazy onboarding_feature_multi_instance_title$delegate = LazyKt.lazy(new StringResourceLambda((byte) 7));
    public static final Lazy onboarding_feature_search_indexers_desc$delegate = LazyKt.lazy(new StringResourceLambda((byte) 8));
    public static final Lazy onboarding_feature_search_indexers_title$delegate = LazyKt.lazy(new StringResourceLambda((byte) 9));
    public static final Lazy onboarding_feature_unified_library_desc$delegate = LazyKt.lazy(new StringResourceLambda((byte) 10));
    public static final Lazy onboarding_feature_unified_library_title$delegate = LazyKt.lazy(new StringResourceLambda((byte) 11));
    public static final Lazy onboarding_features_media_subtitle$delegate = LazyKt.lazy(new StringResourceLambda((byte) 12));
    public static final Lazy onboarding_features_media_title$delegate = LazyKt.lazy(new StringResourceLambda((byte) 14));
    public static final Lazy onboarding_features_power_subtitle$delegate = LazyKt.lazy(new StringResourceLambda((byte) 15));
    public static final Lazy onboarding_features_power_title$delegate = LazyKt.lazy(new StringResourceLambda((byte) 16));
    public static final Lazy onboarding_features_subtitle$delegate = LazyKt.lazy(new StringResourceLambda((byte) 17));
}
