/*
 * Replays one FileCard call as a two-argument composer callback, keeping the file, modifier,
 * dismiss callback, float and masks. invoke casts its first argument to Composer, sets bit 0 of
 * the stored change mask and converts it with Updater.updateChangedFlags. It then calls
 * FileCardKt.FileCard and returns Unit.
 */
package com.ixdavo.arrmatey.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Modifier;

import com.ixdavo.arrmatey.arr.api.model.MediaFile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FileCardKt$$ExternalSyntheticLambda2 implements Function2 {
    public final MediaFile f$0;
    public final Modifier f$1;
    public final Function0 f$2;
    public final float f$3;
    public final int f$4;
    public final byte f$5;

    public FileCardKt$$ExternalSyntheticLambda2(MediaFile mediaFile, Modifier modifier, Function0 function0, float f, int changed, int defaults) {
        this.f$0 = mediaFile;
        this.f$1 = modifier;
        this.f$2 = function0;
        this.f$3 = f;
        this.f$4 = changed;
        // Keeps only the low 8 bits of defaults; FileCard tests the values 2 and 4, which fit, so
        // a mask of 6 round-trips unchanged.
        this.f$5 = (byte) defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int updateChangedFlags = Updater.updateChangedFlags(this.f$4 | 1);
        FileCardKt.FileCard(this.f$0, this.f$1, this.f$2, this.f$3, composer, updateChangedFlags, this.f$5);
        return Unit.INSTANCE;
    }
}
