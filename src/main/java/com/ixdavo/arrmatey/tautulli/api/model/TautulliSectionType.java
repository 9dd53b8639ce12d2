/*
 * Library section kinds with their lowercase wire strings in value; TautulliSectionTypeSerializer
 * maps unrecognised text to Unknown when decoding.
 */
package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.Serializable;

@Serializable(with = TautulliSectionTypeSerializer.class)
public enum TautulliSectionType {
    Movie("movie"),
    Show("show"),
    Artist("artist"),
    Photo("photo"),
    Unknown("unknown");

    private TautulliSectionType(String value) {
        this.value = value;
    }

    public final String value;

    public static final TautulliSectionType$Companion Companion = new TautulliSectionType$Companion();
}
