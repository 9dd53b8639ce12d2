package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

import io.ktor.http.QueryKt;

import java.util.List;

import kotlin.SynchronizedLazyImpl;

/**
 * Each string resource sits behind its own synchronized lazy holder, so it is built at most once,
 * on first read, even when several threads read it.
 */
public abstract class CommonMainStrings25 {
    /**
     * The byte argument is the only thing telling these initializers apart, so keep each code
     * paired with its field when adding or renaming entries.
     */
    public static final SynchronizedLazyImpl watch$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 10));
    public static final SynchronizedLazyImpl watch_on_emby$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 12));
    public static final SynchronizedLazyImpl watch_on_jellyfin$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 14));
    public static final SynchronizedLazyImpl watch_on_plex$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 15));
    public static final SynchronizedLazyImpl watch_time$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 16));
    public static final SynchronizedLazyImpl watch_trailer$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 17));
    public static final SynchronizedLazyImpl watched$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 18));
    public static final SynchronizedLazyImpl web_api_version$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 19));
    public static final SynchronizedLazyImpl website$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 20));
    /**
     * Codes do not follow field order: wed takes 22 and week takes 21. Never renumber them by
     * position.
     */
    public static final SynchronizedLazyImpl wed$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 22));
    public static final SynchronizedLazyImpl week$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 21));
    public static final SynchronizedLazyImpl weight$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 23));
    public static final SynchronizedLazyImpl welcome_to_arrmatey$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 24));
    public static final SynchronizedLazyImpl wifi_network_name$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 25));
    public static final SynchronizedLazyImpl wifi_network_placeholder$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 26));
    public static final SynchronizedLazyImpl wifi_ssid_description$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 27));
    public static final SynchronizedLazyImpl windows$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 28));
    public static final SynchronizedLazyImpl wol_devices$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 29));
    /**
     * Only year uses a different lambda class, so its code belongs to a separate numbering from
     * its neighbours.
     */
    public static final SynchronizedLazyImpl year$delegate = new SynchronizedLazyImpl(new CommonMainStrings3$$ExternalSyntheticLambda0((byte) 1));
    public static final SynchronizedLazyImpl yes$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 11));
    public static final SynchronizedLazyImpl yesterday$delegate = new SynchronizedLazyImpl(new CommonMainStrings24$$ExternalSyntheticLambda4((byte) 13));

    /**
     * Reading every delegate here forces all 21 resources to be built at once. Entries come in
     * field declaration order, so indexes shift if a field is inserted above.
     */
    public static List values$ArrMatey_shared() {
        // A getValue() call blocks while another thread is still initializing that same holder.
        return QueryKt.listOf(new StringResource[]{(StringResource) watch$delegate.getValue(),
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
