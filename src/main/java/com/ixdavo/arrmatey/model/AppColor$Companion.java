/*
 * Returns the AppColor serializer held in that enum's lazy delegate.
 */
package com.ixdavo.arrmatey.model;

import kotlinx.serialization.KSerializer;

public final class AppColor$Companion {
    public final KSerializer serializer() {
        return (KSerializer) AppColor.$cachedSerializer$delegate.getValue();
    }
}
