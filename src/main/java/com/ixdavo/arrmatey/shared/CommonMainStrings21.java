/*
 * Holds one lazily built moko StringResource per Android string key, from source_header through
 * terminate, as public static Lazy fields. The static initializer only registers initializers:
 * some fields get a lambda that names its R.string key directly, and the others share
 * CommonMainStrings21SupplierA or CommonMainStrings21SupplierB, whose byte id picks the key. No
 * resource is built until a field's getValue is first called, either by a getter such as those in
 * CommonMainStrings21_androidMainKt or by values$ArrMatey_shared, which forces all fifty at once.
 * After that, each Lazy hands back the same instance on every later call.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The class is abstract and has only static members, so it cannot be created directly and all
 * access goes through its static fields.
 */
public abstract class CommonMainStrings21 {
    /**
     * Each field is final and assigned once in the static block. The Lazy comes from the
     * one-argument LazyKt.lazy, which is synchronized, so concurrent first reads still run the
     * initializer only once and share its result.
     */
    public static final Lazy source_header$delegate;
    public static final Lazy special_version$delegate;
    public static final Lazy special_version_auto$delegate;
    public static final Lazy special_version_desc$delegate;
    public static final Lazy special_version_hardcover$delegate;
    public static final Lazy special_version_normal$delegate;
    public static final Lazy special_version_omnibus$delegate;
    public static final Lazy special_version_oneshot$delegate;
    public static final Lazy special_version_tpb$delegate;
    public static final Lazy special_version_volume_as_issue$delegate;
    public static final Lazy specials$delegate;
    public static final Lazy ssid_get_error$delegate;
    public static final Lazy stalled$delegate;
    public static final Lazy standard$delegate;
    public static final Lazy start_search_for_missing_books$delegate;
    public static final Lazy start_week_on_monday$delegate;
    public static final Lazy start_week_on_monday_desc$delegate;
    public static final Lazy started$delegate;
    public static final Lazy startup_path$delegate;
    public static final Lazy state$delegate;
    public static final Lazy statistics$delegate;
    public static final Lazy status$delegate;
    public static final Lazy storage_breakdown$delegate;
    public static final Lazy storage_warnings$delegate;
    public static final Lazy stream$delegate;
    public static final Lazy stream_decision_direct_play$delegate;
    public static final Lazy stream_decision_direct_stream$delegate;
    public static final Lazy stream_decision_transcode$delegate;
    public static final Lazy stream_details$delegate;
    public static final Lazy stream_header$delegate;
    public static final Lazy stream_quality$delegate;
    public static final Lazy streams_label$delegate;
    public static final Lazy studios$delegate;
    public static final Lazy submit$delegate;
    public static final Lazy submit_request$delegate;
    public static final Lazy subtitle$delegate;
    public static final Lazy subtitle_format$delegate;
    public static final Lazy success$delegate;
    public static final Lazy sun$delegate;
    public static final Lazy surprise_me$delegate;
    public static final Lazy swipe_sensitivity$delegate;
    public static final Lazy swipe_sensitivity_description$delegate;
    public static final Lazy sync_profile$delegate;
    public static final Lazy system$delegate;
    public static final Lazy system_info$delegate;
    public static final Lazy tags$delegate;
    public static final Lazy tautulli$delegate;
    public static final Lazy tautulli_description$delegate;
    public static final Lazy tba$delegate;
    public static final Lazy terminate$delegate;

    static {
        // This block only wraps suppliers and never runs one, so reordering these assignments does
        // not change behaviour. Each byte id picks one case in its supplier's switch and must
        // match the field it is assigned to, because a wrong id returns another key's resource
        // without any error.
        Lazy synchronizedLazyImpl = LazyKt.lazy(() -> new StringResource(R.string.source_header));
        // The field stores the Lazy, not the StringResource, so every reader must call getValue
        // and cast the result, as the getters and values$ArrMatey_shared do.
        source_header$delegate = synchronizedLazyImpl;
        special_version$delegate = LazyKt.lazy(() -> new StringResource(R.string.special_version));
        // The ids follow SupplierA's switch, not field order. For this group they are 4, 16, 28
        // and 29, and id 4 is case 4, special_version_auto.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA = new CommonMainStrings21SupplierA((byte) 4);
        special_version_auto$delegate = LazyKt.lazy(commonMainStrings21SupplierA);
        // Id 16 is special_version_desc in SupplierA. Reusing an id already given to another field
        // would make both fields hold equal resources, with no error.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA2 = new CommonMainStrings21SupplierA((byte) 16);
        special_version_desc$delegate = LazyKt.lazy(commonMainStrings21SupplierA2);
        // Id 28 is the last explicit SupplierA case, special_version_hardcover.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA3 = new CommonMainStrings21SupplierA((byte) 28);
        special_version_hardcover$delegate = LazyKt.lazy(commonMainStrings21SupplierA3);
        // Id 29 has no case of its own in SupplierA and falls to default, which yields
        // special_version_normal. Any id outside 0 to 28 would give this same resource.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA4 = new CommonMainStrings21SupplierA((byte) 29);
        special_version_normal$delegate = LazyKt.lazy(commonMainStrings21SupplierA4);
        // The remaining special_version variants use SupplierB ids 1 to 4, which are its cases for
        // omnibus, oneshot, tpb and volume_as_issue.
        CommonMainStrings21SupplierB commonMainStrings21SupplierB = new CommonMainStrings21SupplierB((byte) 1);
        special_version_omnibus$delegate = LazyKt.lazy(commonMainStrings21SupplierB);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB2 = new CommonMainStrings21SupplierB((byte) 2);
        special_version_oneshot$delegate = LazyKt.lazy(commonMainStrings21SupplierB2);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB3 = new CommonMainStrings21SupplierB((byte) 3);
        special_version_tpb$delegate = LazyKt.lazy(commonMainStrings21SupplierB3);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB4 = new CommonMainStrings21SupplierB((byte) 4);
        special_version_volume_as_issue$delegate = LazyKt.lazy(commonMainStrings21SupplierB4);
        // Ids only have meaning within their supplier class: SupplierA 0 is specials, while
        // SupplierB 0 below is standard.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA5 = new CommonMainStrings21SupplierA((byte) 0);
        specials$delegate = LazyKt.lazy(commonMainStrings21SupplierA5);
        // Id 12 is ssid_get_error. It sits out of field order in SupplierA's switch, between
        // subtitle_format and success.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA6 = new CommonMainStrings21SupplierA((byte) 12);
        ssid_get_error$delegate = LazyKt.lazy(commonMainStrings21SupplierA6);
        // Id 23 is stalled, again placed between tags and tautulli in the switch rather than by
        // field position.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA7 = new CommonMainStrings21SupplierA((byte) 23);
        stalled$delegate = LazyKt.lazy(commonMainStrings21SupplierA7);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB5 = new CommonMainStrings21SupplierB((byte) 0);
        standard$delegate = LazyKt.lazy(commonMainStrings21SupplierB5);
        // SupplierB ids 5 through 9 map in order to start_search_for_missing_books,
        // start_week_on_monday, start_week_on_monday_desc, started and startup_path.
        CommonMainStrings21SupplierB commonMainStrings21SupplierB6 = new CommonMainStrings21SupplierB((byte) 5);
        start_search_for_missing_books$delegate = LazyKt.lazy(commonMainStrings21SupplierB6);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB7 = new CommonMainStrings21SupplierB((byte) 6);
        start_week_on_monday$delegate = LazyKt.lazy(commonMainStrings21SupplierB7);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB8 = new CommonMainStrings21SupplierB((byte) 7);
        start_week_on_monday_desc$delegate = LazyKt.lazy(commonMainStrings21SupplierB8);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB9 = new CommonMainStrings21SupplierB((byte) 8);
        started$delegate = LazyKt.lazy(commonMainStrings21SupplierB9);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB10 = new CommonMainStrings21SupplierB((byte) 9);
        startup_path$delegate = LazyKt.lazy(commonMainStrings21SupplierB10);
        // Like source_header and special_version, these fields build their resource in a plain
        // lambda.
        Lazy synchronizedLazyImpl2 = LazyKt.lazy(() -> new StringResource(R.string.state));
        state$delegate = synchronizedLazyImpl2;
        Lazy synchronizedLazyImpl3 = LazyKt.lazy(() -> new StringResource(R.string.statistics));
        statistics$delegate = synchronizedLazyImpl3;
        Lazy synchronizedLazyImpl4 = LazyKt.lazy(() -> new StringResource(R.string.status));
        status$delegate = synchronizedLazyImpl4;
        Lazy synchronizedLazyImpl5 = LazyKt.lazy(() -> new StringResource(R.string.storage_breakdown));
        storage_breakdown$delegate = synchronizedLazyImpl5;
        Lazy synchronizedLazyImpl6 = LazyKt.lazy(() -> new StringResource(R.string.storage_warnings));
        storage_warnings$delegate = synchronizedLazyImpl6;
        Lazy synchronizedLazyImpl7 = LazyKt.lazy(() -> new StringResource(R.string.stream));
        stream$delegate = synchronizedLazyImpl7;
        Lazy synchronizedLazyImpl8 = LazyKt.lazy(() -> new StringResource(R.string.stream_decision_direct_play));
        stream_decision_direct_play$delegate = synchronizedLazyImpl8;
        Lazy synchronizedLazyImpl9 = LazyKt.lazy(() -> new StringResource(R.string.stream_decision_direct_stream));
        stream_decision_direct_stream$delegate = synchronizedLazyImpl9;
        // From here on the fields use SupplierA ids 1 to 27 in field order, skipping 4, 12, 16 and
        // 23, which were given out above. For example, stream_decision_transcode is case 1 and
        // terminate is case 27.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA8 = new CommonMainStrings21SupplierA((byte) 1);
        stream_decision_transcode$delegate = LazyKt.lazy(commonMainStrings21SupplierA8);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA9 = new CommonMainStrings21SupplierA((byte) 2);
        stream_details$delegate = LazyKt.lazy(commonMainStrings21SupplierA9);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA10 = new CommonMainStrings21SupplierA((byte) 3);
        stream_header$delegate = LazyKt.lazy(commonMainStrings21SupplierA10);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA11 = new CommonMainStrings21SupplierA((byte) 5);
        stream_quality$delegate = LazyKt.lazy(commonMainStrings21SupplierA11);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA12 = new CommonMainStrings21SupplierA((byte) 6);
        streams_label$delegate = LazyKt.lazy(commonMainStrings21SupplierA12);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA13 = new CommonMainStrings21SupplierA((byte) 7);
        studios$delegate = LazyKt.lazy(commonMainStrings21SupplierA13);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA14 = new CommonMainStrings21SupplierA((byte) 8);
        submit$delegate = LazyKt.lazy(commonMainStrings21SupplierA14);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA15 = new CommonMainStrings21SupplierA((byte) 9);
        submit_request$delegate = LazyKt.lazy(commonMainStrings21SupplierA15);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA16 = new CommonMainStrings21SupplierA((byte) 10);
        subtitle$delegate = LazyKt.lazy(commonMainStrings21SupplierA16);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA17 = new CommonMainStrings21SupplierA((byte) 11);
        subtitle_format$delegate = LazyKt.lazy(commonMainStrings21SupplierA17);
        // Id 13 follows 11 because 12 already belongs to ssid_get_error.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA18 = new CommonMainStrings21SupplierA((byte) 13);
        success$delegate = LazyKt.lazy(commonMainStrings21SupplierA18);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA19 = new CommonMainStrings21SupplierA((byte) 14);
        sun$delegate = LazyKt.lazy(commonMainStrings21SupplierA19);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA20 = new CommonMainStrings21SupplierA((byte) 15);
        surprise_me$delegate = LazyKt.lazy(commonMainStrings21SupplierA20);
        // Id 17 follows 15 because 16 went to special_version_desc.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA21 = new CommonMainStrings21SupplierA((byte) 17);
        swipe_sensitivity$delegate = LazyKt.lazy(commonMainStrings21SupplierA21);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA22 = new CommonMainStrings21SupplierA((byte) 18);
        swipe_sensitivity_description$delegate = LazyKt.lazy(commonMainStrings21SupplierA22);
        // Ids 19 to 22 run consecutively for sync_profile, system, system_info and tags.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA23 = new CommonMainStrings21SupplierA((byte) 19);
        sync_profile$delegate = LazyKt.lazy(commonMainStrings21SupplierA23);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA24 = new CommonMainStrings21SupplierA((byte) 20);
        system$delegate = LazyKt.lazy(commonMainStrings21SupplierA24);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA25 = new CommonMainStrings21SupplierA((byte) 21);
        system_info$delegate = LazyKt.lazy(commonMainStrings21SupplierA25);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA26 = new CommonMainStrings21SupplierA((byte) 22);
        tags$delegate = LazyKt.lazy(commonMainStrings21SupplierA26);
        // Id 24 follows 22 because 23 went to stalled.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA27 = new CommonMainStrings21SupplierA((byte) 24);
        tautulli$delegate = LazyKt.lazy(commonMainStrings21SupplierA27);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA28 = new CommonMainStrings21SupplierA((byte) 25);
        tautulli_description$delegate = LazyKt.lazy(commonMainStrings21SupplierA28);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA29 = new CommonMainStrings21SupplierA((byte) 26);
        tba$delegate = LazyKt.lazy(commonMainStrings21SupplierA29);
        // Id 27 is the highest SupplierA id used in field order, since 28 and 29 were taken by the
        // special_version fields.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA30 = new CommonMainStrings21SupplierA((byte) 27);
        terminate$delegate = LazyKt.lazy(commonMainStrings21SupplierA30);
    }

    /**
     * Reads every delegate in field declaration order, so the list has fifty entries in the same
     * order as the fields, and calling it builds any resource not yet built. Each entry is the
     * cached instance, so repeat calls return lists holding the same objects. A field added to the
     * static block appears here only if it is also added to this array. A supplier returning
     * anything other than a StringResource would fail at the cast.
     */
    public static List<StringResource> values$ArrMatey_shared() {
        return CollectionsKt.listOf(new StringResource[]{(StringResource) source_header$delegate.getValue(), (StringResource) special_version$delegate.getValue(), (StringResource) special_version_auto$delegate.getValue(), (StringResource) special_version_desc$delegate.getValue(), (StringResource) special_version_hardcover$delegate.getValue(), (StringResource) special_version_normal$delegate.getValue(), (StringResource) special_version_omnibus$delegate.getValue(), (StringResource) special_version_oneshot$delegate.getValue(), (StringResource) special_version_tpb$delegate.getValue(), (StringResource) special_version_volume_as_issue$delegate.getValue(), (StringResource) specials$delegate.getValue(), (StringResource) ssid_get_error$delegate.getValue(), (StringResource) stalled$delegate.getValue(), (StringResource) standard$delegate.getValue(), (StringResource) start_search_for_missing_books$delegate.getValue(), (StringResource) start_week_on_monday$delegate.getValue(), (StringResource) start_week_on_monday_desc$delegate.getValue(), (StringResource) started$delegate.getValue(), (StringResource) startup_path$delegate.getValue(), (StringResource) state$delegate.getValue(), (StringResource) statistics$delegate.getValue(), (StringResource) status$delegate.getValue(), (StringResource) storage_breakdown$delegate.getValue(), (StringResource) storage_warnings$delegate.getValue(), (StringResource) stream$delegate.getValue(), (StringResource) stream_decision_direct_play$delegate.getValue(), (StringResource) stream_decision_direct_stream$delegate.getValue(), (StringResource) stream_decision_transcode$delegate.getValue(), (StringResource) stream_details$delegate.getValue(), (StringResource) stream_header$delegate.getValue(), (StringResource) stream_quality$delegate.getValue(), (StringResource) streams_label$delegate.getValue(), (StringResource) studios$delegate.getValue(), (StringResource) submit$delegate.getValue(), (StringResource) submit_request$delegate.getValue(), (StringResource) subtitle$delegate.getValue(), (StringResource) subtitle_format$delegate.getValue(), (StringResource) success$delegate.getValue(), (StringResource) sun$delegate.getValue(), (StringResource) surprise_me$delegate.getValue(), (StringResource) swipe_sensitivity$delegate.getValue(), (StringResource) swipe_sensitivity_description$delegate.getValue(), (StringResource) sync_profile$delegate.getValue(), (StringResource) system$delegate.getValue(), (StringResource) system_info$delegate.getValue(), (StringResource) tags$delegate.getValue(), (StringResource) tautulli$delegate.getValue(), (StringResource) tautulli_description$delegate.getValue(), (StringResource) tba$delegate.getValue(), (StringResource) terminate$delegate.getValue()});
    }
}
