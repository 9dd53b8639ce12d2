/*
 * One callback class serves two composables that take the same arguments: a label string, a
 * boolean, a one-argument callback, a Modifier, a second boolean and the change and default masks.
 * The constructor that is called sets $r8$classId, and invoke uses it to restart either
 * MediaViewKt.LabelledCheckbox or SearchOnAddCardKt.SearchOnAddCard. Each restart gets the stored
 * change mask with bit 0 set, passed through Updater.updateChangedFlags. Both calls take their
 * arguments in the same order, and invoke returns Unit.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.ixdavo.arrmatey.ui.sheets.components.SearchOnAddCardKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LabelledCheckboxKt$$ExternalSyntheticLambda1 implements Function2 {
    public final byte $r8$classId;
    public final String f$0;
    public final boolean f$1;
    public final Function1 f$2;
    public final Modifier f$3;
    public final boolean f$5;
    public final int f$6;
    public final byte f$7;

    public LabelledCheckboxKt$$ExternalSyntheticLambda1(String str, boolean z, Function1 function1, Modifier modifier, boolean z2, int changed, int defaults) {
        this.$r8$classId = 0;
        this.f$0 = str;
        this.f$1 = z;
        this.f$2 = function1;
        this.f$3 = modifier;
        this.f$5 = z2;
        this.f$6 = changed;
        // Only the low 8 bits of defaults are kept.
        this.f$7 = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        int changed = this.f$6;
        Composer composer = (Composer) composerObject;
        switch (b) {
            case 0:
                MediaViewKt.LabelledCheckbox(Updater.updateChangedFlags(changed | 1), this.f$7, composer, this.f$3, this.f$0, this.f$2, this.f$1, this.f$5);
                break;
            default:
                // Any $r8$classId other than 0 lands here.
                SearchOnAddCardKt.SearchOnAddCard(Updater.updateChangedFlags(changed | 1), this.f$7, composer, this.f$3, this.f$0, this.f$2, this.f$1, this.f$5);
                break;
        }
        return unit;
    }

    /**
     * Takes the string last but stores it in f$0 like the first constructor, and sets $r8$classId
     * to 1 so that invoke calls SearchOnAddCard.
     */
    public LabelledCheckboxKt$$ExternalSyntheticLambda1(boolean z, Function1 function1, Modifier modifier, boolean z2, String str, int changed, int defaults) {
        this.$r8$classId = 1;
        this.f$1 = z;
        this.f$2 = function1;
        this.f$3 = modifier;
        this.f$5 = z2;
        this.f$0 = str;
        this.f$6 = changed;
        this.f$7 = (byte) defaults;
    }
}
