/*
 * Media kinds with their lowercase wire strings in value; TautulliMediaTypeSerializer reads and
 * writes these strings and maps any text it does not recognise to Unknown.
 */
package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.Serializable;

@Serializable(with = TautulliMediaTypeSerializer.class)
public enum TautulliMediaType {
    
    Movie("movie"),
    Show("show"),
    Season("season"),
    Episode("episode"),
    Artist("artist"),
    Album("album"),
    Track("track"),
    Clip("clip"),
    Photo("photo"),
    Live("live"),
    Unknown("unknown");
    
    private TautulliMediaType(String value) {
        this.value = value;
    }

    public final String value;

    public static final TautulliMediaType$Companion Companion = new TautulliMediaType$Companion();
}
