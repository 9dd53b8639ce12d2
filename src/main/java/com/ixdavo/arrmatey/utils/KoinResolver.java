package com.ixdavo.arrmatey.utils;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.json.Json;

import org.koin.core.component.KoinComponent;
import org.koin.core.registry.ScopeRegistry;

/**
 * Looks up one dependency in the Koin root scope. 0, 5 and 6 give Context, 1 gives
 * AndroidCrashManager, 2 and 3 give Json, and 4 gives AESEncryptionManager. Every other value,
 * negatives included, gives AndroidNetworkConnectivityObserver.
 */
public final class KoinResolver implements Function0<Object> {

    public final byte $id$;

    public KoinResolver(KoinComponent koinComponent, byte b) {
        this.$id$ = b;
    }

    @Override
    public final Object invoke() {
        switch ($id$) {
            case 0:
                return ((ScopeRegistry) KoinComponent.getKoin().scopeRegistry).rootScope.resolve(Reflection.getOrCreateKotlinClass(Context.class), null);
            case 1:
                return ((ScopeRegistry) KoinComponent.getKoin().scopeRegistry).rootScope.resolve(Reflection.getOrCreateKotlinClass(AndroidCrashManager.class), null);
            case 2:
                return ((ScopeRegistry) KoinComponent.getKoin().scopeRegistry).rootScope.resolve(Reflection.getOrCreateKotlinClass(Json.class), null);
            case 3:
                return ((ScopeRegistry) KoinComponent.getKoin().scopeRegistry).rootScope.resolve(Reflection.getOrCreateKotlinClass(Json.class), null);
            case 4:
                return ((ScopeRegistry) KoinComponent.getKoin().scopeRegistry).rootScope.resolve(Reflection.getOrCreateKotlinClass(AESEncryptionManager.class), null);
            case 5:
                return ((ScopeRegistry) KoinComponent.getKoin().scopeRegistry).rootScope.resolve(Reflection.getOrCreateKotlinClass(Context.class), null);
            case 6:
                return ((ScopeRegistry) KoinComponent.getKoin().scopeRegistry).rootScope.resolve(Reflection.getOrCreateKotlinClass(Context.class), null);
            default:
                return ((ScopeRegistry) KoinComponent.getKoin().scopeRegistry).rootScope.resolve(Reflection.getOrCreateKotlinClass(AndroidNetworkConnectivityObserver.class), null);
        }
    }
}
