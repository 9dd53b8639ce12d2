/*
 * Serves as one of two callbacks, depending on which constructor built it. Tag 0 treats its
 * arguments as a result and a Boolean: it passes them to onUpdate and then calls onDone. Tag 1
 * treats them as a Composer and a flag, then shows PendingSeerrRequestDialog with the same two
 * callbacks.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import com.ixdavo.arrmatey.arr.api.model.ArrMedia;
import com.ixdavo.arrmatey.ui.components.unifiedmedia.dialogs.PendingSeerrRequestDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class EditMediaSheetsHostKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ byte $r8$classId;
    public final /* synthetic */ Function2 f$0;
    public final /* synthetic */ Function0 f$1;

    /**
     * The two-argument form always sets tag 0, so invoke takes the update-then-done branch.
     */
    public /* synthetic */ EditMediaSheetsHostKt$$ExternalSyntheticLambda0(Function2 function2, Function0 function0) {
        this.$r8$classId = 0;
        this.f$0 = function2;
        this.f$1 = function0;
    }

    /**
     * The int is ignored. Only its presence matters, because it picks this constructor and
     * therefore tag 1, the dialog branch.
     */
    public /* synthetic */ EditMediaSheetsHostKt$$ExternalSyntheticLambda0(Function2 function2, Function0 function0, int i) {
        this.$r8$classId = 1;
        this.f$0 = function2;
        this.f$1 = function0;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        Function0 onDone = this.f$1;
        Function2 onUpdate = this.f$0;
        switch (b) {
            case 0:
                ArrMedia result = (ArrMedia) obj;
                Boolean bool = (Boolean) obj2;
                // A null result throws before either callback runs. A null Boolean is passed on to
                // onUpdate as is.
                Intrinsics.checkNotNullParameter(result, "result");
                onUpdate.invoke(result, bool);
                // onDone runs only after onUpdate returns, and it is skipped if onUpdate throws.
                onDone.invoke();
                return unit;
            default:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Fixed flags built from 1 are passed in place of the caller's value, and the same
                // onUpdate and onDone pair reaches the dialog.
                PendingSeerrRequestDialogKt.PendingSeerrRequestDialog(onUpdate, onDone, composer, Updater.updateChangedFlags(1));
                return unit;
        }
    }
}
