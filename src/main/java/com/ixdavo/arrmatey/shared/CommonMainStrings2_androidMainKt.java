/*
 * Supplies MR.strings getters for the available and back resources, which live as lazy fields in
 * CommonMainStrings2; a null receiver fails at getClass.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings2_androidMainKt {
    public static final StringResource getAvailable(MR.strings $this$available) {
        $this$available.getClass();
        return (StringResource) CommonMainStrings2.available$delegate.getValue();
    }

    public static final StringResource getBack(MR.strings $this$back) {
        $this$back.getClass();
        return (StringResource) CommonMainStrings2.back$delegate.getValue();
    }
}
