/*
 * Returns the delete and deleted StringResources by forcing their lazy fields in
 * CommonMainStrings5; the MR.strings argument is never read.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.StringResource;

public abstract class CommonMainStrings5_androidMainKt {
    public static final StringResource getDelete(MR.strings strings) {
        return (StringResource) CommonMainStrings5.delete$delegate.getValue();
    }

    public static final StringResource getDeleted(MR.strings strings) {
        return (StringResource) CommonMainStrings5.deleted$delegate.getValue();
    }
}
