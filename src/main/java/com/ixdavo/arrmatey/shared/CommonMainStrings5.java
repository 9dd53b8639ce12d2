package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily built StringResource per key. The class is abstract and has only static
 * members, so it is never instantiated. Each field wraps its builder in a SynchronizedLazyImpl.
 * The StringResource is created on the first getValue() call and then cached, and concurrent first
 * reads lock so it is built only once. If a builder throws, nothing is cached and the next read
 * runs it again.
 */
public abstract class CommonMainStrings5 {
    /**
     * Every field here is static and final with no initializer, so the static block below must
     * assign each exactly once. Adding a field without a matching assignment fails to compile.
     */
    public static final SynchronizedLazyImpl cutoff_unmet$delegate;
    public static final SynchronizedLazyImpl daily$delegate;
    public static final SynchronizedLazyImpl dark$delegate;
    public static final SynchronizedLazyImpl dashboard$delegate;
    public static final SynchronizedLazyImpl dashboard_activity_queue_overview$delegate;
    public static final SynchronizedLazyImpl dashboard_arr_overview$delegate;
    public static final SynchronizedLazyImpl dashboard_bazarr_overview$delegate;
    public static final SynchronizedLazyImpl dashboard_discover_feed$delegate;
    public static final SynchronizedLazyImpl dashboard_discover_quick_pick$delegate;
    public static final SynchronizedLazyImpl dashboard_download_clients_overview$delegate;
    public static final SynchronizedLazyImpl dashboard_discover_spotlight$delegate;
    public static final SynchronizedLazyImpl dashboard_first_launch$delegate;
    public static final SynchronizedLazyImpl dashboard_instance_dashboards$delegate;
    public static final SynchronizedLazyImpl dashboard_network_monitor$delegate;
    public static final SynchronizedLazyImpl dashboard_prowlarr_overview$delegate;
    public static final SynchronizedLazyImpl dashboard_playback_overview$delegate;
    public static final SynchronizedLazyImpl dashboard_pending_requests$delegate;
    public static final SynchronizedLazyImpl dashboard_pending_issues$delegate;
    public static final SynchronizedLazyImpl dashboard_recently_added$delegate;
    public static final SynchronizedLazyImpl dashboard_todays_releases$delegate;
    public static final SynchronizedLazyImpl dashboard_tracearr_active_streams$delegate;
    public static final SynchronizedLazyImpl dashboard_tracearr_overview$delegate;
    public static final SynchronizedLazyImpl dashboard_seerr_overview$delegate;
    public static final SynchronizedLazyImpl dashboard_upcoming_releases$delegate;
    public static final SynchronizedLazyImpl customization_options$delegate;
    public static final SynchronizedLazyImpl customize_navigation$delegate;
    public static final SynchronizedLazyImpl customize_navigation_description$delegate;
    public static final SynchronizedLazyImpl customize_shortcuts$delegate;
    public static final SynchronizedLazyImpl customize_shortcuts_description$delegate;
    public static final SynchronizedLazyImpl decline$delegate;
    public static final SynchronizedLazyImpl decline_request$delegate;
    public static final SynchronizedLazyImpl declined$delegate;
    public static final SynchronizedLazyImpl decision$delegate;
    public static final SynchronizedLazyImpl default_label$delegate;
    public static final SynchronizedLazyImpl delete$delegate;
    public static final SynchronizedLazyImpl delete_album$delegate;
    public static final SynchronizedLazyImpl delete_album_confirm$delegate;
    public static final SynchronizedLazyImpl delete_files_description$delegate;
    public static final SynchronizedLazyImpl delete_files$delegate;
    public static final SynchronizedLazyImpl delete_season_confirm$delegate;
    public static final SynchronizedLazyImpl delete_season$delegate;
    public static final SynchronizedLazyImpl delete_request$delegate;
    public static final SynchronizedLazyImpl deleted$delegate;
    public static final SynchronizedLazyImpl deluge_description$delegate;
    public static final SynchronizedLazyImpl destination$delegate;
    public static final SynchronizedLazyImpl description$delegate;
    public static final SynchronizedLazyImpl deep_links_title$delegate;
    public static final SynchronizedLazyImpl deep_links_description$delegate;
    public static final SynchronizedLazyImpl deep_links$delegate;
    public static final SynchronizedLazyImpl details$delegate;

    static {
        // Assignment order need not match declaration order, because no entry reads another and
        // only the lazy wrappers are created here, not the resources, which keeps class loading
        // cheap. Entries built from CommonMainStrings4$$ExternalSyntheticLambda4 take a byte
        // instead of an inline lambda. Keep each byte with its field as written, since the byte is
        // the only thing that tells these initializers apart.
        customization_options$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 11));
        customize_navigation$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 13));
        customize_navigation_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 25));
        // The inline lambdas name R.string ids directly, so a renamed or removed string id fails
        // at compile time here instead of at first use.
        customize_shortcuts$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.customize_shortcuts));
        customize_shortcuts_description$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.customize_shortcuts_description));
        cutoff_unmet$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.cutoff_unmet));
        daily$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.daily));
        dark$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dark));
        dashboard$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dashboard));
        dashboard_activity_queue_overview$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dashboard_activity_queue_overview));
        dashboard_arr_overview$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 22));
        dashboard_bazarr_overview$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dashboard_bazarr_overview));
        dashboard_discover_feed$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dashboard_discover_feed));
        dashboard_discover_quick_pick$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dashboard_discover_quick_pick));
        dashboard_discover_spotlight$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dashboard_discover_spotlight));
        dashboard_download_clients_overview$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dashboard_download_clients_overview));
        dashboard_first_launch$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dashboard_first_launch));
        dashboard_instance_dashboards$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dashboard_instance_dashboards));
        dashboard_network_monitor$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.dashboard_network_monitor));
        // No byte is used twice in this block, from 11 through 29. Check for a clash before adding
        // another entry of this form.
        dashboard_pending_issues$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 12));
        dashboard_pending_requests$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 14));
        dashboard_playback_overview$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 15));
        dashboard_prowlarr_overview$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 16));
        dashboard_recently_added$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 17));
        dashboard_seerr_overview$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 18));
        dashboard_todays_releases$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 19));
        dashboard_tracearr_active_streams$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 20));
        dashboard_tracearr_overview$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 21));
        dashboard_upcoming_releases$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 23));
        decision$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 24));
        decline$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 26));
        decline_request$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 27));
        declined$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 28));
        deep_links$delegate = new SynchronizedLazyImpl(new CommonMainStrings4$$ExternalSyntheticLambda4((byte) 29));
        deep_links_description$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.deep_links_description));
        deep_links_title$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.deep_links_title));
        default_label$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.default_label));
        // The delete and deleted fields are also read by the accessors in
        // CommonMainStrings5_androidMainKt, so renaming either field means updating those getters
        // too.
        delete$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.delete));
        delete_album$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.delete_album));
        delete_album_confirm$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.delete_album_confirm));
        delete_files$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.delete_files));
        delete_files_description$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.delete_files_description));
        delete_request$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.delete_request));
        delete_season$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.delete_season));
        delete_season_confirm$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.delete_season_confirm));
        deleted$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.deleted));
        deluge_description$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.deluge_description));
        description$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.description));
        destination$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.destination));
        details$delegate = new SynchronizedLazyImpl(() -> new StringResource(R.string.details));
    }
}
