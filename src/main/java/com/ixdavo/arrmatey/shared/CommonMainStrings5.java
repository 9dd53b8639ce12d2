/*
 * Holds one lazily created moko-resources StringResource per string key, each kept in a public
 * static Kotlin Lazy field that callers read with getValue. The static initializer only installs
 * the Lazy wrappers. A StringResource is built the first time its field's getValue runs, and later
 * calls return that same object. Some wrappers build their value with an inline lambda over an
 * R.string id. The others get it from a StringResourceProviderB.ForStrings4 instance, whose invoke
 * result becomes the lazy value.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The class is abstract and has only static members, so it is never instantiated and acts purely
 * as a holder of lazy fields.
 */
public abstract class CommonMainStrings5 {
    /**
     * Every field is static final and assigned once in the static block below, so any class that
     * reads one triggers class initialization first and never sees null.
     */
    public static final Lazy cutoff_unmet$delegate;
    public static final Lazy daily$delegate;
    public static final Lazy dark$delegate;
    public static final Lazy dashboard$delegate;
    public static final Lazy dashboard_activity_queue_overview$delegate;
    public static final Lazy dashboard_arr_overview$delegate;
    public static final Lazy dashboard_bazarr_overview$delegate;
    public static final Lazy dashboard_discover_feed$delegate;
    public static final Lazy dashboard_discover_quick_pick$delegate;
    public static final Lazy dashboard_download_clients_overview$delegate;
    public static final Lazy dashboard_discover_spotlight$delegate;
    public static final Lazy dashboard_first_launch$delegate;
    public static final Lazy dashboard_instance_dashboards$delegate;
    public static final Lazy dashboard_network_monitor$delegate;
    public static final Lazy dashboard_prowlarr_overview$delegate;
    public static final Lazy dashboard_playback_overview$delegate;
    public static final Lazy dashboard_pending_requests$delegate;
    public static final Lazy dashboard_pending_issues$delegate;
    public static final Lazy dashboard_recently_added$delegate;
    public static final Lazy dashboard_todays_releases$delegate;
    public static final Lazy dashboard_tracearr_active_streams$delegate;
    public static final Lazy dashboard_tracearr_overview$delegate;
    public static final Lazy dashboard_seerr_overview$delegate;
    public static final Lazy dashboard_upcoming_releases$delegate;
    /**
     * Declaration order is not alphabetical and does not match assignment order; only the field
     * name matters to callers, so entries can be reordered freely.
     */
    public static final Lazy customization_options$delegate;
    public static final Lazy customize_navigation$delegate;
    public static final Lazy customize_navigation_description$delegate;
    public static final Lazy customize_shortcuts$delegate;
    public static final Lazy customize_shortcuts_description$delegate;
    public static final Lazy decline$delegate;
    public static final Lazy decline_request$delegate;
    public static final Lazy declined$delegate;
    public static final Lazy decision$delegate;
    public static final Lazy default_label$delegate;
    public static final Lazy delete$delegate;
    public static final Lazy delete_album$delegate;
    public static final Lazy delete_album_confirm$delegate;
    public static final Lazy delete_files_description$delegate;
    public static final Lazy delete_files$delegate;
    public static final Lazy delete_season_confirm$delegate;
    public static final Lazy delete_season$delegate;
    public static final Lazy delete_request$delegate;
    public static final Lazy deleted$delegate;
    public static final Lazy deluge_description$delegate;
    public static final Lazy destination$delegate;
    public static final Lazy description$delegate;
    public static final Lazy deep_links_title$delegate;
    public static final Lazy deep_links_description$delegate;
    public static final Lazy deep_links$delegate;
    public static final Lazy details$delegate;

    static {
        // Assignment order need not match declaration order, because no entry reads another and
        // only the lazy wrappers are created here, not the resources, which keeps class loading
        // cheap. Entries built from StringResourceProviderB.ForStrings4 take a byte
        // instead of an inline lambda. Keep each byte with its field as written, since the byte is
        // the only thing that tells these initializers apart.
        customization_options$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 11));
        customize_navigation$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 13));
        customize_navigation_description$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 25));
        // A lambda entry captures nothing but an R.string int constant from the generated Android
        // resources, so renaming or removing that string in the resource files breaks compilation
        // here.
        customize_shortcuts$delegate = LazyKt.lazy(() -> new StringResource(R.string.customize_shortcuts));
        customize_shortcuts_description$delegate = LazyKt.lazy(() -> new StringResource(R.string.customize_shortcuts_description));
        cutoff_unmet$delegate = LazyKt.lazy(() -> new StringResource(R.string.cutoff_unmet));
        daily$delegate = LazyKt.lazy(() -> new StringResource(R.string.daily));
        dark$delegate = LazyKt.lazy(() -> new StringResource(R.string.dark));
        dashboard$delegate = LazyKt.lazy(() -> new StringResource(R.string.dashboard));
        dashboard_activity_queue_overview$delegate = LazyKt.lazy(() -> new StringResource(R.string.dashboard_activity_queue_overview));
        // This entry uses ForStrings4 while its neighbours use lambdas. Its StringResource
        // therefore comes from whatever ForStrings4 returns for byte 22, and changing that text
        // means editing ForStrings4, not this line.
        dashboard_arr_overview$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 22));
        dashboard_bazarr_overview$delegate = LazyKt.lazy(() -> new StringResource(R.string.dashboard_bazarr_overview));
        dashboard_discover_feed$delegate = LazyKt.lazy(() -> new StringResource(R.string.dashboard_discover_feed));
        dashboard_discover_quick_pick$delegate = LazyKt.lazy(() -> new StringResource(R.string.dashboard_discover_quick_pick));
        dashboard_discover_spotlight$delegate = LazyKt.lazy(() -> new StringResource(R.string.dashboard_discover_spotlight));
        dashboard_download_clients_overview$delegate = LazyKt.lazy(() -> new StringResource(R.string.dashboard_download_clients_overview));
        dashboard_first_launch$delegate = LazyKt.lazy(() -> new StringResource(R.string.dashboard_first_launch));
        dashboard_instance_dashboards$delegate = LazyKt.lazy(() -> new StringResource(R.string.dashboard_instance_dashboards));
        dashboard_network_monitor$delegate = LazyKt.lazy(() -> new StringResource(R.string.dashboard_network_monitor));
        // The bytes are not in declaration order: this block runs 12, 14, 15 up to 29, while 11,
        // 13, 22 and 25 appear earlier. Each byte occurs once in this class, and reusing one would
        // make two fields share the same initializer behaviour.
        dashboard_pending_issues$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 12));
        dashboard_pending_requests$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 14));
        dashboard_playback_overview$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 15));
        dashboard_prowlarr_overview$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 16));
        dashboard_recently_added$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 17));
        dashboard_seerr_overview$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 18));
        dashboard_todays_releases$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 19));
        dashboard_tracearr_active_streams$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 20));
        dashboard_tracearr_overview$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 21));
        dashboard_upcoming_releases$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 23));
        // ForStrings4 must implement Kotlin's Function0 for LazyKt.lazy to accept it. Its invoke
        // result is cached by the Lazy exactly as a lambda's would be.
        decision$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 24));
        decline$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 26));
        decline_request$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 27));
        declined$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 28));
        deep_links$delegate = LazyKt.lazy(new StringResourceProviderB.ForStrings4((byte) 29));
        // From here to the end every entry is a plain lambda, so each of these fields maps
        // directly to the R.string id written in its own line.
        deep_links_description$delegate = LazyKt.lazy(() -> new StringResource(R.string.deep_links_description));
        deep_links_title$delegate = LazyKt.lazy(() -> new StringResource(R.string.deep_links_title));
        default_label$delegate = LazyKt.lazy(() -> new StringResource(R.string.default_label));
        delete$delegate = LazyKt.lazy(() -> new StringResource(R.string.delete));
        delete_album$delegate = LazyKt.lazy(() -> new StringResource(R.string.delete_album));
        // Confirmation texts such as delete_album_confirm are separate keys from their short
        // labels, so each gets its own Lazy and is built independently of delete_album.
        delete_album_confirm$delegate = LazyKt.lazy(() -> new StringResource(R.string.delete_album_confirm));
        delete_files$delegate = LazyKt.lazy(() -> new StringResource(R.string.delete_files));
        delete_files_description$delegate = LazyKt.lazy(() -> new StringResource(R.string.delete_files_description));
        delete_request$delegate = LazyKt.lazy(() -> new StringResource(R.string.delete_request));
        delete_season$delegate = LazyKt.lazy(() -> new StringResource(R.string.delete_season));
        delete_season_confirm$delegate = LazyKt.lazy(() -> new StringResource(R.string.delete_season_confirm));
        deleted$delegate = LazyKt.lazy(() -> new StringResource(R.string.deleted));
        deluge_description$delegate = LazyKt.lazy(() -> new StringResource(R.string.deluge_description));
        description$delegate = LazyKt.lazy(() -> new StringResource(R.string.description));
        destination$delegate = LazyKt.lazy(() -> new StringResource(R.string.destination));
        // This is the last of 50 assignments, one for each of the 50 declared fields; Java's
        // definite-assignment rule for static finals rejects the class if any field is left out.
        details$delegate = LazyKt.lazy(() -> new StringResource(R.string.details));
    }
}
