/*
 * Zero-argument callback that writes one captured date into two pieces of Compose state, f$1 and
 * then f$2, and returns Unit. Any recomposition that reads either state sees the new date. The
 * $r8$classId byte selects a switch branch, and every branch performs these same two writes.
 */
package com.ixdavo.arrmatey.ui.calendar;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.datetime.LocalDate;

public final class CalendarMonthViewKt$$ExternalSyntheticLambda2 implements Function0 {
    public final byte $r8$classId;
    public final LocalDate f$0;
    public final MutableState f$1;
    public final MutableState f$2;

    public CalendarMonthViewKt$$ExternalSyntheticLambda2(LocalDate localDate, MutableState mutableState, MutableState mutableState2, byte classId) {
        this.$r8$classId = classId;
        this.f$0 = localDate;
        this.f$1 = mutableState;
        this.f$2 = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.f$2;
        MutableState mutableState2 = this.f$1;
        LocalDate localDate = this.f$0;
        switch (b) {
            case 0:
                mutableState2.setValue(localDate);
                mutableState.setValue(localDate);
                return unit;
            case 1:
                mutableState2.setValue(localDate);
                mutableState.setValue(localDate);
                return unit;
            default:
                mutableState2.setValue(localDate);
                mutableState.setValue(localDate);
                return unit;
        }
    }
}
