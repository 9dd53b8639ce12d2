/*
 * Builds three dependency-injection modules for the Android side: a database driver factory, two
 * notification managers and secure storage. The static initializer runs each configure method on a
 * fresh Module and stores the result in a final field, so each module is complete once the class
 * is loaded. Every definition goes through single, which makes a lazily created singleton in the
 * root scope. Each factory method pulls its constructor arguments from the resolving Scope. These
 * modules define no Application, Json or CoroutineScope themselves, so resolution depends on the
 * surrounding container supplying them.
 */
package com.ixdavo.arrmatey.di;

import android.app.Application;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.json.Json;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;
import org.koin.dsl.DefinitionBindingKt;

public abstract class Modules_androidKt {
    public static final Module androidSecurityModule;
    public static final Module androidDbModule;
    public static final Module androidNotificationModule;

    static {
        // Each module is filled by its configure method before being stored, so the public fields
        // never expose a half-built module.
        Function1<Module, Unit> configurator = Modules_androidKt::configureAndroidDbModule;
        Module module = new Module();
        configurator.invoke(module);
        androidDbModule = module;
        Function1<Module, Unit> configurator1 = Modules_androidKt::configureAndroidNotificationModule;
        Module module1 = new Module();
        configurator1.invoke(module1);
        androidNotificationModule = module1;
        Function1<Module, Unit> configurator2 = Modules_androidKt::configureAndroidSecurityModule;
        Module module2 = new Module();
        configurator2.invoke(module2);
        androidSecurityModule = module2;
    }

    // Registers a singleton definition of the given primary type in the module.
    private static KoinDefinition single(Module module, KClass<?> type, Function2<Scope, ParametersHolder, ?> definition) {
        // The arguments are the root scope qualifier, the primary type, no qualifier, the factory
        // lambda, singleton kind and no secondary types; bindings added later through the returned
        // KoinDefinition extend that list.
        BeanDefinition beanDefinition = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type,
                null, definition, Kind.Singleton, CollectionsKt.emptyList());
        SingleInstanceFactory factory = new SingleInstanceFactory(beanDefinition);
        // Indexing under the primary type is what lets a get for that class find this factory;
        // without it the definition could not be reached.
        module.indexPrimaryType(factory);
        // The returned wrapper lets callers attach extra bound types, as the security module does.
        return new KoinDefinition(module, factory);
    }

    private static Unit configureAndroidDbModule(Module module) {
        single(module, Reflection.getOrCreateKotlinClass(DatabaseDriverFactory.class),
                Modules_androidKt::createDatabaseDriverFactory);
        return Unit.INSTANCE;
    }

    private static DatabaseDriverFactory createDatabaseDriverFactory(Scope scope, ParametersHolder parameters) {
        // Looked up by the Application class with no qualifier, so an unqualified Application
        // definition must exist when this factory first runs.
        Application androidContext = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), (Qualifier) null, (Function0) null);
        return new AndroidDatabaseDriverFactory(androidContext);
    }

    private static Unit configureAndroidNotificationModule(Module module) {
        // Two separate singletons of distinct types, each built from the Application and Json
        // resolved from the scope; the second also needs a CoroutineScope.
        single(module, Reflection.getOrCreateKotlinClass(WorkmanagerNotificationManager.class),
                Modules_androidKt::createWorkmanagerNotificationManager);
        single(module, Reflection.getOrCreateKotlinClass(AndroidNotificationManager.class),
                Modules_androidKt::createAndroidNotificationManager);
        return Unit.INSTANCE;
    }

    private static WorkmanagerNotificationManager createWorkmanagerNotificationManager(Scope scope, ParametersHolder parameters) {
        Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), (Qualifier) null, (Function0) null);
        Json json = (Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), (Qualifier) null, (Function0) null);
        return new WorkmanagerNotificationManager(application, json);
    }

    private static AndroidNotificationManager createAndroidNotificationManager(Scope scope, ParametersHolder parameters) {
        Application application = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), (Qualifier) null, (Function0) null);
        Json json = (Json) scope.get(Reflection.getOrCreateKotlinClass(Json.class), (Qualifier) null, (Function0) null);
        CoroutineScope coroutineScope = (CoroutineScope) scope.get(Reflection.getOrCreateKotlinClass(CoroutineScope.class), (Qualifier) null, (Function0) null);
        return new AndroidNotificationManager(application, json, coroutineScope);
    }

    private static Unit configureAndroidSecurityModule(Module module) {
        KoinDefinition definition = single(module, Reflection.getOrCreateKotlinClass(AndroidSecureStorage.class),
                Modules_androidKt::createAndroidSecureStorage);
        // Binding the secondary type makes a request for SecureKeyValueStore return the same
        // AndroidSecureStorage singleton.
        DefinitionBindingKt.bind(definition, Reflection.getOrCreateKotlinClass(SecureKeyValueStore.class));
        return Unit.INSTANCE;
    }

    private static AndroidSecureStorage createAndroidSecureStorage(Scope scope, ParametersHolder parameters) {
        Application context = (Application) scope.get(Reflection.getOrCreateKotlinClass(Application.class), (Qualifier) null, (Function0) null);
        return new AndroidSecureStorage(context);
    }
}
