/*
 * Builds objects for Koin from a one-byte classId: Koin calls invoke with a Scope and a
 * ParametersHolder, and the when expression picks one branch by classId and fills any constructor
 * arguments by looking up bindings in that scope. Apart from classId the factory keeps no state,
 * so one instance can answer repeated calls. The parameters argument is never read, so callers
 * cannot pass values through it; every dependency comes from the scope.
 */
package com.ixdavo.arrmatey.di

import com.ixdavo.arrmatey.arr.usecase.DeleteAudiobookFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteBookFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteMovieFileUseCase
import com.ixdavo.arrmatey.arr.usecase.GetAudiobookMetadataUseCase
import com.ixdavo.arrmatey.arr.usecase.GetAudiobookPreviewPathUseCase
import com.ixdavo.arrmatey.arr.usecase.GetBookEditionUseCase
import com.ixdavo.arrmatey.arr.usecase.GetBookHistoryUseCase
import com.ixdavo.arrmatey.arr.usecase.GetInstancePresencesUseCase
import com.ixdavo.arrmatey.backup.AesTransportEncryptor
import com.ixdavo.arrmatey.backup.usecase.ExportDataUseCase
import com.ixdavo.arrmatey.backup.usecase.ImportDataUseCase
import com.ixdavo.arrmatey.bazarr.usecase.DownloadBazarrSubtitleToDeviceUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrEpisodesUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrLibraryUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrMediaDetailsUseCase
import com.ixdavo.arrmatey.bazarr.usecase.PerformBazarrAutomaticSearchUseCase
import com.ixdavo.arrmatey.bazarr.usecase.RefreshBazarrBadgesUseCase
import com.ixdavo.arrmatey.bazarr.usecase.ResetBazarrProvidersUseCase
import com.ixdavo.arrmatey.database.CredentialMigrationUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.dao.CustomWebpageDao
import com.ixdavo.arrmatey.database.dao.InstanceDao
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.downloadclient.database.DownloadClientDao
import com.ixdavo.arrmatey.downloadclient.usecase.UpdateDownloadClientPreferencesUseCase
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveDownloadClientPreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveSelectedInstanceUseCase
import com.ixdavo.arrmatey.mediaserver.database.MediaServerIntegrationDao
import com.ixdavo.arrmatey.notifications.NotificationCleanupUseCase
import com.ixdavo.arrmatey.notifications.NotificationManager
import com.ixdavo.arrmatey.notifications.ScheduleNotificationUseCase
import com.ixdavo.arrmatey.seerr.usecase.CloseIssueUseCase
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.wol.repository.WolDeviceRepository
import com.ixdavo.arrmatey.wol.usecase.DeleteWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.GetWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.UpdateWolDeviceUseCase

import io.ktor.util.date.Month


import kotlinx.serialization.json.Json

import okio.ByteString

import org.koin.core.logger.EmptyLogger
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin factory definitions; classId selects which instance is built.
class ModuleFactory(
    private val classId: Byte
) : Function2<Scope, ParametersHolder, Any> {
    /**
     * Implements Function2 with an Any result, so the caller must cast the value back to the type
     * it registered for this classId.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // toInt sign-extends the byte, so a classId of 0x80 becomes -128; ids 0 to 28 have their
        // own branches, and any other value, negative ones included, falls through to the else
        // branch and yields a GetInstancePresencesUseCase.
        return when (classId.toInt()) {
            // Koin's get throws when no definition matches, so a missing WolDeviceRepository
            // binding makes this call fail rather than build a use case with no repository.
            0 -> UpdateWolDeviceUseCase(
                (scope.get<WolDeviceRepository>() as WolDeviceRepository)
            )

            // Gets its repository through the same lookup as the branches around it; whether they
            // share one repository object depends on how that binding is declared.
            1 -> DeleteWolDeviceUseCase(
                (scope.get<WolDeviceRepository>() as WolDeviceRepository)
            )

            2 -> GetWolDeviceUseCase(
                (scope.get<WolDeviceRepository>() as WolDeviceRepository)
            )

            // Passed by parameter name, so a change to the order of the constructor's parameters
            // does not break this call.
            3 -> CloseIssueUseCase(
                instanceManager = (scope.get<InstanceManager>() as InstanceManager)
            )

            4 -> NotificationCleanupUseCase(
                notificationManager = (scope.get<NotificationManager>() as NotificationManager)
            )

            // Both lookups run in the order written, so a missing NotificationManager fails before
            // MokoStrings is looked up.
            5 -> ScheduleNotificationUseCase(
                notificationManager = (scope.get<NotificationManager>() as NotificationManager),
                mokoStrings = (scope.get<MokoStrings>() as MokoStrings)
            )

            // These constructors take no arguments and touch no scope, so a missing binding can
            // never make these branches fail.
            6 -> DeleteBookFilesUseCase()
            7 -> DeleteMovieFileUseCase()
            8 -> DeleteAudiobookFileUseCase()
            9 -> {
                // The resolved manager is not passed on
                scope.get<InstanceManager>() as InstanceManager
                ByteString.Companion
            }

            10 -> {
                // The resolved manager is not passed on
                scope.get<InstanceManager>() as InstanceManager
                EmptyLogger()
            }

            11 -> GetBookEditionUseCase()
            12 -> GetBookHistoryUseCase()
            // Both preference use cases, 13 and 14, resolve the same DefaultPreferencesStore type;
            // 13 passes it by name and 14 by position.
            13 -> UpdateDownloadClientPreferencesUseCase(
                preferencesStore = (scope.get<DefaultPreferencesStore>() as DefaultPreferencesStore)
            )

            14 -> ObserveDownloadClientPreferencesUseCase(
                (scope.get<DefaultPreferencesStore>() as DefaultPreferencesStore)
            )

            15 -> {
                // The resolved manager is not passed on
                scope.get<InstanceManager>() as InstanceManager
                Month.Companion
            }

            // Like 3, this resolves InstanceManager directly rather than through a use case.
            16 -> GetAudiobookPreviewPathUseCase(
                instanceManager = (scope.get<InstanceManager>() as InstanceManager)
            )

            17 -> GetAudiobookMetadataUseCase()
            18 -> GetBazarrLibraryUseCase()
            19 -> RefreshBazarrBadgesUseCase()
            // The InstanceRepository binding is what fills its one argument.
            20 -> ObserveSelectedInstanceUseCase(
                (scope.get<InstanceRepository>() as InstanceRepository)
            )

            21 -> ResetBazarrProvidersUseCase()
            // Bazarr branches 22, 23 and 25 get their repository through the
            // GetBazarrInstanceRepositoryUseCase binding, not through InstanceRepository or
            // InstanceManager.
            22 -> GetBazarrMediaDetailsUseCase(
                getInstanceRepositoryUseCase = (scope.get<GetBazarrInstanceRepositoryUseCase>() as GetBazarrInstanceRepositoryUseCase)
            )

            23 -> GetBazarrEpisodesUseCase(
                getInstanceRepositoryUseCase = (scope.get<GetBazarrInstanceRepositoryUseCase>() as GetBazarrInstanceRepositoryUseCase)
            )

            24 -> PerformBazarrAutomaticSearchUseCase()
            // Resolves three bindings in the order written; any one missing makes Koin's get throw
            // before the use case is built.
            25 -> DownloadBazarrSubtitleToDeviceUseCase(
                getInstanceRepositoryUseCase = (scope.get<GetBazarrInstanceRepositoryUseCase>() as GetBazarrInstanceRepositoryUseCase),
                notificationManager = (scope.get<NotificationManager>() as NotificationManager),
                strings = (scope.get<MokoStrings>() as MokoStrings)
            )

            // The DefaultPreferencesStore is passed as root; a missing DAO or store binding makes
            // the lookup throw.
            26 -> CredentialMigrationUseCase(
                instanceDao = (scope.get<InstanceDao>() as InstanceDao),
                        downloadClientDao = (scope.get<DownloadClientDao>() as DownloadClientDao),
                root = (scope.get<DefaultPreferencesStore>() as DefaultPreferencesStore)
            )

            // MediaServerIntegrationDao is the only lookup through getOrNull, so when no such
            // binding exists the use case still builds with mediaServerDao set to null, while the
            // six other lookups must all succeed.
            27 -> ExportDataUseCase(
                instanceDao = (scope.get<InstanceDao>() as InstanceDao),
                        downloadClientDao = (scope.get<DownloadClientDao>() as DownloadClientDao),
                        customWebpageDao = (scope.get<CustomWebpageDao>() as CustomWebpageDao),
                        preferencesRepository = (scope.get<InstancePreferenceStoreRepository>() as InstancePreferenceStoreRepository),
                        root = (scope.get<DefaultPreferencesStore>() as DefaultPreferencesStore),
                        transportEncryptor = (scope.get<AesTransportEncryptor>() as AesTransportEncryptor),
                mediaServerDao = (scope.getOrNull(MediaServerIntegrationDao::class) as MediaServerIntegrationDao?)
            )

            // Takes the same bindings as the export branch plus the Json instance from the scope,
            // and likewise accepts a null MediaServerIntegrationDao when that binding is absent.
            28 -> ImportDataUseCase(
                instanceDao = (scope.get<InstanceDao>() as InstanceDao),
                        downloadClientDao = (scope.get<DownloadClientDao>() as DownloadClientDao),
                        customWebpageDao = (scope.get<CustomWebpageDao>() as CustomWebpageDao),
                        preferencesRepository = (scope.get<InstancePreferenceStoreRepository>() as InstancePreferenceStoreRepository),
                        root = (scope.get<DefaultPreferencesStore>() as DefaultPreferencesStore),
                        transportEncryptor = (scope.get<AesTransportEncryptor>() as AesTransportEncryptor),
                        json = (scope.get<Json>() as Json),
                mediaServerDao = (scope.getOrNull(MediaServerIntegrationDao::class) as MediaServerIntegrationDao?)
            )

            else -> GetInstancePresencesUseCase()
        }
    }
}
