/*
 * Queue edit actions, each carrying the exact text that the params serializer writes first in its
 * request array.
 */
package com.ixdavo.arrmatey.downloadclient.api.model;

public enum NzbgetEditQueueAction {
    GroupPause("GroupPause"),
    GroupResume("GroupResume"),
    GroupDelete("GroupDelete"),
    GroupParkDelete("GroupParkDelete");

    public final String value;

    NzbgetEditQueueAction(String value) {
        this.value = value;
    }
}
