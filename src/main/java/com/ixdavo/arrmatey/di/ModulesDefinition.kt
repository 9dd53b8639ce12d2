/*
 * Builds the Koin dependency graph for the app: DAO singletons read off ArrMateyDatabase, view
 * model definitions that mix caller-supplied parameters with dependencies resolved by get(), a
 * MokoStrings singleton, and a use case module registered through singleBuiltBy. sharedBaseModules
 * holds the hand-written modules in a fixed order, and the named modules below slice it by
 * position: the first entry goes into databaseModule, the last becomes resourcesModule, and
 * everything between goes into viewModelModule. Top-level properties initialise in file order, so
 * sharedBaseModules is filled before those slices are taken. The other named modules get their
 * definitions by running numbered pieces against themselves.
 */
package com.ixdavo.arrmatey.di

import com.ixdavo.arrmatey.arr.api.model.ArrMedia
import com.ixdavo.arrmatey.arr.api.model.ArrSeries
import com.ixdavo.arrmatey.arr.api.model.Book
import com.ixdavo.arrmatey.arr.api.model.Episode
import com.ixdavo.arrmatey.arr.api.model.QueueItem
import com.ixdavo.arrmatey.arr.viewmodel.ArrInstanceDashboardViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ArrMediaViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ArrSearchViewModel
import com.ixdavo.arrmatey.arr.viewmodel.BookDetailsViewModel
import com.ixdavo.arrmatey.arr.viewmodel.EditInstanceViewModel
import com.ixdavo.arrmatey.arr.viewmodel.EpisodeDetailsViewModel
import com.ixdavo.arrmatey.arr.viewmodel.InstancesViewModel
import com.ixdavo.arrmatey.arr.viewmodel.InteractiveSearchViewModel
import com.ixdavo.arrmatey.arr.viewmodel.ManualImportViewModel
import com.ixdavo.arrmatey.arr.viewmodel.MediaPreviewViewModel
import com.ixdavo.arrmatey.arr.viewmodel.UnifiedLibraryViewModel
import com.ixdavo.arrmatey.backup.viewmodel.BackupViewModel
import com.ixdavo.arrmatey.bazarr.api.model.BazarrMediaType
import com.ixdavo.arrmatey.bazarr.state.BazarrMediaTarget
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrDetailsViewModel
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrMediaSubtitlesViewModel
import com.ixdavo.arrmatey.bazarr.viewmodel.BazarrSubtitleSearchViewModel
import com.ixdavo.arrmatey.compose.utils.ReleaseFilterBy
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.discover.viewmodel.UnifiedSearchViewModel
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientDashboardViewModel
import com.ixdavo.arrmatey.downloadclient.viewmodel.DownloadClientSettingsViewModel
import com.ixdavo.arrmatey.instances.model.InstanceType
import com.ixdavo.arrmatey.mediaserver.model.MediaServerType
import com.ixdavo.arrmatey.seerr.api.model.MediaIssuePackage
import com.ixdavo.arrmatey.seerr.api.model.RequestType
import com.ixdavo.arrmatey.seerr.viewmodel.IssueDetailsViewModel
import com.ixdavo.arrmatey.seerr.viewmodel.SeerrMediaDetailsViewModel
import com.ixdavo.arrmatey.tracearr.viewmodel.TracearrUserViewModel
import com.ixdavo.arrmatey.utils.MokoStrings
import com.ixdavo.arrmatey.viewmodel.UnifiedMediaDetailsViewModel
import com.ixdavo.arrmatey.webpage.viewmodel.CustomWebpageConfigurationViewModel
import com.ixdavo.arrmatey.webpage.viewmodel.CustomWebpageViewerViewModel
import com.ixdavo.arrmatey.wol.viewmodel.WolDeviceConfigurationViewModel

import org.koin.core.module.Module
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import com.ixdavo.arrmatey.arr.usecase.AddMediaItemUseCase
import com.ixdavo.arrmatey.arr.usecase.ApplyCustomFilterItemUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteAlbumFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteAudiobookFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteBookFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteEpisodeFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteMovieFileUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteQueueItemUseCase
import com.ixdavo.arrmatey.arr.usecase.DeleteSeasonFilesUseCase
import com.ixdavo.arrmatey.arr.usecase.DownloadReleaseUseCase
import com.ixdavo.arrmatey.arr.usecase.ExecuteArrCommandUseCase
import com.ixdavo.arrmatey.arr.usecase.GetActivityTasksUseCase
import com.ixdavo.arrmatey.arr.usecase.GetAudiobookMetadataUseCase
import com.ixdavo.arrmatey.arr.usecase.GetAudiobookPreviewPathUseCase
import com.ixdavo.arrmatey.arr.usecase.GetBookEditionUseCase
import com.ixdavo.arrmatey.arr.usecase.GetBookHistoryUseCase
import com.ixdavo.arrmatey.arr.usecase.GetCalendarUseCase
import com.ixdavo.arrmatey.arr.usecase.GetEpisodeHistoryUseCase
import com.ixdavo.arrmatey.arr.usecase.GetInstancePresencesUseCase
import com.ixdavo.arrmatey.arr.usecase.GetLibraryUseCase
import com.ixdavo.arrmatey.arr.usecase.GetLookupResultsUseCase
import com.ixdavo.arrmatey.arr.usecase.GetMediaDetailsUseCase
import com.ixdavo.arrmatey.arr.usecase.GetProwlarrIndexersStatusUseCase
import com.ixdavo.arrmatey.arr.usecase.GetProwlarrIndexersUseCase
import com.ixdavo.arrmatey.arr.usecase.GetReleasesUseCase
import com.ixdavo.arrmatey.arr.usecase.GetUnifiedMediaDetailsUseCase
import com.ixdavo.arrmatey.arr.usecase.GrabProwlarrReleaseUseCase
import com.ixdavo.arrmatey.arr.usecase.ManualImportUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformAutomaticSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformLookupUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformProwlarrSearchUseCase
import com.ixdavo.arrmatey.arr.usecase.PerformRefreshUseCase
import com.ixdavo.arrmatey.arr.usecase.SmartAddMediaUseCase
import com.ixdavo.arrmatey.arr.usecase.ToggleMonitorUseCase
import com.ixdavo.arrmatey.arr.usecase.UpdateMediaUseCase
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
import com.ixdavo.arrmatey.discover.usecase.GlobalSearchUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.CreateDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.DeleteDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.DeleteDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.GetDownloadClientByIdUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ObserveDownloadClientsUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ObserveSelectedDownloadClientsUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.PauseDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ResumeDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.SetDownloadClientActiveUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.TestDownloadClientConnectionUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.UpdateDownloadClientPreferencesUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.UpdateDownloadClientUseCase
import com.ixdavo.arrmatey.instances.usecase.CreateInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.DeleteInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.DismissInfoCardUseCase
import com.ixdavo.arrmatey.instances.usecase.GetArrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetBazarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetInstanceByIdUseCase
import com.ixdavo.arrmatey.instances.usecase.GetPlaybackMonitoringRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetProwlarrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetSeerrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetTautulliInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.GetTracearrInstanceRepositoryUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveAllInstancesByTypeUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveAllInstancesUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveDownloadClientPreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveInstancePreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveScopedReposByTypeUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveSelectedInstanceUseCase
import com.ixdavo.arrmatey.instances.usecase.PlexAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.SeerrAuthUseCase
import com.ixdavo.arrmatey.instances.usecase.SetInstanceActiveUseCase
import com.ixdavo.arrmatey.instances.usecase.TestInstanceConnectionUseCase
import com.ixdavo.arrmatey.instances.usecase.TestNewInstanceConnectionUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateAllPreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateCalendarFilterPreferenceUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstancePreferencesUseCase
import com.ixdavo.arrmatey.instances.usecase.UpdateInstanceUseCase
import com.ixdavo.arrmatey.mediaserver.usecase.JellyfinQuickConnectUseCase
import com.ixdavo.arrmatey.mediaserver.usecase.ResolveSonarrEpisodeUseCase
import com.ixdavo.arrmatey.monitoring.usecase.TerminatePlaybackStreamUseCase
import com.ixdavo.arrmatey.notifications.NotificationCleanupUseCase
import com.ixdavo.arrmatey.notifications.ScheduleNotificationUseCase
import com.ixdavo.arrmatey.seerr.usecase.CancelRequestUseCase
import com.ixdavo.arrmatey.seerr.usecase.ClearSeerrMediaDataUseCase
import com.ixdavo.arrmatey.seerr.usecase.CloseIssueUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetCurrentSeerrUserUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetDiscoverMoviesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetDiscoverTvUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetIssueDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetIssuesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetPersonCreditsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetRecommendationsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetRequestsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMediaDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMovieRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrTvRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSimilarUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetTrendingUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetUpcomingMoviesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetUpcomingTvUseCase
import com.ixdavo.arrmatey.seerr.usecase.MarkSeerrMediaAsAvailableUseCase
import com.ixdavo.arrmatey.seerr.usecase.RemoveSeerrMediaFileUseCase
import com.ixdavo.arrmatey.seerr.usecase.SetRequestApprovalStatusUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitIssueCommentUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitIssueUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitRequestUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrActivityUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrHistoryUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrStatsTodayUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrStreamsUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrUsersUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetTracearrViolationsUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetUserDetailUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetUserHistoryUseCase
import com.ixdavo.arrmatey.tracearr.usecase.GetUserStatsUseCase
import com.ixdavo.arrmatey.webpage.usecase.AddCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.DeleteCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.GetCustomWebpageUseCase
import com.ixdavo.arrmatey.webpage.usecase.UpdateCustomWebpageUseCase
import com.ixdavo.arrmatey.wol.usecase.AddWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.DeleteWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.GetWolDeviceUseCase
import com.ixdavo.arrmatey.wol.usecase.UpdateWolDeviceUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The order of entries matters because the modules below read this list by position.
 * databaseModule takes first(), resourcesModule takes last(), and viewModelModule includes
 * everything in between. A new view model module must therefore go after the database entry and
 * before the strings entry. The list is mutable, but the slices are taken once, when this file's
 * top-level properties initialise, so later additions are not seen by them.
 */
val sharedBaseModules: MutableList<Module> = mutableListOf(

    // Database
    module {
        // None of these modules define ArrMateyDatabase, so another module loaded into the same
        // Koin application must provide it. Otherwise the first request for any DAO throws.
        // Because each definition is a single, each DAO is read once and the same object goes to
        // every consumer.
        single { get<ArrMateyDatabase>().downloadClientDao }
        single { get<ArrMateyDatabase>().customWebpageDao }
        single { get<ArrMateyDatabase>().wolDeviceDao }
        single { get<ArrMateyDatabase>().mediaServerIntegrationDao }
    },

    // DownloadClient ViewModels
    module {
        // The destructured lambda casts the first parametersOf value to a non-null Long. A call
        // with no parameter, or with an id of another type, therefore fails when the view model is
        // resolved. The trailing get() is resolved by the type the constructor declares at that
        // position.
        viewModel { (clientId: Long) -> DownloadClientDashboardViewModel(clientId, get()) }
        // Unlike the dashboard, the settings view model takes a nullable id, so callers may pass
        // null as the only parameter. The six get() calls fill the remaining constructor slots by
        // position, and each is resolved by the type declared there.
        viewModel { (clientId: Long?) ->
            DownloadClientSettingsViewModel(clientId, get(), get(), get(), get(), get(), get())
        }
    },

    // Configuration ViewModels
    module {
        // Named arguments bind each use case to its parameter by name, so reordering the
        // constructor cannot silently swap two dependencies. deviceId may be null.
        viewModel { (deviceId: Long?) ->
            WolDeviceConfigurationViewModel(
                deviceId = deviceId,
                getWolDeviceUseCase = get(),
                addWolDeviceUseCase = get(),
                updateWolDeviceUseCase = get(),
                deleteWolDeviceUseCase = get()
            )
        }
        // The repository is resolved by type like the use cases. The nullable webpageId is passed
        // straight through to the constructor.
        viewModel { (webpageId: Long?) ->
            CustomWebpageConfigurationViewModel(
                webpageId = webpageId,
                webpageRepository = get(),
                addCustomWebpageUseCase = get(),
                updateCustomWebpageUseCase = get(),
                deleteCustomWebpageUseCase = get()
            )
        }
        // The viewer requires a concrete webpage id, unlike the configuration screen above, which
        // accepts null.
        viewModel { (webpageId: Long) -> CustomWebpageViewerViewModel(webpageId, get(), get()) }
    },

    // Issues
    module {
        // The caller hands over the whole MediaIssuePackage as the only parameter. The five
        // arguments after it come from the graph, matched by the constructor's declared types.
        viewModel { (issuePackage: MediaIssuePackage) ->
            IssueDetailsViewModel(issuePackage, get(), get(), get(), get(), get())
        }
    },

    module {
        // Each request builds a view model for the given instanceId and requestType.
        viewModel { (instanceId: Long, requestType: RequestType) ->
            SeerrMediaDetailsViewModel(
                instanceId = instanceId,
                requestType = requestType,
                seerrInstanceRepository = get(),
                getSeerrMediaDetails = get(),
                updateSeerrRequestStatus = get(),
                deleteMyRequest = get(),
                getSeerrTvRatings = get(),
                getSeerrMovieRatings = get(),
                submitIssue = get(),
                submitRequest = get(),
                getPersonCredits = get()
            )
        }
    },

    // Arr ViewModels
    module {
        // This reads the raw ParametersHolder instead of destructuring it, so callers may pass
        // either one InstanceType or a List of them as the first parameter. Example: a list
        // holding two instance types and one string yields just those two types. Any other first
        // value, such as null, yields an empty list. A call with no parameters at all throws an
        // index error on values[0].
        viewModel { parameters ->
            // The first parameter is either a single instance type or a list of them
            val instanceTypes: List<InstanceType> = when (val value = parameters.values[0]) {
                is List<*> -> value.filterIsInstance<InstanceType>()
                is InstanceType -> listOf(value)
                else -> emptyList()
            }
            // Fifteen get() calls follow the instance types and are matched to the constructor by
            // position and declared type. Adding a constructor dependency therefore needs one more
            // get() here.
            ArrMediaViewModel(
                instanceTypes,
                get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(), get()
            )
        }
        // This repeats the normalisation above for a second view model. A change to the accepted
        // parameter shapes has to be made in both places, or the two screens will accept different
        // inputs.
        viewModel { parameters ->
            // The first parameter is either a single instance type or a list of them
            val instanceTypes: List<InstanceType> = when (val value = parameters.values[0]) {
                is List<*> -> value.filterIsInstance<InstanceType>()
                is InstanceType -> listOf(value)
                else -> emptyList()
            }
            // Only three dependencies come from the graph here, after the normalised instance type
            // list.
            InstancesViewModel(instanceTypes, get(), get(), get())
        }
        // Parameters come in the order instanceType, then instanceId, and the id may be null.
        // Swapping the two at the call site makes the cast fail on resolution.
        viewModel { (instanceType: InstanceType, instanceId: Long?) ->
            ArrSearchViewModel(instanceType, instanceId, get(), get(), get(), get(), get())
        }
        // The caller passes the media object itself together with its instance type. The eight
        // arguments after them are resolved from the graph.
        viewModel { (media: ArrMedia, instanceType: InstanceType) ->
            MediaPreviewViewModel(media, instanceType, get(), get(), get(), get(), get(), get(), get(), get())
        }
        // Three positional parameters, in this exact order: the instance type, the release filter,
        // and an optional media id.
        viewModel { (instanceType: InstanceType, filterBy: ReleaseFilterBy, mediaId: Long?) ->
            InteractiveSearchViewModel(instanceType, filterBy, mediaId, get(), get(), get(), get())
        }
        // Parameters are parsed by hand so the instance id may arrive as any Number and the series
        // may be left out. Example: parametersOf(7, episode) gives instanceId 7L and series null,
        // while parametersOf(7L, episode, series) passes the series through. The ninth and
        // eleventh graph arguments use getOrNull(), so the view model is still built, with null in
        // those slots, when no definition of those types is loaded.
        viewModel { parameters ->
            val values = parameters.values
            val instanceId = (values[0] as Number).toLong()
            // The episode is required. A missing second value throws an index error, and a value
            // of another type throws ClassCastException.
            val episode = values[1] as Episode
            // The series is optional
            val series = values.getOrNull(2) as ArrSeries?
            EpisodeDetailsViewModel(
                instanceId,
                episode,
                get(), get(), get(), get(), get(), get(), get(), get(),
                getOrNull(),
                get(),
                getOrNull(),
                series
            )
        }
        // The instance id comes first and the Book second. Six dependencies follow from the graph.
        viewModel { (instanceId: Long, book: Book) ->
            BookDetailsViewModel(instanceId, book, get(), get(), get(), get(), get(), get())
        }
        // Only an instance id is taken; the seven other arguments are resolved by type.
        viewModel { (instanceId: Long) ->
            EditInstanceViewModel(instanceId, get(), get(), get(), get(), get(), get(), get())
        }
        // Like the edit screen, this is keyed by a single instance id.
        viewModel { (instanceId: Long) ->
            ArrInstanceDashboardViewModel(instanceId, get(), get(), get(), get(), get())
        }
        // The queue item chosen by the caller is the only parameter; two dependencies follow.
        viewModel { (queueItem: QueueItem) -> ManualImportViewModel(queueItem, get(), get()) }
        // No parameters are taken, so this view model can be obtained with a plain lookup and no
        // parametersOf.
        viewModel {
            // There are seventeen constructor arguments. The sixteenth uses getOrNull(), so a
            // missing definition for that type yields null instead of throwing. Every other
            // argument must be resolvable.
            UnifiedLibraryViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(),
                getOrNull(), get()
            )
        }
    },

    // Bazarr ViewModels
    module {
        // Both subtitle view models take the same BazarrMediaTarget parameter, so one target value
        // can open either screen.
        viewModel { (target: BazarrMediaTarget) -> BazarrSubtitleSearchViewModel(target, get()) }
        viewModel { (target: BazarrMediaTarget) -> BazarrMediaSubtitlesViewModel(target, get(), get()) }
        // The id comes first and the media type second. Five dependencies are resolved from the
        // graph.
        viewModel { (id: Long, mediaType: BazarrMediaType) ->
            BazarrDetailsViewModel(id, mediaType, get(), get(), get(), get(), get())
        }
    },

    // Tracearr ViewModels
    module {
        // The Tracearr user is addressed by a String id, not by a Long like the other screens.
        viewModel { (userId: String) -> TracearrUserViewModel(userId, get(), get(), get(), get()) }
    },

    // Backup
    module {
        // The sixth argument is optional through getOrNull(). All the others must be defined, or
        // resolution throws.
        viewModel { BackupViewModel(get(), get(), get(), get(), get(), getOrNull(), get()) }
    },

    module {
        // The fourth dependency is optional through getOrNull(), so search still builds when that
        // type is absent from the loaded modules.
        viewModel { UnifiedSearchViewModel(get(), get(), get(), getOrNull()) }

        // Up to ten positional values are read with getOrNull, so callers may pass fewer, and any
        // index beyond those passed becomes null. To set a later value, the earlier ones must be
        // passed explicitly, as null where unused. Example: to set only the title, pass seven
        // values, with indices 0 to 5 null and index 6 the string.
        viewModel { parameters ->
            // All initial values are optional and positional
            val values = parameters.values

            // The as casts are exact: an Int passed where Long? is expected throws
            // ClassCastException rather than widening, unlike the Number handling on the episode
            // screen. Index 9 is the only slot read as Int. Every dependency is passed by name,
            // and mediaServerManager is the only one made optional through getOrNull().
            UnifiedMediaDetailsViewModel(
                initialInstanceId = values.getOrNull(0) as Long?,
                initialMediaId = values.getOrNull(1) as Long?,
                initialSeerrMediaId = values.getOrNull(2) as Long?,
                initialMedia = values.getOrNull(3) as InstanceType?,
                initialRequestType = values.getOrNull(4) as RequestType?,
                initialDetailsResultId = values.getOrNull(5) as Long?,
                initialTitle = values.getOrNull(6) as String?,
                initialServerType = values.getOrNull(7) as MediaServerType?,
                initialTmdbId = values.getOrNull(8) as String?,
                initialSeasonNumber = values.getOrNull(9) as Int?,
                getUnifiedMediaDetails = get(),
                smartAddMedia = get(),
                arrInstanceRepository = get(),
                seerrInstanceRepository = get(),
                bazarrInstanceRepository = get(),
                tracearrInstanceRepository = get(),
                playbackMonitoringRepositoryFactory = get(),
                toggleMonitor = get(),
                updateMedia = get(),
                deleteMedia = get(),
                refreshMedia = get(),
                performSearch = get(),
                createRequest = get(),
                deleteSeerrRequest = get(),
                updateSeerrRequestStatus = get(),
                deleteSeasonFiles = get(),
                deleteAlbumFiles = get(),
                deleteMovieFile = get(),
                deleteAudiobookFile = get(),
                deleteEpisodeFile = get(),
                submitIssue = get(),
                preferencesRepositoryStateFactory = get(),
                preferencesRepositoryFactory = get(),
                scopedInstanceRepositoryFactory = get(),
                getInstancePresences = get(),
                deleteQueueItem = get(),
                activityQueueService = get(),
                removeSeerrMediaFile = get(),
                clearSeerrMediaData = get(),
                markSeerrMediaAsAvailable = get(),
                seerrRecommendations = get(),
                seerrSimilar = get(),
                preferencesStore = get(),
                logger = get(),
                mediaServerManager = getOrNull()
            )
        }
    },

    // Strings
    module {
        // MokoStrings is created on first request and then shared. This module is the one exposed
        // directly as resourcesModule.
        single { MokoStrings() }
    },

)

// The modules that ArrMateyApplication's startKoin loads, each filled by its case of
// ModulesKtExternalSyntheticLambda1. The DAOs, the parameterised view models and MokoStrings of
// sharedBaseModules above are included where their kind belongs.
val logging: Module = module { ModulesKtExternalSyntheticLambda1(0).invoke(this) }

/**
 * ModulesKtExternalSyntheticLambda1 is built with 4 and then with 12, and each is invoked with
 * this module, so both sets of definitions end up in networkModule.
 */
val networkModule: Module = module {
    ModulesKtExternalSyntheticLambda1(4).invoke(this)
    ModulesKtExternalSyntheticLambda1(12).invoke(this)
}

/**
 * Besides pieces 3 and 10, this includes the first shared module, so the four DAO singles are
 * loaded whenever databaseModule is.
 */
val databaseModule: Module = module {
    ModulesKtExternalSyntheticLambda1(3).invoke(this)
    ModulesKtExternalSyntheticLambda1(10).invoke(this)
    includes(sharedBaseModules.first())
}

/**
 * Filled only by piece 5.
 */
val preferencesModule: Module = module { ModulesKtExternalSyntheticLambda1(5).invoke(this) }

/**
 * Filled only by piece 6.
 */
val repositoryModule: Module = module { ModulesKtExternalSyntheticLambda1(6).invoke(this) }

/**
 * Pieces 7 and 11 are combined here, run in that order.
 */
val serviceModule: Module = module {
    ModulesKtExternalSyntheticLambda1(7).invoke(this)
    ModulesKtExternalSyntheticLambda1(11).invoke(this)
}

/**
 * Piece 8 plus the shared entries between the first and the last. sharedBaseModules has eleven
 * entries, so subList(1, 10) yields the nine modules from the download client view models through
 * the unified search and details module.
 */
val viewModelModule: Module = module {
    ModulesKtExternalSyntheticLambda1(8).invoke(this)
    includes(sharedBaseModules.subList(1, sharedBaseModules.size - 1))
}

/**
 * This is not a new module but the same strings module that ends sharedBaseModules, so MokoStrings
 * is loaded whenever resourcesModule is.
 */
val resourcesModule: Module = sharedBaseModules.last()

// Registers one singleton of type T, built by a definition piece.
private inline fun <reified T : Any> Module.singleBuiltBy(crossinline definition: Function2<Scope, ParametersHolder, Any?>) {
    // The piece receives the resolving Scope and the ParametersHolder and returns Any?. Because T
    // is reified, the cast is checked: a piece that returns null or another type makes the first
    // get of T throw rather than handing out the wrong object. The definition is keyed by T alone,
    // so the type argument decides what callers can look up.
    single<T> { definition(this, it) as T }
}

// Every use case, each built by its case of the definition pieces.
val useCaseModule: Module = module {
    // The integer selects which case of the piece builds the object. Pointing a type at a
    // different number serves whatever that case builds, and the mismatch is caught only by the
    // cast in singleBuiltBy on first use. Each singleton is created lazily and then shared by
    // every view model that injects it.
    singleBuiltBy<GlobalSearchUseCase>(ModuleDefinition(1))
    singleBuiltBy<SubmitRequestUseCase>(ModuleDefinition(2))
    singleBuiltBy<GetIssuesUseCase>(ModuleDefinition(3))
    singleBuiltBy<GetPersonCreditsUseCase>(ModuleDefinition(4))
    singleBuiltBy<GetActivityTasksUseCase>(ModuleDefinition(5))
    singleBuiltBy<GetIssueDetailsUseCase>(ModuleDefinition(6))
    singleBuiltBy<SubmitIssueUseCase>(ModuleDefinition(7))
    singleBuiltBy<SubmitIssueCommentUseCase>(ModuleDefinition(8))
    singleBuiltBy<CancelRequestUseCase>(ModuleDefinition(9))
    singleBuiltBy<SetRequestApprovalStatusUseCase>(ModuleDefinition(10))
    singleBuiltBy<RemoveSeerrMediaFileUseCase>(ModuleDefinition(11))
    singleBuiltBy<ClearSeerrMediaDataUseCase>(ModuleDefinition(12))
    singleBuiltBy<MarkSeerrMediaAsAvailableUseCase>(ModuleDefinition(13))
    singleBuiltBy<GetSeerrMediaDetailsUseCase>(ModuleDefinition(14))
    singleBuiltBy<GetSeerrMovieRatingsUseCase>(ModuleDefinition(15))
    singleBuiltBy<ObserveAllInstancesByTypeUseCase>(ModuleDefinition(16))
    singleBuiltBy<GetSeerrTvRatingsUseCase>(ModuleDefinition(17))
    singleBuiltBy<ObserveDownloadClientsUseCase>(ModuleDefinition(18))
    singleBuiltBy<PauseDownloadUseCase>(ModuleDefinition(21))
    singleBuiltBy<ResumeDownloadUseCase>(ModuleDefinition(22))
    singleBuiltBy<DeleteDownloadUseCase>(ModuleDefinition(23))
    singleBuiltBy<TestDownloadClientConnectionUseCase>(ModuleDefinition(24))
    singleBuiltBy<CreateDownloadClientUseCase>(ModuleDefinition(25))
    singleBuiltBy<DeleteDownloadClientUseCase>(ModuleDefinition(26))
    singleBuiltBy<UpdateDownloadClientUseCase>(ModuleDefinition(27))
    singleBuiltBy<ObserveAllInstancesUseCase>(ModuleDefinition(28))
    // The number is read by ModuleFactory, not by ModuleDefinition, so equal numbers on different
    // piece classes need not build related objects.
    singleBuiltBy<UpdateWolDeviceUseCase>(ModuleFactory(0))
    singleBuiltBy<DeleteWolDeviceUseCase>(ModuleFactory(1))
    singleBuiltBy<GetWolDeviceUseCase>(ModuleFactory(2))
    singleBuiltBy<CloseIssueUseCase>(ModuleFactory(3))
    singleBuiltBy<NotificationCleanupUseCase>(ModuleFactory(4))
    singleBuiltBy<ScheduleNotificationUseCase>(ModuleFactory(5))
    singleBuiltBy<DeleteBookFilesUseCase>(ModuleFactory(6))
    singleBuiltBy<DeleteMovieFileUseCase>(ModuleFactory(7))
    singleBuiltBy<DeleteAudiobookFileUseCase>(ModuleFactory(8))
    singleBuiltBy<GetBookEditionUseCase>(ModuleFactory(11))
    singleBuiltBy<GetBookHistoryUseCase>(ModuleFactory(12))
    singleBuiltBy<UpdateDownloadClientPreferencesUseCase>(ModuleFactory(13))
    singleBuiltBy<ObserveDownloadClientPreferencesUseCase>(ModuleFactory(14))
    singleBuiltBy<GetAudiobookPreviewPathUseCase>(ModuleFactory(16))
    singleBuiltBy<GetAudiobookMetadataUseCase>(ModuleFactory(17))
    singleBuiltBy<GetBazarrLibraryUseCase>(ModuleFactory(18))
    singleBuiltBy<RefreshBazarrBadgesUseCase>(ModuleFactory(19))
    singleBuiltBy<ObserveSelectedInstanceUseCase>(ModuleFactory(20))
    singleBuiltBy<ResetBazarrProvidersUseCase>(ModuleFactory(21))
    singleBuiltBy<GetBazarrMediaDetailsUseCase>(ModuleFactory(22))
    singleBuiltBy<GetBazarrEpisodesUseCase>(ModuleFactory(23))
    singleBuiltBy<PerformBazarrAutomaticSearchUseCase>(ModuleFactory(24))
    singleBuiltBy<DownloadBazarrSubtitleToDeviceUseCase>(ModuleFactory(25))
    singleBuiltBy<CredentialMigrationUseCase>(ModuleFactory(26))
    singleBuiltBy<ExportDataUseCase>(ModuleFactory(27))
    singleBuiltBy<ImportDataUseCase>(ModuleFactory(28))
    singleBuiltBy<GetInstancePresencesUseCase>(ModuleFactory(29))
    // From here on, ExternalSyntheticLambda10 supplies the builders, selected by its own case
    // numbers.
    singleBuiltBy<GetInstanceByIdUseCase>(ExternalSyntheticLambda10(4))
    singleBuiltBy<GetLibraryUseCase>(ExternalSyntheticLambda10(5))
    singleBuiltBy<DeleteInstanceUseCase>(ExternalSyntheticLambda10(6))
    singleBuiltBy<DeleteSeasonFilesUseCase>(ExternalSyntheticLambda10(7))
    singleBuiltBy<ToggleMonitorUseCase>(ExternalSyntheticLambda10(8))
    singleBuiltBy<PerformAutomaticSearchUseCase>(ExternalSyntheticLambda10(9))
    singleBuiltBy<UpdateMediaUseCase>(ExternalSyntheticLambda10(10))
    singleBuiltBy<DeleteMediaUseCase>(ExternalSyntheticLambda10(11))
    singleBuiltBy<GetEpisodeHistoryUseCase>(ExternalSyntheticLambda10(12))
    singleBuiltBy<DeleteEpisodeFileUseCase>(ExternalSyntheticLambda10(13))
    singleBuiltBy<DeleteQueueItemUseCase>(ExternalSyntheticLambda10(14))
    singleBuiltBy<ManualImportUseCase>(ExternalSyntheticLambda10(15))
    singleBuiltBy<GetMediaDetailsUseCase>(ExternalSyntheticLambda10(16))
    singleBuiltBy<PerformRefreshUseCase>(ExternalSyntheticLambda10(17))
    singleBuiltBy<ExecuteArrCommandUseCase>(ExternalSyntheticLambda10(18))
    singleBuiltBy<GetCalendarUseCase>(ExternalSyntheticLambda10(19))
    singleBuiltBy<DeleteAlbumFilesUseCase>(ExternalSyntheticLambda10(20))
    singleBuiltBy<GetProwlarrIndexersUseCase>(ExternalSyntheticLambda10(21))
    singleBuiltBy<PerformProwlarrSearchUseCase>(ExternalSyntheticLambda10(22))
    singleBuiltBy<GrabProwlarrReleaseUseCase>(ExternalSyntheticLambda10(23))
    singleBuiltBy<UpdateCalendarFilterPreferenceUseCase>(ExternalSyntheticLambda10(25))
    singleBuiltBy<GetSeerrInstanceRepositoryUseCase>(ExternalSyntheticLambda10(26))
    singleBuiltBy<SmartAddMediaUseCase>(ExternalSyntheticLambda10(27))
    singleBuiltBy<UpdateInstancePreferencesUseCase>(ExternalSyntheticLambda10(28))
    singleBuiltBy<GetUnifiedMediaDetailsUseCase>(ExternalSyntheticLambda10(29))
    // Cases of ModulesExternalSyntheticLambda22 follow. As above, the number and the type argument
    // must agree, or the cast fails when the type is first requested.
    singleBuiltBy<ApplyCustomFilterItemUseCase>(ModulesExternalSyntheticLambda22(17))
    singleBuiltBy<GetDownloadClientByIdUseCase>(ModulesExternalSyntheticLambda22(18))
    singleBuiltBy<ObserveSelectedDownloadClientsUseCase>(ModulesExternalSyntheticLambda22(20))
    singleBuiltBy<SetDownloadClientActiveUseCase>(ModulesExternalSyntheticLambda22(21))
    singleBuiltBy<GetProwlarrIndexersStatusUseCase>(ModulesExternalSyntheticLambda22(22))
    singleBuiltBy<GetProwlarrInstanceRepositoryUseCase>(ModulesExternalSyntheticLambda22(23))
    singleBuiltBy<AddCustomWebpageUseCase>(ModulesExternalSyntheticLambda22(24))
    singleBuiltBy<UpdateCustomWebpageUseCase>(ModulesExternalSyntheticLambda22(25))
    singleBuiltBy<DeleteCustomWebpageUseCase>(ModulesExternalSyntheticLambda22(26))
    singleBuiltBy<GetCustomWebpageUseCase>(ModulesExternalSyntheticLambda22(27))
    singleBuiltBy<ObserveScopedReposByTypeUseCase>(ModulesExternalSyntheticLambda22(28))
    singleBuiltBy<AddWolDeviceUseCase>(ModulesExternalSyntheticLambda22(29))
    // ModulesExternalSyntheticLambda9 cases follow. The connection testing and authentication use
    // cases here are singletons too, so any state they keep is shared across screens.
    singleBuiltBy<UpdateAllPreferencesUseCase>(ModulesExternalSyntheticLambda9(1))
    singleBuiltBy<SetInstanceActiveUseCase>(ModulesExternalSyntheticLambda9(2))
    singleBuiltBy<GetLookupResultsUseCase>(ModulesExternalSyntheticLambda9(3))
    singleBuiltBy<PerformLookupUseCase>(ModulesExternalSyntheticLambda9(4))
    singleBuiltBy<AddMediaItemUseCase>(ModulesExternalSyntheticLambda9(5))
    singleBuiltBy<GetReleasesUseCase>(ModulesExternalSyntheticLambda9(6))
    singleBuiltBy<DownloadReleaseUseCase>(ModulesExternalSyntheticLambda9(7))
    singleBuiltBy<GetArrInstanceRepositoryUseCase>(ModulesExternalSyntheticLambda9(9))
    singleBuiltBy<TestInstanceConnectionUseCase>(ModulesExternalSyntheticLambda9(10))
    singleBuiltBy<TestNewInstanceConnectionUseCase>(ModulesExternalSyntheticLambda9(11))
    singleBuiltBy<SeerrAuthUseCase>(ModulesExternalSyntheticLambda9(12))
    singleBuiltBy<PlexAuthUseCase>(ModulesExternalSyntheticLambda9(13))
    singleBuiltBy<JellyfinQuickConnectUseCase>(ModulesExternalSyntheticLambda9(14))
    singleBuiltBy<ResolveSonarrEpisodeUseCase>(ModulesExternalSyntheticLambda9(15))
    singleBuiltBy<CreateInstanceUseCase>(ModulesExternalSyntheticLambda9(16))
    singleBuiltBy<UpdateInstanceUseCase>(ModulesExternalSyntheticLambda9(17))
    singleBuiltBy<DismissInfoCardUseCase>(ModulesExternalSyntheticLambda9(18))
    // The remaining registrations come from ModulesLambda12. A new use case needs a piece case
    // that builds it and one line here, because view models find use cases only by type.
    singleBuiltBy<GetBazarrInstanceRepositoryUseCase>(ModulesLambda12(1))
    singleBuiltBy<GetTracearrInstanceRepositoryUseCase>(ModulesLambda12(2))
    singleBuiltBy<GetTautulliInstanceRepositoryUseCase>(ModulesLambda12(3))
    singleBuiltBy<GetPlaybackMonitoringRepositoryUseCase>(ModulesLambda12(4))
    singleBuiltBy<TerminatePlaybackStreamUseCase>(ModulesLambda12(6))
    singleBuiltBy<GetTracearrStreamsUseCase>(ModulesLambda12(7))
    singleBuiltBy<GetTracearrStatsTodayUseCase>(ModulesLambda12(8))
    singleBuiltBy<GetTracearrHistoryUseCase>(ModulesLambda12(9))
    singleBuiltBy<ObserveInstancePreferencesUseCase>(ModulesLambda12(10))
    singleBuiltBy<GetTracearrUsersUseCase>(ModulesLambda12(11))
    singleBuiltBy<GetTracearrViolationsUseCase>(ModulesLambda12(12))
    singleBuiltBy<GetTracearrActivityUseCase>(ModulesLambda12(13))
    singleBuiltBy<GetUserDetailUseCase>(ModulesLambda12(14))
    singleBuiltBy<GetUserStatsUseCase>(ModulesLambda12(15))
    singleBuiltBy<GetUserHistoryUseCase>(ModulesLambda12(17))
    singleBuiltBy<GetCurrentSeerrUserUseCase>(ModulesLambda12(18))
    singleBuiltBy<GetRequestsUseCase>(ModulesLambda12(19))
    singleBuiltBy<GetTrendingUseCase>(ModulesLambda12(20))
    singleBuiltBy<GetDiscoverMoviesUseCase>(ModulesLambda12(21))
    singleBuiltBy<GetDiscoverTvUseCase>(ModulesLambda12(23))
    singleBuiltBy<GetUpcomingMoviesUseCase>(ModulesLambda12(24))
    singleBuiltBy<GetUpcomingTvUseCase>(ModulesLambda12(25))
    singleBuiltBy<GetRecommendationsUseCase>(ModulesLambda12(26))
    // A use case missing from this list makes any view model that injects it with get() throw when
    // resolved. Callers using getOrNull() receive null instead.
    singleBuiltBy<GetSimilarUseCase>(ModulesLambda12(28))
}
