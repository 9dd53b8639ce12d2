/*
 * Keeps a process-wide lazy Context resolved from Koin through KoinResolver id 0.
 */
package com.ixdavo.arrmatey.utils;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

public final class DateHelper implements KoinComponent {
    /**
     * Set up when the class initializes, but the lookup runs on the first getValue, under a lock,
     * so Koin must be started by then.
     */
    public static final Lazy context$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new KoinResolver(new DateHelper(), (byte) 0));

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
