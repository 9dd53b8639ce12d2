/*
 * Gives Kotlin callers TracearrUserStatsWindow.serializer(), returning the shared singleton
 * serializer.
 */
package com.ixdavo.arrmatey.tracearr.api.model;

import kotlinx.serialization.KSerializer;

public final class TracearrUserStatsWindow$Companion {
    public final KSerializer serializer() {
        return TracearrUserStatsWindow$$serializer.INSTANCE;
    }
}
