package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings20_androidMainKt {
    public static final StringResource getSort_by(MR.strings strings) {
        strings.getClass();
        return (StringResource) CommonMainStrings20.sort_by$delegate.getValue();
    }
}
