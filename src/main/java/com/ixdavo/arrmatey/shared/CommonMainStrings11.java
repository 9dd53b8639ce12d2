package com.ixdavo.arrmatey.shared;

import kotlin.SynchronizedLazyImpl;

/**
 * Holds one lazy delegate per string key in this group. Each delegate is a kotlin
 * SynchronizedLazyImpl. It builds its StringResource on the first getValue call, at most once even
 * with concurrent callers, and returns that same instance afterwards. If the supplier throws,
 * nothing is cached and the next getValue runs it again.
 */
public abstract class CommonMainStrings11 {
    /**
     * Every field is final and assigned exactly once in the static block, so the fields and the
     * assignments there must stay one to one.
     */
    public static final SynchronizedLazyImpl library_view_customization$delegate;
    public static final SynchronizedLazyImpl library_view_customization_description$delegate;
    public static final SynchronizedLazyImpl lidarr_description$delegate;
    public static final SynchronizedLazyImpl light$delegate;
    public static final SynchronizedLazyImpl links_not_verified$delegate;
    public static final SynchronizedLazyImpl links_verified$delegate;
    public static final SynchronizedLazyImpl linux$delegate;
    public static final SynchronizedLazyImpl list_view$delegate;
    public static final SynchronizedLazyImpl listen_port$delegate;
    public static final SynchronizedLazyImpl listenarr_description$delegate;
    public static final SynchronizedLazyImpl load_more_history$delegate;
    public static final SynchronizedLazyImpl loading_indexers$delegate;
    public static final SynchronizedLazyImpl local_network$delegate;
    public static final SynchronizedLazyImpl local_network_denied_description$delegate;
    public static final SynchronizedLazyImpl local_network_denied_title$delegate;
    public static final SynchronizedLazyImpl local_network_description$delegate;
    public static final SynchronizedLazyImpl local_network_endpoint$delegate;
    public static final SynchronizedLazyImpl local_network_rationale_description$delegate;
    public static final SynchronizedLazyImpl local_network_rationale_title$delegate;
    public static final SynchronizedLazyImpl local_network_switching$delegate;
    public static final SynchronizedLazyImpl local_network_url$delegate;
    public static final SynchronizedLazyImpl local_only$delegate;
    public static final SynchronizedLazyImpl location$delegate;
    public static final SynchronizedLazyImpl location_denied$delegate;
    public static final SynchronizedLazyImpl location_denied_message$delegate;
    public static final SynchronizedLazyImpl location_rationale_description_android$delegate;
    public static final SynchronizedLazyImpl location_rationale_description_ios$delegate;
    public static final SynchronizedLazyImpl location_rationale_title$delegate;
    public static final SynchronizedLazyImpl mac_address$delegate;
    public static final SynchronizedLazyImpl macos$delegate;
    public static final SynchronizedLazyImpl manage$delegate;
    public static final SynchronizedLazyImpl manual_import$delegate;
    public static final SynchronizedLazyImpl manual_import_directory_description$delegate;
    public static final SynchronizedLazyImpl manual_import_failed$delegate;
    public static final SynchronizedLazyImpl manual_token$delegate;
    public static final SynchronizedLazyImpl mark_all_seasons_as_available$delegate;
    public static final SynchronizedLazyImpl mark_as_available$delegate;
    public static final SynchronizedLazyImpl media$delegate;
    public static final SynchronizedLazyImpl media_files$delegate;
    public static final SynchronizedLazyImpl media_length$delegate;
    public static final SynchronizedLazyImpl media_library$delegate;
    public static final SynchronizedLazyImpl media_not_found_in_cache$delegate;
    public static final SynchronizedLazyImpl media_server$delegate;
    public static final SynchronizedLazyImpl media_servers$delegate;
    public static final SynchronizedLazyImpl media_servers_description$delegate;
    public static final SynchronizedLazyImpl mediums_short$delegate;
    public static final SynchronizedLazyImpl message$delegate;
    public static final SynchronizedLazyImpl message_optional$delegate;
    public static final SynchronizedLazyImpl metadata_profile$delegate;
    public static final SynchronizedLazyImpl midseason_finale$delegate;

    static {
        // Loading this class creates all fifty wrappers but no StringResource; each resource is
        // built only when its delegate is first read. Two supplier classes are mixed here. Each
        // byte argument is a selector understood only by the class it is passed to, so the same
        // number names different strings. For example, 24 is passed to
        // CommonMainStrings10$$ExternalSyntheticLambda4 for lidarr_description, while 24 given to
        // CommonMainStrings11Supplier picks local_network_denied_description.
        CommonMainStrings10$$ExternalSyntheticLambda4 libraryViewCustomization = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 10);
        library_view_customization$delegate = new SynchronizedLazyImpl(libraryViewCustomization);
        CommonMainStrings10$$ExternalSyntheticLambda4 libraryViewCustomizationDescription = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 12);
        library_view_customization_description$delegate = new SynchronizedLazyImpl(libraryViewCustomizationDescription);
        CommonMainStrings10$$ExternalSyntheticLambda4 lidarrDescription = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 24);
        lidarr_description$delegate = new SynchronizedLazyImpl(lidarrDescription);
        // light is selector 6 of CommonMainStrings11Supplier, which sits between the media_* cases
        // there; selectors do not follow field order.
        CommonMainStrings11Supplier light = new CommonMainStrings11Supplier((byte) 6);
        light$delegate = new SynchronizedLazyImpl(light);
        CommonMainStrings11Supplier linksNotVerified = new CommonMainStrings11Supplier((byte) 18);
        links_not_verified$delegate = new SynchronizedLazyImpl(linksNotVerified);
        CommonMainStrings11Supplier linksVerified = new CommonMainStrings11Supplier((byte) 19);
        links_verified$delegate = new SynchronizedLazyImpl(linksVerified);
        CommonMainStrings11Supplier linux = new CommonMainStrings11Supplier((byte) 20);
        linux$delegate = new SynchronizedLazyImpl(linux);
        CommonMainStrings11Supplier listView = new CommonMainStrings11Supplier((byte) 21);
        list_view$delegate = new SynchronizedLazyImpl(listView);
        CommonMainStrings11Supplier listenPort = new CommonMainStrings11Supplier((byte) 22);
        listen_port$delegate = new SynchronizedLazyImpl(listenPort);
        CommonMainStrings11Supplier listenarrDescription = new CommonMainStrings11Supplier((byte) 23);
        listenarr_description$delegate = new SynchronizedLazyImpl(listenarrDescription);
        CommonMainStrings10$$ExternalSyntheticLambda4 loadMoreHistory = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 21);
        load_more_history$delegate = new SynchronizedLazyImpl(loadMoreHistory);
        // Selector 0 maps to loading_indexers. Changing any number in this block silently changes
        // which string the key resolves to, with no error at load or read time.
        CommonMainStrings11Supplier loadingIndexers = new CommonMainStrings11Supplier((byte) 0);
        loading_indexers$delegate = new SynchronizedLazyImpl(loadingIndexers);
        // local_network is selector 13, out of sequence with the other local_network_* keys, which
        // use 24 to 29 below.
        CommonMainStrings11Supplier localNetwork = new CommonMainStrings11Supplier((byte) 13);
        local_network$delegate = new SynchronizedLazyImpl(localNetwork);
        CommonMainStrings11Supplier localNetworkDeniedDescription = new CommonMainStrings11Supplier((byte) 24);
        local_network_denied_description$delegate = new SynchronizedLazyImpl(localNetworkDeniedDescription);
        CommonMainStrings11Supplier localNetworkDeniedTitle = new CommonMainStrings11Supplier((byte) 25);
        local_network_denied_title$delegate = new SynchronizedLazyImpl(localNetworkDeniedTitle);
        CommonMainStrings11Supplier localNetworkDescription = new CommonMainStrings11Supplier((byte) 26);
        local_network_description$delegate = new SynchronizedLazyImpl(localNetworkDescription);
        CommonMainStrings11Supplier localNetworkEndpoint = new CommonMainStrings11Supplier((byte) 27);
        local_network_endpoint$delegate = new SynchronizedLazyImpl(localNetworkEndpoint);
        CommonMainStrings11Supplier localNetworkRationaleDescription = new CommonMainStrings11Supplier((byte) 28);
        local_network_rationale_description$delegate = new SynchronizedLazyImpl(localNetworkRationaleDescription);
        // 29 has no case of its own in CommonMainStrings11Supplier; it reaches the default branch,
        // which returns local_network_rationale_title.
        CommonMainStrings11Supplier localNetworkRationaleTitle = new CommonMainStrings11Supplier((byte) 29);
        local_network_rationale_title$delegate = new SynchronizedLazyImpl(localNetworkRationaleTitle);
        // From here through manual_token the other supplier class is used again; its selectors 11
        // to 29 are unrelated to the CommonMainStrings11Supplier numbers above.
        CommonMainStrings10$$ExternalSyntheticLambda4 localNetworkSwitching = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 11);
        local_network_switching$delegate = new SynchronizedLazyImpl(localNetworkSwitching);
        CommonMainStrings10$$ExternalSyntheticLambda4 localNetworkUrl = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 13);
        local_network_url$delegate = new SynchronizedLazyImpl(localNetworkUrl);
        CommonMainStrings10$$ExternalSyntheticLambda4 localOnly = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 14);
        local_only$delegate = new SynchronizedLazyImpl(localOnly);
        CommonMainStrings10$$ExternalSyntheticLambda4 location = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 15);
        location$delegate = new SynchronizedLazyImpl(location);
        CommonMainStrings10$$ExternalSyntheticLambda4 locationDenied = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 16);
        location_denied$delegate = new SynchronizedLazyImpl(locationDenied);
        CommonMainStrings10$$ExternalSyntheticLambda4 locationDeniedMessage = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 17);
        location_denied_message$delegate = new SynchronizedLazyImpl(locationDeniedMessage);
        CommonMainStrings10$$ExternalSyntheticLambda4 locationRationaleDescriptionAndroid = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 18);
        location_rationale_description_android$delegate = new SynchronizedLazyImpl(locationRationaleDescriptionAndroid);
        CommonMainStrings10$$ExternalSyntheticLambda4 locationRationaleDescriptionIos = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 19);
        location_rationale_description_ios$delegate = new SynchronizedLazyImpl(locationRationaleDescriptionIos);
        CommonMainStrings10$$ExternalSyntheticLambda4 locationRationaleTitle = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 20);
        location_rationale_title$delegate = new SynchronizedLazyImpl(locationRationaleTitle);
        CommonMainStrings10$$ExternalSyntheticLambda4 macAddress = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 22);
        mac_address$delegate = new SynchronizedLazyImpl(macAddress);
        CommonMainStrings10$$ExternalSyntheticLambda4 macos = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 23);
        macos$delegate = new SynchronizedLazyImpl(macos);
        CommonMainStrings10$$ExternalSyntheticLambda4 manage = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 25);
        manage$delegate = new SynchronizedLazyImpl(manage);
        CommonMainStrings10$$ExternalSyntheticLambda4 manualImport = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 26);
        manual_import$delegate = new SynchronizedLazyImpl(manualImport);
        CommonMainStrings10$$ExternalSyntheticLambda4 manualImportDirectoryDescription = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 27);
        manual_import_directory_description$delegate = new SynchronizedLazyImpl(manualImportDirectoryDescription);
        CommonMainStrings10$$ExternalSyntheticLambda4 manualImportFailed = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 28);
        manual_import_failed$delegate = new SynchronizedLazyImpl(manualImportFailed);
        CommonMainStrings10$$ExternalSyntheticLambda4 manualToken = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 29);
        manual_token$delegate = new SynchronizedLazyImpl(manualToken);
        // Back to CommonMainStrings11Supplier for the rest of the block; 6 is skipped in this run
        // because it already belongs to light.
        CommonMainStrings11Supplier markAllSeasonsAsAvailable = new CommonMainStrings11Supplier((byte) 1);
        mark_all_seasons_as_available$delegate = new SynchronizedLazyImpl(markAllSeasonsAsAvailable);
        CommonMainStrings11Supplier markAsAvailable = new CommonMainStrings11Supplier((byte) 2);
        mark_as_available$delegate = new SynchronizedLazyImpl(markAsAvailable);
        CommonMainStrings11Supplier media = new CommonMainStrings11Supplier((byte) 3);
        media$delegate = new SynchronizedLazyImpl(media);
        CommonMainStrings11Supplier mediaFiles = new CommonMainStrings11Supplier((byte) 4);
        media_files$delegate = new SynchronizedLazyImpl(mediaFiles);
        CommonMainStrings11Supplier mediaLength = new CommonMainStrings11Supplier((byte) 5);
        media_length$delegate = new SynchronizedLazyImpl(mediaLength);
        CommonMainStrings11Supplier mediaLibrary = new CommonMainStrings11Supplier((byte) 7);
        media_library$delegate = new SynchronizedLazyImpl(mediaLibrary);
        CommonMainStrings11Supplier mediaNotFoundInCache = new CommonMainStrings11Supplier((byte) 8);
        media_not_found_in_cache$delegate = new SynchronizedLazyImpl(mediaNotFoundInCache);
        CommonMainStrings11Supplier mediaServer = new CommonMainStrings11Supplier((byte) 9);
        media_server$delegate = new SynchronizedLazyImpl(mediaServer);
        CommonMainStrings11Supplier mediaServers = new CommonMainStrings11Supplier((byte) 10);
        media_servers$delegate = new SynchronizedLazyImpl(mediaServers);
        CommonMainStrings11Supplier mediaServersDescription = new CommonMainStrings11Supplier((byte) 11);
        media_servers_description$delegate = new SynchronizedLazyImpl(mediaServersDescription);
        CommonMainStrings11Supplier mediumsShort = new CommonMainStrings11Supplier((byte) 12);
        mediums_short$delegate = new SynchronizedLazyImpl(mediumsShort);
        // Selector 13 is skipped here because local_network already uses it.
        CommonMainStrings11Supplier message = new CommonMainStrings11Supplier((byte) 14);
        message$delegate = new SynchronizedLazyImpl(message);
        CommonMainStrings11Supplier messageOptional = new CommonMainStrings11Supplier((byte) 15);
        message_optional$delegate = new SynchronizedLazyImpl(messageOptional);
        CommonMainStrings11Supplier metadataProfile = new CommonMainStrings11Supplier((byte) 16);
        metadata_profile$delegate = new SynchronizedLazyImpl(metadataProfile);
        // Together with the earlier assignments, this uses every CommonMainStrings11Supplier
        // selector from 0 to 29 exactly once.
        CommonMainStrings11Supplier midseasonFinale = new CommonMainStrings11Supplier((byte) 17);
        midseason_finale$delegate = new SynchronizedLazyImpl(midseasonFinale);
    }
}
