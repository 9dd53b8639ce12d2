/*
 * Builds one of about thirty app objects on demand, choosing which by the byte id fixed at
 * construction. invoke has the two-argument shape Koin uses for definition lambdas. It takes the
 * resolving Scope and the call's parameters, ignores the parameters, and pulls each dependency
 * from the scope by type. The ids form a chain: the Json from id 0 feeds HttpClientFactory at id
 * 2, and that factory in turn feeds the generic client and the instance, download client and media
 * server managers. The repositories built here feed those managers and the use cases, and every
 * call constructs a new object.
 */
package com.ixdavo.arrmatey.di

import android.content.Context
import com.ixdavo.arrmatey.arr.api.client.GenericClient
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.api.client.ProwlarrClient
import com.ixdavo.arrmatey.arr.api.client.logging.DynamicLogger
import com.ixdavo.arrmatey.arr.usecase.ApplyCustomFilterItemUseCase
import com.ixdavo.arrmatey.arr.usecase.GetProwlarrIndexersStatusUseCase
import com.ixdavo.arrmatey.backup.AesTransportEncryptor
import com.ixdavo.arrmatey.compose.DashboardManager
import com.ixdavo.arrmatey.compose.TabManager
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.CustomWebpageDao
import com.ixdavo.arrmatey.database.dao.InstanceDao
import com.ixdavo.arrmatey.database.dao.WolDeviceDao
import com.ixdavo.arrmatey.datastore.DataStoreFactory
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.usecase.GetDownloadClientByIdUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ObserveSelectedDownloadClientsUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.SetDownloadClientActiveUseCase
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetProwlarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveScopedReposByTypeUseCase
import com.ixdavo.arrmatey.mediaserver.database.MediaServerIntegrationDao
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.utils.AndroidNetworkConnectivityObserver
import com.ixdavo.arrmatey.utils.ContextResolver
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.webpage.repository.CustomWebpageRepository
import com.ixdavo.arrmatey.webpage.usecase.AddCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.DeleteCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.GetCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.UpdateCustomWebpageUseCase
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import com.ixdavo.arrmatey.wol.usecase.AddWolDeviceUseCase
import dev.shivathapaa.logger.api.Logger
import kotlinx.serialization.json.Json
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * classId is read only in invoke, so one instance always builds the same kind of object. A value
 * outside the listed ids falls to the last branch.
 */
class ModulesExternalSyntheticLambda22(private val classId:Byte): Function2<Scope, ParametersHolder, Any> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): Any {
        // toInt keeps the Byte's sign, so a negative id such as -1 matches no numbered branch and
        // reaches else.
        when (classId.toInt()) {
            
            // The Json settings come from ModulesKtExternalSyntheticLambda1 with id 2.
            // HttpClientFactory resolves Json in case 2, so changing that id changes the settings
            // seen by every HTTP client built from the factory.
            0 -> return Json { ModulesKtExternalSyntheticLambda1(2).invoke(this) }
            
            1 -> {
                // DynamicLogger is built from both DefaultPreferencesStore and Logger. Both must
                // be resolvable in this scope, or Koin throws before the logger exists.
                return DynamicLogger(
                    preferencesStore = scope.get<DefaultPreferencesStore>(),
                    logger = scope.get<Logger>(),
                )
            }
            
            2 -> {
                // The ktor Logger is requested by its full name because the app's own Logger type
                // is also imported here, and the two are separate bindings.
                return HttpClientFactory(
                    json = scope.get<Json>(),
                    logger = scope.get<io.ktor.client.plugins.logging.Logger>(),
                )
            }
            
            3 -> {
                // GenericClient takes only the factory, so it sees the Json settings of id 0
                // through HttpClientFactory.
                return GenericClient(clientFactory = scope.get<HttpClientFactory>())
            }
            
            // Nothing is taken from the scope here. The ProwlarrClient and
            // ApplyCustomFilterItemUseCase branches are built the same way.
            4 -> return AesTransportEncryptor()
            
            // The Context is not resolved from the scope. It is read from the context property of
            // a ContextResolver built with id 1. Both casts throw
            // ClassCastException if that property is not a Lazy or its value is not a Context.
            5 -> return AndroidNetworkConnectivityObserver((ContextResolver(1).context as Lazy<*>).value as Context)
            
            6 -> return ProwlarrClient()
            
            // Ids 7, 8, 10, 13 and 14 each wrap one DAO or factory. Later ids reach these
            // repositories by type through the scope, not by calling this class with their id.
            7 -> return InstanceRepository(instanceDao = scope.get<InstanceDao>())
            
            8 -> return InstancePreferenceStoreRepository(dataStoreFactory = scope.get<DataStoreFactory>())
            
            9 -> {
                // InstanceManager needs five bindings, among them InstanceRepository from id 7 and
                // HttpClientFactory from id 2. If any of the five is unregistered, the scope
                // lookup throws and no manager is returned.
                return InstanceManager(
                    instanceRepository = scope.get<InstanceRepository>(),
                    httpClientFactory = scope.get<HttpClientFactory>(),
                    migration = scope.get<CredentialMigrationUseCase>(),
                    logger = scope.get<Logger>(),
                    mokoStrings = scope.get<MokoStrings>(),
                )
            }
            
            10 -> return DownloadClientRepository(dao = scope.get<DownloadClientDao>())
            
            11 -> {
                // DownloadClientManager pairs the repository of id 10 with the HttpClientFactory
                // of id 2.
                return DownloadClientManager(
                    downloadClientRepository = scope.get<DownloadClientRepository>(),
                    httpClientFactory = scope.get<HttpClientFactory>(),
                )
            }
            
            12 -> {
                // Unlike the two managers above, MediaServerManager takes its DAO directly rather
                // than a repository.
                return MediaServerManager(
                    dao = scope.get<MediaServerIntegrationDao>(),
                    httpClientFactory = scope.get<HttpClientFactory>(),
                )
            }
            
            13 -> return CustomWebpageRepository(customWebpageDao = scope.get<CustomWebpageDao>())
            
            14 -> return WolDeviceRepository(dao = scope.get<WolDeviceDao>())
            
            15 -> {
                // TabManager also needs the CustomWebpageRepository of id 13, while
                // DashboardManager at id 16 takes only the preferences store.
                return TabManager(
                    defaultPreferencesStore = scope.get<DefaultPreferencesStore>(),
                    customWebpageRepository = scope.get<CustomWebpageRepository>(),
                )
            }
            
            16 -> return DashboardManager(defaultPreferencesStore = scope.get<DefaultPreferencesStore>())
            
            17 -> return ApplyCustomFilterItemUseCase()
            
            18 -> {
                // Ids 18 and 20 both wrap the DownloadClientRepository of id 10, so a missing DAO
                // binding makes either lookup fail.
                return GetDownloadClientByIdUseCase(downloadClientRepository = scope.get<DownloadClientRepository>())
            }
            
            
            20 -> {
                return ObserveSelectedDownloadClientsUseCase(downloadClientRepository = scope.get<DownloadClientRepository>())
            }
            
            21 -> {
                scope.get<DownloadClientRepository>(
                    DownloadClientRepository::class,
                    null,
                )
                return SetDownloadClientActiveUseCase()
            }
            
            22 -> {
                // Ids 22, 23 and 28 hand the InstanceManager of id 9 to their use cases. Building
                // any of them therefore also needs every binding that id 9 needs.
                return GetProwlarrIndexersStatusUseCase(scope.get<InstanceManager>())
            }
            
            23 -> {
                return GetProwlarrInstanceRepositoryUseCase(scope.get<InstanceManager>())
            }
            
            24 -> {
                // Ids 24 to 27 each resolve the CustomWebpageRepository of id 13 by type and pass
                // it as the only constructor argument.
                return AddCustomWebpageUseCase(scope.get<CustomWebpageRepository>())
            }
            
            25 -> {
                return UpdateCustomWebpageUseCase(scope.get<CustomWebpageRepository>())
            }
            
            26 -> {
                return DeleteCustomWebpageUseCase(scope.get<CustomWebpageRepository>())
            }
            
            27 -> {
                return GetCustomWebpageUseCase(scope.get<CustomWebpageRepository>())
            }
            
            28 -> {
                return ObserveScopedReposByTypeUseCase(scope.get<InstanceManager>())
            }
            
            else -> {
                // This branch is reached for 19, which has no branch of its own, for 29 and above,
                // and for negative ids. Each of these builds AddWolDeviceUseCase over the
                // WolDeviceRepository of id 14.
                return AddWolDeviceUseCase(scope.get<WolDeviceRepository>())
            }
        }
    }

}
