/*
 * Defers a Koin root-scope lookup behind Function0 so that it can back a kotlin Lazy, as
 * DateHelper and ContextResolver use it. The byte given at construction picks the type that invoke
 * resolves. Each invoke runs a new get on the root scope of the component's Koin instance, so any
 * caching is left to the Lazy that wraps it.
 */
package com.ixdavo.arrmatey.utils;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import org.koin.core.component.KoinComponent;

public final class KoinResolver implements Function0<Object> {

    /**
     * Selects the type. 0, 5 and 6 resolve Context, 1 resolves AndroidCrashManager, 2 and 3
     * resolve Json, 4 resolves AESEncryptionManager, and any other value resolves
     * AndroidNetworkConnectivityObserver.
     */
    public final byte $id$;
    public final KoinComponent koinComponent;

    public KoinResolver(KoinComponent koinComponent, byte b) {
        this.$id$ = b;
        this.koinComponent = koinComponent;
    }

    @Override
    public final Object invoke() {
        // Koin must be started when invoke runs, and a type with no Koin definition makes get
        // throw.
        switch ($id$) {
            case 0:
                return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            case 1:
                return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AndroidCrashManager.class), null, null);
            case 2:
                return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
            case 3:
                return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Json.class), null, null);
            case 4:
                return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AESEncryptionManager.class), null, null);
            case 5:
                return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            case 6:
                return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(Context.class), null, null);
            // Catch-all branch: an id not listed above, such as 7 or -1, resolves the connectivity
            // observer instead of failing.
            default:
                return koinComponent.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(AndroidNetworkConnectivityObserver.class), null, null);
        }
    }
}
