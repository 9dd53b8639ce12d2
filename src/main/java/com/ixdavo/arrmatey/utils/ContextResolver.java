package com.ixdavo.arrmatey.utils;

import android.content.Context;

import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.registry.ScopeRegistry;

/**
 * With b == 1, context holds a Lazy and not a Context. With any other value it holds the Context
 * resolved at once.
 */
public final class ContextResolver implements KoinComponent {
    public final Object context;

    public ContextResolver(byte b) {
        switch (b) {
            case 1:
                KoinResolver koinResolver = new KoinResolver(this, (byte) 6);
                this.context = ResultKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, koinResolver);
                break;
            default:
                // Eager lookup, so Koin must already be started and must provide Context.
                this.context = (Context) ((ScopeRegistry) KoinComponent.getKoin().scopeRegistry).rootScope.resolve(Reflection.getOrCreateKotlinClass(Context.class), null);
                break;
        }
    }
}
