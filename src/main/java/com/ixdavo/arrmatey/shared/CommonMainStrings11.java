/*
 * Keeps a set of lazily created string resource handles, one per public field, each a kotlin Lazy
 * around a numbered Function0. The static block pairs every field with a source object, either a
 * CommonMainStrings11Supplier or a CommonMainStrings10$$ExternalSyntheticLambda4, and a byte that
 * selects its entry. That byte is read only by the class it is passed to. Nothing is resolved when
 * the class loads. A value is built the first time a caller such as getLocal_network calls
 * getValue, and the same object is returned after that.
 */
package com.ixdavo.arrmatey.shared;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Only static members are declared and the class is abstract, so it is never instantiated. The JVM
 * runs the static block once, on first access to any field, for example through getLocal_network
 * or getMedia_servers.
 */
public abstract class CommonMainStrings11 {
    /**
     * Each field is final and assigned exactly once in the static block below. Readers cast
     * getValue's result themselves, as the accessors in CommonMainStrings11_androidMainKt cast it
     * to StringResource.
     */
    public static final Lazy library_view_customization$delegate;
    public static final Lazy library_view_customization_description$delegate;
    public static final Lazy lidarr_description$delegate;
    public static final Lazy light$delegate;
    public static final Lazy links_not_verified$delegate;
    public static final Lazy links_verified$delegate;
    public static final Lazy linux$delegate;
    public static final Lazy list_view$delegate;
    public static final Lazy listen_port$delegate;
    public static final Lazy listenarr_description$delegate;
    public static final Lazy load_more_history$delegate;
    public static final Lazy loading_indexers$delegate;
    public static final Lazy local_network$delegate;
    public static final Lazy local_network_denied_description$delegate;
    public static final Lazy local_network_denied_title$delegate;
    public static final Lazy local_network_description$delegate;
    public static final Lazy local_network_endpoint$delegate;
    public static final Lazy local_network_rationale_description$delegate;
    public static final Lazy local_network_rationale_title$delegate;
    public static final Lazy local_network_switching$delegate;
    public static final Lazy local_network_url$delegate;
    public static final Lazy local_only$delegate;
    public static final Lazy location$delegate;
    public static final Lazy location_denied$delegate;
    public static final Lazy location_denied_message$delegate;
    public static final Lazy location_rationale_description_android$delegate;
    public static final Lazy location_rationale_description_ios$delegate;
    public static final Lazy location_rationale_title$delegate;
    public static final Lazy mac_address$delegate;
    public static final Lazy macos$delegate;
    public static final Lazy manage$delegate;
    public static final Lazy manual_import$delegate;
    public static final Lazy manual_import_directory_description$delegate;
    public static final Lazy manual_import_failed$delegate;
    public static final Lazy manual_token$delegate;
    public static final Lazy mark_all_seasons_as_available$delegate;
    public static final Lazy mark_as_available$delegate;
    public static final Lazy media$delegate;
    public static final Lazy media_files$delegate;
    public static final Lazy media_length$delegate;
    public static final Lazy media_library$delegate;
    public static final Lazy media_not_found_in_cache$delegate;
    public static final Lazy media_server$delegate;
    public static final Lazy media_servers$delegate;
    public static final Lazy media_servers_description$delegate;
    public static final Lazy mediums_short$delegate;
    public static final Lazy message$delegate;
    public static final Lazy message_optional$delegate;
    public static final Lazy metadata_profile$delegate;
    public static final Lazy midseason_finale$delegate;

    static {
        // The block only creates source objects and wraps them; no string resource exists yet.
        // LazyKt.lazy with a single initializer uses the synchronized mode, so under concurrent
        // first reads invoke still runs once and every caller sees one cached result.
        CommonMainStrings10$$ExternalSyntheticLambda4 libraryViewCustomization = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 10);
        library_view_customization$delegate = LazyKt.lazy(libraryViewCustomization);
        CommonMainStrings10$$ExternalSyntheticLambda4 libraryViewCustomizationDescription = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 12);
        library_view_customization_description$delegate = LazyKt.lazy(libraryViewCustomizationDescription);
        // Byte 24 here goes to CommonMainStrings10$$ExternalSyntheticLambda4, while byte 24 on a
        // CommonMainStrings11Supplier gives local_network_denied_description. When editing, always
        // read a byte together with the class it is passed to.
        CommonMainStrings10$$ExternalSyntheticLambda4 lidarrDescription = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 24);
        lidarr_description$delegate = LazyKt.lazy(lidarrDescription);
        // Worked example: the byte 6 reaches case 6 of CommonMainStrings11Supplier.invoke, which
        // returns new StringResource(R.string.light). The first light$delegate.getValue() caches
        // that object.
        CommonMainStrings11Supplier light = new CommonMainStrings11Supplier((byte) 6);
        light$delegate = LazyKt.lazy(light);
        CommonMainStrings11Supplier linksNotVerified = new CommonMainStrings11Supplier((byte) 18);
        links_not_verified$delegate = LazyKt.lazy(linksNotVerified);
        CommonMainStrings11Supplier linksVerified = new CommonMainStrings11Supplier((byte) 19);
        links_verified$delegate = LazyKt.lazy(linksVerified);
        CommonMainStrings11Supplier linux = new CommonMainStrings11Supplier((byte) 20);
        linux$delegate = LazyKt.lazy(linux);
        CommonMainStrings11Supplier listView = new CommonMainStrings11Supplier((byte) 21);
        list_view$delegate = LazyKt.lazy(listView);
        CommonMainStrings11Supplier listenPort = new CommonMainStrings11Supplier((byte) 22);
        listen_port$delegate = LazyKt.lazy(listenPort);
        CommonMainStrings11Supplier listenarrDescription = new CommonMainStrings11Supplier((byte) 23);
        listenarr_description$delegate = LazyKt.lazy(listenarrDescription);
        CommonMainStrings10$$ExternalSyntheticLambda4 loadMoreHistory = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 21);
        load_more_history$delegate = LazyKt.lazy(loadMoreHistory);
        // Byte 0 selects the first case, R.string.loading_indexers. The byte order in this block
        // follows the field names, not the supplier's numbering.
        CommonMainStrings11Supplier loadingIndexers = new CommonMainStrings11Supplier((byte) 0);
        loading_indexers$delegate = LazyKt.lazy(loadingIndexers);
        // Byte 13 sits outside the run 18–29 used by its neighbours because case 13 of the
        // supplier holds R.string.local_network. getLocal_network reads this field.
        CommonMainStrings11Supplier localNetwork = new CommonMainStrings11Supplier((byte) 13);
        local_network$delegate = LazyKt.lazy(localNetwork);
        // Bytes 24 to 29 give the local network denied and rationale strings in order, matching
        // cases 24–28 and the default branch.
        CommonMainStrings11Supplier localNetworkDeniedDescription = new CommonMainStrings11Supplier((byte) 24);
        local_network_denied_description$delegate = LazyKt.lazy(localNetworkDeniedDescription);
        CommonMainStrings11Supplier localNetworkDeniedTitle = new CommonMainStrings11Supplier((byte) 25);
        local_network_denied_title$delegate = LazyKt.lazy(localNetworkDeniedTitle);
        CommonMainStrings11Supplier localNetworkDescription = new CommonMainStrings11Supplier((byte) 26);
        local_network_description$delegate = LazyKt.lazy(localNetworkDescription);
        CommonMainStrings11Supplier localNetworkEndpoint = new CommonMainStrings11Supplier((byte) 27);
        local_network_endpoint$delegate = LazyKt.lazy(localNetworkEndpoint);
        CommonMainStrings11Supplier localNetworkRationaleDescription = new CommonMainStrings11Supplier((byte) 28);
        local_network_rationale_description$delegate = LazyKt.lazy(localNetworkRationaleDescription);
        // Byte 29 has no case of its own and falls to the default branch, which returns
        // R.string.local_network_rationale_title. Any byte outside 0–28, such as a mistyped 30,
        // would land there too and give this title instead of an error.
        CommonMainStrings11Supplier localNetworkRationaleTitle = new CommonMainStrings11Supplier((byte) 29);
        local_network_rationale_title$delegate = LazyKt.lazy(localNetworkRationaleTitle);
        // From here to manual_token the fields go back to
        // CommonMainStrings10$$ExternalSyntheticLambda4. Moving a field between the two classes
        // changes which switch its byte indexes, even when the byte stays the same.
        CommonMainStrings10$$ExternalSyntheticLambda4 localNetworkSwitching = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 11);
        local_network_switching$delegate = LazyKt.lazy(localNetworkSwitching);
        CommonMainStrings10$$ExternalSyntheticLambda4 localNetworkUrl = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 13);
        local_network_url$delegate = LazyKt.lazy(localNetworkUrl);
        CommonMainStrings10$$ExternalSyntheticLambda4 localOnly = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 14);
        local_only$delegate = LazyKt.lazy(localOnly);
        CommonMainStrings10$$ExternalSyntheticLambda4 location = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 15);
        location$delegate = LazyKt.lazy(location);
        CommonMainStrings10$$ExternalSyntheticLambda4 locationDenied = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 16);
        location_denied$delegate = LazyKt.lazy(locationDenied);
        CommonMainStrings10$$ExternalSyntheticLambda4 locationDeniedMessage = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 17);
        location_denied_message$delegate = LazyKt.lazy(locationDeniedMessage);
        CommonMainStrings10$$ExternalSyntheticLambda4 locationRationaleDescriptionAndroid = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 18);
        location_rationale_description_android$delegate = LazyKt.lazy(locationRationaleDescriptionAndroid);
        CommonMainStrings10$$ExternalSyntheticLambda4 locationRationaleDescriptionIos = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 19);
        location_rationale_description_ios$delegate = LazyKt.lazy(locationRationaleDescriptionIos);
        CommonMainStrings10$$ExternalSyntheticLambda4 locationRationaleTitle = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 20);
        location_rationale_title$delegate = LazyKt.lazy(locationRationaleTitle);
        CommonMainStrings10$$ExternalSyntheticLambda4 macAddress = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 22);
        mac_address$delegate = LazyKt.lazy(macAddress);
        CommonMainStrings10$$ExternalSyntheticLambda4 macos = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 23);
        macos$delegate = LazyKt.lazy(macos);
        CommonMainStrings10$$ExternalSyntheticLambda4 manage = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 25);
        manage$delegate = LazyKt.lazy(manage);
        CommonMainStrings10$$ExternalSyntheticLambda4 manualImport = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 26);
        manual_import$delegate = LazyKt.lazy(manualImport);
        CommonMainStrings10$$ExternalSyntheticLambda4 manualImportDirectoryDescription = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 27);
        manual_import_directory_description$delegate = LazyKt.lazy(manualImportDirectoryDescription);
        CommonMainStrings10$$ExternalSyntheticLambda4 manualImportFailed = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 28);
        manual_import_failed$delegate = LazyKt.lazy(manualImportFailed);
        CommonMainStrings10$$ExternalSyntheticLambda4 manualToken = new CommonMainStrings10$$ExternalSyntheticLambda4((byte) 29);
        manual_token$delegate = LazyKt.lazy(manualToken);
        // Supplier bytes 1 to 17 run in field order here, skipping 6 and 13, which already serve
        // light and local_network above. Each supplier byte from 0 to 29 is used by exactly one
        // field in this block.
        CommonMainStrings11Supplier markAllSeasonsAsAvailable = new CommonMainStrings11Supplier((byte) 1);
        mark_all_seasons_as_available$delegate = LazyKt.lazy(markAllSeasonsAsAvailable);
        CommonMainStrings11Supplier markAsAvailable = new CommonMainStrings11Supplier((byte) 2);
        mark_as_available$delegate = LazyKt.lazy(markAsAvailable);
        CommonMainStrings11Supplier media = new CommonMainStrings11Supplier((byte) 3);
        media$delegate = LazyKt.lazy(media);
        CommonMainStrings11Supplier mediaFiles = new CommonMainStrings11Supplier((byte) 4);
        media_files$delegate = LazyKt.lazy(mediaFiles);
        CommonMainStrings11Supplier mediaLength = new CommonMainStrings11Supplier((byte) 5);
        media_length$delegate = LazyKt.lazy(mediaLength);
        CommonMainStrings11Supplier mediaLibrary = new CommonMainStrings11Supplier((byte) 7);
        media_library$delegate = LazyKt.lazy(mediaLibrary);
        CommonMainStrings11Supplier mediaNotFoundInCache = new CommonMainStrings11Supplier((byte) 8);
        media_not_found_in_cache$delegate = LazyKt.lazy(mediaNotFoundInCache);
        CommonMainStrings11Supplier mediaServer = new CommonMainStrings11Supplier((byte) 9);
        media_server$delegate = LazyKt.lazy(mediaServer);
        // Byte 10 gives R.string.media_servers. getMedia_servers reads this field.
        CommonMainStrings11Supplier mediaServers = new CommonMainStrings11Supplier((byte) 10);
        media_servers$delegate = LazyKt.lazy(mediaServers);
        CommonMainStrings11Supplier mediaServersDescription = new CommonMainStrings11Supplier((byte) 11);
        media_servers_description$delegate = LazyKt.lazy(mediaServersDescription);
        CommonMainStrings11Supplier mediumsShort = new CommonMainStrings11Supplier((byte) 12);
        mediums_short$delegate = LazyKt.lazy(mediumsShort);
        CommonMainStrings11Supplier message = new CommonMainStrings11Supplier((byte) 14);
        message$delegate = LazyKt.lazy(message);
        CommonMainStrings11Supplier messageOptional = new CommonMainStrings11Supplier((byte) 15);
        message_optional$delegate = LazyKt.lazy(messageOptional);
        CommonMainStrings11Supplier metadataProfile = new CommonMainStrings11Supplier((byte) 16);
        metadata_profile$delegate = LazyKt.lazy(metadataProfile);
        // This is the last assignment. Once the block finishes, every declared Lazy is non-null,
        // because LazyKt.lazy always returns an instance.
        CommonMainStrings11Supplier midseasonFinale = new CommonMainStrings11Supplier((byte) 17);
        midseason_finale$delegate = LazyKt.lazy(midseasonFinale);
    }
}
