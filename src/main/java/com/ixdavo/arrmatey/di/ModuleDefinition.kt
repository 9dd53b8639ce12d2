/*
 * Builds one dependency per numeric id. The class implements Koin's two-argument definition
 * function, so each instance, made with a fixed classId, can act as the factory for one registered
 * type. When Koin calls invoke with the resolving scope, the when on classId picks a branch. That
 * branch pulls its collaborators from the same scope and returns the new object as Any?. Some
 * branches depend on objects that other branches build, such as the DAO branch reading the
 * database and the view model branch reading GlobalSearchUseCase.
 */
package com.ixdavo.arrmatey.di

import androidx.room.RoomDatabase
import androidx.sqlite.driver.bundled.BundledSQLiteDriver

import com.ixdavo.arrmatey.arr.service.ActivityQueueService
import com.ixdavo.arrmatey.arr.usecase.GetActivityTasksUseCase
import com.ixdavo.arrmatey.database.ArrMateyDatabase
import com.ixdavo.arrmatey.database.InstanceRepository
import com.ixdavo.arrmatey.database.migrations.migrations
import com.ixdavo.arrmatey.datastore.DefaultPreferencesStore
import com.ixdavo.arrmatey.discover.usecase.GlobalSearchUseCase
import com.ixdavo.arrmatey.discover.viewmodel.DiscoverViewModel
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientManager
import com.ixdavo.arrmatey.downloadclient.repository.DownloadClientRepository
import com.ixdavo.arrmatey.downloadclient.usecase.CreateDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.DeleteDownloadClientUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.DeleteDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ObserveDownloadClientsUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.PauseDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.ResumeDownloadUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.TestDownloadClientConnectionUseCase
import com.ixdavo.arrmatey.downloadclient.usecase.UpdateDownloadClientUseCase
import com.ixdavo.arrmatey.instances.repository.InstanceManager
import com.ixdavo.arrmatey.instances.usecase.ObserveAllInstancesByTypeUseCase
import com.ixdavo.arrmatey.instances.usecase.ObserveAllInstancesUseCase
import com.ixdavo.arrmatey.mediaserver.repository.MediaServerManager
import com.ixdavo.arrmatey.seerr.usecase.CancelRequestUseCase
import com.ixdavo.arrmatey.seerr.usecase.ClearSeerrMediaDataUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetDiscoverMoviesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetDiscoverTvUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetIssueDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetIssuesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetPersonCreditsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMediaDetailsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrMovieRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetSeerrTvRatingsUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetTrendingUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetUpcomingMoviesUseCase
import com.ixdavo.arrmatey.seerr.usecase.GetUpcomingTvUseCase
import com.ixdavo.arrmatey.seerr.usecase.MarkSeerrMediaAsAvailableUseCase
import com.ixdavo.arrmatey.seerr.usecase.RemoveSeerrMediaFileUseCase
import com.ixdavo.arrmatey.seerr.usecase.SetRequestApprovalStatusUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitIssueCommentUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitIssueUseCase
import com.ixdavo.arrmatey.seerr.usecase.SubmitRequestUseCase

import dev.shivathapaa.logger.api.Logger

import kotlinx.coroutines.Dispatchers

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * classId is widened with toInt, so a Byte keeps its sign. A negative id therefore matches no
 * numbered branch and falls through to the else branch.
 */
class ModuleDefinition(val classId: Byte) :
    Function2<Scope, ParametersHolder, Any?> {
    /**
     * The return type is Any? so that one class can produce unrelated types. The object returned
     * must be the type the definition is registered under, so the classId paired with a
     * registration has to match it.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
        return when (classId.toInt()) {
            0 -> {
                // Takes a Room builder that is already registered in the scope. It adds the
                // bundled SQLite driver, runs queries on Dispatchers.IO, and passes the migrations
                // array spread with *, because addMigrations takes varargs.
                val builder = scope.get<RoomDatabase.Builder<ArrMateyDatabase>>()
                return builder
                    .setDriver(BundledSQLiteDriver())
                    .setQueryCoroutineContext(Dispatchers.IO)
                    .addMigrations(*migrations)
                    .build()
            }
            // getOrNull lets the media server manager be absent: the use case then gets null
            // instead of resolution throwing.
            1 -> GlobalSearchUseCase(
                instanceManager = scope.get<InstanceManager>(),
                mediaServerManager = scope.getOrNull<MediaServerManager>(),
            )
            // Ids 2 to 4 and 9 to 14 call constructors with no arguments, so each resolve builds a
            // fresh object and reads nothing from the scope.
            2 -> SubmitRequestUseCase()
            3 -> GetIssuesUseCase()
            4 -> GetPersonCreditsUseCase()
            // scope.get throws when the requested type has no definition, so ActivityQueueService
            // must be registered before this id can be resolved.
            5 -> GetActivityTasksUseCase(scope.get<ActivityQueueService>())
            6 -> GetIssueDetailsUseCase(instanceManager = scope.get<InstanceManager>())
            7 -> SubmitIssueUseCase(scope.get<InstanceManager>())
            8 -> SubmitIssueCommentUseCase(scope.get<InstanceManager>())
            9 -> CancelRequestUseCase()
            10 -> SetRequestApprovalStatusUseCase()
            11 -> RemoveSeerrMediaFileUseCase()
            12 -> ClearSeerrMediaDataUseCase()
            13 -> MarkSeerrMediaAsAvailableUseCase()
            14 -> GetSeerrMediaDetailsUseCase()
            15 -> GetSeerrMovieRatingsUseCase(scope.get<InstanceManager>())
            16 -> ObserveAllInstancesByTypeUseCase(scope.get<InstanceRepository>())
            17 -> GetSeerrTvRatingsUseCase(instanceManager = scope.get<InstanceManager>())
            18 -> ObserveDownloadClientsUseCase(downloadClientRepository = scope.get<DownloadClientRepository>())
            19 -> {
                // The DAO is taken from the scope's ArrMateyDatabase rather than built here. It
                // therefore uses whatever driver, dispatcher and migrations that database was
                // built with, for example the ones set in branch 0 when that branch supplies it.
                val database = scope.get<ArrMateyDatabase>()
                return database.getInstanceDao()
            }
            // Pause, resume and delete all resolve both the download client manager and a Logger,
            // so a missing Logger definition makes all three fail.
            21 -> PauseDownloadUseCase(
                downloadClientManager = scope.get<DownloadClientManager>(),
                logger = scope.get<Logger>()
            )
            22 -> ResumeDownloadUseCase(
                downloadClientManager = scope.get<DownloadClientManager>(),
                logger = scope.get<Logger>()
            )
            23 -> DeleteDownloadUseCase(
                downloadClientManager = scope.get<DownloadClientManager>(),
                logger = scope.get<Logger>()
            )
            // Ids 24 to 27 pass their single dependency by named argument, so these calls compile
            // only while the constructor parameter names stay the same.
            24 -> TestDownloadClientConnectionUseCase(downloadClientManager = scope.get<DownloadClientManager>())
            25 -> CreateDownloadClientUseCase(downloadClientRepository = scope.get<DownloadClientRepository>())
            26 -> DeleteDownloadClientUseCase(downloadClientRepository = scope.get<DownloadClientRepository>())
            27 -> UpdateDownloadClientUseCase(downloadClientRepository = scope.get<DownloadClientRepository>())
            // Uses the same repository lookup as id 16. Any classId with no branch of its own,
            // such as one above 28 or a negative byte, reaches the DiscoverViewModel branch below.
            // That branch resolves nine collaborators with get, including GlobalSearchUseCase,
            // which branch 1 builds, and the media server manager with getOrNull.
            28 -> ObserveAllInstancesUseCase(scope.get<InstanceRepository>())
            else -> DiscoverViewModel(
                instanceManager = scope.get<InstanceManager>(),
                instanceRepository = scope.get<InstanceRepository>(),
                getTrendingUseCase = scope.get<GetTrendingUseCase>(),
                getDiscoverMoviesUseCase = scope.get<GetDiscoverMoviesUseCase>(),
                getDiscoverTvUseCase = scope.get<GetDiscoverTvUseCase>(),
                getUpcomingMoviesUseCase = scope.get<GetUpcomingMoviesUseCase>(),
                getUpcomingTvUseCase = scope.get<GetUpcomingTvUseCase>(),
                globalSearchUseCase = scope.get<GlobalSearchUseCase>(),
                preferencesStore = scope.get<DefaultPreferencesStore>(),
                mediaServerManager = scope.getOrNull<MediaServerManager>(),
            )
        }
    }
}
