/*
 * Metadata function for navigation entries that returns the shared empty map for every route and
 * every id; the id it holds does not change the result.
 */
package com.ixdavo.arrmatey.ui.components.navigation;

import kotlin.collections.EmptyMap;
import kotlin.jvm.functions.Function1;

public final class MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2 implements Function1 {
    public final byte $r8$classId;

    public MediaNavEntriesKt$mediaNavEntries$$inlined$entry$default$2(byte classId) {
        $r8$classId = classId;
    }

    @Override
    public final Object invoke(Object route) {
        byte classId = $r8$classId;
        return EmptyMap.INSTANCE;
    }
}
