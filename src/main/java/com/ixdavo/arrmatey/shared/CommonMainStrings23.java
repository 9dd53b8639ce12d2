/*
 * Holds fifty lazily created StringResource handles for one slice of the shared string table and
 * returns them together as one list. Each public field is a Kotlin Lazy whose initializer is a
 * StringResourceProviderA or StringResourceProviderB instance carrying a byte id. The static
 * initializer wires every field to its provider. The first getValue on a field runs that
 * provider's switch once and caches the result. values$ArrMatey_shared reads every field, so
 * calling it builds any resource not yet created and returns them all in field declaration order.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Declared abstract with only static members, so it is used through its fields and its method
 * rather than through instances.
 */
public abstract class CommonMainStrings23 {
    /**
     * Each field holds a Lazy rather than a StringResource, so nothing is built until the field is
     * first read. The Lazy is raw, so getValue results must be cast to StringResource.
     */
    public static final Lazy tracearr$delegate;
    public static final Lazy tracearr_description$delegate;
    public static final Lazy tracearr_details_integration_description$delegate;
    public static final Lazy tracearr_details_integration_title$delegate;
    public static final Lazy track$delegate;
    public static final Lazy track_file_deleted$delegate;
    public static final Lazy track_file_imported$delegate;
    public static final Lazy tracks_lowercase$delegate;
    public static final Lazy transcode$delegate;
    public static final Lazy transcoding$delegate;
    public static final Lazy transmission_description$delegate;
    public static final Lazy trending$delegate;
    public static final Lazy trust_score$delegate;
    public static final Lazy tues$delegate;
    public static final Lazy type$delegate;
    public static final Lazy type_artist$delegate;
    public static final Lazy type_audiobook$delegate;
    public static final Lazy type_author$delegate;
    public static final Lazy type_movie$delegate;
    public static final Lazy type_person$delegate;
    public static final Lazy type_series$delegate;
    public static final Lazy type_volume$delegate;
    public static final Lazy unaired$delegate;
    public static final Lazy unavailable$delegate;
    public static final Lazy unified_library_search_all_instances_description$delegate;
    public static final Lazy unified_library_search_all_instances_title$delegate;
    public static final Lazy unified_media$delegate;
    public static final Lazy unified_media_description$delegate;
    public static final Lazy universal_search$delegate;
    public static final Lazy unknown$delegate;
    public static final Lazy unknown_error$delegate;
    public static final Lazy unmonitor_specials$delegate;
    public static final Lazy unmonitored$delegate;
    public static final Lazy unwatched$delegate;
    public static final Lazy upcoming$delegate;
    public static final Lazy upcoming_movies$delegate;
    public static final Lazy upcoming_series$delegate;
    public static final Lazy update_available$delegate;
    public static final Lazy update_library$delegate;
    public static final Lazy update_monitoring$delegate;
    public static final Lazy upload_speed$delegate;
    public static final Lazy url$delegate;
    public static final Lazy use_colored_activity_cards$delegate;
    public static final Lazy use_colored_activity_cards_desc$delegate;
    public static final Lazy use_colored_calendar_cards$delegate;
    public static final Lazy use_colored_calendar_cards_desc$delegate;
    public static final Lazy use_current_network$delegate;
    public static final Lazy use_local_network$delegate;
    public static final Lazy user$delegate;
    public static final Lazy user_details$delegate;

    // Each delegate lazily builds its StringResource through the provider id that selects it.
    static {
        // A field's provider class and id must match that provider's switch. Here
        // StringResourceProviderA with id 0 hits case 0, which is R.string.tracearr. Ids do not
        // follow field order: tracearr_description uses A id 2 because A's case 1 is type_person.
        // Adding a string therefore means editing both the provider's switch and the line here.
        tracearr$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 0));
        tracearr_description$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 2));
        tracearr_details_integration_description$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 14));
        tracearr_details_integration_title$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 26));
        // In this class, ids handed to StringResourceProviderB run 0 through 19, and ids handed to
        // StringResourceProviderA run 0 through 29. An id outside a provider's explicit cases
        // falls to that provider's default branch rather than failing.
        track$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 8));
        track_file_deleted$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 9));
        track_file_imported$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 10));
        tracks_lowercase$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 11));
        transcode$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 12));
        transcoding$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 13));
        transmission_description$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 11));
        trending$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 22));
        trust_score$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 0));
        tues$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 14));
        type$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 15));
        type_artist$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 16));
        type_audiobook$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 17));
        type_author$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 18));
        type_movie$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 19));
        // type_person is in StringResourceProviderA at id 1, while type_movie just above is in
        // StringResourceProviderB at id 19. A field's provider class cannot be inferred from its
        // neighbours, so check each pairing against the switch it targets.
        type_person$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 1));
        type_series$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 3));
        type_volume$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 4));
        unaired$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 5));
        unavailable$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 6));
        unified_library_search_all_instances_description$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 7));
        unified_library_search_all_instances_title$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 8));
        unified_media$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 9));
        unified_media_description$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 10));
        universal_search$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 12));
        unknown$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 13));
        unknown_error$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 15));
        unmonitor_specials$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 16));
        unmonitored$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 17));
        unwatched$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 18));
        upcoming$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 19));
        upcoming_movies$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 20));
        upcoming_series$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 21));
        update_available$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 23));
        update_library$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 24));
        update_monitoring$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 25));
        upload_speed$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 27));
        url$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 28));
        // Id 29 has no explicit case in StringResourceProviderA. It reaches the default branch,
        // which is the branch that returns R.string.use_colored_activity_cards.
        use_colored_activity_cards$delegate = LazyKt.lazy(new StringResourceProviderA((byte) 29));
        // The remaining fields switch back to StringResourceProviderB and use ids 1 through 7.
        // These are the cases that follow trust_score's id 0 in that provider.
        use_colored_activity_cards_desc$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 1));
        use_colored_calendar_cards$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 2));
        use_colored_calendar_cards_desc$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 3));
        use_current_network$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 4));
        use_local_network$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 5));
        user$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 6));
        user_details$delegate = LazyKt.lazy(new StringResourceProviderB((byte) 7));
    }

    /**
     * Returns the fifty resources in the same order the fields are declared. Each getValue forces
     * its Lazy, so the first call builds every resource not yet created. Later calls get the same
     * cached instances, although a new list object is made on each call. Because the list comes
     * from Kotlin's listOf over an array, callers get a read-only list.
     */
    public static List<StringResource> values$ArrMatey_shared() {
        // A new field must also be added to this array, or the returned list will omit it without
        // any error. Keep the element order in step with the field declarations so positions stay
        // predictable.
        return CollectionsKt.listOf(new StringResource[]{(StringResource) tracearr$delegate.getValue(),
                (StringResource) tracearr_description$delegate.getValue(),
                (StringResource) tracearr_details_integration_description$delegate.getValue(),
                (StringResource) tracearr_details_integration_title$delegate.getValue(),
                (StringResource) track$delegate.getValue(), (StringResource) track_file_deleted$delegate.getValue(),
                (StringResource) track_file_imported$delegate.getValue(),
                (StringResource) tracks_lowercase$delegate.getValue(), (StringResource) transcode$delegate.getValue(),
                (StringResource) transcoding$delegate.getValue(),
                (StringResource) transmission_description$delegate.getValue(),
                (StringResource) trending$delegate.getValue(), (StringResource) trust_score$delegate.getValue(),
                (StringResource) tues$delegate.getValue(), (StringResource) type$delegate.getValue(),
                (StringResource) type_artist$delegate.getValue(), (StringResource) type_audiobook$delegate.getValue(),
                (StringResource) type_author$delegate.getValue(), (StringResource) type_movie$delegate.getValue(),
                (StringResource) type_person$delegate.getValue(), (StringResource) type_series$delegate.getValue(),
                (StringResource) type_volume$delegate.getValue(), (StringResource) unaired$delegate.getValue(),
                (StringResource) unavailable$delegate.getValue(),
                (StringResource) unified_library_search_all_instances_description$delegate.getValue(),
                (StringResource) unified_library_search_all_instances_title$delegate.getValue(),
                (StringResource) unified_media$delegate.getValue(),
                (StringResource) unified_media_description$delegate.getValue(),
                (StringResource) universal_search$delegate.getValue(), (StringResource) unknown$delegate.getValue(),
                (StringResource) unknown_error$delegate.getValue(),
                (StringResource) unmonitor_specials$delegate.getValue(),
                (StringResource) unmonitored$delegate.getValue(), (StringResource) unwatched$delegate.getValue(),
                (StringResource) upcoming$delegate.getValue(), (StringResource) upcoming_movies$delegate.getValue(),
                (StringResource) upcoming_series$delegate.getValue(),
                (StringResource) update_available$delegate.getValue(),
                (StringResource) update_library$delegate.getValue(),
                (StringResource) update_monitoring$delegate.getValue(),
                (StringResource) upload_speed$delegate.getValue(), (StringResource) url$delegate.getValue(),
                (StringResource) use_colored_activity_cards$delegate.getValue(),
                (StringResource) use_colored_activity_cards_desc$delegate.getValue(),
                (StringResource) use_colored_calendar_cards$delegate.getValue(),
                (StringResource) use_colored_calendar_cards_desc$delegate.getValue(),
                (StringResource) use_current_network$delegate.getValue(),
                (StringResource) use_local_network$delegate.getValue(), (StringResource) user$delegate.getValue(),
                (StringResource) user_details$delegate.getValue()});
    }
}
