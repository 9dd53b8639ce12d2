/*
 * Exposes four of CommonMainStrings10's strings as accessors on MR.strings. Each one reads the
 * shared static Lazy and casts the cached value to StringResource.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings10_androidMainKt {
    public static final StringResource getInstances(MR.strings $this$instances) {
        // The MR.strings receiver only scopes the call and is not read. The first call initializes
        // CommonMainStrings10, after which getValue returns the same cached object each time.
        return (StringResource) CommonMainStrings10.instances$delegate.getValue();
    }

    public static final StringResource getIntegrations(MR.strings $this$integrations) {
        return (StringResource) CommonMainStrings10.integrations$delegate.getValue();
    }

    public static final StringResource getIssues(MR.strings $this$issues) {
        return (StringResource) CommonMainStrings10.issues$delegate.getValue();
    }

    public static final StringResource getLarge_screen_settings_title(MR.strings $this$large_screen_settings_title) {
        return (StringResource) CommonMainStrings10.large_screen_settings_title$delegate.getValue();
    }
}
