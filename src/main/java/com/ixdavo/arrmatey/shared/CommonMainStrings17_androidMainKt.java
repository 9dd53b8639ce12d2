/*
 * Returns the cached quality-profile resource for an MR.strings receiver, which must be non-null
 * and is otherwise unused.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings17_androidMainKt {
    public static final StringResource getQuality_profile(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings17.quality_profile$delegate.getValue();
    }
}
