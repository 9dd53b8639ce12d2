/*
 * Two calendar display choices marked serializable for kotlinx.serialization, with a companion
 * that serves one cached enum serializer. The serializer is built from values(), so a new constant
 * is covered without changing it. PUBLICATION mode may let racing threads each build one, but
 * every caller gets the same kept instance.
 */
package com.ixdavo.arrmatey.arr.state;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.EnumSerializer;

@Serializable
public enum CalendarViewMode {
    List,
    Month;

    /**
     * Single static companion through which callers reach serializer().
     */
    public static final CalendarViewMode$Companion Companion = new CalendarViewMode$Companion();

    // Serializer is built once on first use
    public static final Lazy<KSerializer<CalendarViewMode>> $cachedSerializer$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            () -> new EnumSerializer<CalendarViewMode>("com.ixdavo.arrmatey.arr.state.CalendarViewMode", values()));
}
