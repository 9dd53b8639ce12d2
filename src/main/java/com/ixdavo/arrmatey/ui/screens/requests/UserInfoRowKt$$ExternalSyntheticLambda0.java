/*
 * Captures three strings, a color and two flag values, so that invoking this function calls
 * IssuesListKt.UserInfoRow_ww6aTOc with the same inputs and returns Unit.
 */
package com.ixdavo.arrmatey.ui.screens.requests;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UserInfoRowKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ String $text1;
    public final /* synthetic */ String $text2;
    public final /* synthetic */ String $text3;
    public final /* synthetic */ long $color;
    public final /* synthetic */ short $$changed;
    public final /* synthetic */ byte $$default;

    public UserInfoRowKt$$ExternalSyntheticLambda0(String str, String str2, String str3, long j, int i, int i2) {
        this.$text1 = str;
        this.$text2 = str2;
        this.$text3 = str3;
        this.$color = j;
        // The flags are narrowed to short and byte, so they pass through unchanged only when they
        // fit those ranges; for example, an int of 0x1FF stored as a byte becomes -1.
        this.$$changed = (short) i;
        this.$$default = (byte) i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing in 1 sets the low bit before Updater.updateChangedFlags, so a stored value of 6
        // becomes 7.
        int updateChangedFlags = Updater.updateChangedFlags(this.$$changed | 1);
        IssuesListKt.UserInfoRow_ww6aTOc(this.$text1, this.$text2, this.$text3, this.$color, composer, updateChangedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
