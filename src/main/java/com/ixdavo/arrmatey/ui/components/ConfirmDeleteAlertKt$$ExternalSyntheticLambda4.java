/*
 * Holds every argument of one ConfirmDeleteAlert call, plus its changed and defaults masks, and on
 * invoke calls ConfirmDeleteAlertKt.ConfirmDeleteAlert again with the composer it is handed. It is
 * installed as the block of the alert's recompose scope, so it runs each time that scope is
 * invalidated.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConfirmDeleteAlertKt$$ExternalSyntheticLambda4 implements Function2 {
    public final boolean f$0;
    public final boolean f$1;
    public final boolean f$2;
    public final String f$3;
    public final boolean f$4;
    public final Function0 f$5;
    public final Function2 f$6;
    public final int f$7;
    public final byte f$8;

    public ConfirmDeleteAlertKt$$ExternalSyntheticLambda4(boolean isDeleting, boolean deleteFilesDefault, boolean addExclusionDefault, String title, boolean showFilesOption, Function0 onDismiss, Function2 callback, int changed, int defaults) {
        this.f$0 = isDeleting;
        this.f$1 = deleteFilesDefault;
        this.f$2 = addExclusionDefault;
        this.f$3 = title;
        this.f$4 = showFilesOption;
        this.f$5 = onDismiss;
        this.f$6 = callback;
        this.f$7 = changed;
        // The title default is the bit with value 8, so it survives the narrowing to a byte.
        this.f$8 = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Setting bit 0 of the recorded flags makes the replay recompose instead of skipping, even
        // when every argument compares equal.
        int updatedFlags = Updater.updateChangedFlags(this.f$7 | 1);
        ConfirmDeleteAlertKt.ConfirmDeleteAlert(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, composer, updatedFlags, this.f$8);
        return Unit.INSTANCE;
    }
}
