/*
 * Turns a three-argument add callback into a two-argument one. Each call gets an ArrMedia result
 * and a Boolean, then forwards both along with the id of the captured state's target instance, or
 * null when that state has no target instance. The state object is captured at construction, so
 * targetInstance is read from that object when invoke runs. The byte tag picks a switch branch,
 * but all seven branches do the same forwarding.
 */
package com.ixdavo.arrmatey.ui.components.unifiedmedia.sheets;

import com.ixdavo.arrmatey.arr.api.model.ArrMedia;
import com.ixdavo.arrmatey.instances.model.Instance;
import com.ixdavo.arrmatey.model.AddSheetUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final /* synthetic */ class AddMediaSheetsHostKt$$ExternalSyntheticLambda1 implements Function2 {
    /**
     * The caller sets this tag. It only steers the switch in invoke, and cases 0 to 5 and default
     * all behave alike, so any value gives the same result.
     */
    public final /* synthetic */ byte $r8$classId;
    public final /* synthetic */ Function3 f$0;
    public final /* synthetic */ AddSheetUiState f$1;

    /**
     * Only stores the callback, the state and the tag, with no checks. A null callback or a null
     * state fails at invoke time, not here.
     */
    public /* synthetic */ AddMediaSheetsHostKt$$ExternalSyntheticLambda1(Function3 function3, AddSheetUiState addSheetUiState, byte b) {
        this.$r8$classId = b;
        this.f$0 = function3;
        this.f$1 = addSheetUiState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        AddSheetUiState state = this.f$1;
        Function3 add = this.f$0;
        switch (b) {
            case 0:
                ArrMedia result = (ArrMedia) obj;
                Boolean bool = (Boolean) obj2;
                // A null result throws before add is called. The Boolean is not checked, so a null
                // passes through to add unchanged.
                Intrinsics.checkNotNullParameter(result, "result");
                // Example: a target instance with id 7 makes the third argument Long 7. With no
                // target instance the third argument is null, and the media is still forwarded.
                add.invoke(result, bool, state.targetInstance != null ? Long.valueOf(state.targetInstance.id) : null);
                // Unit is returned so the object fits Kotlin's Function2 contract for a callback
                // with no meaningful value.
                return unit;
            case 1:
                ArrMedia result2 = (ArrMedia) obj;
                Boolean bool2 = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(result2, "result");
                add.invoke(result2, bool2, state.targetInstance != null ? Long.valueOf(state.targetInstance.id) : null);
                return unit;
            case 2:
                ArrMedia result3 = (ArrMedia) obj;
                Boolean bool3 = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(result3, "result");
                add.invoke(result3, bool3, state.targetInstance != null ? Long.valueOf(state.targetInstance.id) : null);
                return unit;
            case 3:
                ArrMedia result4 = (ArrMedia) obj;
                Boolean bool4 = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(result4, "result");
                add.invoke(result4, bool4, state.targetInstance != null ? Long.valueOf(state.targetInstance.id) : null);
                return unit;
            case 4:
                ArrMedia result5 = (ArrMedia) obj;
                Boolean bool5 = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(result5, "result");
                add.invoke(result5, bool5, state.targetInstance != null ? Long.valueOf(state.targetInstance.id) : null);
                return unit;
            case 5:
                ArrMedia result6 = (ArrMedia) obj;
                Boolean bool6 = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(result6, "result");
                add.invoke(result6, bool6, state.targetInstance != null ? Long.valueOf(state.targetInstance.id) : null);
                return unit;
            default:
                ArrMedia result7 = (ArrMedia) obj;
                Boolean bool7 = (Boolean) obj2;
                Intrinsics.checkNotNullParameter(result7, "result");
                add.invoke(result7, bool7, state.targetInstance != null ? Long.valueOf(state.targetInstance.id) : null);
                return unit;
        }
    }
}
