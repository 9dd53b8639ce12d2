/*
 * Static getters, each returning the StringResource held by one CommonMainStrings6 delegate.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings6_androidMainKt {
    /**
     * The strings argument is used only for the getClass call, which throws NullPointerException
     * when it is null; the result comes from the shared static delegate, whatever the argument.
     */
    public static final StringResource getDigital_release(MR.strings strings) {
        strings.getClass();
        // getValue builds the resource on the first call through byte 10 of the supplier, and
        // later calls return that same instance.
        return (StringResource) CommonMainStrings6.digital_release$delegate.getValue();
    }

    public static final StringResource getDirect_play(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings6.direct_play$delegate.getValue();
    }

    public static final StringResource getDownload_clients(MR.strings strings) {
        strings.getClass();
        // This delegate uses the lambda form, so the id comes straight from
        // R.string.download_clients rather than a supplier byte.
        return (StringResource) CommonMainStrings6.download_clients$delegate.getValue();
    }

    public static final StringResource getDual_panel_support_description(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings6.dual_panel_support_description$delegate.getValue();
    }

    public static final StringResource getDual_panel_support_title(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings6.dual_panel_support_title$delegate.getValue();
    }
}
