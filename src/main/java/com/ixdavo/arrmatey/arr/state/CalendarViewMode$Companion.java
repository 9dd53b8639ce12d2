/*
 * Hands out CalendarViewMode's shared serializer by reading the lazily built delegate held on the
 * enum.
 */
package com.ixdavo.arrmatey.arr.state;

import kotlinx.serialization.KSerializer;

public final class CalendarViewMode$Companion {
    public final KSerializer<CalendarViewMode> serializer() {
        return CalendarViewMode.$cachedSerializer$delegate.getValue();
    }
}
