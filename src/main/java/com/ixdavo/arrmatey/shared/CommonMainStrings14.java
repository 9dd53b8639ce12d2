package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily built string resource per key and is never instantiated. Each field runs its
 * lambda on the first getValue call, under a lock, and then returns that same object on every
 * later call.
 */
public abstract class CommonMainStrings14 {
    /**
     * The byte is a selector handed to the lambda, not a resource id. This lambda class numbers
     * its cases separately from StringResourceLambda, so the same byte in the two classes means
     * different strings.
     */
    public static final SynchronizedLazyImpl no_type_instances$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 10));
    public static final SynchronizedLazyImpl no_type_instances_message$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 12));
    public static final SynchronizedLazyImpl no_violations_found$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 24));
    /**
     * For StringResourceLambda fields, the byte must be the switch case that returns the resource
     * of the same name. Here 6 gives no_wanted_items. The codes do not follow field order.
     */
    public static final SynchronizedLazyImpl no_wanted_items$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 6));
    public static final SynchronizedLazyImpl none$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 18));
    public static final SynchronizedLazyImpl not_a_sonarr_instance$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 19));
    public static final SynchronizedLazyImpl not_added$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 20));
    /**
     * Byte 21 selects not_configured in StringResourceLambda. The 21 on nothing_on_today goes to
     * the other lambda class, so the two do not clash.
     */
    public static final SynchronizedLazyImpl not_configured$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 21));
    public static final SynchronizedLazyImpl not_requested$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 22));
    public static final SynchronizedLazyImpl not_tested$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 23));
    public static final SynchronizedLazyImpl nothing_on_today$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 21));
    public static final SynchronizedLazyImpl nothing_recently_added$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 0));
    public static final SynchronizedLazyImpl nothing_to_continue_watching$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 13));
    public static final SynchronizedLazyImpl nothing_upcoming$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 24));
    public static final SynchronizedLazyImpl now_playing$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 25));
    public static final SynchronizedLazyImpl nzbget_description$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 26));
    public static final SynchronizedLazyImpl offline$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 27));
    public static final SynchronizedLazyImpl ok$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 28));
    /**
     * Byte 29 has no case in StringResourceLambda and falls to its default branch, which returns
     * onboarding. Any byte outside 0 to 28 lands there too, so a wrong code yields the onboarding
     * text instead of failing.
     */
    public static final SynchronizedLazyImpl onboarding$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 29));
    /**
     * Across this class, the CommonMainStrings13 lambda codes 10 to 29 each appear exactly once.
     */
    public static final SynchronizedLazyImpl onboarding_add_instance$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 11));
    public static final SynchronizedLazyImpl onboarding_back$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 13));
    public static final SynchronizedLazyImpl onboarding_choice_backup_desc$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 14));
    public static final SynchronizedLazyImpl onboarding_choice_backup_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 15));
    public static final SynchronizedLazyImpl onboarding_choice_fresh_desc$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 16));
    public static final SynchronizedLazyImpl onboarding_choice_fresh_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 17));
    public static final SynchronizedLazyImpl onboarding_choice_skip_desc$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 18));
    public static final SynchronizedLazyImpl onboarding_choice_skip_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 19));
    public static final SynchronizedLazyImpl onboarding_connected_format$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 20));
    public static final SynchronizedLazyImpl onboarding_continue$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 22));
    public static final SynchronizedLazyImpl onboarding_feature_activity_desc$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 23));
    public static final SynchronizedLazyImpl onboarding_feature_activity_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 25));
    public static final SynchronizedLazyImpl onboarding_feature_backup_sync_desc$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 26));
    public static final SynchronizedLazyImpl onboarding_feature_backup_sync_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 27));
    public static final SynchronizedLazyImpl onboarding_feature_calendar_desc$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 28));
    public static final SynchronizedLazyImpl onboarding_feature_calendar_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings13$$ExternalSyntheticLambda4((byte) 29));
    /**
     * From here the StringResourceLambda codes 1 to 17 follow field order, except 6 and 13. Those
     * two serve no_wanted_items and nothing_to_continue_watching above.
     */
    public static final SynchronizedLazyImpl onboarding_feature_cross_service_desc$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 1));
    public static final SynchronizedLazyImpl onboarding_feature_cross_service_title$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 2));
    public static final SynchronizedLazyImpl onboarding_feature_local_network_desc$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 3));
    public static final SynchronizedLazyImpl onboarding_feature_local_network_title$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 4));
    public static final SynchronizedLazyImpl onboarding_feature_multi_instance_desc$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 5));
    public static final SynchronizedLazyImpl onboarding_feature_multi_instance_title$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 7));
    public static final SynchronizedLazyImpl onboarding_feature_search_indexers_desc$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 8));
    public static final SynchronizedLazyImpl onboarding_feature_search_indexers_title$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 9));
    public static final SynchronizedLazyImpl onboarding_feature_unified_library_desc$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 10));
    public static final SynchronizedLazyImpl onboarding_feature_unified_library_title$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 11));
    public static final SynchronizedLazyImpl onboarding_features_media_subtitle$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 12));
    public static final SynchronizedLazyImpl onboarding_features_media_title$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 14));
    public static final SynchronizedLazyImpl onboarding_features_power_subtitle$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 15));
    public static final SynchronizedLazyImpl onboarding_features_power_title$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 16));
    public static final SynchronizedLazyImpl onboarding_features_subtitle$delegate = new SynchronizedLazyImpl(new StringResourceLambda((byte) 17));
}
