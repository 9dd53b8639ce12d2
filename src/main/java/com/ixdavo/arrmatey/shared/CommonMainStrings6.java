/*
 * Holds one lazily built moko-resources StringResource per string key of this group, each wrapped
 * in a Kotlin Lazy kept in a public static field. The static initializer assigns every field,
 * using either a lambda that wraps an R.string id directly or a
 * CommonMainStrings6StringResourceSupplier whose byte picks the id in its switch. Loading the
 * class creates no StringResource: one is built the first time getValue is called on its delegate,
 * and Kotlin's default lazy mode returns that same instance on later calls. The getters in
 * CommonMainStrings6_androidMainKt read these delegates and cast the result.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

import com.ixdavo.arrmatey.R;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Declared abstract and given only static members, so it acts as a holder of delegates and is not
 * meant to be instantiated.
 */
public abstract class CommonMainStrings6 {
    /**
     * Fields are typed as raw Lazy, so getValue returns Object and each reader must cast to
     * StringResource, as the getters in CommonMainStrings6_androidMainKt do.
     */
    public static final Lazy dev_settings_launch_onboarding$delegate;
    public static final Lazy developer_settings$delegate;
    public static final Lazy device$delegate;
    public static final Lazy device_id$delegate;
    public static final Lazy dht_nodes$delegate;
    public static final Lazy digital_release$delegate;
    public static final Lazy digital_release_on$delegate;
    public static final Lazy direct$delegate;
    public static final Lazy direct_http$delegate;
    public static final Lazy direct_play$delegate;
    public static final Lazy direct_stream$delegate;
    public static final Lazy direction$delegate;
    public static final Lazy disabled$delegate;
    public static final Lazy disabled_until$delegate;
    public static final Lazy discography_pack$delegate;
    public static final Lazy disconnect$delegate;
    public static final Lazy disconnect_media_server$delegate;
    public static final Lazy disconnect_media_server_confirm$delegate;
    public static final Lazy discover$delegate;
    public static final Lazy discover_sections$delegate;
    public static final Lazy discovered_plex_servers$delegate;
    public static final Lazy disk_almost_full$delegate;
    public static final Lazy disk_space$delegate;
    public static final Lazy dismiss_request$delegate;
    public static final Lazy docker$delegate;
    public static final Lazy docker_bridge_unroutable$delegate;
    public static final Lazy donate$delegate;
    public static final Lazy done$delegate;
    public static final Lazy download_client$delegate;
    public static final Lazy download_client_authentication$delegate;
    public static final Lazy download_clients$delegate;
    public static final Lazy download_complete$delegate;
    public static final Lazy download_directory$delegate;
    public static final Lazy download_failed$delegate;
    public static final Lazy download_folder_imported$delegate;
    public static final Lazy download_ignored$delegate;
    public static final Lazy download_imported$delegate;
    public static final Lazy download_queue_error$delegate;
    public static final Lazy download_queue_success$delegate;
    public static final Lazy download_speed$delegate;
    public static final Lazy downloaded$delegate;
    public static final Lazy downloading$delegate;
    public static final Lazy downloading_file$delegate;
    public static final Lazy downloading_progress$delegate;
    public static final Lazy downloads$delegate;
    public static final Lazy dual_panel_support_description$delegate;
    public static final Lazy dual_panel_support_title$delegate;
    public static final Lazy dynamic$delegate;
    public static final Lazy ebook$delegate;
    public static final Lazy ebook_metadata_profile$delegate;

    static {
        // Lambda form: the R.string id is named right here, so the field-to-text binding can be
        // checked by reading this line alone.
        dev_settings_launch_onboarding$delegate = LazyKt.lazy(() -> new StringResource(R.string.dev_settings_launch_onboarding));
        developer_settings$delegate = LazyKt.lazy(() -> new StringResource(R.string.developer_settings));
        device$delegate = LazyKt.lazy(() -> new StringResource(R.string.device));
        device_id$delegate = LazyKt.lazy(() -> new StringResource(R.string.device_id));
        // Supplier form: the byte is matched against the switch in
        // CommonMainStrings6StringResourceSupplier.invoke, so byte 9 reaches case 9 and yields
        // R.string.dht_nodes, matching this field's name.
        dht_nodes$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 9));
        digital_release$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 10));
        digital_release_on$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 11));
        direct$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 12));
        direct_http$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 13));
        // Byte 14 gives R.string.direct_play; this is the delegate read by getDirect_play.
        direct_play$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 14));
        direct_stream$delegate = LazyKt.lazy(() -> new StringResource(R.string.direct_stream));
        direction$delegate = LazyKt.lazy(() -> new StringResource(R.string.direction));
        // The bytes do not follow field order: this group numbers dht_nodes through direct_play as
        // 9 to 14, disabled as 0, then resumes at 15, so each byte has to be checked against its
        // case rather than inferred from position.
        disabled$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 0));
        // Byte 15 maps to R.string.disabled_until, continuing the run that stopped at 14 before
        // the two lambda fields and disabled.
        disabled_until$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 15));
        discography_pack$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 16));
        disconnect$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 17));
        disconnect_media_server$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 18));
        disconnect_media_server_confirm$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 19));
        // Byte 20 gives R.string.discover; the following delegates switch back to the lambda form.
        discover$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 20));
        discover_sections$delegate = LazyKt.lazy(() -> new StringResource(R.string.discover_sections));
        discovered_plex_servers$delegate = LazyKt.lazy(() -> new StringResource(R.string.discovered_plex_servers));
        disk_almost_full$delegate = LazyKt.lazy(() -> new StringResource(R.string.disk_almost_full));
        disk_space$delegate = LazyKt.lazy(() -> new StringResource(R.string.disk_space));
        dismiss_request$delegate = LazyKt.lazy(() -> new StringResource(R.string.dismiss_request));
        docker$delegate = LazyKt.lazy(() -> new StringResource(R.string.docker));
        docker_bridge_unroutable$delegate = LazyKt.lazy(() -> new StringResource(R.string.docker_bridge_unroutable));
        donate$delegate = LazyKt.lazy(() -> new StringResource(R.string.donate));
        done$delegate = LazyKt.lazy(() -> new StringResource(R.string.done));
        download_client$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_client));
        download_client_authentication$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_client_authentication));
        download_clients$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_clients));
        download_complete$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_complete));
        download_directory$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_directory));
        download_failed$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_failed));
        download_folder_imported$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_folder_imported));
        download_ignored$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_ignored));
        download_imported$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_imported));
        download_queue_error$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_queue_error));
        download_queue_success$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_queue_success));
        download_speed$delegate = LazyKt.lazy(() -> new StringResource(R.string.download_speed));
        downloaded$delegate = LazyKt.lazy(() -> new StringResource(R.string.downloaded));
        downloading$delegate = LazyKt.lazy(() -> new StringResource(R.string.downloading));
        // Byte 1 gives R.string.downloading_file; bytes 1 to 8 fill the numbers left below 9 after
        // disabled took 0.
        downloading_file$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 1));
        downloading_progress$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 2));
        downloads$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 3));
        dual_panel_support_description$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 4));
        // Byte 5 gives R.string.dual_panel_support_title, and byte 4 on the line above gives the
        // description; both delegates are read by getters in CommonMainStrings6_androidMainKt.
        dual_panel_support_title$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 5));
        dynamic$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 6));
        ebook$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 7));
        // Byte 8 gives R.string.ebook_metadata_profile. Editing a byte here or renumbering a
        // switch case would bind this field to different text without any compile error, so both
        // sides must change together.
        ebook_metadata_profile$delegate = LazyKt.lazy(new CommonMainStrings6StringResourceSupplier((byte) 8));
    }
}
