/*
 * Stream location constants Lan and Wan plus Unknown, each carrying its lowercase wire string in
 * value for TautulliStreamLocationSerializer.
 */
package com.ixdavo.arrmatey.tautulli.api.model;

import kotlinx.serialization.Serializable;

@Serializable(with = TautulliStreamLocationSerializer.class)
public enum TautulliStreamLocation {

    Lan("lan"),
    Wan("wan"),
    Unknown("unknown");

    private TautulliStreamLocation(String value) {
        this.value = value;
    }

    public final String value;

    public static final TautulliStreamLocation$Companion Companion = new TautulliStreamLocation$Companion();
}
