/*
 * Wraps a text and a modifier as a two-argument function that, when invoked with a Composer, calls
 * one of two empty-state composables in IssuesListKt and returns Unit.
 */
package com.ixdavo.arrmatey.ui.screens.requests;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EmptyIssuesStateKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ byte $r8$classId;
    public final /* synthetic */ String $text;
    public final /* synthetic */ Modifier $modifier;

    public EmptyIssuesStateKt$$ExternalSyntheticLambda0(String str, Modifier modifier, int i, byte b) {
        this.$r8$classId = b;
        this.$text = str;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The byte picks the target: 0 calls EmptyIssuesState, while any other value, such as 1,
        // falls to the default branch and calls EmptyRequestsState with the same text and
        // modifier.
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Modifier modifier = this.$modifier;
        String str = this.$text;
        // The first argument must be a Composer, or this cast throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (b) {
            case 0:
                IssuesListKt.EmptyIssuesState(str, modifier, composer, Updater.updateChangedFlags(1));
                return unit;
            default:
                IssuesListKt.EmptyRequestsState(str, modifier, composer, Updater.updateChangedFlags(1));
                return unit;
        }
    }
}
