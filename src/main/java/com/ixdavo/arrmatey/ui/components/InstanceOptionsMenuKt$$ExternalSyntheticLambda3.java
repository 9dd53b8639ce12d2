/*
 * Replays one InstanceOptionsMenu call as a two-argument composer callback. The constructor stores
 * a Modifier, eight Function0 callbacks, one Function3 and the change and default masks. invoke
 * casts its first argument to Composer, sets bit 0 of the stored change mask and converts it with
 * Updater.updateChangedFlags. It then calls AppIconKt.InstanceOptionsMenu with everything in the
 * same order and returns Unit; the second argument is not read.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class InstanceOptionsMenuKt$$ExternalSyntheticLambda3 implements Function2 {
    public final Modifier f$0;
    public final Function0 f$1;
    public final Function0 f$2;
    public final Function0 f$3;
    public final Function0 f$4;
    public final Function0 f$5;
    public final Function0 f$6;
    public final Function0 f$7;
    public final Function0 f$8;
    public final Function3 f$9;
    public final int f$10;
    public final short f$11;

    public InstanceOptionsMenuKt$$ExternalSyntheticLambda3(Modifier modifier, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, Function0 function06, Function0 function07, Function0 function08, Function3 function3, int changed, int defaults) {
        this.f$0 = modifier;
        this.f$1 = function0;
        this.f$2 = function02;
        this.f$3 = function03;
        this.f$4 = function04;
        this.f$5 = function05;
        this.f$6 = function06;
        this.f$7 = function07;
        this.f$8 = function08;
        this.f$9 = function3;
        this.f$10 = changed;
        // Only the low 16 bits of defaults are kept: masks up to 0x7FFF keep their value, while
        // bit 15 would make the stored short negative.
        this.f$11 = (short) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int updateChangedFlags = Updater.updateChangedFlags(this.f$10 | 1);
        AppIconKt.InstanceOptionsMenu(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, composer, updateChangedFlags, this.f$11);
        return Unit.INSTANCE;
    }
}
