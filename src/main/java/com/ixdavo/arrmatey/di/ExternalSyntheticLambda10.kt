/*
 * Builds this app's services and use cases for the Koin container, and compares instance
 * repositories, all through one invoke that switches on a byte tag. For a factory tag, the first
 * argument is the Koin Scope and the second is the ParametersHolder. Each needed dependency is
 * pulled with scope.get, so every requested type must have a definition reachable from that scope
 * when the branch runs. Tags 1 to 3 instead take two repositories and return a Boolean from
 * comparing their instance values. Any tag not matched by 0 to 28 falls through to the branch that
 * builds GetUnifiedMediaDetailsUseCase.
 */
package com.ixdavo.arrmatey.di

import com.ixdavo.arrmatey.arr.service.CalendarService
import com.ixdavo.arrmatey.arr.usecase.AddMediaItemUseCase
import com.ixdavo.arrmatey.arr.usecase.ApplyCustomFilterItemUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteAlbumFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteEpisodeFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteQueueItemUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteSeasonFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.ExecuteArrCommandUseCase
import com.ixdavo.arrmatey.arr.usecase.GetActivityTasksUseCase
import com.ixdavo.arrmatey.arr.usecase.GetCalendarUseCase
import com.ixdavo.arrmatey.arr.usecase.GetEpisodeHistoryUseCase
import com.ixdavo.arrmatey.arr.usecase.GetLibraryUseCase
import com.ixdavo.arrmatey.arr.usecase.GetMediaDetailsUseCase
import com.ixdavo.arrmatey.arr.usecase.GetProwlarrIndexersUseCase
import com.ixdavo.arrmatey.arr.usecase.GetUnifiedMediaDetailsUseCase
import com.ixdavo.arrmatey.arr.usecase.GrabProwlarrReleaseUseCase
import com.ixdavo.arrmatey.arr.usecase.ManualImportUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformAutomaticSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformProwlarrSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformRefreshUseCase
import com.ixdavo.arrmatey.arr.usecase.SmartAddMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.ToggleMonitorUseCase
import com.ixdavo.arrmatey.arr.usecase.UpdateMediaUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrEpisodesUseCase
import com.ixdavo.arrmatey.bazarr.usecase.GetBazarrMediaDetailsUseCase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.datastore.InstancePreferenceStoreRepository
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.service.DownloadQueueService
import com.ixdavo.arrmatey.instances.repository.ArrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.BazarrInstanceRepository
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.DeleteInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetInstanceByIdUseCase
import com.ixdavo.arrmatey.instances.usecase.GetSeerrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateCalendarFilterPreferenceUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.notifications.NotificationCleanupUseCase
import com.ixdavo.arrmatey.notifications.ScheduleNotificationUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMediaDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMovieRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrTvRatingsUseCase

import dev.shivathapaa.logger.api.Logger

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin definition factories and repository comparators, selected by [classId].
 */
public class ExternalSyntheticLambda10(
    public val classId: Byte
) : Function2<Any?, Any?, Any?> {
    /**
     * Returns Any? so one class can serve both as a two-argument definition lambda and as an
     * equality check; callers must cast the result to the type their tag produces, such as Boolean
     * for tags 1 to 3.
     */
    public override fun invoke(first: Any?, second: Any?): Any? {
        // The Byte is widened to Int before matching, so negative tags and tags 29 to 127 all
        // reach the else branch; for example, tag -1 builds GetUnifiedMediaDetailsUseCase.
        when (classId.toInt()) {
            0 -> {
                // These unchecked casts throw ClassCastException if the arguments do not have
                // these types; the holder is cast but never read, so no runtime parameters reach
                // any constructor.
                val scope = first as Scope
                val holder = second as ParametersHolder
                // The three collaborators are resolved from the scope in constructor order, and
                // each resolution happens on every invocation of this tag.
                return CalendarService(
                    scope.get<InstanceManager>(),
                    scope.get<NotificationCleanupUseCase>(),
                    scope.get<ScheduleNotificationUseCase>()
                )
            }
            1 -> {
                val repository = first as ArrInstanceRepository
                val other = second as ArrInstanceRepository
                // Equality is delegated to the instance property's own equals, so two distinct
                // repository objects wrapping equal instances compare true.
                return repository.instance == other.instance
            }
            2 -> {
                val repository = first as ArrInstanceRepository
                val other = second as ArrInstanceRepository
                // This branch casts and compares in exactly the same way as tag 1, so both tags
                // return the same answer for the same pair.
                return repository.instance == other.instance
            }
            3 -> {
                // The nullable casts let null arguments through, and the safe calls turn a null
                // repository into a null instance. Two nulls compare true, and a null compares
                // true against a repository only when that repository's instance is null.
                val repository = first as BazarrInstanceRepository?
                val other = second as BazarrInstanceRepository?
                return repository?.instance == other?.instance
            }
            4 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // GetInstanceByIdUseCase and DeleteInstanceUseCase both take InstanceRepository,
                // the database-level repository rather than InstanceManager.
                return GetInstanceByIdUseCase(
                    scope.get<InstanceRepository>()
                )
            }
            5 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // This is the only factory here that needs a Logger, and it also depends on
                // ApplyCustomFilterItemUseCase being defined in the container.
                return GetLibraryUseCase(
                    scope.get<InstanceManager>(),
                    scope.get<InstancePreferenceStoreRepository>(),
                    scope.get<ApplyCustomFilterItemUseCase>(),
                    scope.get<Logger>()
                )
            }
            6 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return DeleteInstanceUseCase(
                    scope.get<InstanceRepository>()
                )
            }
            7 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // No dependency is resolved for this use case or for the other no-argument
                // constructors below, so the scope is cast but unused in those branches.
                return DeleteSeasonFilesUseCase()
            }
            8 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return ToggleMonitorUseCase()
            }
            9 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return PerformAutomaticSearchUseCase()
            }
            10 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return UpdateMediaUseCase()
            }
            11 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return DeleteMediaUseCase()
            }
            12 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return GetEpisodeHistoryUseCase()
            }
            13 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return DeleteEpisodeFileUseCase()
            }
            14 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // Tags 14 to 16 and 21 to 23 each pass only the InstanceManager, resolved afresh
                // from the scope on every call.
                return DeleteQueueItemUseCase(
                    scope.get<InstanceManager>()
                )
            }
            15 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return ManualImportUseCase(
                    scope.get<InstanceManager>()
                )
            }
            16 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return GetMediaDetailsUseCase(
                    scope.get<InstanceManager>()
                )
            }
            17 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return PerformRefreshUseCase()
            }
            18 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // The command use case receives the repository-lookup use case rather than the
                // InstanceManager directly.
                return ExecuteArrCommandUseCase(
                    scope.get<GetArrInstanceRepositoryUseCase>()
                )
            }
            19 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // Requires a CalendarService definition, the same type that tag 0 constructs, to
                // be resolvable when this runs.
                return GetCalendarUseCase(
                    scope.get<CalendarService>()
                )
            }
            20 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return DeleteAlbumFilesUseCase()
            }
            21 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return GetProwlarrIndexersUseCase(
                    scope.get<InstanceManager>()
                )
            }
            22 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return PerformProwlarrSearchUseCase(
                    scope.get<InstanceManager>()
                )
            }
            23 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return GrabProwlarrReleaseUseCase(
                    scope.get<InstanceManager>()
                )
            }
            24 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // DownloadQueueService is given DownloadClientManager rather than InstanceManager.
                return DownloadQueueService(
                    scope.get<DownloadClientManager>()
                )
            }
            25 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // Calendar filter updates go through DefaultPreferencesStore, while tag 28 uses
                // InstancePreferenceStoreRepository.
                return UpdateCalendarFilterPreferenceUseCase(
                    scope.get<DefaultPreferencesStore>()
                )
            }
            26 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return GetSeerrInstanceRepositoryUseCase(
                    scope.get<InstanceManager>()
                )
            }
            27 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // Resolved but not passed on to the use case.
                scope.get<AddMediaItemUseCase>()
                // Because the scope.get call above still runs, this branch fails whenever
                // AddMediaItemUseCase cannot be resolved, even though the built object never
                // receives it.
                return SmartAddMediaUseCase()
            }
            28 -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                return UpdateInstancePreferencesUseCase(
                    scope.get<InstancePreferenceStoreRepository>()
                )
            }
            else -> {
                val scope = first as Scope
                val holder = second as ParametersHolder
                // This branch also handles every unmatched tag. It resolves seven use cases,
                // including GetMediaDetailsUseCase (the type tag 16 constructs), so a missing
                // definition for any one of them makes construction fail.
                return GetUnifiedMediaDetailsUseCase(
                    scope.get<GetMediaDetailsUseCase>(),
                    scope.get<GetSeerrMediaDetailsUseCase>(),
                    scope.get<GetBazarrMediaDetailsUseCase>(),
                    scope.get<GetBazarrEpisodesUseCase>(),
                    scope.get<GetSeerrMovieRatingsUseCase>(),
                    scope.get<GetSeerrTvRatingsUseCase>(),
                    scope.get<GetActivityTasksUseCase>()
                )
            }
        }
    }
}
