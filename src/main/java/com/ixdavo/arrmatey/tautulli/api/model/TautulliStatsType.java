package com.ixdavo.arrmatey.tautulli.api.model;

/**
 * Not annotated Serializable, so it has no custom serializer. Value holds each constant's text
 * form.
 */
public enum TautulliStatsType {
    /** Return plays-based statistics. */
    Plays("plays"),
    /** Return duration-based (watch-time) statistics. */
    Duration("duration");

    private TautulliStatsType(String value) {
        this.value = value;
    }

    public final String value;
}
