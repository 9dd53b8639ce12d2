/*
 * Maps a fixed classId to one of several two-argument behaviours. Most branches treat p1 as a Koin
 * Scope, resolve their dependencies from it and return a new use case, service, manager or
 * database builder, ignoring p2. Other branches compare the instance property of two repository
 * values and return a Boolean. Four branches show a localized rationale string through Compose,
 * taking a Composer and change flags. Because classId is a val, each object always performs the
 * same branch, and the arguments must match the types that branch casts to or the call throws a
 * ClassCastException.
 */
package com.ixdavo.arrmatey.di

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.room.Room
import com.ixdavo.arrmatey.arr.api.client.GenericClient
import com.ixdavo.arrmatey.arr.api.client.HttpClientFactory
import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.usecase.AddMediaItemUseCase
import com.ixdavo.arrmatey.arr.usecase.DownloadReleaseUseCase
import com.ixdavo.arrmatey.arr.usecase.GetLookupResultsUseCase
import com.ixdavo.arrmatey.arr.usecase.GetReleasesUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformLookupUseCase
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.repository.PlaybackMonitoringRepository
import com.ixdavo.arrmatey.instances.repository.SeerrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.TautulliRepository
import com.ixdavo.arrmatey.instances.usecase.CreateInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.DismissInfoCardUseCase
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.PlexAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.SeerrAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.SetInstanceActiveUseCase
import com.ixdavo.arrmatey.instances.usecase.TestInstanceConnectionUseCase
import com.ixdavo.arrmatey.instances.usecase.TestNewInstanceConnectionUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstanceUseCase
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.mediaserver.usecase.JellyfinQuickConnectUseCase
import com.ixdavo.arrmatey.mediaserver.usecase.ResolveSonarrEpisodeUseCase
import com.ixdavo.arrmatey.notifications.NotificationManager
import com.ixdavo.arrmatey.shared.MR
import com.ixdavo.arrmatey.shared.local_network_rationale_description
import com.ixdavo.arrmatey.shared.local_network_rationale_title
import com.ixdavo.arrmatey.shared.location_rationale_description_android
import com.ixdavo.arrmatey.shared.location_rationale_title
import com.ixdavo.arrmatey.utils.AESEncryptionManager
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.utils.mokoString
import dev.shivathapaa.logger.api.Logger
import org.koin.core.scope.Scope

// Shared two-argument lambda: classId selects a Koin definition, an equality check or a composable text.
public class ModulesExternalSyntheticLambda9(val classId: Byte) : Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on classId at every call. Only the comparison and composable branches read p2.
     * Every factory branch resolves its dependencies at call time, so a definition missing from
     * the scope fails here rather than when this object is created.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // classId is widened from Byte to Int before matching. Branches exist for 0 to 28 except
        // 8, and any other value, including 8 or a negative byte, reaches the else branch.
        when (classId.toInt()) {
            0 -> {
                // Each factory branch casts p1 to the Koin Scope, and get throws if no definition
                // exists for the requested type.
                val repository = (p1 as Scope).get<InstanceManager>()
                return ActivityQueueService(repository)
            }
            1 -> {
                val instanceRepository = (p1 as Scope).get<InstanceRepository>()
                val instancePrefStore = p1.get<InstancePreferenceStoreRepository>()
                // getOrNull makes the media server manager optional: if none is registered, null
                // is passed to the use case instead of failing the whole resolution.
                val mediaServerManager = p1.getOrNull(MediaServerManager::class) as MediaServerManager?
                return UpdateAllPreferencesUseCase(instanceRepository, instancePrefStore, mediaServerManager)
            }
            2 -> {
                val repository = (p1 as Scope).get<InstanceRepository>()
                return SetInstanceActiveUseCase(repository)
            }
            3 -> {
                val instanceManager = (p1 as Scope).get<InstanceManager>()
                return GetLookupResultsUseCase(instanceManager)
            }
            4 -> {
                val instanceManager = (p1 as Scope).get<InstanceManager>()
                return PerformLookupUseCase(instanceManager)
            }
            5 -> {
                val instanceManager = (p1 as Scope).get<InstanceManager>()
                val logger = p1.get<Logger>()
                return AddMediaItemUseCase()
            }
            6 -> {
                val instanceManager = (p1 as Scope).get<InstanceManager>()
                return GetReleasesUseCase(instanceManager)
            }
            7 -> {
                val instanceManager = (p1 as Scope).get<InstanceManager>()
                return DownloadReleaseUseCase(instanceManager)
            }
            9 -> {
                val manager = (p1 as Scope).get<InstanceManager>()
                return GetArrInstanceRepositoryUseCase(manager)
            }
            10 -> {
                val manager = (p1 as Scope).get<InstanceManager>()
                return TestInstanceConnectionUseCase(manager)
            }
            11 -> {
                // This connection test is built from the GenericClient rather than from the
                // InstanceManager used by case 10.
                val client = (p1 as Scope).get<GenericClient>()
                return TestNewInstanceConnectionUseCase(client)
            }
            12 -> {
                // Cases 12 to 14 share one shape: a single HttpClientFactory is resolved from the
                // scope and passed straight to the use case constructor.
                return SeerrAuthUseCase((p1 as Scope).get<HttpClientFactory>())
            }
            13 -> {
                return PlexAuthUseCase((p1 as Scope).get<HttpClientFactory>())
            }
            14 -> {
                return JellyfinQuickConnectUseCase((p1 as Scope).get<HttpClientFactory>())
            }
            15 -> {
                val instanceManager = (p1 as Scope).get<InstanceManager>()
                return ResolveSonarrEpisodeUseCase(instanceManager)
            }
            16 -> {
                val instanceRepository = (p1 as Scope).get<InstanceRepository>()
                // The preferences use case is itself resolved through the scope, so whatever
                // definition supplies it also settles its optional media server dependency.
                val prefUseCase = p1.get<UpdateAllPreferencesUseCase>()
                return CreateInstanceUseCase(instanceRepository, prefUseCase)
            }
            17 -> {
                val repository = (p1 as Scope).get<InstanceRepository>()
                return UpdateInstanceUseCase(repository)
            }
            18 -> {
                return DismissInfoCardUseCase((p1 as Scope).get<DefaultPreferencesStore>())
            }
            19 -> {
                // Both the Android Context and the MokoStrings resolver must be registered; if
                // either is missing, get throws before the manager is built.
                val context = (p1 as Scope).get<Context>()
                val strings = p1.get<MokoStrings>()
                return NotificationManager(context, strings)
            }
            20 -> {
                // Nothing is resolved from the scope here, and each call of this branch constructs
                // a new object.
                return AESEncryptionManager()
            }
            21 -> {
                // applicationContext is used so the path and builder rest on the application-wide
                // context rather than whichever context the scope holds, such as an Activity.
                val actualContext = (p1 as Scope).get<Context>().applicationContext
                // getDatabasePath places the name inside the app's private databases directory,
                // giving for example a path ending in databases/arrmatey_room.db. Its absolutePath
                // is then passed to Room as the name.
                val dbFile = actualContext.getDatabasePath("arrmatey_room.db")
                // The branch returns the Room builder, not a built database, so building happens
                // wherever this value is consumed.
                return Room.databaseBuilder<ArrMateyDatabase>(context = actualContext, name = dbFile.absolutePath)
            }
            22 -> {
                // Cases 22 and 23 both use nullable casts, so either repository may be null. Two
                // nulls compare as null == null, which is true, and a null repository against one
                // whose instance is X is true only if X is null.
                return (p1 as PlaybackMonitoringRepository?)?.instance == (p2 as PlaybackMonitoringRepository?)?.instance
            }
            23 -> {
                return (p1 as PlaybackMonitoringRepository?)?.instance == (p2 as PlaybackMonitoringRepository?)?.instance
            }
            24 -> {
                // Runs the composable content with the caller's composer and change flags.
                val content: @Composable () -> Unit = { Text(text = mokoString(MR.strings.local_network_rationale_title)) }
                // At runtime a @Composable lambda is invoked with a Composer and an Int of change
                // flags, which is what this cast relies on. p1 must be that Composer and p2 that
                // Int.
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
            25 -> {
                // Cases 25 to 27 repeat the pattern of case 24 with a different MR string, each
                // looked up through mokoString when the text is composed.
                val content: @Composable () -> Unit = { Text(text = mokoString(MR.strings.local_network_rationale_description)) }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
            26 -> {
                val content: @Composable () -> Unit = { Text(text = mokoString(MR.strings.location_rationale_title)) }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
            27 -> {
                val content: @Composable () -> Unit = { Text(text = mokoString(MR.strings.location_rationale_description_android)) }
                @Suppress("UNCHECKED_CAST")
                (content as (Composer, Int) -> Unit)(p1 as Composer, p2 as Int)
                return Unit
            }
            28 -> {
                // Unlike cases 22 and 23, both casts here are non-null, so a null argument throws
                // instead of being compared. Otherwise the result is true when both instance
                // values are equal.
                return (p1 as SeerrInstanceRepository).instance == (p2 as SeerrInstanceRepository).instance
            }
            else -> {
                // The fallback compares two nullable TautulliRepository values by instance, with
                // the same null handling as case 22. Any classId without its own branch therefore
                // expects Tautulli repositories or nulls as arguments.
                return (p1 as TautulliRepository?)?.instance == (p2 as TautulliRepository?)?.instance
            }
        }
    }
}
