/*
 * Builds one view model for each call to invoke, choosing the class by the byte id given to the
 * constructor. Every constructor argument is filled by asking the given Koin scope for an instance
 * of the needed type. Because the class implements Function2<Scope, ParametersHolder, Any>, an
 * instance can stand where Koin expects a definition lambda. The parameters holder is never read,
 * so nothing supplied at injection time reaches the view models. The result is typed Any, so the
 * caller must cast it to the class that matches the id.
 */
package com.ixdavo.arrmatey.di

import com.ixdavo.arrmatey.arr.viewmodel.ActivityQueueViewModel
import com.ixdavo.arrmatey.arr.viewmodel.AddInstanceViewModel
import com.ixdavo.arrmatey.arr.viewmodel.CalendarViewModel
import com.ixdavo.arrmatey.arr.viewmodel.CombinedDashboardViewModel
import com.ixdavo.arrmatey.arr.viewmodel.MoreScreenViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrIndexersViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ProwlarrSearchViewModel
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrViewModel
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientsViewModel
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadQueueViewModel
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerLibraryViewModel
import com.ixdavo.arrmatey.mediaserver.viewmodel.MediaServerSettingsViewModel
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringHistoryViewModel
import com.ixdavo.arrmatey.monitoring.viewmodel.MonitoringViewModel
import com.ixdavo.arrmatey.seerr.viewmodel.RequestsViewModel
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliStatsViewModel
import com.ixdavo.arrmatey.tautulli.viewmodel.TautulliUsersViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrActivityViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrHistoryViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUsersViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrViolationsViewModel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Koin factory for the view models of the view model module; [classId] selects which one is built.
 */
class ViewModelFactory(private val classId: Byte) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Each call constructs a fresh view model, so any sharing between two view models comes only
     * from how the scope resolves their dependencies. If the scope has no definition for one of
     * the requested types, Koin's get throws and no view model is returned.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        // Every constructor argument is resolved from the scope without a qualifier
        return when (classId) {
            // Ids 0 through 20 each name exactly one class. This mapping exists only in this when,
            // so the id a definition is created with must match its branch here.
            0.toByte() -> ActivityQueueViewModel(
                activityQueueService = scope.get(),
                getActivityTasksUseCase = scope.get(),
                instanceRepository = scope.get(),
                deleteQueueItemUseCase = scope.get(),
                instanceManager = scope.get(),
                executeArrCommandUseCase = scope.get()
            )

            // The testDownloadClientConnectionUseCase type is requested again by id 14, so its
            // definition serves both screens.
            1.toByte() -> DownloadClientsViewModel(
                observeDownloadClientsUseCase = scope.get(),
                observeSelectedDownloadClientsUseCase = scope.get(),
                testDownloadClientConnectionUseCase = scope.get(),
                deleteDownloadClientUseCase = scope.get(),
                setDownloadClientActiveUseCase = scope.get()
            )

            // Takes ten arguments. Several of them are also requested by other ids:
            // instanceManager by 0, deleteQueueItemUseCase by 0, wolDeviceRepository by 14 and
            // mediaServerManager by 12 and 13. Changing one of those definitions therefore affects
            // more than one view model.
            2.toByte() -> CombinedDashboardViewModel(
                instanceManager = scope.get(),
                downloadClientManager = scope.get(),
                downloadQueueService = scope.get(),
                calendarService = scope.get(),
                dashboardManager = scope.get(),
                defaultPreferencesStore = scope.get(),
                deleteQueueItemUseCase = scope.get(),
                wolDeviceRepository = scope.get(),
                logger = scope.get(),
                mediaServerManager = scope.get()
            )

            // Ids 3 and 4 both request getPlaybackMonitoringRepositoryUseCase, and only id 3 also
            // gets terminatePlaybackStreamUseCase.
            3.toByte() -> MonitoringViewModel(
                getPlaybackMonitoringRepositoryUseCase = scope.get(),
                terminatePlaybackStreamUseCase = scope.get()
            )

            // Takes a single dependency, the same type as the first argument of id 3.
            4.toByte() -> MonitoringHistoryViewModel(
                getPlaybackMonitoringRepositoryUseCase = scope.get()
            )

            // Ids 5, 6, 7, 10 and 11 all take tracearrInstanceRepository. Ids 5 and 6 also share
            // getTracearrStreamsUseCase.
            5.toByte() -> TracearrViewModel(
                tracearrInstanceRepository = scope.get(),
                getTracearrStreamsUseCase = scope.get(),
                getTracearrStatsTodayUseCase = scope.get(),
                tracearrHistoryUseCase = scope.get()
            )

            // Requests streams as well as history, which is the same use case type that id 5
            // receives.
            6.toByte() -> TracearrHistoryViewModel(
                tracearrInstanceRepository = scope.get(),
                getTracearrHistoryUseCase = scope.get(),
                getTracearrStreamsUseCase = scope.get()
            )

            // The third argument here is getUserStatsUseCase, without the Tracearr prefix used by
            // the other Tracearr branches.
            7.toByte() -> TracearrUsersViewModel(
                tracearrInstanceRepository = scope.get(),
                getTracearrUsersUseCase = scope.get(),
                getUserStatsUseCase = scope.get()
            )

            // Ids 8 and 9 each take exactly one dependency, and their parameter names differ from
            // each other.
            8.toByte() -> TautulliUsersViewModel(
                getInstanceRepositoryUseCase = scope.get()
            )

            9.toByte() -> TautulliStatsViewModel(
                tautulliInstanceRepositoryUseCase = scope.get()
            )

            // Ids 10 and 11 have the same shape: the shared instance repository plus one use case.
            10.toByte() -> TracearrViolationsViewModel(
                tracearrInstanceRepository = scope.get(),
                getTracearrViolationsUseCase = scope.get()
            )

            11.toByte() -> TracearrActivityViewModel(
                tracearrInstanceRepository = scope.get(),
                getTracearrActivityUseCase = scope.get()
            )

            // plexAuthUseCase is requested here and again by id 15.
            12.toByte() -> MediaServerSettingsViewModel(
                mediaServerManager = scope.get(),
                plexAuthUseCase = scope.get(),
                jellyfinQuickConnectUseCase = scope.get()
            )

            // Shares mediaServerManager with ids 2 and 12. It also shares
            // instancePreferenceStoreRepository and updateAllPreferencesUseCase with id 14.
            13.toByte() -> MediaServerLibraryViewModel(
               mediaServerManager = scope.get(),
                instancePreferenceStoreRepository = scope.get(),
                updateAllPreferencesUseCase = scope.get()
            )

            // MORE SCREEN
            14.toByte() -> MoreScreenViewModel(
                instanceRepository = scope.get(),
                downloadClientRepository = scope.get(),
                customWebpageRepository = scope.get(),
                wolDeviceRepository = scope.get(),
                testInstanceConnectionUseCase = scope.get(),
                testDownloadClientConnectionUseCase = scope.get(),
                defaultPreferencesStore = scope.get(),
                instancePreferenceStoreRepository = scope.get(),
                updateInstancePreferencesUseCase = scope.get(),
                updateAllPreferencesUseCase = scope.get()
            )

            // coreDataStore is also requested by id 16. Both branches receive whatever instance
            // the scope resolves for that type.
            15.toByte() -> AddInstanceViewModel(
                testNewInstanceConnectionUseCase = scope.get(),
                createInstanceUseCase = scope.get(),
                dismissInfoCardUseCase = scope.get(),
                seerrAuthUseCase = scope.get(),
                plexAuthUseCase = scope.get(),
                coreDataStore = scope.get()
            )

            // instanceRepository is also requested by ids 0 and 14.
            16.toByte() -> CalendarViewModel(
                getCalendarUseCase = scope.get(),
                updateCalendarFilterPreferenceUseCase = scope.get(),
                coreDataStore = scope.get(),
                instanceRepository = scope.get()
            )

            // Seven arguments, all resolved by type. If any two parameters ever share a type, both
            // receive the same resolution, because no qualifier is used.
            17.toByte() -> RequestsViewModel(
                getSeerrInstanceRepositoryUseCase = scope.get(),
                getCurrentSeerrUserUseCase = scope.get(),
                getRequestsUseCase = scope.get(),
                getIssuesUseCase = scope.get(),
                setRequestApprovalStatusUseCase = scope.get(),
                cancelRequestUseCase = scope.get(),
                removeSeerrMediaFileUseCase = scope.get()
            )

            // Four use cases, all resolved from the same scope as every other branch.
            18.toByte() -> BazarrViewModel(
                getBazarrLibraryUseCase = scope.get(),
                getBazarrInstanceRepositoryUseCase = scope.get(),
                refreshBazarrBadgesUseCase = scope.get(),
                resetBazarrProvidersUseCase = scope.get()
            )

            // Ids 19 and 20 are the two Prowlarr screens, but they share no dependency types.
            19.toByte() -> ProwlarrIndexersViewModel(
                getProwlarrIndexersUseCase = scope.get(),
                getProwlarrInstanceRepositoryUseCase = scope.get(),
                getProwlarrIndexersStatusUseCase = scope.get()
            )

            // Id 20 is the last explicit case. The ids 21 through 127 and every negative byte fall
            // through to the branch below. For example, classId 21 or -1 builds
            // DownloadQueueViewModel instead of failing.
            20.toByte() -> ProwlarrSearchViewModel(
                performProwlarrSearchUseCase = scope.get(),
                grabProwlarrReleaseUseCase = scope.get(),
                observeSelectedInstanceUseCase = scope.get()
            )

            // Any other id builds DownloadQueueViewModel
            else -> DownloadQueueViewModel(
                downloadClientRepository = scope.get(),
                downloadQueueService = scope.get(),
                pauseDownloadUseCase = scope.get(),
                resumeDownloadUseCase = scope.get(),
                deleteDownloadUseCase = scope.get(),
                updateDownloadClientPreferencesUseCase = scope.get(),
                observeDownloadClientPreferencesUseCase = scope.get()
            )
        }
    }
}
