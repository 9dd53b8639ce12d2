/*
 * Holds a full set of arguments for EditMediaSheetsHost and calls that function again with them
 * whenever it is invoked with a Composer. It fits the restart-block pattern used in the sheet
 * files above, where a composable is replayed with the same inputs. Nothing is changed between
 * capture and replay: the seventeen stored values are passed in the order they were captured.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.sheets;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;

import com.ixdavo.arrmatey.arr.api.model.ArrAlbum;
import com.ixdavo.arrmatey.arr.api.model.ArrMedia;
import com.ixdavo.arrmatey.arr.api.model.BookMediaType;
import com.ixdavo.arrmatey.model.OperationStatus;

import io.ktor.http.cio.MultipartEvent$Epilogue;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final /* synthetic */ class EditMediaSheetsHostKt$$ExternalSyntheticLambda2 implements Function2 {
    /**
     * The fields are stored in the same order as EditMediaSheetsHost's parameters, from the two
     * leading booleans through to the BookMediaType. Reordering them would pass values into the
     * wrong parameters.
     */
    public final /* synthetic */ boolean f$0;
    public final /* synthetic */ boolean f$1;
    public final /* synthetic */ ArrAlbum f$2;
    public final /* synthetic */ ArrMedia f$3;
    public final /* synthetic */ List f$4;
    public final /* synthetic */ List f$5;
    public final /* synthetic */ List f$6;
    public final /* synthetic */ List f$7;
    public final /* synthetic */ OperationStatus f$8;
    public final /* synthetic */ Function2 f$9;
    public final /* synthetic */ Function1 f$10;
    public final /* synthetic */ Function1 f$11;
    public final /* synthetic */ Function1 f$12;
    public final /* synthetic */ Function0 f$13;
    public final /* synthetic */ Function0 f$14;
    public final /* synthetic */ Function0 f$15;
    public final /* synthetic */ BookMediaType f$16;

    /**
     * The final int is accepted but not stored, so it has no effect on the replayed call.
     */
    public /* synthetic */ EditMediaSheetsHostKt$$ExternalSyntheticLambda2(boolean z, boolean z2, ArrAlbum arrAlbum, ArrMedia arrMedia, List list, List list2, List list3, List list4, OperationStatus operationStatus, Function2 function2, Function1 function1, Function1 function12, Function1 function13, Function0 function0, Function0 function02, Function0 function03, BookMediaType bookMediaType, int i) {
        this.f$0 = z;
        this.f$1 = z2;
        this.f$2 = arrAlbum;
        this.f$3 = arrMedia;
        this.f$4 = list;
        this.f$5 = list2;
        this.f$6 = list3;
        this.f$7 = list4;
        this.f$8 = operationStatus;
        this.f$9 = function2;
        this.f$10 = function1;
        this.f$11 = function12;
        this.f$12 = function13;
        this.f$13 = function0;
        this.f$14 = function02;
        this.f$15 = function03;
        this.f$16 = bookMediaType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Calls with the stored values and a fixed flag value built from 513, never from the
        // caller's flags. So each replay starts from the same change-flag baseline.
        MultipartEvent$Epilogue.EditMediaSheetsHost(this.f$0, this.f$1, this.f$2, this.f$3, this.f$4, this.f$5, this.f$6, this.f$7, this.f$8, this.f$9, this.f$10, this.f$11, this.f$12, this.f$13, this.f$14, this.f$15, this.f$16, composer, Updater.updateChangedFlags(513));
        return Unit.INSTANCE;
    }
}
