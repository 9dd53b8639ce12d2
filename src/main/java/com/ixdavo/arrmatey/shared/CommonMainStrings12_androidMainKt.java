/*
 * Typed accessors that read two Lazy fields of CommonMainStrings12, triggering each one's one-time
 * initialization on first call, and cast the cached result to StringResource.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings12_androidMainKt {

    public static final StringResource getMissing(MR.strings $this$missing) {
        return (StringResource) CommonMainStrings12.missing$delegate.getValue();
    }

    public static final StringResource getMonitored(MR.strings $this$monitored) {
        return (StringResource) CommonMainStrings12.monitored$delegate.getValue();
    }
}
