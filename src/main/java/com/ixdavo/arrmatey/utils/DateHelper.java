package com.ixdavo.arrmatey.utils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;

import org.koin.core.component.KoinComponent;

public final class DateHelper implements KoinComponent {
    /**
     * Resolved on first getValue and not at class load, so Koin only needs to be started before
     * that first access. Access is synchronized.
     */
    public static final Lazy context$delegate = ResultKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(new DateHelper(), (byte) 0));
}
