/*
 * Holds one Function1 whose invoke chooses a body by the classId byte given at construction, so a
 * single class serves many unrelated lambdas. Ids 0, 3 to 8 and 10 to 12 take a Koin Module and
 * register bean definitions in the root scope: singletons for storage, JSON, HTTP, managers and
 * services, and factories for the view models, each paired with a builder object picked by its own
 * number. Ids 1, 2 and 13 configure a kotlinx.serialization JsonBuilder, id 14 adds elements to a
 * class descriptor, and ids 17 to 27 map a value to a key or text. The last branches serve Compose
 * semantics and content transitions, and classId is the only state, so an instance can be invoked
 * any number of times.
 */
@file:OptIn(KoinInternalApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.ixdavo.arrmatey.di

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.room.RoomDatabase

import com.ixdavo.arrmatey.arr.api.client.GenericClient
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.service.CalendarService
import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrIndexersViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrSearchViewModel
import com.ixdavo.arrmatey.backup.AesTransportEncryptor
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrViewModel
import com.ixdavo.arrmatey.compose.DashboardManager
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.InstanceDao
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.service.DownloadQueueService
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientsViewModel
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerLibraryViewModel
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerSettingsViewModel
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringHistoryViewModel
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringViewModel
import com.ixdavo.arrmatey.notifications.NotificationManager
import com.ixdavo.arrmatey.seerr.api.model.DiscoverResult
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.MediaRequestPackage
import com.ixdavo.arrmatey.seerr.viewmodel.RequestsViewModel
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliStatsViewModel
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliUsersViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrActivityViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrHistoryViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUsersViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViolationsViewModel
import com.ixdavo.arrmatey.utils.AESEncryptionManager
import com.ixdavo.arrmatey.utils.AndroidNetworkConnectivityObserver
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository

import dev.shivathapaa.logger.api.Logger

import kotlinx.datetime.LocalDate
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry

/**
 * Shared lambda body selected by [classId]: Koin module declarations, Json builder
 * configuration, serial descriptor building, list key selectors and transitions.
 */
public class ModulesKtExternalSyntheticLambda1(val classId: Byte) : Function1<Any?, Any?> {
    /**
     * The argument's real type depends on classId, and each branch casts it, so passing the wrong
     * kind of object for an id ends in a ClassCastException. Branches that configure something
     * return Unit straight out of invoke, while the key, text and transition branches let their
     * last expression become the value of the when, which invoke returns.
     */
    override fun invoke(arg: Any?): Any? {
    // Kind.Singleton is read once here because most registering branches use it; the view model
    // branch passes Kind.Factory inline instead.
    val kindSingleton = Kind.Singleton
    // Every definition in this class is placed under the root scope qualifier, so the beans belong
    // to the Koin root scope and can be resolved from anywhere the app asks for them, not only
    // inside a narrower scope.
    val rootScopeQualifier = ScopeRegistry.rootScopeQualifier
        // classId is a Byte widened to Int, so it can range from -128 to 127; any value without
        // its own branch below, including 15 and 16, falls through to the else branch.
        return when (classId.toInt()) {
            0 -> {
                // Module branches only add definitions; nothing is built here, because Koin runs
                // each definition's builder when the bean is first requested.
                val module = arg as Module
                // The BeanDefinition arguments are root scope, primary type, no qualifier, the
                // builder, the kind and an empty list of secondary types, so this Logger is found
                // only by asking for exactly that class with no name.
                val scope = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        Logger::class,
                        null,
                        ModulesLambda12(27),
                        kindSingleton,
                        listOf()
                    )
                )
                // indexPrimaryType files the instance factory in the module under a key made from
                // its primary type, qualifier and scope, which is what a later get for that class
                // looks up.
                module.indexPrimaryType(scope)
                // Registration branches return Unit because the caller only runs them for their
                // effect on the module.
                return Unit
            }

            1 -> {
                // Used as a Json builder block: the properties set here become the settings of the
                // Json instance being built.
                val builder = arg as JsonBuilder
                // With only encodeDefaults on, properties still at their default values are
                // written out anyway, while every other setting keeps the library's default.
                builder.encodeDefaults = true
                return Unit
            }

            2 -> {
                // This block sets a tolerant decoder for data read from outside services, and an
                // encoder that writes defaults but leaves nulls out.
                val builder = arg as JsonBuilder
                // Lenient mode accepts input the strict parser refuses, such as unquoted strings
                // and keys.
                builder.isLenient = true
                // A field the Kotlin model does not declare is skipped instead of making decoding
                // fail.
                builder.ignoreUnknownKeys = true
                // Properties equal to their default values are still written when encoding.
                builder.encodeDefaults = true
                // With explicitNulls off, null properties are left out when encoding, and a
                // nullable property absent from the input decodes as null.
                builder.explicitNulls = false
                // coerceInputValues swaps a null for a non-null property, or an enum value the
                // model does not know, for the property's default, so such a field loads as its
                // default instead of failing.
                builder.coerceInputValues = true
                // The services write enum values in lower case ("poster", "fanart"), which the
                // Java enums (CoverType) name in their own case.
                builder.decodeEnumsCaseInsensitive = true
                // decodeEnumsCaseInsensitive is an experimental kotlinx.serialization setting,
                // which is one reason the file opts in to ExperimentalSerializationApi at the top.
                return Unit
            }

            3 -> {
                // Registers the database and then the DAO as two separate singletons; each is
                // built lazily on first request, so writing one before the other here does not
                // decide creation order.
                val module = arg as Module
                val scope = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        ArrMateyDatabase::class,
                        null,
                        ModuleDefinition(0),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope)
                // The DAO has its own definition with a different builder object, so code can ask
                // Koin for InstanceDao directly.
                val scope3 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        InstanceDao::class,
                        null,
                        ModuleDefinition(19),
                        kindSingleton,
                        listOf()
                    )
                )
                // Two definitions with the same primary type and qualifier in one module would
                // share a key, so each class here appears only once.
                module.indexPrimaryType(scope3)
                // Returning Unit ends the branch, as in the other module branches.
                return Unit
            }

            4 -> {
                // Networking and shared utilities: one Json, one Ktor logger, the HTTP client
                // factory, clients, the transport encryptor and the connectivity observer, all
                // singletons built from ModulesExternalSyntheticLambda22 with ids 0 to 6.
                val module = arg as Module
                // Singletons are created at most once per Koin container, so every consumer asking
                // for Json gets the same configured instance.
                val scope = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        Json::class,
                        null,
                        ModulesExternalSyntheticLambda22(0),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope)
                // This is the Ktor client Logger, a different class from the Logger registered by
                // branch 0, so the two definitions have different keys and do not clash.
                val scope3 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        io.ktor.client.plugins.logging.Logger::class,
                        null,
                        ModulesExternalSyntheticLambda22(1),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope3)
                // Each definition below reaches its builder through its own number; a builder
                // whose object does not match the declared primary type would only fail when the
                // bean is requested.
                val scope4 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        HttpClientFactory::class,
                        null,
                        ModulesExternalSyntheticLambda22(2),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope4)
                // As with the other definitions, GenericClient has no secondary types, so it
                // answers only to its own class.
                val scope5 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        GenericClient::class,
                        null,
                        ModulesExternalSyntheticLambda22(3),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope5)
                // Registered under AesTransportEncryptor's exact class as a single shared
                // instance.
                val scope6 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        AesTransportEncryptor::class,
                        null,
                        ModulesExternalSyntheticLambda22(4),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope6)
                // One observer serves the whole app because it is a root scope singleton.
                val scope7 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        AndroidNetworkConnectivityObserver::class,
                        null,
                        ModulesExternalSyntheticLambda22(5),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope7)
                // ProwlarrClient is its own definition, separate from GenericClient, under its own
                // key.
                val scope8 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        ProwlarrClient::class,
                        null,
                        ModulesExternalSyntheticLambda22(6),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope8)
                // Branch 4 adds seven singletons and produces no value.
                return Unit
            }

            5 -> {
                // Preference storage: the DataStore factory and the default preference store, both
                // singletons built from ModulesLambda12.
                val module = arg as Module
                val scope = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        DataStoreFactory::class,
                        null,
                        ModulesLambda12(0),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope)
                // The default preference store is registered after the factory, but with lazy
                // singletons the order of these two calls does not matter for resolution.
                val scope3 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        DefaultPreferencesStore::class,
                        null,
                        ModulesLambda12(16),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope3)
                // Branch 5 returns Unit after its two registrations.
                return Unit
            }

            6 -> {
                // Repositories and managers for instances, download clients, media servers, web
                // pages, wake-on-LAN devices, tabs and dashboards, as nine singletons built from
                // ModulesExternalSyntheticLambda22 with ids 7 to 16.
                val module = arg as Module
                val scope = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        InstanceRepository::class,
                        null,
                        ModulesExternalSyntheticLambda22(7),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope)
                // Every definition in this branch uses the root scope, no qualifier and no
                // secondary types, so each is looked up by its exact class.
                val scope3 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        InstancePreferenceStoreRepository::class,
                        null,
                        ModulesExternalSyntheticLambda22(8),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope3)
                // Holding a single shared instance means any state inside the manager is seen by
                // every consumer that resolves it.
                val scope4 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        InstanceManager::class,
                        null,
                        ModulesExternalSyntheticLambda22(9),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope4)
                // Registered as a singleton with ModulesExternalSyntheticLambda22(10).
                val scope5 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        DownloadClientRepository::class,
                        null,
                        ModulesExternalSyntheticLambda22(10),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope5)
                // Like the other managers, one shared instance for the whole app.
                val scope6 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        DownloadClientManager::class,
                        null,
                        ModulesExternalSyntheticLambda22(11),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope6)
                // Registered with ModulesExternalSyntheticLambda22(12) as a root scope singleton.
                val scope7 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        MediaServerManager::class,
                        null,
                        ModulesExternalSyntheticLambda22(12),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope7)
                // Registered with ModulesExternalSyntheticLambda22(13).
                val scope8 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        CustomWebpageRepository::class,
                        null,
                        ModulesExternalSyntheticLambda22(13),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope8)
                // Registered with ModulesExternalSyntheticLambda22(14).
                val scope9 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        WolDeviceRepository::class,
                        null,
                        ModulesExternalSyntheticLambda22(14),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope9)
                // TabManager and DashboardManager come last; as lazy singletons they are created
                // on first request, not in the order written here.
                val scope10 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        TabManager::class,
                        null,
                        ModulesExternalSyntheticLambda22(15),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope10)
                val scope11 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        DashboardManager::class,
                        null,
                        ModulesExternalSyntheticLambda22(16),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope11)
                // Branch 6 adds nine singletons and returns Unit.
                return Unit
            }

            7 -> {
                // Services for the activity queue, the calendar and the download queue, each one
                // shared singleton; their builders come from two different classes, with ids 0, 0
                // and 24.
                val module = arg as Module
                val scope = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        ActivityQueueService::class,
                        null,
                        ModulesExternalSyntheticLambda9(0),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope)
                // The same number 0 used here and just above refers to different builder classes,
                // so the pair of class and number decides which builder runs.
                val scope3 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        CalendarService::class,
                        null,
                        ExternalSyntheticLambda10(0),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope3)
                // DownloadQueueService uses ExternalSyntheticLambda10 with id 24.
                val scope4 = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        DownloadQueueService::class,
                        null,
                        ExternalSyntheticLambda10(24),
                        kindSingleton,
                        listOf()
                    )
                )
                module.indexPrimaryType(scope4)
                // Branch 7 returns Unit after three registrations.
                return Unit
            }

            8 -> {
                // View models are registered with Kind.Factory through FactoryInstanceFactory, so
                // each resolution builds a new instance and Koin keeps none; how long one lives is
                // up to whoever holds it.
                val module = arg as Module
                // DiscoverViewModel is built from ModuleDefinition(29), while the rest of this
                // branch uses ViewModelFactory ids; a new view model needs a builder id whose body
                // builds that exact class.
                val factory = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        DiscoverViewModel::class,
                        null,
                        ModuleDefinition(29),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory)
                // The variable names skip numbers and do not follow the ViewModelFactory ids,
                // which run 0, then 14 to 21, then 1 to 13 in the order written; only the id
                // passed to the constructor decides which builder is used.
                val factory3 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        ActivityQueueViewModel::class,
                        null,
                        ViewModelFactory(0),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory3)
                // MoreScreenViewModel uses ViewModelFactory(14).
                val factory11 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        MoreScreenViewModel::class,
                        null,
                        ViewModelFactory(14),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory11)
                // AddInstanceViewModel uses ViewModelFactory(15).
                val factory12 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        AddInstanceViewModel::class,
                        null,
                        ViewModelFactory(15),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory12)
                // CalendarViewModel uses ViewModelFactory(16).
                val factory16 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        CalendarViewModel::class,
                        null,
                        ViewModelFactory(16),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory16)
                // RequestsViewModel uses ViewModelFactory(17).
                val factory17 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        RequestsViewModel::class,
                        null,
                        ViewModelFactory(17),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory17)
                // BazarrViewModel uses ViewModelFactory(18).
                val factory19 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        BazarrViewModel::class,
                        null,
                        ViewModelFactory(18),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory19)
                // Prowlarr indexers and search are two separate view model classes, each with its
                // own definition and builder, ids 19 and 20.
                val factory22 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        ProwlarrIndexersViewModel::class,
                        null,
                        ViewModelFactory(19),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory22)
                val factory23 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        ProwlarrSearchViewModel::class,
                        null,
                        ViewModelFactory(20),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory23)
                // DownloadQueueViewModel uses ViewModelFactory(21), the highest id in this branch.
                val factory24 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        DownloadQueueViewModel::class,
                        null,
                        ViewModelFactory(21),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory24)
                // From here the ids restart at 1 and rise by one for each view model through
                // MediaServerLibraryViewModel at 13.
                val factory26 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        DownloadClientsViewModel::class,
                        null,
                        ViewModelFactory(1),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory26)
                val factory33 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        CombinedDashboardViewModel::class,
                        null,
                        ViewModelFactory(2),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory33)
                // The two monitoring view models use ViewModelFactory ids 3 and 4.
                val factory34 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        MonitoringViewModel::class,
                        null,
                        ViewModelFactory(3),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory34)
                val factory35 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        MonitoringHistoryViewModel::class,
                        null,
                        ViewModelFactory(4),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory35)
                // The Tracearr and Tautulli view models are split across ids 5 to 11 and are not
                // written in a contiguous block.
                val factory36 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        TracearrViewModel::class,
                        null,
                        ViewModelFactory(5),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory36)
                val factory37 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        TracearrHistoryViewModel::class,
                        null,
                        ViewModelFactory(6),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory37)
                val factory38 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        TracearrUsersViewModel::class,
                        null,
                        ViewModelFactory(7),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory38)
                val factory39 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        TautulliUsersViewModel::class,
                        null,
                        ViewModelFactory(8),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory39)
                val factory40 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        TautulliStatsViewModel::class,
                        null,
                        ViewModelFactory(9),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory40)
                val factory41 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        TracearrViolationsViewModel::class,
                        null,
                        ViewModelFactory(10),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory41)
                val factory42 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        TracearrActivityViewModel::class,
                        null,
                        ViewModelFactory(11),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory42)
                // The media server settings and library view models use ids 12 and 13.
                val factory48 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        MediaServerSettingsViewModel::class,
                        null,
                        ViewModelFactory(12),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory48)
                val factory49 = FactoryInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        MediaServerLibraryViewModel::class,
                        null,
                        ViewModelFactory(13),
                        Kind.Factory,
                        listOf()
                    )
                )
                module.indexPrimaryType(factory49)
                // Branch 8 registers twenty-three factory definitions and returns Unit.
                return Unit
            }

            // String resources: the one MokoStrings instance comes from sharedBaseModules' strings
            // module, which resourcesModule is.
            9 -> {
                // The cast is the only step, so this branch adds no definition to the module it
                // receives.
                arg as Module
                // Returns Unit with the module left as it was given.
                return Unit
            }

            10 -> {
                // Registers a Room database builder as a singleton, so later requests share one
                // RoomDatabase.Builder instance.
                val module2 = arg as Module
                val scope = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        RoomDatabase.Builder::class,
                        null,
                        ModulesExternalSyntheticLambda9(21),
                        kindSingleton,
                        listOf()
                    )
                )
                // The builder is keyed by RoomDatabase.Builder's class, separate from the
                // ArrMateyDatabase definition in branch 3.
                module2.indexPrimaryType(scope)
                return Unit
            }

            // One NotificationManager for the whole app. This is the class from
            // com.ixdavo.arrmatey.notifications, not the platform service of the same simple
            // name.
            11 -> {
                // Registers a single NotificationManager in the root scope, built from
                // ModulesExternalSyntheticLambda9(19).
                val module = arg as Module
                val scope = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        NotificationManager::class,
                        null,
                        ModulesExternalSyntheticLambda9(19),
                        kindSingleton,
                        listOf()
                    )
                )
                // With no qualifier, asking Koin for this NotificationManager class finds this
                // definition.
                module.indexPrimaryType(scope)
                return Unit
            }

            12 -> {
                // Registers one AESEncryptionManager for the whole app, built from
                // ModulesExternalSyntheticLambda9(20).
                val module2 = arg as Module
                val scope = SingleInstanceFactory(
                    BeanDefinition(
                        rootScopeQualifier,
                        AESEncryptionManager::class,
                        null,
                        ModulesExternalSyntheticLambda9(20),
                        kindSingleton,
                        listOf()
                    )
                )
                // The encryption manager is keyed by its own class, separate from the
                // AesTransportEncryptor singleton in branch 4.
                module2.indexPrimaryType(scope)
                return Unit
            }

            13 -> {
                // A Json configuration that only skips unknown keys; the other settings keep the
                // library defaults, so, unlike branch 2, it neither writes defaults nor accepts
                // lenient input.
                val builder = arg as JsonBuilder
                builder.ignoreUnknownKeys = true
                return Unit
            }

            14 -> {
                // Adds elements to a class serial descriptor being built; their order fixes their
                // indexes, "code" at 0 and "message" at 1, which any serializer using this
                // descriptor must follow.
                val receiver = arg as ClassSerialDescriptorBuilder
                // "code" is a nullable Int and optional, so an input without it is accepted by the
                // descriptor.
                receiver.element(
                    "code",
                    Int.serializer().nullable.descriptor,
                    isOptional = true
                )
                // "message" is a nullable String and equally optional, so either element, or both,
                // may be absent.
                receiver.element(
                    "message",
                    String.serializer().nullable.descriptor,
                    isOptional = true
                )
                // The descriptor builder is changed in place, so nothing is returned but Unit.
                return Unit
            }

            17 -> {
                // Builds a key from the media type's enum name and the id, so two results with
                // equal ids but different media types get different keys; an id of 42 gives the
                // type's name followed by "_42".
                val it = arg as DiscoverResult
                it.mediaType.name + "_" + it.id
            }

            18 -> {
                // Same key as branch 17, enum name, underscore, then id.
                val it = arg as DiscoverResult
                it.mediaType.name + "_" + it.id
            }

            19 -> {
                // Uses the id of the wrapped issue as the key, so two packages holding the same
                // issue give the same key.
                val it = arg as MediaIssuePackage
                it.issue.id
            }

            20 -> {
                // Same enum name and id key as branch 17.
                val it = arg as DiscoverResult
                it.mediaType.name + "_" + it.id
            }

            21 -> {
                // Uses the id of the wrapped request as the item's key.
                val it = arg as MediaRequestPackage
                it.request.id
            }

            22 -> {
                // Same key as branch 17 for another list of discover results.
                val it = arg as DiscoverResult
                it.mediaType.name + "_" + it.id
            }

            23 -> {
                // Same enum name plus id key.
                val it = arg as DiscoverResult
                it.mediaType.name + "_" + it.id
            }

            24 -> {
                // Same enum name plus id key.
                val it = arg as DiscoverResult
                it.mediaType.name + "_" + it.id
            }

            25 -> {
                // Same enum name plus id key, the last of the discover branches.
                val it = arg as DiscoverResult
                it.mediaType.name + "_" + it.id
            }

            26 -> {
                // Returns the Int it was given, unchanged.
                arg as Int
            }

            // Turns the date into text with LocalDate.toString, which gives the ISO 8601 form of
            // year, month and day.
            27 -> {
                (arg as LocalDate).toString()
            }

            // Takes a semantics receiver and sets no property on it, so the node gets no added
            // semantics.
            28 -> {
                (arg as SemanticsPropertyReceiver)
                // Returns Unit straight out of invoke.
                return Unit
            }

            else -> {
                // Any id not matched above arrives here, and the argument must then be an
                // AnimatedContentTransitionScope or the cast throws.
                arg as AnimatedContentTransitionScope<*>
                // The new content fades in while the old one fades out at the same time, both with
                // default animation specs, and no slide or scale is added.
                ContentTransform(fadeIn(), fadeOut())
            }
        }
    }
}
