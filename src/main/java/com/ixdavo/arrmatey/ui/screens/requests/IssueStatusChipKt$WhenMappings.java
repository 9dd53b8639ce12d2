/*
 * Maps each IssueStatus ordinal to a switch case: Open's slot is set to 1 and every other slot
 * keeps Java's default of 0. If Open is absent at run time, the error is caught and every slot
 * stays 0.
 */
package com.ixdavo.arrmatey.ui.screens.requests;

import com.ixdavo.arrmatey.seerr.api.model.IssueStatus;

public abstract class IssueStatusChipKt$WhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[IssueStatus.values().length];
        try {
            mapping[IssueStatus.Open.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
