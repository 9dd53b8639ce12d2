/*
 * Resolves an Android Context from the Koin root scope, either when constructed or lazily, and
 * exposes it through the context field.
 */
package com.ixdavo.arrmatey.utils;

import android.content.Context;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;

public final class ContextResolver implements KoinComponent {
    /**
     * Holds a Context for any b except 1, and for 1 a kotlin Lazy wrapping the lookup, so readers
     * must cast to match the form they built.
     */
    public final Object context;

    public ContextResolver(byte b) {
        // With 1 the lookup waits until the Lazy is first read, under a lock so it resolves once;
        // otherwise Koin must already be started when this constructor runs.
        switch (b) {
            case 1:
                KoinResolver koinResolver = new KoinResolver(this, (byte) 6);
                this.context = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, koinResolver);
                break;
            default:
                this.context = (Context) getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
                break;
        }
    }

    @Override
    public Koin getKoin() {
        return KoinComponent.DefaultImpls.getKoin(this);
    }
}
