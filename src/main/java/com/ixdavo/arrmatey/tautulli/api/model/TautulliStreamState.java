/*
 * Playback states with lowercase wire strings in value; TautulliStreamStateSerializer decodes any
 * text it does not recognise as Unknown and encodes each constant by value.
 */
package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.Serializable;

@Serializable(with = TautulliStreamStateSerializer.class)
public enum TautulliStreamState {
    Playing("playing"),
    Paused("paused"),
    Buffering("buffering"),
    Stopped("stopped"),
    Unknown("unknown");

    private TautulliStreamState(String value) {
        this.value = value;
    }

    public final String value;

    public static final TautulliStreamState$Companion Companion = new TautulliStreamState$Companion();
}
