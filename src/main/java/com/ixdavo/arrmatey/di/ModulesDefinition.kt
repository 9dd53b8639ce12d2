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

/**
 * Kept mutable, so callers can append further modules to this list; Koin only sees the modules
 * present when the list is handed to it.
 */
val sharedBaseModules: MutableList<Module> = mutableListOf(

    // Database
    module {
        // ArrMateyDatabase has to be bound by some other module. Each DAO is a singleton taken
        // from that one database instance.
        single { get<ArrMateyDatabase>().downloadClientDao }
        single { get<ArrMateyDatabase>().customWebpageDao }
        single { get<ArrMateyDatabase>().wolDeviceDao }
        single { get<ArrMateyDatabase>().mediaServerIntegrationDao }
    },

    // DownloadClient ViewModels
    module {
        // This is bound as a single, so the instance built for the first clientId is returned for
        // every later request in the same Koin context, whatever clientId is passed.
        single { (clientId: Long) -> DownloadClientDashboardViewModel(clientId, get()) }
        // The clientId may be null, but a parameter must still be supplied at position 0 for the
        // destructuring to read.
        viewModel { (clientId: Long?) ->
            DownloadClientSettingsViewModel(clientId, get(), get(), get(), get(), get(), get())
        }
    },

    // Configuration ViewModels
    module {
        viewModel { (deviceId: Long?) ->
            WolDeviceConfigurationViewModel(
                deviceId = deviceId,
                getWolDeviceUseCase = get(),
                addWolDeviceUseCase = get(),
                updateWolDeviceUseCase = get(),
                deleteWolDeviceUseCase = get()
            )
        }
        viewModel { (webpageId: Long?) ->
            CustomWebpageConfigurationViewModel(
                webpageId = webpageId,
                webpageRepository = get(),
                addCustomWebpageUseCase = get(),
                updateCustomWebpageUseCase = get(),
                deleteCustomWebpageUseCase = get()
            )
        }
        viewModel { (webpageId: Long) -> CustomWebpageViewerViewModel(webpageId, get(), get()) }
    },

    // Issues
    module {
        // As a single, the first issuePackage passed fixes the instance; later parameters are not
        // used.
        single { (issuePackage: MediaIssuePackage) ->
            IssueDetailsViewModel(issuePackage, get(), get(), get(), get(), get())
        }
    },

    module {
        // As a single, the first instanceId and requestType fix the instance for the rest of the
        // Koin context.
        single { (instanceId: Long, requestType: RequestType) ->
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
        // values[0] throws if no parameter is passed. Non-InstanceType elements inside a list are
        // dropped silently, and any other value yields an empty list.
        viewModel { parameters ->
            // The first parameter is either a single instance type or a list of them
            val instanceTypes: List<InstanceType> = when (val value = parameters.values[0]) {
                is List<*> -> value.filterIsInstance<InstanceType>()
                is InstanceType -> listOf(value)
                else -> emptyList()
            }
            ArrMediaViewModel(
                instanceTypes,
                get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get()
            )
        }
        // Same parameter rules as ArrMediaViewModel: values[0] must be present, and unrecognised
        // values give an empty list.
        viewModel { parameters ->
            // The first parameter is either a single instance type or a list of them
            val instanceTypes: List<InstanceType> = when (val value = parameters.values[0]) {
                is List<*> -> value.filterIsInstance<InstanceType>()
                is InstanceType -> listOf(value)
                else -> emptyList()
            }
            InstancesViewModel(instanceTypes, get(), get(), get())
        }
        viewModel { (instanceType: InstanceType, instanceId: Long?) ->
            ArrSearchViewModel(instanceType, instanceId, get(), get(), get(), get(), get())
        }
        viewModel { (media: ArrMedia, instanceType: InstanceType) ->
            MediaPreviewViewModel(media, instanceType, get(), get(), get(), get(), get(), get(), get(), get())
        }
        viewModel { (instanceType: InstanceType, filterBy: ReleaseFilterBy, mediaId: Long?) ->
            InteractiveSearchViewModel(instanceType, filterBy, mediaId, get(), get(), get(), get())
        }
        // Parameters are read by position: instanceId, episode, then an optional series. The two
        // getOrNull() dependencies become null when no definition for them is registered.
        viewModel { parameters ->
            val values = parameters.values
            // Going through Number accepts either an Int or a Long from callers. For example, 7
            // and 7L both give 7L.
            val instanceId = (values[0] as Number).toLong()
            // This throws ClassCastException if position 1 is missing or is not an Episode.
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
        viewModel { (instanceId: Long, book: Book) ->
            BookDetailsViewModel(instanceId, book, get(), get(), get(), get(), get(), get())
        }
        viewModel { (instanceId: Long) ->
            EditInstanceViewModel(instanceId, get(), get(), get(), get(), get(), get(), get())
        }
        viewModel { (instanceId: Long) ->
            ArrInstanceDashboardViewModel(instanceId, get(), get(), get(), get(), get())
        }
        viewModel { (queueItem: QueueItem) -> ManualImportViewModel(queueItem, get(), get()) }
        viewModel {
            // The final dependency is optional and is null when nothing is bound for it.
            UnifiedLibraryViewModel(
                get(), get(), get(), get(), get(), get(), get(), get(),
                get(), get(), get(), get(), get(), get(), get(),
                getOrNull()
            )
        }
    },

    // Bazarr ViewModels
    module {
        viewModel { (target: BazarrMediaTarget) -> BazarrSubtitleSearchViewModel(target, get()) }
        viewModel { (target: BazarrMediaTarget) -> BazarrMediaSubtitlesViewModel(target, get(), get()) }
        viewModel { (id: Long, mediaType: BazarrMediaType) ->
            BazarrDetailsViewModel(id, mediaType, get(), get(), get(), get(), get())
        }
    },

    // Tracearr ViewModels
    module {
        viewModel { (userId: String) -> TracearrUserViewModel(userId, get(), get(), get(), get()) }
    },

    // Backup
    module {
        // The last dependency is optional and resolves to null when unbound.
        viewModel { BackupViewModel(get(), get(), get(), get(), get(), getOrNull()) }
    },

    module {
        // The last dependency is optional and resolves to null when unbound.
        viewModel { UnifiedSearchViewModel(get(), get(), get(), getOrNull()) }

        viewModel { parameters ->
            // All initial values are optional and positional
            val values = parameters.values

            // Callers must keep this exact index order and pass null to skip a slot. An absent
            // trailing index gives null. A value of the wrong boxed type throws
            // ClassCastException: an Int at index 0 is not a Long, even though 5 and 5L look
            // alike. mediaServerManager is optional and null when unbound.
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
        // One MokoStrings instance is shared across the whole app.
        single { MokoStrings() }
    },

)
