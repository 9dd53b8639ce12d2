/*
 * Binds a one-argument item-click callback to a single DiscoverResult. invoke ignores its own
 * argument, calls $onItemClick with the captured $item and returns Unit. Case 0 and the default
 * branch of the $r8$classId switch do the same thing, so the byte never changes which item is
 * reported.
 */
package com.ixdavo.arrmatey.ui.components;

import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverSectionKt$DiscoverSection$2$2$1$3$1$1 implements Function1 {
    public final byte $r8$classId;
    public final Function1 $onItemClick;
    public final DiscoverResult $item;

    public DiscoverSectionKt$DiscoverSection$2$2$1$3$1$1(Function1 function1, DiscoverResult discoverResult, byte b) {
        this.$r8$classId = b;
        this.$onItemClick = function1;
        this.$item = discoverResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object loadedItem) {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        DiscoverResult discoverResult = this.$item;
        Function1 function1 = this.$onItemClick;
        switch (b) {
            case 0:
                function1.invoke(discoverResult);
                break;
            default:
                function1.invoke(discoverResult);
                break;
        }
        return unit;
    }
}
