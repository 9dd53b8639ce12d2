/*
 * Replays one DetailHeaderBanner_942rkJo call as a two-argument composer callback, storing its
 * string, float and boolean arguments with the change mask. invoke casts its first argument to
 * Composer and sets bit 0 of the mask, so 0x06 becomes 0x07, then runs it through
 * Updater.updateChangedFlags and calls AppIconKt.DetailHeaderBanner_942rkJo, returning Unit.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DetailHeaderBannerKt$$ExternalSyntheticLambda0 implements Function2 {
    public final String f$1;
    public final float f$2;
    public final boolean f$3;
    public final int f$4;

    public DetailHeaderBannerKt$$ExternalSyntheticLambda0(String str, float f, boolean z, int i) {
        this.f$1 = str;
        this.f$2 = f;
        this.f$3 = z;
        this.f$4 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int updateChangedFlags = Updater.updateChangedFlags(this.f$4 | 1);
        AppIconKt.DetailHeaderBanner_942rkJo(this.f$1, this.f$2, this.f$3, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
