package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazily created value per string key, each field named after its key with a $delegate
 * suffix. Nothing is built when the class loads; a field's value is created only on its first
 * getValue() call.
 */
public abstract class CommonMainStrings6 {
    /**
     * Each SynchronizedLazyImpl runs its supplier under the holder's lock on the first getValue()
     * and caches the result. Later calls from any thread get that same instance, and the supplier
     * never runs twice.
     */
    public static final SynchronizedLazyImpl dev_settings_launch_onboarding$delegate;
    public static final SynchronizedLazyImpl developer_settings$delegate;
    public static final SynchronizedLazyImpl device$delegate;
    public static final SynchronizedLazyImpl device_id$delegate;
    public static final SynchronizedLazyImpl dht_nodes$delegate;
    public static final SynchronizedLazyImpl digital_release$delegate;
    public static final SynchronizedLazyImpl digital_release_on$delegate;
    public static final SynchronizedLazyImpl direct$delegate;
    public static final SynchronizedLazyImpl direct_http$delegate;
    public static final SynchronizedLazyImpl direct_play$delegate;
    public static final SynchronizedLazyImpl direct_stream$delegate;
    public static final SynchronizedLazyImpl direction$delegate;
    public static final SynchronizedLazyImpl disabled$delegate;
    public static final SynchronizedLazyImpl disabled_until$delegate;
    public static final SynchronizedLazyImpl discography_pack$delegate;
    public static final SynchronizedLazyImpl disconnect$delegate;
    public static final SynchronizedLazyImpl disconnect_media_server$delegate;
    public static final SynchronizedLazyImpl disconnect_media_server_confirm$delegate;
    public static final SynchronizedLazyImpl discover$delegate;
    public static final SynchronizedLazyImpl discover_sections$delegate;
    public static final SynchronizedLazyImpl discovered_plex_servers$delegate;
    public static final SynchronizedLazyImpl disk_almost_full$delegate;
    public static final SynchronizedLazyImpl disk_space$delegate;
    public static final SynchronizedLazyImpl dismiss_request$delegate;
    public static final SynchronizedLazyImpl docker$delegate;
    public static final SynchronizedLazyImpl docker_bridge_unroutable$delegate;
    public static final SynchronizedLazyImpl donate$delegate;
    public static final SynchronizedLazyImpl done$delegate;
    public static final SynchronizedLazyImpl download_client$delegate;
    public static final SynchronizedLazyImpl download_client_authentication$delegate;
    public static final SynchronizedLazyImpl download_clients$delegate;
    public static final SynchronizedLazyImpl download_complete$delegate;
    public static final SynchronizedLazyImpl download_directory$delegate;
    public static final SynchronizedLazyImpl download_failed$delegate;
    public static final SynchronizedLazyImpl download_folder_imported$delegate;
    public static final SynchronizedLazyImpl download_ignored$delegate;
    public static final SynchronizedLazyImpl download_imported$delegate;
    public static final SynchronizedLazyImpl download_queue_error$delegate;
    public static final SynchronizedLazyImpl download_queue_success$delegate;
    public static final SynchronizedLazyImpl download_speed$delegate;
    public static final SynchronizedLazyImpl downloaded$delegate;
    public static final SynchronizedLazyImpl downloading$delegate;
    public static final SynchronizedLazyImpl downloading_file$delegate;
    public static final SynchronizedLazyImpl downloading_progress$delegate;
    public static final SynchronizedLazyImpl downloads$delegate;
    public static final SynchronizedLazyImpl dual_panel_support_description$delegate;
    public static final SynchronizedLazyImpl dual_panel_support_title$delegate;
    public static final SynchronizedLazyImpl dynamic$delegate;
    public static final SynchronizedLazyImpl ebook$delegate;
    public static final SynchronizedLazyImpl ebook_metadata_profile$delegate;

    static {
        // This block only wraps suppliers and creates no StringResource, so loading the class
        // stays cheap. Renumbering a byte here changes what a field yields without any compile
        // error, so each number has to be checked against the supplier class it is passed to.
        dev_settings_launch_onboarding$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 1));
        developer_settings$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 3));
        device$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 15));
        device_id$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 27));
        // For CommonMainStrings6StringResourceSupplier the byte must equal the switch case that
        // returns the matching key. For example, 9 gives R.string.dht_nodes and 10 gives
        // R.string.digital_release.
        dht_nodes$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 9));
        digital_release$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 10));
        digital_release_on$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 11));
        // Fields here and on the next line continue the same run, 12 to 14. The keys
        // R.string.direct, R.string.direct_http and R.string.direct_play must stay on those exact
        // ids.
        direct$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 12));
        direct_http$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 13));
        direct_play$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 14));
        direct_stream$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 12));
        direction$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 23));
        // Uses 0 rather than the next number after 14 because the switch maps 0 to
        // R.string.disabled. The field and its key agree even though the ids are not in field
        // order.
        disabled$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 0));
        // Resumes at 15 and runs to 20 for disabled_until through discover. A key added in this
        // range needs a matching new case in the supplier, not just a new number here.
        disabled_until$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 15));
        discography_pack$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 16));
        disconnect$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 17));
        disconnect_media_server$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 18));
        disconnect_media_server_confirm$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 19));
        discover$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 20));
        discover_sections$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 2));
        discovered_plex_servers$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 4));
        disk_almost_full$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 5));
        disk_space$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 6));
        dismiss_request$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 7));
        docker$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 8));
        docker_bridge_unroutable$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 9));
        donate$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 10));
        done$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 11));
        download_client$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 13));
        download_client_authentication$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 14));
        download_clients$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 16));
        download_complete$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 17));
        download_directory$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 18));
        download_failed$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 19));
        download_folder_imported$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 20));
        download_ignored$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 21));
        download_imported$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 22));
        download_queue_error$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 24));
        download_queue_success$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 25));
        download_speed$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 26));
        downloaded$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 28));
        downloading$delegate = new SynchronizedLazyImpl(new CommonMainStrings5$$ExternalSyntheticLambda9((byte) 29));
        // Ids 1 to 8 fill the start of the supplier's switch, covering downloading_file through
        // ebook_metadata_profile. From this class only ids 0 to 20 reach
        // CommonMainStrings6StringResourceSupplier.
        downloading_file$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 1));
        downloading_progress$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 2));
        downloads$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 3));
        dual_panel_support_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 4));
        dual_panel_support_title$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 5));
        dynamic$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 6));
        ebook$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 7));
        ebook_metadata_profile$delegate = new SynchronizedLazyImpl(new CommonMainStrings6StringResourceSupplier((byte) 8));
    }
}
