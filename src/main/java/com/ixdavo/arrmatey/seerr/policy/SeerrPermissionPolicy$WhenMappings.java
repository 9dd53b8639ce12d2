/*
 * Builds a table indexed by RequestType ordinal: ordinal 0 holds 1, ordinal 1 holds 2, and every
 * later ordinal keeps Java's default 0.
 */
package com.ixdavo.arrmatey.seerr.policy;

import com.ixdavo.arrmatey.seerr.api.model.RequestType;

public abstract class SeerrPermissionPolicy$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[RequestType.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
