/*
 * Replays a CircularCheckbox call from its captured checked state, modifier and two colors, using
 * the composer it is invoked with.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CircularCheckboxKt$$ExternalSyntheticLambda0 implements Function2 {
    public final boolean f$0;
    public final Modifier f$1;
    public final long f$2;
    public final long f$3;

    public CircularCheckboxKt$$ExternalSyntheticLambda0(boolean checked, Modifier modifier, long checkedColor, long uncheckedColor, int changed) {
        this.f$0 = checked;
        this.f$1 = modifier;
        this.f$2 = checkedColor;
        this.f$3 = uncheckedColor;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        long checkedColor = this.f$2;
        long uncheckedColor = this.f$3;
        // The flags start from the constant 1, so only bit 0 is set and the replayed call
        // recomposes instead of skipping on arguments that compare equal.
        int updatedFlags = Updater.updateChangedFlags(1);
        AppIconKt.CircularCheckbox_eaDK9VM(this.f$0, this.f$1, checkedColor, uncheckedColor, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
