/*
 * Stores the arguments of SeerrViewRequestSheetHost together with its original flags, and calls it
 * again with them when invoked with a Composer. Unlike the edit host's replay, the flags are taken
 * from the captured value rather than fixed, with the lowest bit forced on.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import com.ixdavo.arrmatey.seerr.api.model.RequestMediaDetails;
import com.ixdavo.arrmatey.seerr.api.model.ServiceDetails;

import io.ktor.util.CharsetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final /* synthetic */ class SeerrViewRequestSheetHostKt$$ExternalSyntheticLambda0 implements Function2 {
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ RequestMediaDetails f$1;
    public final /* synthetic */ ServiceDetails f$2;
    public final /* synthetic */ boolean f$3;
    public final /* synthetic */ Function5 f$4;
    public final /* synthetic */ Function1 f$5;
    public final /* synthetic */ Function0 f$6;
    public final /* synthetic */ boolean f$7;
    /**
     * The caller's original change flags. They are kept so a replay starts from the same
     * per-parameter state as the first call.
     */
    public final /* synthetic */ int f$8;

    public /* synthetic */ SeerrViewRequestSheetHostKt$$ExternalSyntheticLambda0(boolean z, RequestMediaDetails requestMediaDetails, ServiceDetails serviceDetails, boolean z2, Function5 function5, Function1 function1, Function0 function0, boolean z3, int i) {
        this.f$0 = z;
        this.f$1 = requestMediaDetails;
        this.f$2 = serviceDetails;
        this.f$3 = z2;
        this.f$4 = function5;
        this.f$5 = function1;
        this.f$6 = function0;
        this.f$7 = z3;
        this.f$8 = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Example: stored flags of 6 become 7 before updateChangedFlags. A value whose lowest bit
        // is already set, such as 5, stays 5.
        CharsetKt.SeerrViewRequestSheetHost(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, composer, Updater.updateChangedFlags(this.f$8 | 1));
        return Unit.INSTANCE;
    }
}
