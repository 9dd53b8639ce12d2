package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

import io.ktor.http.QueryKt;

import java.util.List;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one string resource per key, each behind its own synchronized lazy holder, so a resource
 * is built on first read and the same instance is returned on every later read. For fields fed by
 * the A and B suppliers, the field name matches the key that the supplier's id selects.
 */
public abstract class CommonMainStrings21 {
    /**
     * All 50 fields are final and set once in the static block. values$ArrMatey_shared lists them
     * in this declaration order, so a new field needs an entry there as well.
     */
    public static final SynchronizedLazyImpl source_header$delegate;
    public static final SynchronizedLazyImpl special_version$delegate;
    public static final SynchronizedLazyImpl special_version_auto$delegate;
    public static final SynchronizedLazyImpl special_version_desc$delegate;
    public static final SynchronizedLazyImpl special_version_hardcover$delegate;
    public static final SynchronizedLazyImpl special_version_normal$delegate;
    public static final SynchronizedLazyImpl special_version_omnibus$delegate;
    public static final SynchronizedLazyImpl special_version_oneshot$delegate;
    public static final SynchronizedLazyImpl special_version_tpb$delegate;
    public static final SynchronizedLazyImpl special_version_volume_as_issue$delegate;
    public static final SynchronizedLazyImpl specials$delegate;
    public static final SynchronizedLazyImpl ssid_get_error$delegate;
    public static final SynchronizedLazyImpl stalled$delegate;
    public static final SynchronizedLazyImpl standard$delegate;
    public static final SynchronizedLazyImpl start_search_for_missing_books$delegate;
    public static final SynchronizedLazyImpl start_week_on_monday$delegate;
    public static final SynchronizedLazyImpl start_week_on_monday_desc$delegate;
    public static final SynchronizedLazyImpl started$delegate;
    public static final SynchronizedLazyImpl startup_path$delegate;
    public static final SynchronizedLazyImpl state$delegate;
    public static final SynchronizedLazyImpl statistics$delegate;
    public static final SynchronizedLazyImpl status$delegate;
    public static final SynchronizedLazyImpl storage_breakdown$delegate;
    public static final SynchronizedLazyImpl storage_warnings$delegate;
    public static final SynchronizedLazyImpl stream$delegate;
    public static final SynchronizedLazyImpl stream_decision_direct_play$delegate;
    public static final SynchronizedLazyImpl stream_decision_direct_stream$delegate;
    public static final SynchronizedLazyImpl stream_decision_transcode$delegate;
    public static final SynchronizedLazyImpl stream_details$delegate;
    public static final SynchronizedLazyImpl stream_header$delegate;
    public static final SynchronizedLazyImpl stream_quality$delegate;
    public static final SynchronizedLazyImpl streams_label$delegate;
    public static final SynchronizedLazyImpl studios$delegate;
    public static final SynchronizedLazyImpl submit$delegate;
    public static final SynchronizedLazyImpl submit_request$delegate;
    public static final SynchronizedLazyImpl subtitle$delegate;
    public static final SynchronizedLazyImpl subtitle_format$delegate;
    public static final SynchronizedLazyImpl success$delegate;
    public static final SynchronizedLazyImpl sun$delegate;
    public static final SynchronizedLazyImpl surprise_me$delegate;
    public static final SynchronizedLazyImpl swipe_sensitivity$delegate;
    public static final SynchronizedLazyImpl swipe_sensitivity_description$delegate;
    public static final SynchronizedLazyImpl sync_profile$delegate;
    public static final SynchronizedLazyImpl system$delegate;
    public static final SynchronizedLazyImpl system_info$delegate;
    public static final SynchronizedLazyImpl tags$delegate;
    public static final SynchronizedLazyImpl tautulli$delegate;
    public static final SynchronizedLazyImpl tautulli_description$delegate;
    public static final SynchronizedLazyImpl tba$delegate;
    public static final SynchronizedLazyImpl terminate$delegate;

    static {
        // This block only wraps suppliers and never runs one, so reordering these assignments does
        // not change behaviour. Each byte id picks one case in its supplier's switch and must
        // match the field it is assigned to, because a wrong id returns another key's resource
        // without any error. Ids passed to CommonMainStrings20$$ExternalSyntheticLambda3 are read
        // by that class, not by the A or B suppliers here.
        SynchronizedLazyImpl synchronizedLazyImpl = new SynchronizedLazyImpl(new CommonMainStrings20$$ExternalSyntheticLambda3((byte) 20));
        source_header$delegate = synchronizedLazyImpl;
        special_version$delegate = new SynchronizedLazyImpl(new CommonMainStrings20$$ExternalSyntheticLambda3((byte) 22));
        CommonMainStrings21SupplierA commonMainStrings21SupplierA = new CommonMainStrings21SupplierA((byte) 4);
        special_version_auto$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA2 = new CommonMainStrings21SupplierA((byte) 16);
        special_version_desc$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA2);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA3 = new CommonMainStrings21SupplierA((byte) 28);
        special_version_hardcover$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA3);
        // SupplierA has no case 29, so this id reaches its default; that is how this field
        // resolves to special_version_normal. Adding a case 29 to SupplierA would change what this
        // field returns.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA4 = new CommonMainStrings21SupplierA((byte) 29);
        special_version_normal$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA4);
        // SupplierB ids 1 to 4 cover the remaining special_version keys. This class uses only
        // SupplierB ids 0 to 9, each exactly once.
        CommonMainStrings21SupplierB commonMainStrings21SupplierB = new CommonMainStrings21SupplierB((byte) 1);
        special_version_omnibus$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierB);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB2 = new CommonMainStrings21SupplierB((byte) 2);
        special_version_oneshot$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierB2);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB3 = new CommonMainStrings21SupplierB((byte) 3);
        special_version_tpb$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierB3);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB4 = new CommonMainStrings21SupplierB((byte) 4);
        special_version_volume_as_issue$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierB4);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA5 = new CommonMainStrings21SupplierA((byte) 0);
        specials$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA5);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA6 = new CommonMainStrings21SupplierA((byte) 12);
        ssid_get_error$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA6);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA7 = new CommonMainStrings21SupplierA((byte) 23);
        stalled$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA7);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB5 = new CommonMainStrings21SupplierB((byte) 0);
        standard$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierB5);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB6 = new CommonMainStrings21SupplierB((byte) 5);
        start_search_for_missing_books$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierB6);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB7 = new CommonMainStrings21SupplierB((byte) 6);
        start_week_on_monday$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierB7);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB8 = new CommonMainStrings21SupplierB((byte) 7);
        start_week_on_monday_desc$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierB8);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB9 = new CommonMainStrings21SupplierB((byte) 8);
        started$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierB9);
        CommonMainStrings21SupplierB commonMainStrings21SupplierB10 = new CommonMainStrings21SupplierB((byte) 9);
        startup_path$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierB10);
        // Like source_header and special_version, these fields take their supplier from
        // CommonMainStrings20$$ExternalSyntheticLambda3, and the values they produce come from
        // that class. Ids 20 to 29 are each used once here.
        SynchronizedLazyImpl synchronizedLazyImpl2 = new SynchronizedLazyImpl(new CommonMainStrings20$$ExternalSyntheticLambda3((byte) 21));
        state$delegate = synchronizedLazyImpl2;
        SynchronizedLazyImpl synchronizedLazyImpl3 = new SynchronizedLazyImpl(new CommonMainStrings20$$ExternalSyntheticLambda3((byte) 23));
        statistics$delegate = synchronizedLazyImpl3;
        SynchronizedLazyImpl synchronizedLazyImpl4 = new SynchronizedLazyImpl(new CommonMainStrings20$$ExternalSyntheticLambda3((byte) 24));
        status$delegate = synchronizedLazyImpl4;
        SynchronizedLazyImpl synchronizedLazyImpl5 = new SynchronizedLazyImpl(new CommonMainStrings20$$ExternalSyntheticLambda3((byte) 25));
        storage_breakdown$delegate = synchronizedLazyImpl5;
        SynchronizedLazyImpl synchronizedLazyImpl6 = new SynchronizedLazyImpl(new CommonMainStrings20$$ExternalSyntheticLambda3((byte) 26));
        storage_warnings$delegate = synchronizedLazyImpl6;
        SynchronizedLazyImpl synchronizedLazyImpl7 = new SynchronizedLazyImpl(new CommonMainStrings20$$ExternalSyntheticLambda3((byte) 27));
        stream$delegate = synchronizedLazyImpl7;
        SynchronizedLazyImpl synchronizedLazyImpl8 = new SynchronizedLazyImpl(new CommonMainStrings20$$ExternalSyntheticLambda3((byte) 28));
        stream_decision_direct_play$delegate = synchronizedLazyImpl8;
        SynchronizedLazyImpl synchronizedLazyImpl9 = new SynchronizedLazyImpl(new CommonMainStrings20$$ExternalSyntheticLambda3((byte) 29));
        stream_decision_direct_stream$delegate = synchronizedLazyImpl9;
        // SupplierA ids run 0 to 29 across this block with each used exactly once. Id 4 is skipped
        // in this run because it already went to special_version_auto, and reusing an id would
        // give two fields the same key.
        CommonMainStrings21SupplierA commonMainStrings21SupplierA8 = new CommonMainStrings21SupplierA((byte) 1);
        stream_decision_transcode$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA8);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA9 = new CommonMainStrings21SupplierA((byte) 2);
        stream_details$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA9);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA10 = new CommonMainStrings21SupplierA((byte) 3);
        stream_header$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA10);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA11 = new CommonMainStrings21SupplierA((byte) 5);
        stream_quality$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA11);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA12 = new CommonMainStrings21SupplierA((byte) 6);
        streams_label$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA12);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA13 = new CommonMainStrings21SupplierA((byte) 7);
        studios$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA13);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA14 = new CommonMainStrings21SupplierA((byte) 8);
        submit$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA14);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA15 = new CommonMainStrings21SupplierA((byte) 9);
        submit_request$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA15);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA16 = new CommonMainStrings21SupplierA((byte) 10);
        subtitle$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA16);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA17 = new CommonMainStrings21SupplierA((byte) 11);
        subtitle_format$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA17);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA18 = new CommonMainStrings21SupplierA((byte) 13);
        success$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA18);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA19 = new CommonMainStrings21SupplierA((byte) 14);
        sun$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA19);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA20 = new CommonMainStrings21SupplierA((byte) 15);
        surprise_me$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA20);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA21 = new CommonMainStrings21SupplierA((byte) 17);
        swipe_sensitivity$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA21);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA22 = new CommonMainStrings21SupplierA((byte) 18);
        swipe_sensitivity_description$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA22);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA23 = new CommonMainStrings21SupplierA((byte) 19);
        sync_profile$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA23);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA24 = new CommonMainStrings21SupplierA((byte) 20);
        system$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA24);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA25 = new CommonMainStrings21SupplierA((byte) 21);
        system_info$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA25);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA26 = new CommonMainStrings21SupplierA((byte) 22);
        tags$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA26);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA27 = new CommonMainStrings21SupplierA((byte) 24);
        tautulli$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA27);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA28 = new CommonMainStrings21SupplierA((byte) 25);
        tautulli_description$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA28);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA29 = new CommonMainStrings21SupplierA((byte) 26);
        tba$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA29);
        CommonMainStrings21SupplierA commonMainStrings21SupplierA30 = new CommonMainStrings21SupplierA((byte) 27);
        terminate$delegate = new SynchronizedLazyImpl(commonMainStrings21SupplierA30);
    }

    /**
     * Reading every delegate means the first call builds all 50 resources, and later calls reuse
     * the cached instances. Entries follow the field declaration order, not the order of the
     * static block. A supplier that returned anything other than a StringResource would fail at
     * its cast here with a ClassCastException.
     */
    public static List values$ArrMatey_shared() {
        // Each field must appear exactly once. A missing entry silently drops that resource from
        // the result, and a duplicate lists it twice.
        return QueryKt.listOf(new StringResource[]{(StringResource) source_header$delegate.getValue(), (StringResource) special_version$delegate.getValue(), (StringResource) special_version_auto$delegate.getValue(), (StringResource) special_version_desc$delegate.getValue(), (StringResource) special_version_hardcover$delegate.getValue(), (StringResource) special_version_normal$delegate.getValue(), (StringResource) special_version_omnibus$delegate.getValue(), (StringResource) special_version_oneshot$delegate.getValue(), (StringResource) special_version_tpb$delegate.getValue(), (StringResource) special_version_volume_as_issue$delegate.getValue(), (StringResource) specials$delegate.getValue(), (StringResource) ssid_get_error$delegate.getValue(), (StringResource) stalled$delegate.getValue(), (StringResource) standard$delegate.getValue(), (StringResource) start_search_for_missing_books$delegate.getValue(), (StringResource) start_week_on_monday$delegate.getValue(), (StringResource) start_week_on_monday_desc$delegate.getValue(), (StringResource) started$delegate.getValue(), (StringResource) startup_path$delegate.getValue(), (StringResource) state$delegate.getValue(), (StringResource) statistics$delegate.getValue(), (StringResource) status$delegate.getValue(), (StringResource) storage_breakdown$delegate.getValue(), (StringResource) storage_warnings$delegate.getValue(), (StringResource) stream$delegate.getValue(), (StringResource) stream_decision_direct_play$delegate.getValue(), (StringResource) stream_decision_direct_stream$delegate.getValue(), (StringResource) stream_decision_transcode$delegate.getValue(), (StringResource) stream_details$delegate.getValue(), (StringResource) stream_header$delegate.getValue(), (StringResource) stream_quality$delegate.getValue(), (StringResource) streams_label$delegate.getValue(), (StringResource) studios$delegate.getValue(), (StringResource) submit$delegate.getValue(), (StringResource) submit_request$delegate.getValue(), (StringResource) subtitle$delegate.getValue(), (StringResource) subtitle_format$delegate.getValue(), (StringResource) success$delegate.getValue(), (StringResource) sun$delegate.getValue(), (StringResource) surprise_me$delegate.getValue(), (StringResource) swipe_sensitivity$delegate.getValue(), (StringResource) swipe_sensitivity_description$delegate.getValue(), (StringResource) sync_profile$delegate.getValue(), (StringResource) system$delegate.getValue(), (StringResource) system_info$delegate.getValue(), (StringResource) tags$delegate.getValue(), (StringResource) tautulli$delegate.getValue(), (StringResource) tautulli_description$delegate.getValue(), (StringResource) tba$delegate.getValue(), (StringResource) terminate$delegate.getValue()});
    }
}
