/*
 * Stream handling decisions with their wire strings in value; DirectPlay and DirectStream carry a
 * space, and the serializer also accepts spaceless forms while encoding with the space.
 */
package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.Serializable;

@Serializable(with = TautulliStreamDecisionSerializer.class)
public enum TautulliStreamDecision {
    DirectPlay("direct play"),
    Copy("copy"),
    DirectStream("direct stream"),
    Transcode("transcode"),
    Burn("burn"),
    None("none"),
    Unknown("unknown");

    private TautulliStreamDecision(String value) {
        this.value = value;
    }

    public final String value;

    public static final TautulliStreamDecision$Companion Companion = new TautulliStreamDecision$Companion();
}
