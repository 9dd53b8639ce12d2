/*
 * Returns the shared tag_count plural resource, ignoring its argument and building the resource on
 * first call.
 */
package com.ixdavo.arrmatey.shared;

import dev.icerock.moko.resources.PluralsResource;

public abstract class CommonMainPlurals0_androidMainKt {
    public static final PluralsResource getTag_count(MR.plurals plurals) {
        return (PluralsResource) CommonMainPlurals0.tag_count$delegate.getValue();
    }
}
