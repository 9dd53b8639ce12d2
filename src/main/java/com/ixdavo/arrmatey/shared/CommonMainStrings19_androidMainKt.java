/*
 * Exposes four of the lazy resources from CommonMainStrings19 as typed getters. Each getter checks
 * its MR.strings argument for null, then reads the matching delegate's value and casts it to
 * StringResource.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings19_androidMainKt {

    public static final StringResource getSearch_result_cards_description(MR.strings strings) {
        // getClass throws NullPointerException when the argument is null. Beyond that check, the
        // argument is not used.
        strings.getClass();
        return (StringResource) CommonMainStrings19.search_result_cards_description$delegate.getValue();
    }

    public static final StringResource getSearch_results(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings19.search_results$delegate.getValue();
    }

    public static final StringResource getSeason_label(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings19.season_label$delegate.getValue();
    }

    public static final StringResource getServer(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings19.server$delegate.getValue();
    }
}
