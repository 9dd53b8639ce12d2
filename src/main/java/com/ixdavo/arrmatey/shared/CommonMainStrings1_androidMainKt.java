/*
 * Uses the same getter pattern for two entries held by CommonMainStrings1. Each null-checks its
 * MR.strings argument, then casts the cached delegate value to StringResource.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings1_androidMainKt {

    public static final StringResource getAny(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings1.any$delegate.getValue();
    }

    public static final StringResource getAudiobooks(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings1.audiobooks$delegate.getValue();
    }
}
