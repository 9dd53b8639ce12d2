/*
 * Holds lazily built StringResource wrappers around Android string resource IDs for the keys from
 * watch to yesterday, and lists them for bulk access. Each field is a Kotlin Lazy, so its
 * StringResource is created on the first getValue and the same instance is returned afterwards.
 * Getter classes such as CommonMainStrings25_androidMainKt read single fields, while
 * values$ArrMatey_shared reads every one.
 */
package com.ixdavo.arrmatey.shared;

import com.ixdavo.arrmatey.R;

import dev.icerock.moko.resources.StringResource;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class CommonMainStrings25 {
    /**
     * LazyKt.lazy without a mode argument initialises under synchronization, so concurrent first
     * reads still build one StringResource, which wraps the ID from R.string.
     */
    public static final Lazy watch$delegate = LazyKt.lazy(() -> new StringResource(R.string.watch));
    public static final Lazy watch_on_emby$delegate = LazyKt.lazy(() -> new StringResource(R.string.watch_on_emby));
    public static final Lazy watch_on_jellyfin$delegate = LazyKt.lazy(() -> new StringResource(R.string.watch_on_jellyfin));
    public static final Lazy watch_on_plex$delegate = LazyKt.lazy(() -> new StringResource(R.string.watch_on_plex));
    public static final Lazy watch_time$delegate = LazyKt.lazy(() -> new StringResource(R.string.watch_time));
    public static final Lazy watch_trailer$delegate = LazyKt.lazy(() -> new StringResource(R.string.watch_trailer));
    public static final Lazy watched$delegate = LazyKt.lazy(() -> new StringResource(R.string.watched));
    public static final Lazy web_api_version$delegate = LazyKt.lazy(() -> new StringResource(R.string.web_api_version));
    public static final Lazy website$delegate = LazyKt.lazy(() -> new StringResource(R.string.website));
    public static final Lazy wed$delegate = LazyKt.lazy(() -> new StringResource(R.string.wed));
    public static final Lazy week$delegate = LazyKt.lazy(() -> new StringResource(R.string.week));
    public static final Lazy weight$delegate = LazyKt.lazy(() -> new StringResource(R.string.weight));
    public static final Lazy welcome_to_arrmatey$delegate = LazyKt.lazy(() -> new StringResource(R.string.welcome_to_arrmatey));
    public static final Lazy wifi_network_name$delegate = LazyKt.lazy(() -> new StringResource(R.string.wifi_network_name));
    public static final Lazy wifi_network_placeholder$delegate = LazyKt.lazy(() -> new StringResource(R.string.wifi_network_placeholder));
    public static final Lazy wifi_ssid_description$delegate = LazyKt.lazy(() -> new StringResource(R.string.wifi_ssid_description));
    public static final Lazy windows$delegate = LazyKt.lazy(() -> new StringResource(R.string.windows));
    public static final Lazy wol_devices$delegate = LazyKt.lazy(() -> new StringResource(R.string.wol_devices));
    /**
     * Only year uses a lambda class with a byte code; its neighbours build their resource in a
     * plain lambda.
     */
    public static final Lazy year$delegate = LazyKt.lazy(new CommonMainStrings3ProviderA((byte) 1));
    /**
     * Resumes the plain-lambda pattern after year; yes and yesterday close the block
     * alphabetically and so come last in values$ArrMatey_shared.
     */
    public static final Lazy yes$delegate = LazyKt.lazy(() -> new StringResource(R.string.yes));
    public static final Lazy yesterday$delegate = LazyKt.lazy(() -> new StringResource(R.string.yesterday));

    /**
     * Returns all 21 resources in declaration order, which is alphabetical by key. Each call reads
     * every delegate, so the first call builds any StringResource not yet created, including year
     * through its provider class, and later calls reuse the cached instances. A new list is made
     * per call, but its elements come from the shared Lazy fields, so two calls give lists holding
     * the same objects.
     */
    public static List<StringResource> values$ArrMatey_shared() {
        return CollectionsKt.listOf(new StringResource[]{(StringResource) watch$delegate.getValue(),
                (StringResource) watch_on_emby$delegate.getValue(),
                (StringResource) watch_on_jellyfin$delegate.getValue(),
                (StringResource) watch_on_plex$delegate.getValue(), (StringResource) watch_time$delegate.getValue(),
                (StringResource) watch_trailer$delegate.getValue(), (StringResource) watched$delegate.getValue(),
                (StringResource) web_api_version$delegate.getValue(), (StringResource) website$delegate.getValue(),
                (StringResource) wed$delegate.getValue(), (StringResource) week$delegate.getValue(),
                (StringResource) weight$delegate.getValue(), (StringResource) welcome_to_arrmatey$delegate.getValue(),
                (StringResource) wifi_network_name$delegate.getValue(),
                (StringResource) wifi_network_placeholder$delegate.getValue(),
                (StringResource) wifi_ssid_description$delegate.getValue(),
                (StringResource) windows$delegate.getValue(), (StringResource) wol_devices$delegate.getValue(),
                (StringResource) year$delegate.getValue(), (StringResource) yes$delegate.getValue(),
                (StringResource) yesterday$delegate.getValue()});
    }
}
